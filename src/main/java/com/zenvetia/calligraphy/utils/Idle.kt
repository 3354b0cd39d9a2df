/*
 * A LoadState with no value, held as one shared object.
 */
package com.zenvetia.calligraphy.utils

object Idle : LoadState<Nothing>()
