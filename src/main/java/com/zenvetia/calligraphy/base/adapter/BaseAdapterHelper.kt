/*
 * Caches findViewById results per row holder, so repeated binds of a recycled row skip the
 * view-tree search.
 */
package com.zenvetia.calligraphy.base.adapter

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder that finds the row's views by id, each looked up once.
 */
class BaseAdapterHelper(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        var view = views.get(id)
        // An id that is not found caches null and is searched again on the next call, because get
        // returns null in both cases.
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    fun findView(id: Int): View = getView(id)

    fun getTextView(id: Int): TextView = getView(id)

    fun getViewHolder(): RecyclerView.ViewHolder = this
}
