package com.zenvetia.calligraphy.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A BaseNoHeadRecyclerAdapter whose rows may use several holder types.
 */
abstract class BaseNoHeadRecyclerViewAdapter<T>(context: Context? = null) :
    BaseNoHeadRecyclerAdapter<T, RecyclerView.ViewHolder>(context) {

    /**
     * The callback when it also takes position changes, else null.
     */
    val itemEventListener: ItemEventListenerExt?
        get() = getCallback() as? ItemEventListenerExt
}
