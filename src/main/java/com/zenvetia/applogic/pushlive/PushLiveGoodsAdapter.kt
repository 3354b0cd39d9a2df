/*
 * RecyclerView adapter that shows the view model's goods list and lets a teacher put each good's
 * link up or take it down. Any change to goods triggers a full notifyDataSetChanged. Item count
 * and row data are read straight from goods.value, so the list is the only source of rows. Each
 * row binds its good and pageModel and uses the activity as lifecycle owner. Its two buttons call
 * the view model, swap which button is visible when the call succeeds, and log a click event. The
 * context must be an AppCompatActivity, or the casts throw ClassCastException.
 */
package com.zenvetia.applogic.pushlive

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.ItemPushLiveGoodsBinding
import price.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.loadImage
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import app.res2.DrawableRes2
import app.storage.UserCache

class PushLiveGoodsAdapter(
    context: Context,
    private val viewModel: PushLiveGoodViewModel,
    private val pageModel: TeacherPushLiveViewModel
) : BaseRecyclerAdapter<PushLiveGoodsAdapter.ViewHolder>() {
    // 存储context
    private val appContext = context
    private val inflater = LayoutInflater.from(context)
    /**
     * One observer instance is shared by the registration in init and the one in
     * onAttachedToRecyclerView.
     */
    private val goodsObserver = Observer<MutableList<PushLiveGoodDataObject>?> { goods -> onGoodsChanged(goods) }

    init {
        // viewModel的数据发生改变时刷新整个Adapter
        viewModel.goods.observe(context as AppCompatActivity, goodsObserver)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.observeWhileAttached(viewModel.goods, appContext as AppCompatActivity, goodsObserver)
    }

    /**
     * 数据变化时更新整个列表并根据数据是否存在确定emptyView的开关
     */
    private fun onGoodsChanged(goods: MutableList<PushLiveGoodDataObject>?) {
        notifyDataSetChanged()
        // The initial null value keeps the empty view off until the first load. A loaded but empty
        // list turns it on.
        setEmptyViewEnabled(goods != null)
    }

    override fun getContentItemCount(): Int {
        // A null list counts as zero rows, so nothing is bound before data arrives.
        return viewModel.goods.value?.size ?: 0
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The activity as lifecycle owner lets the row binding observe the live status.
        return ViewHolder(ItemPushLiveGoodsBinding.inflate(inflater, parent, false)
            .apply { lifecycleOwner = appContext as AppCompatActivity })
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(viewModel.goods.value?.get(position))
    }

    inner class ViewHolder(private val binding: ItemPushLiveGoodsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(good: PushLiveGoodDataObject?) {
            // The binding variables are set even for a null good; the early return then skips the
            // images, prices and listeners.
            binding.setGoodData(good)
            binding.setViewModel(pageModel)
            good ?: return
            // 加载课程商品数据
            binding.coverImage.loadImage(good.thumbnail, DrawableRes2.icon_placeholder)
            binding.priceText.text = PriceFormatter.format(good.salePrice)
            binding.delPriceText.text = PriceFormatter.format(good.marketPrice)
            // Draws the market price struck through next to the sale price.
            binding.delPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // 为上下链接按钮加点击响应
            binding.badgeText.setOnClickListener {
                viewModel.upGoodLink(good) {
                    binding.badgeText.visibility = View.GONE
                    binding.statusText.visibility = View.VISIBLE
                }
                // 上链接
                StatisticsHelper.recordMulti(
                    "clck_shanglianjie",
                    "teacher_live_page",
                    arrayOf(UserCache.getInstance().getSiteId().toString(), good.productSkuId.toString())
                )
            }
            // Mirror of the badge click: a successful unlink shows the badge again and hides the
            // status.
            binding.statusText.setOnClickListener {
                viewModel.downGoodLink(good) {
                    binding.badgeText.visibility = View.VISIBLE
                    binding.statusText.visibility = View.GONE
                }
                // 下链接
                StatisticsHelper.recordMulti(
                    "clck_xialianjie",
                    "teacher_live_page",
                    arrayOf(UserCache.getInstance().getSiteId().toString(), good.productSkuId.toString())
                )
            }
        }
    }
}
