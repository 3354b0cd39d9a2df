/*
 * Links only the element's top to the parent's top. There is no horizontal anchor, so the
 * element's own size modifiers decide its width.
 */
package com.zenvetia.applogic.wallet

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 顶部渐变层：top 顶对齐
 */
internal object TopAlignConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        applyTopAlign(constrainScope)
    }

    private fun applyTopAlign(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
