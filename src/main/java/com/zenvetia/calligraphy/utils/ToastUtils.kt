package com.zenvetia.calligraphy.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.module.core.databinding.ToastStationLayoutBinding

/**
 * 全局Toast提示
 */
object ToastUtils {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Posting to the main looper lets callers on any thread use this, because a Toast must be
     * created and shown on the main thread.
     */
    fun show(context: Context = AppContextHolder.getApplication(), title: String?, desc: String?, avatar: String? = null, duration: Int = Toast.LENGTH_LONG) {
        //Toast的显示必须在主线程
        mainHandler.post {
            showToastView(context, avatar, title, desc, duration)
        }
    }

    private fun showToastView(context: Context, avatar: String?, title: String?, desc: String?, duration: Int){
        // The application context keeps the toast from holding an Activity.
        val app = context.applicationContext
        val toast = Toast(app)
        val toastBinding = ToastStationLayoutBinding.inflate(LayoutInflater.from(app))
        // With no avatar the image is removed from layout rather than left as a blank space.
        if(avatar.isNullOrEmpty()){
            toastBinding.avatar.visibility = View.GONE
        }else {
            toastBinding.avatar.visibility = View.VISIBLE
            toastBinding.avatar.setImageURI(avatar)
        }
        toastBinding.title.text = title
        toastBinding.desc.text = desc

        toast.view = toastBinding.root
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        toast.duration = duration
        toast.show()
    }
}
