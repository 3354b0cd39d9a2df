/*
 * Loads the single not-yet-bought gift course for a sku from a Retrofit endpoint and publishes it
 * through a LiveData. loadGiftCourse runs in viewModelScope, so a pending load is cancelled when
 * the view model is cleared. requestGiftCourse makes the call on the IO dispatcher and turns any
 * thrown exception into an error response, so callers receive a RespBase rather than an exception.
 */
package com.zenvetia.calligraphy.ui.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class PaintingGiftCourseViewModel : ViewModel() {

	interface PaintingGiftCourseApi {

		/**
		 * 获取单个国画赠送课程
		 */
		@Headers("gateway: 1", "Unsafe: True", "common_params: brandId,userId,channelAppId")
		@GET("/joint/api/classicalCourse/getOneCourseOfNoBuy")
		suspend fun getOneCourseOfNoBuy(
			@Query("skuId") skuId: Int
		): RespDataJavaBean<List<PaintingGiftCourseDataObject>>

	}

	private val giftCourseLiveData = MutableLiveData<PaintingGiftCourseDataObject>()
	/**
	 * The mutable instance itself is returned, so observers such as
	 * PaintingGiftCourseDialog.show() see every value set here.
	 */
	fun getGiftCourseLiveData(): MutableLiveData<PaintingGiftCourseDataObject> = giftCourseLiveData

	fun loadGiftCourse(skuId: Int) {
		viewModelScope.launch {
			// viewModelScope runs on the main dispatcher, so after this suspend call returns, the
			// setValue calls below happen on the main thread as LiveData requires.
			val resp = requestGiftCourse(skuId)
			// Only the first course in the returned list is used; an empty list (no course left to
			// give) publishes null, as a failed request does.
			if (resp.isSuccessDataNotNull()) {
				giftCourseLiveData.value = resp.value?.getOrNull(0)
			} else {
				giftCourseLiveData.value = null
			}
		}
	}

	suspend fun requestGiftCourse(skuId: Int): RespBase<List<PaintingGiftCourseDataObject>> {
		// Moves the blocking network work off the main thread for the duration of the request.
		return withContext(Dispatchers.IO) {
			try {
				RetrofitManager
					.createService(PaintingGiftCourseApi::class.java)
					.getOneCourseOfNoBuy(skuId)
			} catch (e: Exception) {
				e.printStackTrace()
				// Failures become an error response carrying a fixed network-error message, so
				// loadGiftCourse handles them like any unsuccessful response and publishes null.
				RespJavaBeanError("网络请求异常")
			}
		}
	}

}
