/*
 * A reusable click callback that writes a fixed index into the shared selection state.
 */
package com.zenvetia.applogic.wallet

import androidx.compose.runtime.MutableState

class SetPositionAction(private val position: MutableState<Int>, private val index: Int) :
        () -> Unit {

    override fun invoke() {
        position.value = index
    }
}
