/*
 * Loads course data for course screens through CourseApi, plus MyOrderApi for cancelling orders,
 * and hands results to the UI. Each request runs on Dispatchers.IO, and a thrown exception becomes
 * an error response bean, so callers check the result instead of catching. The launcher methods
 * run in viewModelScope and publish into the MutableLiveData fields. The other public suspend
 * methods return the response straight to their caller. calorieList and getAdProdDetail both write
 * courseDetail, so whichever finishes last decides what observers see.
 */
package com.zenvetia.dailystudy.quality

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.dailystudy.quality.entity.AdProdBean
import com.zenvetia.dailystudy.quality.entity.AdTeacherQrBean
import com.zenvetia.dailystudy.quality.entity.CourseDetailCommentEntity
import com.zenvetia.dailystudy.usercenter.entity.NewCourseBean
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderApi

import app.retrofit.RetrofitManager
import app.storage.UserCache

import app.api.CourseApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PublicCourseViewModel : ViewModel() {
    /**
     * Created once per ViewModel instance and shared by every request method except cancelOrder.
     */
    private val apiService: CourseApi = RetrofitManager.instance.createService(CourseApi::class.java)
    /**
     * Each JvmName renames the property getter so its JVM signature does not clash with the
     * explicit getX() method below, which exposes the same field as read-only LiveData.
     */
    @get:JvmName("courseDetailData")
    val courseDetail: MutableLiveData<NewCourseBean?> = MutableLiveData<NewCourseBean?>()
    @get:JvmName("orderNoData")
    val orderNo: MutableLiveData<String?> = MutableLiveData<String?>()
    @get:JvmName("unlockResultData")
    val unlockResult: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    @get:JvmName("commentsData")
    val comments: MutableLiveData<CourseDetailCommentEntity?> =
        MutableLiveData<CourseDetailCommentEntity?>()

    /**
     * Overloaded by getComments(courseId), which loads the data this accessor exposes.
     */
    fun getComments(): LiveData<CourseDetailCommentEntity?> {
        return comments
    }

    fun getCourseDetail(): LiveData<NewCourseBean?> {
        return courseDetail
    }

    fun getApiService(): CourseApi {
        return apiService
    }

    fun getOrderNo(): LiveData<String?> {
        return orderNo
    }

    fun getUnlockResult(): LiveData<Boolean?> {
        return unlockResult
    }

    /**
     * The error bean carries a fixed message and the caught exception, so a network failure
     * reaches the caller as a normal unsuccessful response.
     */
    private suspend fun adCourseDetail(productId: Int): RespDataJavaBean<AdProdBean?> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext apiService.fetchAdProduct(productId)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext RespDataJavaBeanError<AdProdBean?>("网络请求异常", e)
            }
        }
    }

    private suspend fun trialCourseCreateOrderReq(json: JsonObject?): RespDataJsonObj {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext apiService.createTrialCourseOrder(json)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext RespDataJsonObjError("网络请求异常", e)
            }
        }
    }

    private suspend fun unlockVipCourseReq(json: JsonObject): RespDataJavaBean<String?> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext apiService.unlockCourse(json)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext RespDataJavaBeanError<String?>("网络请求异常", e)
            }
        }
    }
