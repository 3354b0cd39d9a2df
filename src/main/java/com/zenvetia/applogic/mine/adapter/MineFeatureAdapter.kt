/*
 * Lists CourseResult features, each drawn by MineFeatureViewHolder, and hands the tapped item to a
 * ResultListener. setItems clears the adapter's own list and copies the given entries into it, so
 * later changes to the caller's list do not reach the adapter.
 */
package com.zenvetia.applogic.mine.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import entity.CourseResult
import app.listener.ResultListener

class MineFeatureAdapter : RecyclerView.Adapter<MineFeatureViewHolder>() {

    private val items: MutableList<CourseResult> = mutableListOf()

    private var listener: ResultListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineFeatureViewHolder {
        return MineFeatureViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: MineFeatureViewHolder,
        position: Int
    ) {
        holder.bind(items.get(position))
        // Set again on each bind, so a tap reports the entry at the row's latest position.
        holder.itemView.setOnClickListener { dispatchItemClick(position, it) }
    }

    fun setItems(list: List<CourseResult>) {
        this.items.clear()
        this.items.addAll(list)
    }

    fun setOnFeatureClickListener(listener: ResultListener?) {
        this.listener = listener
    }

    private fun dispatchItemClick(position: Int, view: View) {
        // Taps are ignored while no listener is set.
        listener?.onResult(items.get(position))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
