/*
 * Binds StationRecommendBean items into StationRecommendHolder rows and forwards taps to the
 * adapter's callback with the row position.
 */
package com.zenvetia.applogic.home

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.zenvetia.applogic.home.bean.StationRecommendBean
import com.zenvetia.applogic.home.holder.StationRecommendHolder
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.AndroidUtils

@StabilityInferred(parameters = 0)
class StationRecommedAdapter : BaseNoHeadRecyclerAdapter<StationRecommendBean, StationRecommendHolder>() {

    /**
     * AndroidUtils.ViewUtils.onViewClicked runs on the view before the callback is notified; with
     * no callback set, only that call happens.
     */
    private fun dispatchItemClick(v: View, it: Int) {
        AndroidUtils.ViewUtils.onViewClicked(v)
        callback?.onItemClick(v, it)
    }

    private fun dispatchItemLongClick(v: View, it: Int) {
        callback?.onItemLongClick(v, it)
    }

    override fun onBindViewHolder(holder: StationRecommendHolder, position: Int) {
        // 绑定数据
        holder.bindItem(getItem(position))
        // 点击事件
        holder.getBinding().focusBox.setOnClickListener{
            // 透传回调
            dispatchItemClick(it, position)
        }
        // A plain click on the whole item view is forwarded as onItemLongClick, while a focusBox
        // click goes to onItemClick; both pass the position captured at bind time.
        holder.itemView.setOnClickListener {
            dispatchItemLongClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StationRecommendHolder.create(parent)
}
