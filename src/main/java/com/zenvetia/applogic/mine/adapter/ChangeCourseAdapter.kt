/*
 * Shows course packages in a RecyclerView and reports a tapped package to one registered listener.
 * Callers pass the whole list to setCourses, which swaps in that list and redraws every row.
 * onCreateViewHolder inflates a row binding, and the inner ViewHolder fills it from one package.
 * Each bind also sets a click handler that fetches the package by position from the current list.
 */
package com.zenvetia.applogic.mine.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.ItemChangeCourseBinding
import com.zenvetia.applogic.mine.bean.CoursePackageBean

class ChangeCourseAdapter(private val context: Context) :
    RecyclerView.Adapter<ChangeCourseAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Starts empty, so getItemCount is 0 until setCourses is called.
     */
    private var courses: List<CoursePackageBean> = ArrayList()

    /**
     * Holds only one listener, and a later call replaces it. While it is null, taps do nothing.
     */
    private var listener: OnCourseSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemChangeCourseBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(courses[position])
        // Set again on every bind, so a recycled row always reports the package it shows now.
        holder.itemView.setOnClickListener { onItemClick(position, it) }
    }

    fun setCourses(value: List<CoursePackageBean>) {
        this.courses = value
        notifyDataSetChanged()
    }

    fun setOnCourseSelectListener(listener: OnCourseSelectListener) {
        this.listener = listener
    }

    private fun onItemClick(position: Int, view: View) {
        listener?.onCourseSelected(courses.get(position))
    }

    override fun getItemCount(): Int {
        return courses.size
    }

    inner class ViewHolder(private val binding: ItemChangeCourseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills all five row views on each bind, so no text from a recycled row carries over.
         */
        fun bind(enity: CoursePackageBean) {
            with(binding) {
                name.text = enity.coursePackageName
                avatar.setImageURI(enity.coverPic)
                info.text = enity.siteName
                total.text = "共${enity.courseNum}节"
                val expireFlag = enity.expireFlag
                // An expireFlag of 0 selects the first label and colour #FF4C38. Any other value,
                // such as 1 or -1, selects the second label and #979EA7. The text and colour are
                // chosen by the same test, so they always change together.
                status.text = if (expireFlag == 0) "进行中" else "已过期"
                status.setTextColor(Color.parseColor(if (expireFlag == 0) "#FF4C38" else "#979EA7"))
            }
        }
    }

    interface OnCourseSelectListener {
        fun onCourseSelected(item: CoursePackageBean)
    }
}
