/*
 * Base screen for paged lists that links a PageViewModel to a pull-to-refresh layout and to
 * subclass hooks. bindRefreshLayout sends pull and load-more gestures to the view model.
 * bindViewModel stores the model, runs the BaseViewModel binding, and maps noMoreData, loadState
 * and refreshing to setLoading, finishRefresh and finishLoadMore. When the login changes, the
 * stored model's data is cleared and the page is refreshed, so bindViewModel must be called first
 * for that to happen.
 */
package com.zenvetia.applogic.base

import androidx.fragment.app.DialogFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvetia.calligraphy.base.BaseNeedLoginActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.utils.isDialogShowing

abstract class BasePageActivity : BaseNeedLoginActivity() {

    /**
     * Created on first use and reused, so showLoadingDialog and hideLoadingDialog always act on
     * the same dialog instance.
     */
    private val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance() }

    private var viewModel: PageViewModel? = null

    fun hideLoadingDialog() {
        if (loadingDialog.isDialogShowing()) {
            loadingDialog.dismiss()
        }
    }

    fun showLoadingDialog() {
        // Returning early while the dialog is showing keeps the same fragment from being added a
        // second time.
        if (loadingDialog.isDialogShowing()) {
            return
        }
        loadingDialog.show(supportFragmentManager, "CommonLoadingDialog")
    }

    abstract fun setLoading(isLoading: Boolean)

    abstract fun finishRefresh(time: Int)

    abstract fun finishLoadMore(time: Int)

    override fun onLoginChanged() {
        super.onLoginChanged()
        viewModel?.clearData()
        viewModel?.refreshPage()
    }

    fun bindRefreshLayout(smartLayout: SmartRefreshLayout, viewModel: PageViewModel) {
        smartLayout.setOnRefreshListener { viewModel.refreshPage() }
        smartLayout.setOnLoadMoreListener { viewModel.loadNextPage() }
    }

    fun bindViewModel(viewModel: PageViewModel) {
        this.viewModel = viewModel
        bindViewModel(viewModel as BaseViewModel)
        // Comparing with true treats a null value as false.
        viewModel.noMoreData.observe(this) { setLoading(it == true) }
        viewModel.loadState.observe(this) { loadState ->
            if (loadState == LoadState2.LOADDONE) {
                finishRefresh(500)
            }
        }
        viewModel.refreshing.observe(this) { refresh ->
            if (refresh == false) {
                finishLoadMore(500)
            }
        }
    }
}
