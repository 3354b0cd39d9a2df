package com.zenvetia.calligraphy.base

/**
 * A row listener that must handle the chosen position.
 */
interface ItemEventListenerExt : ItemEventListener {

    override fun onItemIndexChanged(index: Int)
}
