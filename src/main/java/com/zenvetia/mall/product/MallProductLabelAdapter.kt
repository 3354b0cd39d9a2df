package com.zenvetia.mall.product

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The labels of a product or a course, one small outlined word each.
 */
class MallProductLabelAdapter(private val context: Context) :
    RecyclerView.Adapter<MallProductLabelAdapter.ViewHolder>() {

    private val labels = ArrayList<String>()

    fun setLabels(list: List<String>?) {
        labels.clear()
        list?.let { labels.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val density = context.resources.displayMetrics.density
        val textView = TextView(context).apply {
            textSize = 11f
            setTextColor(Color.parseColor("#FF3145"))
            setPadding((6 * density).toInt(), (1 * density).toInt(), (6 * density).toInt(), (1 * density).toInt())
            // the list's own layout manager makes the params: FlexboxLayoutManager lays out only
            // its FlexItem params and would wrap plain margin params into RecyclerView's
            layoutParams = (parent as RecyclerView).layoutManager!!.generateDefaultLayoutParams()
                .apply { rightMargin = (6 * density).toInt() }
        }
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.label.text = labels[position]
    }

    override fun getItemCount(): Int = labels.size

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
