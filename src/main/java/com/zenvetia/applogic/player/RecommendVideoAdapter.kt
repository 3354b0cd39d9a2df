/*
 * A RecyclerView adapter that shows RecommendCourseEntity items as cover, name and start date,
 * built on the content-item hooks of BaseRecyclerAdapter. updateItems replaces the whole list and
 * redraws every row. Each row click passes that row's entity to the callback given in the
 * constructor.
 */
package com.zenvetia.applogic.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.RecommendVideoItemBinding
import com.zenvetia.applogic.player.entity.RecommendCourseEntity
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter

@StabilityInferred(parameters = 0)
class RecommendVideoAdapter(
    list: List<RecommendCourseEntity>,
    onItemClick: ((RecommendCourseEntity) -> Unit)
) : BaseRecyclerAdapter<RecommendVideoAdapter.ViewHolder>() {

    /**
     * A var so that updateItems can swap in a new list; it holds the caller's list reference.
     */
    private var items: List<RecommendCourseEntity> = list

    private val itemClickListener: ((RecommendCourseEntity) -> Unit) = onItemClick

    override fun getContentItemCount(): Int {
        return items.size
    }

    override fun onCreateContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RecommendVideoItemBinding.inflate(
            LayoutInflater.from(parent!!.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bindInfo(items[position])
        // A new listener replaces the old one on every bind, so a recycled row never keeps the
        // listener from its earlier item.
        holder?.itemView?.setOnClickListener {
            itemClickListener.invoke(items[position])
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, which also refreshes their click listeners for the
     * new list.
     */
    fun updateItems(list: List<RecommendCourseEntity>) {
        this.items = list
        this.notifyDataSetChanged()
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(
        private val binding: RecommendVideoItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindInfo(info: RecommendCourseEntity) {
            binding.ivCover.setImageURI(info.coverPic ?: "")
            binding.tvName.text = info.liveName
            // A null start time is passed to formatDate as 0L.
            binding.tvDate.text = TimeUtils.formatDate(info.liveStartTime ?: 0L)
        }
    }
}
