/*
 * Re-reports every adapter change event to a wrapped observer, shifting each position by a fixed
 * offset so that an inner adapter's positions line up with their place in a larger list. Item
 * counts and payloads pass through unchanged.
 */
package com.zenvetia.calligraphy.base

import androidx.recyclerview.widget.RecyclerView

/**
 * The offset is added to every position; for example, with offset 2, an insert at inner position 0
 * reaches the wrapped observer as position 2.
 */
class AdapterDataObserverProxy(private val observer: RecyclerView.AdapterDataObserver, private var offset: Int) :
    RecyclerView.AdapterDataObserver() {
    /**
     * A full change carries no positions, so it is forwarded as is.
     */
    override fun onChanged() {
        observer.onChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        observer.onItemRangeChanged(positionStart + offset, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        observer.onItemRangeInserted(positionStart + offset, itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        // Both ends of a move are shifted by the same offset.
        observer.onItemRangeMoved(fromPosition + offset, toPosition + offset, itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        observer.onItemRangeRemoved(positionStart + offset, itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        observer.onItemRangeChanged(positionStart + offset, itemCount, payload)
    }
}
