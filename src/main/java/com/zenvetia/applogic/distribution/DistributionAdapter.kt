/*
 * Shows distribution goods from the view model's LiveData list in a RecyclerView, with an empty
 * view when there are no items. The adapter observes that list in its constructor, and every
 * change rebinds all rows. Each ViewHolder draws one of three layouts (expired, invalid or
 * active). In the active layout, `distributeStatus` decides which action button appears. Button
 * clicks call the view model's start, enable or disable methods, some behind a confirmation
 * dialog. When the call completes, the callback refreshes the list and passes the item and the
 * callback's Int to `onItemClick`.
 */
package com.zenvetia.applogic.distribution

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvetia.applogic.databinding.AdapterDistributionBinding
import price.PriceFormatter
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import com.zenvetia.calligraphy.video.adapter.ListEmptyView
import java.text.SimpleDateFormat

/**
 * The context must be both a LifecycleOwner (used in init) and a FragmentActivity (used for
 * dialogs), or the casts below throw. `showPreIncome` chooses which income figure a row shows.
 * `onDetailClick`, when given, replaces the default navigation to the detail screen.
 */
class DistributionAdapter(
    private val context: Context,
    private val viewModel: BaseDistributionViewModel,
    private val emptyText: String? = null,
    private val showPreIncome: Boolean = true,
    private val onItemClick: ((DistributionGoodDataObject, Int) -> Unit)? = null,
    private val onDetailClick: ((DistributionGoodDataObject) -> Unit)? = null
) : BaseRecyclerAdapter<DistributionAdapter.ViewHolder>() {
    /**
     * Created once in init from the adapter's context and reused for every row inflation.
     */
    private val inflater: LayoutInflater


    init {
        inflater = LayoutInflater.from(this.context)
        setEmptyViewEnabled(true)
        // The observer ignores the list it receives and rebinds every row. Per-item changes are
        // therefore never animated.
        viewModel.distributionList.observe(context as LifecycleOwner) { distributions: List<DistributionGoodDataObject?>? ->
            this@DistributionAdapter.notifyDataSetChanged()
        }
    }


    override fun getContentItemCount(): Int {
        // A null list value counts as zero content items.
        return if (viewModel.distributionList.value == null) 0 else viewModel.distributionList.value!!.size
    }

    override fun onCreateContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = AdapterDistributionBinding.inflateWithParent(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun createEmptyView(parent: ViewGroup?): View {
        val builder = ListEmptyView.Builder(this.context)
            .setParent(parent)
        // A null or empty `emptyText` keeps the builder's default text.
        if (!emptyText.isNullOrEmpty()) {
            builder.text = emptyText
        }
        return builder.build()
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        // The position indexes straight into the LiveData list. If the holder or the list is null,
        // nothing is bound.
        holder?.bind(viewModel.distributionList.value?.get(position))
    }

    inner class ViewHolder(private val binding: AdapterDistributionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the last bound item so the click listener set in init can read it. While this is
         * null, a row click does nothing.
         */
        private var distribution: DistributionGoodDataObject? = null
        /**
         * Each holder has its own formatter. The pattern gives four-digit year, month and day
         * separated by dots.
         */
        private val dateFormat = SimpleDateFormat("yyyy.MM.dd")

        init {
            binding.root.setOnClickListener { onItemClicked(this, this@DistributionAdapter, it) }
        }

        private fun onItemClicked(
            holder: ViewHolder,
            adapter: DistributionAdapter,
            v: View
        ) {
            // The checks run in the same order as in `bind`, so an item that is both expired and
            // invalid reports as expired.
            val dist = holder.distribution ?: return
            if (dist.isExpire == 1) {
                ToastUtils2.showToast(adapter.context, "商品已过期")
                return
            }
            if (dist.publicStatus == 0) {
                ToastUtils2.showToast(adapter.context, "商品已失效")
                return
            }
            // Without `onDetailClick`, missing SPU or SKU ids are passed to the detail screen as
            // 0.
            if (adapter.onDetailClick != null) {
                adapter.onDetailClick.invoke(dist)
            } else {
                val intent =
                    DistributionDetailActivity.buildIntent(
                        adapter.context,
                        dist.productSpuId ?: 0,
                        dist.productSkuId ?: 0
                    )
                adapter.context.startActivity(intent)
            }
        }

        /**
         * Recycled holders keep whatever visibility they had before. This method and
         * `bindInvalidState` therefore set every view that `bindActiveState` turns on. They differ
         * only in the two status texts.
         */
        private fun bindExpiredState() {
            binding.tvTime.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.tvUnusualCover.visibility = View.VISIBLE
            binding.tvUnusualCover.text = "已过期"
            binding.tvUnusual.visibility = View.VISIBLE
            binding.tvUnusual.text = "商品已过期"
            binding.tvSaleAmount.visibility = View.GONE
            binding.layoutPrice.visibility = View.GONE
            binding.layoutWantDistribute.visibility = View.GONE
            binding.btnStartDistribute.visibility = View.GONE
            binding.btnStopDistribute.visibility = View.GONE
            binding.layoutDetail.visibility = View.GONE
        }

        private fun bindInvalidState() {
            binding.tvTime.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.tvUnusualCover.visibility = View.VISIBLE
            binding.tvUnusualCover.text = "已失效"
            binding.tvUnusual.visibility = View.VISIBLE
            binding.tvUnusual.text = "供应商已停止分销该商品"
            binding.tvSaleAmount.visibility = View.GONE
            binding.layoutPrice.visibility = View.GONE
            binding.layoutWantDistribute.visibility = View.GONE
            binding.btnStartDistribute.visibility = View.GONE
            binding.btnStopDistribute.visibility = View.GONE
            binding.layoutDetail.visibility = View.GONE
        }

        /**
         * Restores every view the expired and invalid states hide, then fills in dates, sales,
         * price and income.
         */
        private fun bindActiveState(item: DistributionGoodDataObject) {
            binding.tvTime.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.tvUnusualCover.visibility = View.GONE
            binding.tvSaleAmount.visibility = View.VISIBLE
            binding.layoutPrice.visibility = View.VISIBLE
            val validStartTime = dateFormat.format(item.validStartTime)
            val validEndTime = dateFormat.format(item.validEndTime)
            binding.tvTime.text = "有效期：$validStartTime-$validEndTime"
            binding.tvSaleAmount.text = "总销量：${item.salesVolume}"
            binding.tvPrice.text = PriceFormatter.format(item.salePrice)
            // If true, the row shows `preIncome` under the estimated-income title. If false, it
            // shows `distributeCostToTal` under the total-income title.
            if (showPreIncome) {
                binding.tvIncome.text = PriceFormatter.format(item.preIncome)
                binding.tvIncomeTitle.text = "预估收益："
            } else {
                binding.tvIncome.text = PriceFormatter.format(item.distributeCostToTal)
                binding.tvIncomeTitle.text = "总收益："
            }
            binding.layoutDetail.visibility = View.VISIBLE
            binding.tvUnusual.visibility = View.GONE
            val distributeStatus = item.distributeStatus
            // A null status is treated the same as NOT_PART, so the row shows the "want to
            // distribute" layout.
            if (distributeStatus == null || distributeStatus == DistributionStatus.NOT_PART.statusCode) {
                // 未参与分销
                binding.layoutWantDistribute.visibility = View.VISIBLE
                binding.btnStartDistribute.visibility = View.GONE
                binding.btnStopDistribute.visibility = View.GONE
                // Listeners are set again on every bind so that the captured item always matches
                // the row's current data.
                binding.layoutWantDistribute.setOnClickListener {
                    onAddClick(this, item, it)
                }
            } else if (distributeStatus == DistributionStatus.NOT_START.statusCode) {
                // 分销未开始
                binding.layoutWantDistribute.visibility = View.GONE
                binding.btnStartDistribute.visibility = View.VISIBLE
                binding.btnStopDistribute.visibility = View.GONE
                // In the NOT_START state, the start button calls `enableDistribution` directly,
                // without a confirmation dialog.
                binding.btnStartDistribute.setOnClickListener {
                    onRemoveClick(this@DistributionAdapter, item, it)
                }
            } else if (distributeStatus == DistributionStatus.STARTED.statusCode) {  // 分销已启用
                binding.layoutWantDistribute.visibility = View.GONE
                binding.btnStartDistribute.visibility = View.GONE
                binding.btnStopDistribute.visibility = View.VISIBLE
                binding.btnStopDistribute.setOnClickListener { onPauseClick(this, item, it) }
            } else if (distributeStatus == DistributionStatus.STOPPED.statusCode) {  // 分销已暂停
                binding.layoutWantDistribute.visibility = View.GONE
                binding.btnStartDistribute.visibility = View.VISIBLE
                binding.btnStopDistribute.visibility = View.GONE
                // The STOPPED state shows the same start button, but here it opens the add dialog,
                // which calls `startDistribution` instead.
                binding.btnStartDistribute.setOnClickListener {
                    onRestartClick(
                        this, item, it
                    )
                }
            } else {
                // Any other status code hides all three action controls but leaves the rest of the
                // active layout visible.
                binding.layoutWantDistribute.visibility = View.GONE
                binding.btnStartDistribute.visibility = View.GONE
                binding.btnStopDistribute.visibility = View.GONE
            }

        }

        private fun onAddClick(
            holder: ViewHolder,
            distribution: DistributionGoodDataObject,
            view: View
        ) {
            holder.showAddDialog(distribution)
        }

        private fun onRemoveClick(
            adapter: DistributionAdapter,
            distribution: DistributionGoodDataObject,
            view: View
        ) {
            // Unlike the start path, the item stays in the list. The list is only refreshed, and
            // the callback's Int is forwarded.
            adapter.viewModel.enableDistribution(
                distribution
            ) {
                adapter.notifyDataSetChanged()
                if (adapter.onItemClick != null) {
                    adapter.onItemClick.invoke(distribution, it)
                }
            }
        }

        private fun onPauseClick(
            holder: ViewHolder,
            distribution: DistributionGoodDataObject,
            view: View
        ) {
            holder.showPauseDialog(distribution)
        }

        private fun onRestartClick(
            holder: ViewHolder, distribution: DistributionGoodDataObject, view: View
        ) {
            holder.showAddDialog(distribution)
        }

        /**
         * Only after the user confirms does the dialog call `startDistribution`. On completion,
         * the item leaves this list.
         */
        private fun showAddDialog(item: DistributionGoodDataObject) {
            val dlg = AskAddDistributionDialog.create(
                "添加分销后商品将自动添加到你的站长主页中，确定要分销吗？"
            ) {
                viewModel.startDistribution(item) {
                    // Removing from the LiveData's value in place does not notify its observer.
                    // That is why `notifyDataSetChanged` is called explicitly on the next line.
                    viewModel.distributionList.value?.remove(item)
                    notifyDataSetChanged()
                    if (onItemClick != null) {
                        onItemClick.invoke(item, it)
                    }
                }
            }
            // Both dialogs use the same fragment tag and the same dialog class; only the message
            // differs.
            dlg.show(
                (this@DistributionAdapter.context as FragmentActivity).supportFragmentManager,
                "AskAddDistributionDialog"
            )
        }

        private fun showPauseDialog(item: DistributionGoodDataObject) {
            val dlg = AskAddDistributionDialog.create(
                "暂停分销后商品将从站长主页和直播间内自动下架，确定要暂停分销么？"
            ) {
                // Pausing keeps the item in the list. The refresh relies on the view model having
                // changed the item's status for the new button to appear.
                viewModel.disableDistribution(item) {
                    notifyDataSetChanged()
                    if (onItemClick != null) {
                        onItemClick.invoke(item, it)
                    }
                }
            }
            dlg.show(
                (this@DistributionAdapter.context as FragmentActivity).supportFragmentManager,
                "AskAddDistributionDialog"
            )
        }

        fun bind(distribution: DistributionGoodDataObject?) {
            this.distribution = distribution
            // For a null item, the stored reference is cleared but the views keep what this
            // recycled holder showed last.
            if (distribution == null) return
            // Glide bound to the view ties the image request to that view's lifecycle, replacing
            // any earlier load into the same view.
            Glide.with(binding.ivCover)
                .load(distribution.thumbnail)
                .into(binding.ivCover)
            binding.tvCourseName.text = distribution.productName
            binding.tvSiteName.text = distribution.siteName
            // The expired flag wins over the invalid one. For example, `isExpire` 1 with
            // `publicStatus` 0 draws the expired layout. Only items that pass both checks reach
            // the active layout.
            if (distribution.isExpire == 1) { // 已过期
                bindExpiredState()
            } else if (distribution.publicStatus == 0) { // 已失效
                bindInvalidState()
            } else {
                bindActiveState(distribution)
            }
        }
    }
}
