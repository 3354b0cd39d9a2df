/*
 * Shows a fixed list of tag strings, one text view per entry; CommentItemAdapter creates one of
 * these for each comment row from that comment's split tag text. The list is set only in the
 * constructor, so new tags need a new adapter.
 */
package com.zenvetia.dailystudy.quality

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import com.zenvetia.module.dailylogic.databinding.CourseDetailCommentItemTagBinding

class CommentItemTagAdapter(
    private var list: List<String>
) : BaseRecyclerAdapter<CommentItemTagAdapter.ViewHolder>() {

    override fun getContentItemCount(): Int {
        return list.size
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without attaching to the parent, because the RecyclerView adds it
        // itself.
        val binding = CourseDetailCommentItemTagBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(list[position])
    }

    class ViewHolder(private val binding: CourseDetailCommentItemTagBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(content: String) {
            binding.tagText.text = content
        }
    }
}
