package com.zenvetia.applogic.base

import androidx.lifecycle.ViewModel

/**
 * viewModel的基类
 */
abstract class BaseViewModel(val repo: BaseRepository) : ViewModel() {


    /**
     * One-off events for the host screen: toast text, finish requests, and the loading flag.
     */
    val toastMessage = SingleLiveData<String>()
    val finishLiveData = SingleLiveData<Boolean>()
    val loadingLiveData = SingleLiveData<Boolean>()

}
