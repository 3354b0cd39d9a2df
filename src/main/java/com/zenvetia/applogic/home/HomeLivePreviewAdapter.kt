/*
 * Lists live previews and handles their reserve button. Clicking an item whose previewFlag is
 * already 1 only shows the success toast. Any other item is handed to onItem. markPreviewed sets
 * the flag to 1, shows the toast and redraws, so later clicks on that item only show the toast.
 */
package com.zenvetia.applogic.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.zenvetia.applogic.databinding.LivePreviewItemBinding
import com.zenvetia.applogic.station.entity.LivePreviewEntity
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter

@StabilityInferred(parameters = 0)
class HomeLivePreviewAdapter(
    private var list: List<LivePreviewEntity>,
    private val onItem: (LivePreviewEntity) -> Unit
) : BaseRecyclerAdapter<HomeLivePreviewHolder>() {


    override fun getContentItemCount() = list.size

    override fun onBindContentViewHolder(holder: HomeLivePreviewHolder?, position: Int) {
        val livePreviewEntity: LivePreviewEntity = list[position]
        holder?.bind(livePreviewEntity)
        // The listener captures this position's entity, so it is replaced on every bind.
        holder?.binding?.tvReserve?.setOnClickListener {
            if (livePreviewEntity.previewFlag == 1){
                ToastUtils2.showToast("预约成功")
            }else{
                onItem(livePreviewEntity)
            }
        }
    }

    override fun onCreateContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): HomeLivePreviewHolder {
        val binding: LivePreviewItemBinding =
            LivePreviewItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return HomeLivePreviewHolder(binding)
    }

    fun markPreviewed(entity: LivePreviewEntity) {
        ToastUtils2.showToast("预约成功")
        entity.previewFlag = 1
        notifyDataSetChanged()
    }

    /**
     * Swaps the reference rather than the contents, then redraws every row.
     */
    fun setList(list: List<LivePreviewEntity>) {
        this.list = list
        notifyDataSetChanged()
    }

}
