/*
 * Shows a horizontal row of vip icons in a RecyclerView. XML attributes set the item size, whether
 * a click on an active vip is swallowed, and which list fills the row at inflation: cached user
 * vips with active ones first, the cached valid vips, or nothing until showVips is called. Each of
 * the three loaders hands a list and a page key to UserVipAdapter and then redraws the whole list.
 * When AppConfig.onlyShowSku is positive, each loader narrows its list to that one sku. Tapping an
 * icon routes to the purchase screen with the item's skuId and records a click stat under the page
 * key.
 */
package com.zenvetia.calligraphy.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import app.res2.StyleableIds
import app.storage.UserCache
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.dp
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.calligraphy.utils.getViewLayoutInflate
import com.zenvetia.module.core.databinding.ItemUserVipsBinding
import com.zenvetia.module.core.databinding.UserVipsBinding

class UserVipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These are the default icon sizes, 20 by 22 dp converted to pixels (at density 3 that is 60
     * by 66 px). They apply only when the item_width or item_height attribute is absent.
     */
    private val itemWidth = (DisplayUtils.getDensity() * 20).toInt()
    private val itemHeight = (DisplayUtils.getDensity() * 22).toInt()
    /**
     * Puts active vips (vipStatus 1) first. sortedWith is a stable sort, so items within each
     * group keep their cached order.
     */
    private val vipComparator = VipStatusComparator()

    lateinit var binding: UserVipsBinding
    private lateinit var adapter: UserVipAdapter

    init {
        initFromAttributes(context, attrs, defStyleAttr)
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // All attributes are read before recycle() releases the typed array. Any later read from
        // ids would be invalid.
        val ids = context.obtainStyledAttributes(attrs, StyleableIds.UserVip)
        val showBuyVip = ids.getBoolean(StyleableIds.UserVip_show_buy_vip, false)
        val showCustomData = ids.getBoolean(StyleableIds.UserVip_show_custom_data, false)

        val width = ids.getDimensionPixelSize(StyleableIds.UserVip_item_width, itemWidth)
        val height = ids.getDimensionPixelSize(StyleableIds.UserVip_item_height, itemHeight)
        // When this attribute is not set, clicks on an already active vip are intercepted.
        val intercept = ids.getBoolean(StyleableIds.UserVip_intercept_click_if_vip, true)
        ids.recycle()

        // The adapter must exist before the load calls below, because each of them writes into it.
        adapter = UserVipAdapter(width, height, intercept)
        // The inflated root is the RecyclerView itself, attached directly under this
        // ConstraintLayout.
        binding = UserVipsBinding.inflate(context.getLayoutInflate(), this, true)
        binding.root.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.root.adapter = adapter
        binding.root.addItemDecoration(SimpleItemDecoration.Builder().setOrientation(LinearLayoutManager.HORIZONTAL).setSpace(8.dp.toInt()).build())

        // With show_custom_data set, the row stays empty until a caller passes its own list to
        // showVips. Otherwise the row loads once here with an empty page key.
        if (!showCustomData) {
            if (showBuyVip) {
                loadSkus("")
            } else {
                loadVips("")
            }
        }
    }

    /**
     * Reads the cached vips, sorts active ones first and then applies the onlyShowSku filter. For
     * example, onlyShowSku = 7 keeps only items whose skuId is 7, while 0 keeps everything. If the
     * cache has no value, vips is null.
     */
    fun loadVips(pageKey: String) {
        val vips = UserCache.allUserVipsPref.value?.sortedWith(vipComparator)?.run {
            if (AppConfig.onlyShowSku > 0) filter { it.skuId == AppConfig.onlyShowSku } else this
        }
        adapter.setItems(vips)
        adapter.setPageKey(pageKey)
        adapter.notifyDataSetChanged()
    }

    /**
     * Unlike loadVips, this shows the valid vips in their cached order with no active-first sort.
     */
    fun loadSkus(pageKey: String) {
        val skus = if (AppConfig.onlyShowSku > 0) {
            UserCache.validVips?.filter { it.skuId == AppConfig.onlyShowSku }
        } else {
            UserCache.validVips
        }
        adapter.setItems(skus)
        adapter.setPageKey(pageKey)
        adapter.notifyDataSetChanged()
    }

    /**
     * The items in dataList are changed in place. An active item with a blank icon gets the icon
     * from its sku's vip setting, or null if no setting is found. This runs before filtering, so
     * items that the filter drops are also changed.
     */
    fun showVips(dataList: List<UserVip>, pageKey: String? = null) {
        // 处理vip状态和图标
        dataList.filter { it.vipStatus == 1 }
            .filter { it.vipIconUrl.isNullOrBlank() }
            .forEach { vip ->
                val setting = UserCache.findVipSetting(vip.skuId)
                vip.vipIconUrl = setting?.vipIconUrl
            }

        val items = if (AppConfig.onlyShowSku > 0) {
            dataList.filter { it.skuId == AppConfig.onlyShowSku }
        } else dataList

        adapter.setItems(items)
        adapter.setPageKey(pageKey)
        adapter.notifyDataSetChanged()
    }

    /**
     * Holds the item size and interception flag, then passes them to every holder it creates. The
     * page key is kept separately so that each loader can replace it.
     */
    class UserVipAdapter(private val itemWidth: Int, private val itemHeight: Int, private val interceptClickIfVip: Boolean) : BaseNoHeadRecyclerAdapter<UserVip, UserVipIconViewHolder>() {
        private var pageKey: String? = null

        override fun onBindViewHolder(holder: UserVipIconViewHolder, position: Int) {
            // A null page key is bound as an empty string, so the click stat always receives a
            // non-null key.
            holder.bind(getItem(position), pageKey ?: "")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserVipIconViewHolder {
            return UserVipIconViewHolder(
                ItemUserVipsBinding.inflate(parent.getViewLayoutInflate(), parent, false),
                itemWidth, itemHeight, interceptClickIfVip)
        }

        fun setPageKey(pageKey: String?) {
            this.pageKey = pageKey
        }
    }

    class UserVipIconViewHolder(private val binding: ItemUserVipsBinding, private val itemWidth: Int, private val itemHeight: Int, private val interceptClickIfVip: Boolean) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UserVip, pageKey: String) {
            // A zero size, which item_width="0dp" would give, keeps the size from the item layout.
            // Only positive sizes replace the layout params.
            if (itemWidth > 0 && itemHeight > 0) {
                binding.root.layoutParams = ConstraintLayout.LayoutParams(itemWidth, itemHeight)
            }
            // Active items show vipIconUrl; every other status shows nonVipIconUrl.
            binding.root.setImageURI(if (item.vipStatus == 1) item.vipIconUrl else item.nonVipIconUrl)
            binding.root.setOnClickListener {
                // Opens the purchase page unless clicks are intercepted for an already active vip
                if (!interceptClickIfVip || !UserCache.isVipActive(item.skuId)) {
                    // The skuId is passed under the "bundleData" extra. The stat is recorded only
                    // when this navigation actually runs.
                    ARouter.getInstance()
                        .build("/dailylogic/BuyVipActivity")
                        .withInt("bundleData", item.skuId)
                        .navigation(binding.root.context)
                    StatisticsHelper.recordMulti("VIP_click", pageKey)
                }
            }
        }
    }
}
