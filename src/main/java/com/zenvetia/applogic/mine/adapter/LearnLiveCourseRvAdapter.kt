/*
 * Shows MyCourseBean items from the BaseNoHeadRecyclerAdapter list in LearnLiveCourseHolder rows
 * and sends row taps to the base class callback. onCreateViewHolder inflates the row binding with
 * the parent's inflater. onBindViewHolder passes the item and its position, and the holder uses
 * that position for the lesson number.
 */
package com.zenvetia.applogic.mine.adapter

import android.view.View
import android.view.ViewGroup
import com.zenvetia.applogic.databinding.LearnLiveCourseItemBinding
import com.zenvetia.applogic.mine.bean.MyCourseBean
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.getLayoutInflate

open class LearnLiveCourseRvAdapter() :
    BaseNoHeadRecyclerAdapter<MyCourseBean, LearnLiveCourseHolder>() {

    override fun onBindViewHolder(holder: LearnLiveCourseHolder, position: Int) {
        holder.bind(getItem(position), position)
        // Set again on each bind, so the position reported matches the row's latest bind.
        holder.itemView.setOnClickListener { this.dispatchItemClick(holder, position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnLiveCourseHolder {

        return LearnLiveCourseHolder(
            LearnLiveCourseItemBinding.inflate(
                parent.getLayoutInflate(),
                parent,
                false
            )
        )
    }

    /**
     * Sends the row view and position to the callback. Nothing happens when no callback is set.
     */
    private fun dispatchItemClick(holder: LearnLiveCourseHolder, position: Int, view: View) {
        callback?.onItemClick(holder.itemView, position)
    }
}
