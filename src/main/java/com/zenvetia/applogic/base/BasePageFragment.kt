package com.zenvetia.applogic.base

import com.zenvetia.calligraphy.base.BaseNeedLoginFragment

abstract class BasePageFragment : BaseNeedLoginFragment() {

    private var viewModel: PageViewModel? = null

    /**
     * Clears and then reloads the stored page view model, the same way BasePageActivity does.
     */
    override fun onLoginStateChanged() {
        super.onLoginStateChanged()
        viewModel?.clearData()
        viewModel?.refreshPage()
    }

}
