/*
 * Lists MineToolType tools, each drawn by MineToolsHolder, and hands the tapped tool to a
 * ResponseListener. setItems clears the adapter's own list and copies the given entries into it,
 * so later changes to the caller's list do not reach the adapter.
 */
package com.zenvetia.applogic.mine.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import entity.MineToolType
import app.listener.ResponseListener

class MineToolsAdapter : RecyclerView.Adapter<MineToolsHolder>() {

    private val items: MutableList<MineToolType> = mutableListOf()

    private var listener: ResponseListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineToolsHolder {
        return MineToolsHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: MineToolsHolder,
        position: Int
    ) {
        holder.bind(items.get(position))
        // Set again on each bind, so a tap reports the tool at the row's latest position.
        holder.itemView.setOnClickListener { dispatchItemClick(position, it) }
    }

    fun setItems(list: List<MineToolType>) {
        this.items.clear()
        this.items.addAll(list)
    }

    fun setOnToolClickListener(listener: ResponseListener?) {
        this.listener = listener
    }

    private fun dispatchItemClick(position: Int, view: View) {
        // Taps are ignored while no listener is set.
        listener?.onResponse(items.get(position))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
