/*
 * Fragment base that shows and hides a shared loading dialog as a child fragment. The dialog is
 * created lazily on first use and reused after that. Dismissal also sweeps the child fragment
 * manager for any dialog with the same tag.
 */
package com.zenvetia.calligraphy.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zenvetia.calligraphy.utils.isDialogShowing

open class BaseFragment : Fragment {

    constructor(): super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * One loading dialog per fragment instance, created on the first show or dismiss.
     */
    @get:JvmName("lazyLoadingDialog")
    private val loadingDialog: DialogFragment by lazy(LoadingDialogProvider.instance)

    private class LoadingDialogProvider : () -> DialogFragment {

        companion object {
            val instance = LoadingDialogProvider()
        }

        override fun invoke(): DialogFragment {
            return CommonLoadingDialog.newInstance()
        }
    }

    private fun getLoadingDialog(): DialogFragment {
        return this.loadingDialog
    }

    fun dismissLoading() {
        if (getLoadingDialog().isDialogShowing) {
            getLoadingDialog().dismiss()
        }
        // Also closes dialogs under the loading tag that are not the instance held above. It does
        // this without state checks, so it can run after state has been saved.
        childFragmentManager.fragments.forEach { if (it.tag == "CommonLoadingDialog") (it as? DialogFragment)?.dismissAllowingStateLoss() }
    }

    fun showLoading() {
        // Prevents a second show of the same dialog instance while it is up.
        if (getLoadingDialog().isDialogShowing) {
            return
        }
        getLoadingDialog().show(childFragmentManager, "CommonLoadingDialog")
    }
}
