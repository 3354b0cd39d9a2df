/*
 * A LoadState that holds a loaded value of type T.
 */
package com.zenvetia.calligraphy.utils

class Success<T>(val value: T) : LoadState<T>()
