/*
 * Null-safe collection checks: null counts as empty, with size 0.
 */
package com.zenvetia.calligraphy.utils

object CollectionUtils {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    @JvmStatic
    fun getSize(collection: Collection<*>?): Int = collection?.size ?: 0
}