/**
     * 加载课程详情，失败时提示错误信息
     */
    fun calorieList(courseId: String, courseType: Int) {
        viewModelScope.launch(CoroutineErrorHandler.handler) {
            // getCalorieListReq switches to IO itself, so the LiveData assignment below runs back
            // on the main dispatcher of viewModelScope.
            val resp: RespDataJavaBean<NewCourseBean?> =
                getCalorieListReq(courseId, courseType)
            if (resp.isSuccess) {
                courseDetail.value = resp.value
            } else {
                ToastUtils2.showToast(
                    AppContextHolder.application,
                    resp.msgDetail ?: ""
                )
            }
        }
    }

    /**
     * Sends the body {"orderNo": orderNo}. A new MyOrderApi service is created on each call, and
     * unlike the other wrappers the exception is not printed before being wrapped.
     */
    suspend fun cancelOrder(orderNo: String): RespDataJavaBean<Boolean?> {
        return withContext(Dispatchers.IO) {
            val json = JsonObject()
            json.addProperty("orderNo", orderNo)
            try {
                val apiService: MyOrderApi =
                    RetrofitManager.instance.createService(MyOrderApi::class.java)
                return@withContext apiService.revokeOrder(json)
            } catch (e: Exception) {
                return@withContext RespDataJavaBeanError<Boolean?>("网络请求异常", e)
            }
        }
    }

    fun getAdProdDetail(productId: Int) {
        viewModelScope.launch(CoroutineErrorHandler.handler) {
            val resp = adCourseDetail(productId)
            // Publishes only when the call succeeded with non-null data. Any other result is
            // dropped silently, leaving courseDetail unchanged.
            if (resp.isSuccessDataNotNull) {
                // Maps the ad product onto a fresh NewCourseBean, so fields not copied here keep
                // the bean's defaults rather than values from an earlier detail load.
                val newCourseBean = NewCourseBean()
                // toList copies the labels into a List, and a null labelList stays null.
                newCourseBean.label = resp.data!!.labelList?.toList()
                newCourseBean.signUpCount = resp.data!!.saleCount
                newCourseBean.itemPic = resp.data!!.descInfoImgs
                newCourseBean.coverPic = resp.data!!.headImg
                newCourseBean.itemName = resp.data!!.productTitle
                courseDetail.value = newCourseBean
            }
        }
    }

    suspend fun getAdTeacherQr(adItem: AdvertiseDataObject): RespDataJavaBean<AdTeacherQrBean?> {
        return withContext(Dispatchers.IO) {
            try {
                // The body is built inside the try, so a failure while reading the ad item or the
                // cached nickname also yields an error bean.
                val jsonObject = JsonObject()
                jsonObject.addProperty("adId", adItem.id)
                jsonObject.addProperty("productSkuId", adItem.productSkuId)
                jsonObject.addProperty("buyPlanId", adItem.flowBuyPlanId)
                jsonObject.addProperty("salePlanId", adItem.flowSalePlanId)
                jsonObject.addProperty("nickname", UserCache.nickName().value)

                return@withContext apiService.fetchAdTeacherQr(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext RespDataJavaBeanError<AdTeacherQrBean?>("网络请求异常", e)
            }
        }
    }

    suspend fun getCalorieListReq(
        courseId: String,
        courseType: Int
    ): RespDataJavaBean<NewCourseBean?> {
        return withContext(Dispatchers.IO) {
            try {
                // Sends the cached user id with the course id and type.
                return@withContext apiService.fetchCalorieList(
                    courseId,
                    courseType,
                    UserCache.userId().value
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext RespDataJavaBeanError<NewCourseBean?>("网络请求异常", e)
            }
        }
    }

    fun getComments(courseId: String) {
        // No error handler is installed here, but fetch failures are already turned into an error
        // bean inside the IO block.
        viewModelScope.launch { // 协程作用域
            val bean: RespDataJavaBean<CourseDetailCommentEntity?> =
                withContext(Dispatchers.IO) {
                    try {
                        apiService.fetchComments(courseId)
                    } catch (e: Exception) {
                        // Unlike the other wrappers, this error bean carries only a message and no
                        // exception.
                        RespDataJavaBeanError(
                            "获取课程评价失败"
                        )
                    }
                }
            if (bean.isSuccess) {
                comments.value = bean.value
            } else {
                // A failed load clears any earlier comments instead of keeping them.
                comments.value = null
            }
        }
    }
/**
     * 试听课0元拍
     */
    fun trailZeroOrder(courseId: String, productId: String) {
        viewModelScope.launch { // 协程作用域
            try {
                // The request nests bizInfo and a one-item productList under top-level appId and
                // an empty openId. courseType is fixed at 2, and isDirectPay is sent as the string
                // "1".
                val json = JsonObject()
                json.addProperty("appId", AppConfig.wxAppKeyRelease)
                json.addProperty("openId", "")
                val bizInfo = JsonObject()
                bizInfo.addProperty("courseId", courseId)
                bizInfo.addProperty("courseType", 2)
                bizInfo.addProperty("userId", UserCache.userId().value)
                bizInfo.addProperty("isDirectPay", "1")
                bizInfo.addProperty("channelCode", "DISCOVERY")
                json.add("bizInfo", bizInfo)
                val productList = JsonArray()
                val product = JsonObject()
                product.addProperty("productId", productId)
                productList.add(product)
                json.add("productList", productList)

                // The helper catches its own request exceptions and returns an error response,
                // which is handled by the line below rather than the catch.
                val jsObj = trialCourseCreateOrderReq(json)
                // Publishes null when the response has no data object.
                orderNo.value = jsObj.data?.optString("orderNo")
            } catch (e: Exception) {
                // Reached only when building the request or reading the result throws, so
                // observers get an empty string here and null for a response without data.
                orderNo.value = ""
            }
        }
    }

    fun unlockVipCourse(courseId: Int, skuId: Int) {
        viewModelScope.launch { // 协程作用域
            try {
                val json = JsonObject()
                json.addProperty("courseId", courseId)
                json.addProperty("skuId", skuId)
                // unlockResult becomes true only on isSuccess. A network failure already comes
                // back as an error bean and so yields false.
                val bean = unlockVipCourseReq(json)
                unlockResult.value = bean.isSuccess
            } catch (e: Exception) {
                unlockResult.value = false
            }
        }
    }
}
