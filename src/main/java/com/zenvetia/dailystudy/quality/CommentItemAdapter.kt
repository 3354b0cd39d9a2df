/*
 * Binds course comment entries into rows. Each row shows an avatar, a name, a star rating, a
 * formatted time, comma-separated tags in a nested flex-wrapped list, and the comment text.
 * updateItems replaces the list as a whole and redraws every row.
 */
package com.zenvetia.dailystudy.quality

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import com.zenvetia.dailystudy.quality.entity.CommentItemEntity
import com.zenvetia.module.dailylogic.databinding.CourseDetailCommentItemBinding

class CommentItemAdapter(
    private var list: List<CommentItemEntity>
) : BaseRecyclerAdapter<CommentItemAdapter.ViewHolder>() {

    override fun getContentItemCount(): Int {
        return list.size
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = CourseDetailCommentItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(list[position])
    }

    class ViewHolder(
        private val binding: CourseDetailCommentItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(entity: CommentItemEntity) {
            binding.commentAvatar.setImageURI(entity.headImg ?: "")
            binding.commentName.text = entity.nickName
            // A missing starRate is passed to getStarScore as 0, and the score it returns picks
            // one of three displays, so a row never shows fewer than four stars.
            val starRate = entity.starRate ?: 0
            val starRateTrue = entity.getStarScore(starRate)
            // Example: a score of 4.6 fails the 4.8 test and passes the 4.5 test, giving four full
            // stars plus a half star; 4.2 falls through to four full stars.
            if (starRateTrue >= 4.8) {
                // 五星
                binding.commentStar.setStarRate(5, false)
            } else if (starRateTrue >= 4.5) {
                // 四星半
                binding.commentStar.setStarRate(4, true)
            } else {
                // 四星
                binding.commentStar.setStarRate(4, false)
            }
            binding.commentTime.text = TimeUtils.formatDate(entity.createTime ?: 0L)
            // "a,b" gives two tags; a null tabContent gives null, which hides the tag list and
            // skips the setup below.
            val tabContent = entity.tabContent?.split(",")
            binding.commentTags.isVisible = !tabContent.isNullOrEmpty()
            if (!tabContent.isNullOrEmpty()) {
                // A fresh layout manager and tag adapter are attached on every bind, so a recycled
                // row does not keep the previous entry's tags.
                val layoutManager = FlexboxLayoutManager(binding.root.context)
                binding.commentTags.layoutManager = layoutManager
                val adapter = CommentItemTagAdapter(tabContent)
                binding.commentTags.adapter = adapter
            }
            /** 课程评论内容 */
            binding.commentContent.text = entity.evaluateContent
        }
    }

    /** 更新评论列表 */
    fun updateItems(list: List<CommentItemEntity>) {
        this.list = list
        notifyDataSetChanged()
    }
}
