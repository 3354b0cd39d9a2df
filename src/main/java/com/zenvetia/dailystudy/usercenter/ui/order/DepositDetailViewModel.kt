/*
 * Loads the deposit detail of one class live through MyOrderApi and exposes it read-only as
 * LiveData. fetchDetail sends classId and liveId as a JSON body on Dispatchers.IO and turns any
 * thrown exception into an error bean. Back in viewModelScope, which runs on the main thread, it
 * writes the LiveData only when isSuccessDataNotNull holds.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The deposit of a class's live: loaded once asked, kept when a request fails.
 */
class DepositDetailViewModel : ViewModel() {
    /**
     * Only fetchDetail writes this, so observers receive nothing until the first successful
     * response.
     */
    private val detail = MutableLiveData<DepositDetailEntity>()

    fun depositDetail(): LiveData<DepositDetailEntity> = detail

    fun fetchDetail(classId: Int, liveId: Int) {
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("classId", classId)
                addProperty("liveId", liveId)
            }
            val result: RespDataJavaBean<DepositDetailEntity> = withContext(Dispatchers.IO) {
                try {
                    RetrofitManager.createService(MyOrderApi::class.java).fetchDepositDetail(params)
                } catch (e: Exception) {
                    RespDataJavaBeanError("网络请求异常", e)
                }
            }
            if (result.isSuccessDataNotNull) detail.value = result.data
        }
    }
}
