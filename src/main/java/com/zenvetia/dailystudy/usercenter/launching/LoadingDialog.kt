/*
 * Shows a full-screen, centered dialog that plays an animation from its inflated layout. onCreate
 * inflates the binding, sets it as content and then sizes the window. show and dismiss are guarded
 * so that repeated calls do nothing and an Activity host that is finishing or destroyed is left
 * alone.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.zenvetia.module.dailylogic.databinding.LoadingLoginLayoutBinding
import app.resources.ColorRes
import app.resources.StyleRes2

class LoadingDialog(mContext: Context) : Dialog(mContext, StyleRes2.loadingLoginTheme) {
    private val hostContext = mContext
    private lateinit var binding: LoadingLoginLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingLoginLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindow()
    }

    /**
     * This calls playAnimation on every focus change, whether focus is gained or lost. It relies
     * on binding, which onCreate has already set by the time the window can take focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        binding.animationView.playAnimation()
    }

    override fun show() {
        if (isShowing) {
            return
        }
        // A non-Activity context skips this check. For an Activity that is finishing or destroyed,
        // the call returns without showing anything.
        if (hostContext is Activity) {
            if (hostContext.isFinishing || hostContext.isDestroyed) {
                return
            }
        }
        super.show()
    }

    override fun dismiss() {
        if (!isShowing) {
            return
        }
        // Same host check as show. While the Activity is finishing or destroyed, dismiss returns
        // and leaves the dialog's state as it is.
        if (hostContext is Activity) {
            if (hostContext.isFinishing || hostContext.isDestroyed) {
                return
            }
        }
        super.dismiss()
    }

    /**
     * This runs from onCreate after setContentView. The window fills the screen on both axes over
     * a transparent background, and touches outside it don't cancel the dialog.
     */
    private fun setWindow() {
        window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(
                    hostContext.resources.getDrawable(
                            ColorRes.transparent))
            val layoutParams = attributes
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = layoutParams
            setCanceledOnTouchOutside(false)
        }

    }
}
