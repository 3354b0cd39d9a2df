/*
 * Fragment version of the paged base screen: it keeps the bound PageViewModel, and when the login
 * state changes it clears that model's data and asks it to refresh.
 */
package com.zenvetia.applogic.base

import com.zenvetia.calligraphy.base.BaseNeedLoginFragment

abstract class BasePageFragment : BaseNeedLoginFragment() {

    private var viewModel: PageViewModel? = null

    fun bindViewModel(viewModel: PageViewModel) {
        this.viewModel = viewModel
        bindViewModel(viewModel as BaseViewModel)
    }

    override fun onLoginStateChanged() {
        super.onLoginStateChanged()
        viewModel?.clearData()
        viewModel?.refreshPage()
    }

}
