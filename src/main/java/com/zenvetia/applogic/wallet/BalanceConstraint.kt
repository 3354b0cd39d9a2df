/*
 * Places an element under moneyUnit with the left edges aligned and a 10dp gap. For example, if
 * moneyUnit's bottom is at 90dp, this element's top is at 100dp.
 */
package com.zenvetia.applogic.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BalanceConstraint(
    private val moneyUnit: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        applyBalanceConstraint(constrainScope)
    }

    private fun applyBalanceConstraint(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(moneyUnit.start)
            top.linkTo(moneyUnit.bottom, margin = 10.dp)
        }
    }
}
