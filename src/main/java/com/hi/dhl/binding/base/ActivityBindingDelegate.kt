/*
 * Keeps a ViewBinding for an activity and drops it when the activity is destroyed. At construction
 * it hooks destruction through the AndroidX lifecycle for ComponentActivity hosts, or through the
 * activity itself on Android Q and later. Other hosts below Q are covered only once
 * attachLifecycleFragment adds a tagged framework fragment that carries the clearing callback.
 */
package com.hi.dhl.binding.base

import android.app.Activity
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.LifecycleFragment
import lifecycleext.onDestroy

/**
 * Holds a ViewBinding for an activity and clears it once the activity is destroyed.
 */
abstract class ActivityBindingDelegate<T : ViewBinding>(activity: Activity) {

    private var binding: T? = null

    private val fragmentTag = "com.hi.dhl.binding.lifecycle_fragment"

    companion object {

        private fun onDestroyed(delegate: ActivityBindingDelegate<*>) {
            delegate.binding = null
        }
    }

    init {
        when {
            activity is ComponentActivity -> {
                onDestroy(activity.lifecycle) {
                    onDestroyed(this)
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                onDestroy(activity) {
                    onDestroyed(this)
                }
            }
        }
    }

    fun attachLifecycleFragment(activity: Activity) {
        if (activity is FragmentActivity || activity is AppCompatActivity) {
            return //仅对非 Fragment 非 AppCompatActivity 宿主生效
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return //Android Q+ 上已有 Activity 级生命周期回调
        }
        val fm = activity.fragmentManager
        // The tag lookup stops repeated calls from adding a second fragment to the same activity.
        if (fm.findFragmentByTag(fragmentTag) == null) {
            fm.beginTransaction().add(
                LifecycleFragment { onDestroyed(this) },
                fragmentTag
            ).commit()
            // Runs the add at once, so the tag lookup in any later call already finds the
            // fragment.
            fm.executePendingTransactions()
        }
    }

    protected fun getBinding(): T? {
        return binding
    }

    protected fun setBinding(viewBinding: T?) {
        binding = viewBinding
    }
}
