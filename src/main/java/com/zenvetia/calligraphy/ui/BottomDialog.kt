/*
 * A BottomSheetDialog that takes its layout, its outside-touch rule and an optional setup callback
 * from a Builder while it is constructed. In onCreate it sizes the window to the screen's shorter
 * side and makes the status bar transparent.
 */
package com.zenvetia.calligraphy.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.res2.StyleIds

/**
 * 底部从下端弹出的包含一个layoutId的Dialog
 *
 */
open class BottomDialog(context: Context, builder: Builder): BottomSheetDialog(context, StyleIds.shareDialogTheme) {

    init {
        setContentView(builder.layoutRes)
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
        // The callback runs after setContentView, so it can look up views in the layout through
        // the delegate or the dialog.
        builder.callback?.invoke(delegate, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            val display = it.windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            // getRealMetrics includes the system bars in the size and needs API 17 or higher.
            // Older devices fall back to getMetrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealMetrics(displayMetrics)
            } else {
                display.getMetrics(displayMetrics)
            }
            // The width is the smaller screen side. On a 1080x2340 screen it is 1080 in portrait
            // and still 1080 in landscape, so the sheet never spans the long edge.
            it.setLayout(displayMetrics.widthPixels.coerceAtMost(displayMetrics.heightPixels), ViewGroup.LayoutParams.MATCH_PARENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.statusBarColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * setLayoutRes returns the Builder for chaining. The default layoutRes is 0 and the default
     * canceledOnTouchOutside is true.
     */
    class Builder {
        fun setLayoutRes(@LayoutRes layoutRes: Int): Builder {
            this.layoutRes = layoutRes
            return this
        }

        /**
         * 用于初始化layoutId
         */
        @LayoutRes
         var layoutRes: Int = 0
            private set

        /**
         * 用于获取layoutId中点击事件
         */
        var callback: ((AppCompatDelegate, Dialog) -> Unit)? = null
            private set

        /**
         * 当点击非点击区域时是否允许关闭Dialog
         */
         var canceledOnTouchOutside: Boolean = true
            private set
    }


}
