/*
 * Shows today's live courses and reports a tapped course through a CourseListener. The row width
 * depends on how many courses there are. setCourses swaps in the nullable list and redraws
 * everything. getItemViewType picks the holder type, and onCreateViewHolder maps type 0 to the big
 * holder and type 1 to the small holder, which narrows the row.
 */
package com.zenvetia.applogic.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.mine.bean.MyCourseBean
import app.listener.CourseListener

class LearnTodayLiveRvAdapter(private var context: Context, private var compact: Boolean = false) :
    RecyclerView.Adapter<LearnTodayLiveBigHolder>() {

    /**
     * Null until setCourses is called. getItemCount then gives 0, so the !! lookups below only run
     * for positions that exist.
     */
    private var courses: List<MyCourseBean>? = null

    private var listener : CourseListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LearnTodayLiveBigHolder {

        val v = when (viewType) {
            // Both branches return a LearnTodayLiveBigHolder type, so onBindViewHolder handles
            // them the same way, and the small one adds its width in bind.
            0 -> LearnTodayLiveBigHolder(parent, compact)
            else -> LearnTodayLiveSmallHolder(parent, compact)
        }
        return v
    }

    override fun onBindViewHolder(holder: LearnTodayLiveBigHolder, position: Int) {
        val entity = getCourseAt(position)
        holder.bind(entity)
        holder.binding.root.setOnClickListener { this.dispatchItemClick(position, it) }
    }

    private fun dispatchItemClick(position: Int, view: View) {
        if (listener != null) {
            // The course is fetched by the position captured at bind time and passed to
            // onCoursesLoaded.
            listener?.onCoursesLoaded(courses!!.get(position))
        }

    }

    fun setOnCourseClickListener(listener: CourseListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = courses?.size ?: 0

    // With more than one course every item uses the narrower small holder.
    override fun getItemViewType(position: Int): Int {
        val courseCount = courses?.size ?: 0
        // For example, 1 course gives type 0 and full width, while 3 courses give type 1 for all
        // three rows.
        return if (courseCount > 1) 1 else 0
    }

    private fun getCourseAt(position: Int): MyCourseBean = courses!!.get(position)

    fun setCourses(courses: List<MyCourseBean>?) {
        this.courses = courses
        notifyDataSetChanged()
    }
}
