package com.zenvetia.calligraphy.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter with an optional footer row after the data rows. A subclass creates and binds
 * the data rows (under either pair of hook names: onCreateDataViewHolder/onBindDataViewHolder or
 * onCreateItemViewHolder/onBindItemViewHolder, the latter also as onBindItem).
 */
abstract class HFRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<T>()
    private var footerCreator: ((ViewGroup) -> RecyclerView.ViewHolder)? = null
    @set:JvmName("assignCallback")
    var callback: ItemEventListener? = null

    fun getItem(position: Int): T = items[position]

    fun getDataCount(): Int = items.size

    /**
     * Replaces the rows; a null list clears them. The caller notifies the change.
     */
    fun setItems(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
    }

    fun setData(list: List<T>?) = setItems(list)

    fun addData(list: List<T>?) {
        if (list != null) items.addAll(list)
    }

    fun setCallback(listener: ItemEventListener?) {
        callback = listener
    }

    fun setItemEventListener(listener: ItemEventListener?) = setCallback(listener)

    /**
     * The footer row, created by creator when the list is shown.
     */
    fun setFooterCreator(creator: ((ViewGroup) -> RecyclerView.ViewHolder)?) {
        footerCreator = creator
    }

    open fun getDataItemViewType(position: Int): Int = 0

    open fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateItemViewHolder(parent, viewType)

    open fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH =
        throw UnsupportedOperationException("no row holder for view type $viewType")

    open fun onBindDataViewHolder(holder: VH, position: Int) = onBindItemViewHolder(holder, position)

    open fun onBindItemViewHolder(holder: VH, position: Int) = onBindItem(holder, position)

    open fun onBindItem(holder: VH, position: Int) {
    }

    private fun isFooter(position: Int) = footerCreator != null && position == items.size

    override fun getItemCount(): Int = items.size + if (footerCreator != null) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (isFooter(position)) TYPE_FOOTER else getDataItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_FOOTER) footerCreator!!.invoke(parent) else onCreateDataViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!isFooter(position)) onBindDataViewHolder(holder as VH, position)
    }

    companion object {
        private const val TYPE_FOOTER = Int.MIN_VALUE
    }
}
