package com.zenvetia.calligraphy.utils

/**
 * The state of a load: Idle before it starts, Success with the loaded value.
 */
sealed class LoadState<out T>
