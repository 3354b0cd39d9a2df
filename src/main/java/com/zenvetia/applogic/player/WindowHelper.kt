/*
 * Connects system window insets to a view. addInsetsListener reports status-bar top and
 * navigation-bar bottom on each insets pass. addKeyboardHeightChangeListener follows the IME
 * animation frame by frame, then reports whether the keyboard ended up visible.
 */
package com.zenvetia.applogic.player

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

object WindowHelper {
    private fun handleWindowInsets(
        action: (Int, Int) -> Unit,
        view: View,
        compat: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Only the status bar's top and the navigation bar's bottom are read; other sides are
        // ignored.
        val systemBarsInsets =
            compat.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val navigationBarsInsets =
            compat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        action(systemBarsInsets, navigationBarsInsets)
        // The insets are returned unconsumed, so they keep being dispatched.
        return compat
    }

    fun addKeyboardHeightChangeListener(
        view: View,
        action: (Int) -> Unit,
        showKeyboard: (Boolean) -> Unit
    ) {
        // Shared by both callbacks: onProgress updates it each frame, and onEnd reads the last
        // value.
        var imeVisible = false
        // DISPATCH_MODE_STOP stops the animation from being dispatched to the view's children.
        ViewCompat.setWindowInsetsAnimationCallback(
            view,
            object : WindowInsetsAnimationCompat.Callback(
                DISPATCH_MODE_STOP
            ) {
                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    showKeyboard(imeVisible)
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                    // The height is the IME's bottom inset: 0 while hidden, growing to the
                    // keyboard height as it slides in.
                    val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    action(imeHeight)
                    return insets
                }
            })
    }

    fun addInsetsListener(view: View, action: (Int, Int) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> handleWindowInsets(action, v, insets) }
    }
}
