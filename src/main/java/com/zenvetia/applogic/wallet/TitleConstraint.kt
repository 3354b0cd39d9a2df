/*
 * Centres an element horizontally by linking both its start and end to the parent, and puts its
 * top 9dp below the parent's top.
 */
package com.zenvetia.applogic.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * 标题
 */
internal object TitleConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        applyTitleConstraint(constrainScope)
    }

    private fun applyTitleConstraint(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top, margin = 9.dp)
        }
    }
}
