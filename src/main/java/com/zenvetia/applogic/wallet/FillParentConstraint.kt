/*
 * Stretches an element across the parent's full width, from 27dp below money down to the parent's
 * bottom.
 */
package com.zenvetia.applogic.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 内容区域
 */
internal class FillParentConstraint(
    private val money: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        applyFillConstraint(constrainScope)
    }

    private fun applyFillConstraint(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(money.bottom, margin = 27.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            // fillToConstraints makes the size equal the gap between the linked anchors. With
            // money's bottom at 150dp in an 800dp parent, the height is 800 - 150 - 27 = 623dp.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
}
