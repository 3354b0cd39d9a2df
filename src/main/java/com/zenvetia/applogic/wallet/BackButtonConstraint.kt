/*
 * Places an element 20dp from the parent's start and 14dp below its top; being a stateless object,
 * one instance serves every composition.
 */
package com.zenvetia.applogic.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BackButtonConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        applyBackButtonConstraint(constrainScope)
    }

    private fun applyBackButtonConstraint(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start, margin = 20.dp)
            top.linkTo(parent.top, margin = 14.dp)
        }
    }
}
