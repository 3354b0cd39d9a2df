/*
 * Places an element 29dp below backBtn and 20dp from the parent's start, the same start margin
 * that BackButtonConstraint uses.
 */
package com.zenvetia.applogic.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 副标题
 */
internal class SubtitleConstraint(
    private val backBtn: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        applySubtitleConstraint(constrainScope)
    }

    private fun applySubtitleConstraint(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start, margin = 20.dp)
            // The back button sits 14dp from the top and is 24dp tall, so its bottom is at 38dp
            // and this element's top lands at 67dp.
            top.linkTo(backBtn.bottom, margin = 29.dp)
        }
    }
}
