/*
 * An adapter for a list of comment tag strings, each bound into its own text view. Unlike
 * CommentItemTagAdapter, its list can be swapped after creation through setList.
 */
package com.zenvetia.dailystudy.quality

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import com.zenvetia.module.dailylogic.databinding.CourseDetailCommentTagBinding

/**
 * Description: 评论Tag列表适配器
 */
class CommentTagAdapter(
    private var list: List<String>
) : BaseRecyclerAdapter<CommentTagAdapter.ViewHolder>() {

    /**
     * Replaces the whole list and redraws every item; no per-item change notifications are sent.
     */
    fun setList(list: List<String>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getContentItemCount(): Int {
        return list.size
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without attaching to the parent, because the RecyclerView adds it
        // itself.
        val binding = CourseDetailCommentTagBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(list[position])
    }

    class ViewHolder(private val binding: CourseDetailCommentTagBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(content: String) {
            binding.tagText.text = content
        }
    }
}
