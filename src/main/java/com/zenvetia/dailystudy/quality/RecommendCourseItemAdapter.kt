/*
 * Binds recommended courses to RecyclerView rows, each showing a course-type label, a title, a
 * price or free text, an enrolment count and a cover image. The adapter holds the list by
 * reference and reads from it on every bind and every click. setItems swaps the list and redraws
 * every row, and tapping a row passes its entity to onItemClick.
 */
package com.zenvetia.dailystudy.quality

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import com.zenvetia.dailystudy.quality.entity.CourseDetailRecommendEntity
import com.zenvetia.module.dailylogic.databinding.CourseDetailRecommendItemBinding
import price.PriceFormatter

class RecommendCourseItemAdapter(private var list: List<CourseDetailRecommendEntity>,
                                 private val onItemClick: (CourseDetailRecommendEntity) -> Unit)
    : BaseRecyclerAdapter<RecommendCourseItemAdapter.ViewHolder>() {
    class ViewHolder(private val binding: CourseDetailRecommendItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds the text as the type, a space, then the course name. The transparent span covers
         * exactly the type characters, indices 0 until courseType.length, so they still take up
         * their width.
         */
        private fun getTitle(courseType: String, courseTitle: String?): SpannableStringBuilder {
            val title = SpannableStringBuilder()
            title.append(courseType)
                .append(" ")
                .append(courseTitle)
            // The course type prefix is kept as invisible text in front of the title
            title.setSpan(
                ForegroundColorSpan(Color.TRANSPARENT),
                0,
                courseType.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return title
        }

        fun bind(entity: CourseDetailRecommendEntity) {
            // Types 0 and 1 get their own labels; every other value, including unexpected ones,
            // gets the third label.
            val courseType = when (entity.courseType) {
                0 -> {
                    "体验课"
                }
                1 -> {
                    "公开课"
                }
                else -> {
                    "进阶课"
                }
            }
            with(binding) {
                tvCourseType.text = courseType
                tvTitle.text = getTitle(courseType, entity.courseName)
                // Only an exact price of 0.0 counts as free. In that case the price view is hidden
                // and the unit view shows the free text instead.
                if (entity.price == 0.0) {
                    tvPriceUnit.text = "限时免费"
                    tvPrice.visibility = View.GONE
                } else {
                    tvPriceUnit.text = "¥"
                    tvPrice.visibility = View.VISIBLE
                    tvPrice.text = PriceFormatter.format(entity.price)

                }
                tvEnrollCount.text = "${formatEnrollCount(entity.number)}人已报名"
                ivCover.setImageURI(entity.coverPic)
            }
        }


        /**
         * Counts of 10000 and above are shown in units of ten thousand with a "w" suffix. For
         * example, 25000 becomes 2.5 formatted by PriceFormatter and then "w". Smaller counts are
         * shown as plain digits.
         */
        private fun formatEnrollCount(number: Int): String {
            return if (number >= 10000) {
                "${PriceFormatter.formatMoney(number / 10_000.0)}w"
            } else {
                "$number"
            }
        }
    }

    override fun getContentItemCount(): Int {
        return list.size
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // parent must be non-null or the !! throws; the row is inflated against it for layout
        // params but is not attached.
        val binding = CourseDetailRecommendItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(list[position])
        // The listener reads list[position] at click time, so it reports whatever is at that index
        // in the current list.
        holder?.itemView?.setOnClickListener {
            onItemClick.invoke(list[position])
        }
    }

    fun setItems(list: List<CourseDetailRecommendEntity>) {
        // Keeps the passed list itself rather than a copy, and rebinds every row because no finer
        // change notification is sent.
        this.list = list
        notifyDataSetChanged()
    }
}
