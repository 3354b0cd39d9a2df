package com.zenvetia.calligraphy.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import multitype.LayoutTypeDelegate

/**
 * A list adapter whose rows are inflated from one layout, or from the layout the delegate gives
 * for each row's type; a subclass fills a row in convert.
 */
abstract class QuickWithPositionAdapter<T> private constructor(
    val context: Context,
    @LayoutRes private val layoutId: Int,
    private val delegate: LayoutTypeDelegate<T>?
) : RecyclerView.Adapter<BaseAdapterHelper>() {

    constructor(context: Context, @LayoutRes layoutId: Int) : this(context, layoutId, null)

    constructor(context: Context, delegate: LayoutTypeDelegate<T>) : this(context, 0, delegate)

    private val items = ArrayList<T>()

    private var itemClickListener: ((View, Int) -> Unit)? = null

    abstract fun convert(helper: BaseAdapterHelper, item: T, position: Int)

    fun getItems(): List<T> = items

    val all: List<T> get() = items

    fun getItem(position: Int): T = items[position]

    /**
     * Replaces the rows (a null list clears them) and redraws the list.
     */
    fun setData(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun setItems(list: List<T>?) = setData(list)

    /**
     * Adds the rows after those shown (a next page).
     */
    fun appendData(list: List<T>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * Called with the row's view and position when a row is tapped.
     */
    fun setItemClickListener(listener: (View, Int) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegate?.getItemType(position, items[position]) ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapterHelper {
        val layout = delegate?.getLayoutId(viewType) ?: layoutId
        return BaseAdapterHelper(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: BaseAdapterHelper, position: Int) {
        convert(holder, items[position], position)
        itemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { listener(it, holder.bindingAdapterPosition) }
        }
    }
}
