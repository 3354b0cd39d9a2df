/*
 * Collects dialog settings in internal fields that CommonDialog reads. Every setter returns the
 * builder through apply, and each alias name forwards to one setter per field. The resource-id
 * overloads turn an id into text through the context, or give null when the builder has no
 * context. CommonDialog copies the title, message, cancelable flag and buttons in its constructor.
 * It reads messageGravity only in onCreate, and each button's listeners only when that button is
 * clicked.
 */
package com.zenvetia.calligraphy.base

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.StringRes

/**
 * Builds a CommonDialog: a title, a message and up to two buttons. A button appears once its
 * text or its listener is set. A listener gets either the clicked button or the dialog; the dialog
 * closes after the listener has run.
 */
open class AlertDialogBuilder(val context: Context?) {

    internal var title: CharSequence? = null
    internal var message: CharSequence? = null
    /**
     * Null leaves the message view's gravity as the theme sets it.
     */
    internal var messageGravity: Int? = null
    internal var cancelable = true
    internal val positive = ButtonSpec()
    internal val negative = ButtonSpec()

    internal class ButtonSpec {
        // Set by every text and listener setter and never cleared; a button whose flag stays false
        // is not added to the dialog.
        var shown = false
        var text: CharSequence? = null
        var onView: View.OnClickListener? = null
        // Kept apart from onView, so both may be set at once; on a click, onView runs first with
        // the clicked button, then onDialog with the dialog.
        var onDialog: ((Dialog) -> Unit)? = null
    }

    /**
     * Null when the builder has no context.
     */
    private fun text(@StringRes resId: Int): CharSequence? = context?.getText(resId)

    fun setTitle(title: CharSequence?) = apply { this.title = title }

    fun setTitle(@StringRes resId: Int) = setTitle(text(resId))

    fun setMessage(message: CharSequence?) = apply { this.message = message }

    fun setMessage(@StringRes resId: Int) = setMessage(text(resId))

    fun setMessageGravity(gravity: Int) = apply { messageGravity = gravity }

    fun setGravity(gravity: Int) = setMessageGravity(gravity)

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    /**
     * Even a null or blank text shows the button, which CommonDialog then labels with its default
     * word.
     */
    fun setPositiveText(text: CharSequence?) = apply { positive.shown = true; positive.text = text }

    fun setPositiveText(@StringRes resId: Int) = setPositiveText(text(resId))

    fun setPositiveButton(text: CharSequence?) = setPositiveText(text)

    fun setPositiveButton(@StringRes resId: Int) = setPositiveText(resId)

    fun setPositiveButtonText(text: CharSequence?) = setPositiveText(text)

    /**
     * A null listener still makes the button appear.
     */
    fun setPositiveListener(listener: View.OnClickListener?) = apply { positive.shown = true; positive.onView = listener }

    fun setPositiveListener(listener: (Dialog) -> Unit) = apply { positive.shown = true; positive.onDialog = listener }

    fun setPositiveClickListener(listener: View.OnClickListener?) = setPositiveListener(listener)

    fun setPositiveButtonListener(listener: View.OnClickListener?) = setPositiveListener(listener)

    fun setPositiveClick(listener: (Dialog) -> Unit) = setPositiveListener(listener)

    fun setNegativeText(text: CharSequence?) = apply { negative.shown = true; negative.text = text }

    fun setNegativeText(@StringRes resId: Int) = setNegativeText(text(resId))

    fun setNegativeButton(text: CharSequence?) = setNegativeText(text)

    fun setNegativeButton(@StringRes resId: Int) = setNegativeText(resId)

    fun setNegativeButtonText(text: CharSequence?) = setNegativeText(text)

    fun setNegativeListener(listener: View.OnClickListener?) = apply { negative.shown = true; negative.onView = listener }

    fun setNegativeListener(listener: (Dialog) -> Unit) = apply { negative.shown = true; negative.onDialog = listener }

    fun setNegativeClickListener(listener: View.OnClickListener?) = setNegativeListener(listener)

    fun setNegativeClick(listener: (Dialog) -> Unit) = setNegativeListener(listener)

    // The same settings under the short names some screens use.
    fun title(title: CharSequence?) = setTitle(title)

    fun message(message: CharSequence?) = setMessage(message)

    fun gravity(gravity: Int) = setMessageGravity(gravity)

    fun positiveText(text: CharSequence?) = setPositiveText(text)

    fun negativeText(text: CharSequence?) = setNegativeText(text)

    fun onPositive(listener: View.OnClickListener?) = setPositiveListener(listener)

    /**
     * Throws when the builder was made with a null context.
     */
    fun build(): CommonDialog = CommonDialog(context!!, this)

    fun create(): CommonDialog = build()
}
