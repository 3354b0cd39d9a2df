/*
 * Gives a RecyclerView an invisible placeholder row for view types with no real layout.
 */
package com.zenvetia.calligraphy.base.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView

class UnknownViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * The parent only supplies the context, and the Space is returned without being attached
         * to it.
         */
        fun create(parent: ViewGroup): UnknownViewHolder {
            val space = Space(parent.context)
            return UnknownViewHolder(space)
        }
    }
}
