/*
 * Shows toasts in two ways: a custom view with an optional avatar, a title and a description,
 * built here; and plain-message calls that forward to ToastUtils2 under several names. The custom
 * path always posts its work to a main-thread Handler, so show may be called from any thread. The
 * view is built from the application context of whatever context is passed.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.RawRes
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.module.core.databinding.ToastStationLayoutBinding

/**
 * 全局Toast提示
 */
object ToastUtils {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The default context is read from AppContextHolder at each call, and the duration defaults to
     * LENGTH_LONG.
     */
    fun show(context: Context = AppContextHolder.getApplication(), title: String?, desc: String?, avatar: String? = null, duration: Int = Toast.LENGTH_LONG) {
        //Toast的显示必须在主线程
        mainHandler.post {
            showToastView(context, avatar, title, desc, duration)
        }
    }

    // A plain text toast under the names these callers use, as ToastUtils2 shows it.
    @JvmStatic
    fun show(context: Context?, message: CharSequence?) = ToastUtils2.show(context, message)

    @JvmStatic
    fun showToast(message: CharSequence?) = ToastUtils2.showToast(message)

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) = ToastUtils2.showToast(context, message)

    @JvmStatic
    fun showToast(context: Context?, @RawRes animation: Int, message: CharSequence?) =
        ToastUtils2.showToast(context, animation, message)

    @JvmStatic
    fun showShort(context: Context?, message: CharSequence?) = ToastUtils2.showToast(context, message)

    @JvmStatic
    fun showAppToast(message: CharSequence?) = ToastUtils2.showToast(message)

    /**
     * showSuccess and showError forward to the same call as showToast(context, message), so
     * nothing in this code shows them differently.
     */
    @JvmStatic
    fun showSuccess(context: Context?, message: CharSequence?) = ToastUtils2.showToast(context, message)

    @JvmStatic
    fun showError(context: Context?, message: CharSequence?) = ToastUtils2.showToast(context, message)

    private fun showToastView(context: Context, avatar: String?, title: String?, desc: String?, duration: Int){
        val app = context.applicationContext
        val toast = Toast(app)
        val toastBinding = ToastStationLayoutBinding.inflate(LayoutInflater.from(app))
        // A null or empty avatar hides the image view with GONE, so it takes no space. Otherwise
        // the string is passed to setImageURI as is.
        if(avatar.isNullOrEmpty()){
            toastBinding.toastAvatar.visibility = View.GONE
        }else {
            toastBinding.toastAvatar.visibility = View.VISIBLE
            toastBinding.toastAvatar.setImageURI(avatar)
        }
        toastBinding.toastTitle.text = title
        toastBinding.toastDesc.text = desc

        toast.view = toastBinding.root
        // Pins the toast to the top centre of the screen with no offsets.
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        toast.duration = duration
        toast.show()
    }
}
