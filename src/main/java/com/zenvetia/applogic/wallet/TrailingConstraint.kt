/*
 * Pins an element to the parent's end and keeps its top level with moneyUnit's top, so it shares a
 * row with moneyUnit on the opposite side.
 */
package com.zenvetia.applogic.wallet

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 详情按钮
 */
internal class TrailingConstraint(
    private val moneyUnit: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        applyTrailingConstraint(constrainScope)
    }

    private fun applyTrailingConstraint(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(parent.end)
            top.linkTo(moneyUnit.top)
        }
    }
}
