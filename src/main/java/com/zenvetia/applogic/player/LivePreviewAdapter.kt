/*
 * Shows live previews in a RecyclerView, with each row bound by LivePreviewHolder. Tapping a row's
 * reserve button either shows the toast, when previewFlag is 1, or passes the entity to onItem.
 * markReserved records a reservation by changing the entity and redrawing, and setEntities swaps
 * in a new list.
 */
package com.zenvetia.applogic.player

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenvetia.applogic.databinding.LivePreviewItemBinding
import com.zenvetia.applogic.station.entity.LivePreviewEntity
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter

class LivePreviewAdapter(
    list: List<LivePreviewEntity>,
    private val onItem: (LivePreviewEntity) -> Unit
) : BaseRecyclerAdapter<LivePreviewHolder>() {

    private var entities = list

    fun setEntities(list: List<LivePreviewEntity>) {
        entities = list
        notifyDataSetChanged()
    }

    override fun getContentItemCount(): Int {
        return entities.size
    }

    override fun onCreateContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): LivePreviewHolder {
        val binding =
            LivePreviewItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return LivePreviewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: LivePreviewHolder?, position: Int) {
        // Position is used directly as an index, so it must be below getContentItemCount.
        val entity = entities[position]
        holder?.bind(entity)
        holder?.binding?.tvReserve?.setOnClickListener {
            // Already reserved: only confirm, don't reserve again
            if (entity.previewFlag == 1) {
                ToastUtils2.showToast("预约成功")
                return@setOnClickListener
            }
            onItem.invoke(entity)
        }
    }

    /**
     * Changes the flag on the given object itself, so a row updates only if that same object is
     * held in entities.
     */
    fun markReserved(entity: LivePreviewEntity) {
        ToastUtils2.showToast("预约成功")
        entity.previewFlag = 1
        notifyDataSetChanged()
    }
}
