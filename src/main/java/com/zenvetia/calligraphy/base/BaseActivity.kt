package com.zenvetia.calligraphy.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * Activity的基类: a loading dialog on demand, and initViews once onCreate has run, so a subclass
 * that sets its content view before super.onCreate finds its views there.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * One loading dialog per activity, created on first use.
     */
    private val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    protected open fun initViews() {
    }

    fun showLoading() {
        // A second call while the dialog is up, or after the state is saved, shows nothing. showNow
        // adds it at once, so a call right after this one sees it added.
        if (loadingDialog.isAdded || supportFragmentManager.isStateSaved) {
            return
        }
        loadingDialog.showNow(supportFragmentManager, "CommonLoadingDialog")
    }

    fun dismissLoading() {
        if (loadingDialog.isAdded) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }
}
