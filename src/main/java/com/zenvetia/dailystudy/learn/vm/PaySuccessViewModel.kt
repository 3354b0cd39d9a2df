/*
 * Fetches the teacher QR-code record for an order number and publishes it through
 * teacherQrCodeData. getTeacherQrInfo starts a coroutine in viewModelScope. getTeacherQrInfoReq
 * makes the Retrofit call on the IO dispatcher, and its result is written into the private
 * MutableLiveData. Every failure path publishes null.
 */
package com.zenvetia.dailystudy.learn.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.learn.entity.TeacherQrCodeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class PaySuccessViewModel(application: Application) : AndroidViewModel(application) {

    private val qrCodeLiveData = MutableLiveData<TeacherQrCodeBean?>()
    val teacherQrCodeData: LiveData<TeacherQrCodeBean?>
        get() = qrCodeLiveData

    /**
     * Each call starts its own request; if calls overlap, whichever finishes last sets the value.
     */
    fun getTeacherQrInfo(orderNo: String) {
        viewModelScope.launch {
            val bean = getTeacherQrInfoReq(orderNo)
            // Setting value directly works because viewModelScope runs on the main dispatcher, and
            // withContext resumes there after the IO work.
            qrCodeLiveData.value = bean
        }
    }

    private suspend fun getTeacherQrInfoReq(orderNo: String): TeacherQrCodeBean? {
        return withContext(Dispatchers.IO) {
            var result: TeacherQrCodeBean? = null
            try {
                val service =
                    RetrofitManager.createService(TeacherQrApi::class.java)
                val resp = service.getByOrderNo(orderNo)
                // An unsuccessful response, a thrown error and a null data body on success all end
                // as null; in the last case, !! throws into the catch.
                if (!resp.isSuccess) {
                    result = null
                } else {
                    result = resp.data!!
                }
            } catch (e: Exception) {
                e.printStackTrace()
                result = null
            }
            result
        }
    }

    interface TeacherQrApi {
        @GET("/joint/app/api/groupTeacherQrCode/getByOderNo")
        @Headers("gateway: 1", "Unsafe: True")
        suspend fun getByOrderNo(
            @Query("orderNo") orderNo: String
        ): RespDataJavaBean<TeacherQrCodeBean?>
    }
}
