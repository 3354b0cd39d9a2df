/*
 * Hides the bottom fading edge, keeps the default top fade, and stops ancestors from intercepting
 * touches so this list keeps its gestures.
 */
package com.zenvetia.applogic.im.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class FadingEdgeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    override fun getTopFadingEdgeStrength(): Float {
        return super.getTopFadingEdgeStrength()
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }


    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs on every dispatched event, including each move, so the parent cannot take over a
        // scroll partway through.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }
}
