/*
 * Every public entry funnels into showText or showIcon, and formatHint into textToast, after
 * resolving a context through appContext. The layout inflation and show call happen inside onMain.
 * showText and formatHint share textToast for the text view, while showIcon builds its own view
 * and starts the Lottie animation before showing.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.module.core.databinding.ToastIconBinding
import com.zenvetia.module.core.databinding.ToastTextBinding

/**
 * 全局Toast提示。The many names below are one behaviour: a short toast with the text (toast_text
 * layout), or with a Lottie animation from a raw resource above the text (toast_icon layout).
 * A null context means the application's. Callers on other threads are posted to the main thread.
 */
object ToastUtils2 {

    /**
     * Bound to the main looper when the object is first used, so anything posted from any thread
     * runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToast(message: CharSequence?) = showText(null, message)

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) = showText(context, message)

    /**
     * The string is resolved on the calling thread before any hand-off, so an unknown id throws
     * there rather than on the main thread.
     */
    @JvmStatic
    fun showToast(context: Context?, @StringRes resId: Int) = showText(context, appContext(context).getText(resId))

    @JvmStatic
    fun showToast(context: Context?, @RawRes animation: Int, message: CharSequence?) = showIcon(context, animation, message)

    @JvmStatic
    fun show(message: CharSequence?) = showText(null, message)

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) = showText(context, message)

    @JvmStatic
    fun show(context: Context?, @RawRes animation: Int, message: CharSequence?) = showIcon(context, animation, message)

    @JvmStatic
    fun showToastMessage(message: CharSequence?) = showText(null, message)

    @JvmStatic
    fun showMessage(message: CharSequence?) = showText(null, message)

    @JvmStatic
    fun showShortToast(message: CharSequence?) = showText(null, message)

    @JvmStatic
    fun showToastText(context: Context?, message: CharSequence?) = showText(context, message)

    @JvmStatic
    fun showShort(context: Context?, message: CharSequence?) = showText(context, message)

    @JvmStatic
    fun showTip(context: Context?, message: CharSequence?) = showText(context, message)

    @JvmStatic
    fun showStatus(context: Context?, message: CharSequence?) = showText(context, message)

    @JvmStatic
    fun showResultToast(context: Context?, message: CharSequence?) = showText(context, message)

    @JvmStatic
    fun showHintToast(context: Context?, message: CharSequence?) = showText(context, message)

    @JvmStatic
    fun showErrorToast(context: Context?, message: CharSequence?) = showText(context, message)

    @JvmStatic
    fun showWarning(context: Context?, message: CharSequence?) = showText(context, message)

    @JvmStatic
    fun showWarning(context: Context?, @RawRes animation: Int, message: CharSequence?) = showIcon(context, animation, message)

    @JvmStatic
    fun showAnimated(context: Context?, @RawRes animation: Int, message: CharSequence?) = showIcon(context, animation, message)

    /**
     * Builds the text toast without showing it, for a caller that shows it later.
     */
    @JvmStatic
    fun formatHint(context: Context?, message: CharSequence?): Toast = textToast(appContext(context), message)

    /**
     * Always the application context, even when an Activity is passed, so a toast posted for later
     * holds no reference to a screen.
     */
    private fun appContext(context: Context?): Context =
        (context ?: AppContextHolder.getApplication()).applicationContext

    private fun showText(context: Context?, message: CharSequence?) {
        // Resolved before posting, so the posted lambda captures only the application context.
        val app = appContext(context)
        onMain { textToast(app, message).show() }
    }

    private fun showIcon(context: Context?, @RawRes animation: Int, message: CharSequence?) {
        val app = appContext(context)
        onMain {
            // Inflated with no parent; the binding's root becomes the toast's custom view.
            val binding = ToastIconBinding.inflate(LayoutInflater.from(app))
            binding.lavToast.setAnimation(animation)
            // Playback starts before show, so the animation is already running when the toast
            // appears.
            binding.lavToast.playAnimation()
            binding.tvTips.text = message
            val toast = Toast(app)
            toast.view = binding.root
            // Centred with no offset, the same as the text toast.
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }
    }

    /**
     * Each call builds its own view and Toast, and nothing is cached between calls.
     */
    private fun textToast(app: Context, message: CharSequence?): Toast {
        val binding = ToastTextBinding.inflate(LayoutInflater.from(app))
        binding.tvTips.text = message
        val toast = Toast(app)
        toast.view = binding.root
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        return toast
    }

    // A Toast must be created and shown on the main thread.
    private fun onMain(block: () -> Unit) {
        // Runs inline when already on the main looper, keeping order with surrounding UI work;
        // otherwise it posts, so the toast appears after the caller returns.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}

/**
 * A short text toast from this context, as ToastUtils2.showToast.
 */
fun Context.showToast(message: CharSequence?) = ToastUtils2.showToast(this, message)
