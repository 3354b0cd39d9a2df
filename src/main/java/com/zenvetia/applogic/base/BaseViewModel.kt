package com.zenvetia.applogic.base

import androidx.lifecycle.ViewModel

/**
 * viewModel的基类
 */
abstract class BaseViewModel(val repo: BaseRepository) : ViewModel() {


    /**
     * One-off events for the host screen: toast text, the loading flag, and finish requests.
     */
    val toastMessage = SingleLiveData<String>()
    val loadingLiveData = SingleLiveData<Boolean>()
    val finishLiveData = SingleLiveData<Boolean>()

}
