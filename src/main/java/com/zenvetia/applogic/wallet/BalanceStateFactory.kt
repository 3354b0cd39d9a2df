/*
 * Each call creates a new MutableState starting at 0, so no two callers share a balance state.
 */
package com.zenvetia.applogic.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BalanceStateFactory : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(0)
}
