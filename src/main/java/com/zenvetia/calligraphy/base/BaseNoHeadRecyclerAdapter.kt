/*
 * Recycler adapter base that holds its items in an internal list and leaves view holder creation
 * and binding to subclasses. It can also carry an item event callback, which defaults to the
 * context when that context implements the listener.
 */
package com.zenvetia.calligraphy.base

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseNoHeadRecyclerAdapter<T, Q : RecyclerView.ViewHolder>(private val context: Context? = null):
    RecyclerView.Adapter<Q>() {
    private var inflater: LayoutInflater? = null
    private val items: ArrayList<T> = ArrayList()
    /**
     * The renamed JVM accessors keep the property's getter and setter from clashing with the
     * explicit getCallback and setCallback functions.
     */
    @get:JvmName("callback") @set:JvmName("assignCallback")
    var callback: ItemEventListener? = null

    /**
     * The inflater is set only when a context is passed; otherwise it stays null.
     */
    init {
        if (context != null) {
            inflater = LayoutInflater.from(context)
            if (context is ItemEventListener) {
                callback = context
            }
        }
    }

    fun getCallback() = callback

    /**
     * Returns the backing list itself, so any edits made through it change the adapter's data.
     */
    fun getItems() = this.items

    /**
     * A null list leaves the items untouched, while an empty list clears them. No change
     * notification is sent.
     */
    open fun setItems(list: List<T>?) {
        list?: return
        items.clear()
        items.addAll(list)
    }

    /**
     * Appends without notifying. Null or empty input is ignored.
     */
    fun addItems(list: List<T>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        items.addAll(list)
    }

    fun setCallback(callback: ItemEventListener?) {
        this.callback = callback
    }

    open fun getItem(position: Int): T {
        return items[position]
    }

    fun getDataList(): List<T> {
        return this.items
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
