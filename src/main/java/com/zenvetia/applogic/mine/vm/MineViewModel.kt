/*
 * Backs a personal-account screen: each public method sends one request through `MineApi` and
 * publishes the result into a private `MutableLiveData` that is exposed read-only. Every launcher
 * runs on `viewModelScope`, does the request on `Dispatchers.IO`, turns a thrown exception into an
 * error response object, and sets `.value` only after `withContext` has returned to the scope's
 * main dispatcher. `UserCache.userId` goes into every request; `isSiteMaster` stores
 * `UserCache.siteId`, which `getSiteIncome` and `siteWithdraw` then read, so the status check must
 * succeed before those two calls. `todayCourses` is derived from `myCourses`, and
 * `getCoursePackageList` selects the first package it receives. `createOrder` alone is suspending:
 * it returns the response to its caller and also publishes the order number.
 */
package com.zenvetia.applogic.mine.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import app.storage.UserCache
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.applogic.mine.bean.CoursePackageBean
import com.zenvetia.applogic.mine.bean.LivingRemindBean
import com.zenvetia.applogic.mine.bean.MyCourseBean
import com.zenvetia.applogic.mine.bean.TeacherInfoBean
import com.zenvetia.applogic.wallet.bean.FirstTopUpBean
import com.zenvetia.applogic.wallet.bean.FirstTopUpPayBean
import com.zenvetia.applogic.wallet.bean.SiteIncomeBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineViewModel(application: Application) : AndroidViewModel(application) {

    private val _siteMasterStatus = MutableLiveData<Boolean>()
    val siteMasterStatus: LiveData<Boolean> = _siteMasterStatus

    private val _teacherInfo = MutableLiveData<TeacherInfoBean>()
    val teacherInfo: LiveData<TeacherInfoBean> = _teacherInfo

    private val _coursePackages = MutableLiveData<List<CoursePackageBean>>()
    val coursePackages: LiveData<List<CoursePackageBean>> = _coursePackages

    private val _selectedCoursePackage = MutableLiveData<CoursePackageBean>()
    val selectedCoursePackage: LiveData<CoursePackageBean> = _selectedCoursePackage
    /**
     * Alias getter that returns the same `LiveData` object as `selectedCoursePackage`, so
     * observers of either name get identical updates.
     */
    val coursePackage: LiveData<CoursePackageBean> get() = selectedCoursePackage

    private val _myCourses = MutableLiveData<List<MyCourseBean>>()
    val myCourses: LiveData<List<MyCourseBean>> = _myCourses
    /**
     * Alias of `myCourses`; both names share one source.
     */
    val allCourses: LiveData<List<MyCourseBean>> get() = myCourses

    // 转换获取今天的课程
    val todayCourses: LiveData<List<MyCourseBean>?> = _myCourses.map { myCourseBeanList ->
        if (myCourseBeanList.isNullOrEmpty()) {
            // A null or empty list maps to null rather than to an empty list, so observers can
            // tell "no courses at all" (null) from "courses exist but none today" (empty).
            return@map null
        }
        val todayCourseList = arrayListOf<MyCourseBean>()

        myCourseBeanList.forEach {
            // The filter runs only when `_myCourses` emits, so "today" is judged at the moment the
            // list is set and is not re-checked as the clock passes midnight. A missing start time
            // is passed to `TimeUtils.isToday` as 0L.
            if (TimeUtils.isToday(it.courseStartTime ?: 0L, System.currentTimeMillis())) {
                todayCourseList.add(it)
            }
        }
        return@map todayCourseList
    }

    private val _livingRemindData = MutableLiveData<LivingRemindBean>()
    val livingRemindData: LiveData<LivingRemindBean> = _livingRemindData
    /**
     * Alias of `livingRemindData`.
     */
    val livingRemind: LiveData<LivingRemindBean> get() = livingRemindData

    private val _siteIncome = MutableLiveData<SiteIncomeBean>()
    val siteIncome: LiveData<SiteIncomeBean> = _siteIncome

    private val _siteWithdrawResult = MutableLiveData<Boolean>()
    val siteWithdrawResult: LiveData<Boolean> = _siteWithdrawResult

    // 首充赠送礼包
    private val _firstTopUps = MutableLiveData<List<FirstTopUpBean>>()
    /**
     * Filled only by `getFirstTopUpBean`, and only on a successful response.
     */
    val firstTopUps: LiveData<List<FirstTopUpBean>> = _firstTopUps

    private val _orderNo = MutableLiveData<String>()
    /**
     * Set from `createOrder`; it can receive null when the response carries no value.
     */
    val orderNo: LiveData<String> = _orderNo

    /**
     * 创建订单
     */
    suspend fun createOrder(
        subBrandId: Int,
        distributeSubBrandId: Int,
        productId: Int
    ): RespDataJavaBean<FirstTopUpPayBean> {
        // Builds an order containing one product with quantity fixed at 1, nested in the
        // `productReqVoList` array.
        val param = JsonObject().apply {
            addProperty("userId", UserCache.userId.id)
            addProperty("subBrandId", subBrandId)
            addProperty("distributeSubBrandId", distributeSubBrandId)
            add("productReqVoList", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("productId", productId)
                    addProperty("productNum", 1)
                })
            })
        }
        // 访问网络
        return createOrderReq(param).also {
            // `postValue` is used because this suspend function may be called from any dispatcher.
            // The response's value is posted whether or not the request succeeded.
            _orderNo.postValue(it.value?.orderNo)
        }
    }

    /**
     * Any exception from creating the service or making the call is caught and returned as
     * `RespDataJavaBeanError`, so `createOrder` callers get an error response instead of a throw.
     */
    private suspend fun createOrderReq(param: JsonObject) =
        withContext(Dispatchers.IO) {
            try {
                RetrofitManager.instance.createService(MineApi::class.java).createOrder(param)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常", e)
            }
        }

    // my course package page
    fun getCoursePackageList() {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    val request = JsonObject()
                    request.addProperty("userId", UserCache.userId.id)
                    RetrofitManager.instance.createService(MineApi::class.java)
                        .listCoursePackages(request)
                } catch (e: Exception) {
                    RespDataInnerJavaBeanError("网络请求异常", e)
                }
            }

            // A failed response is dropped silently; no `LiveData` changes and no message is
            // shown.
            if (resp.isSuccess()) {
                val listResp: List<CoursePackageBean>? = resp.value

                _coursePackages.value = listResp
                // Reads back the `LiveData` just assigned. Setting `.value` on the main thread is
                // synchronous, so this sees `listResp`. A null or empty list leaves the previous
                // selection unchanged.
                if ((coursePackages.value?.size ?: 0) > 0) {
                    // Selects the first package automatically. For example, a response of [A, B]
                    // makes `selectedCoursePackage` emit A.
                    selectCoursePackage(coursePackages.value?.get(0))
                }
            }
        }
    }

    // 首充礼包
    fun getFirstTopUpBean() {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    // Unlike the other requests, the brand id and user id go as separate arguments
                    // rather than in a `JsonObject` body.
                    val result = RetrofitManager.instance.createService(MineApi::class.java)
                        .getFirstGiftPackage(AppInfoCache.jointMallBrandId.id, UserCache.userId.id)
                    result
                } catch (e: Exception) {
                    RespJavaBeanError("网络请求异常", e)
                }
            }

            if (resp.isSuccess()) {
                _firstTopUps.value = resp.value
            }
        }
    }

    /**
     * Also called by `getCoursePackageList`; it can be called directly to change the current
     * package.
     */
    fun selectCoursePackage(coursePackageBean: CoursePackageBean?) {
        // A null argument is ignored, so the selection can never be cleared through this method.
        if (coursePackageBean == null) {
            return
        }
        _selectedCoursePackage.value = coursePackageBean
    }

    /**
     * A successful result replaces `myCourses` outright, which also recomputes `todayCourses`.
     */
    fun getMyCourseList(coursePackageId: Int) {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    val request = JsonObject()
                    request.addProperty("userId", UserCache.userId.id)
                    request.addProperty("coursePackageId", coursePackageId)
                    RetrofitManager.instance.createService(MineApi::class.java)
                        .listMyCourses(request)
                } catch (e: Exception) {
                    RespDataInnerJavaBeanError("网络请求异常", e)
                }
            }

            if (resp.isSuccess()) {
                val courseList: List<MyCourseBean>? = resp.value

                _myCourses.value = courseList
            }
        }
    }

    /**
     * 是否是站长
     */
    fun isSiteMaster() {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    val request = JsonObject()
                    request.addProperty("userId", UserCache.userId.id)

                    RetrofitManager.instance.createService(MineApi::class.java).judgeMaster(request)
                } catch (e: Exception) {
                    RespDataJsonObjError("网络请求异常", e)
                }
            }

            // The status is published even when the request failed. A missing value or field falls
            // back to 0, so an error reports false. For example, `webMasterStatus` 1 gives true,
            // while 0 or absent gives false.
            _siteMasterStatus.value = ((resp.value?.optInt("webMasterStatus")) ?: 0) == 1

            // The site id is written only for a site master; otherwise the previously cached id
            // stays in `UserCache`.
            if (siteMasterStatus.value == true) {
                // 记录站点id
                UserCache.siteId.id = resp.value?.optInt("id") ?: -1
            }
        }
    }

    /**
     * 请求站点收益
     */
    fun getSiteIncome() {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    val reqBody = JsonObject().apply {
                        // Uses the site id cached by `isSiteMaster`; calling this first sends
                        // whatever id was stored before.
                        addProperty("siteId", UserCache.siteId.id)
                        addProperty("userId", UserCache.userId.id)
                    }

                    RetrofitManager.instance.createService(MineApi::class.java).querySiteIncome(
                        reqBody
                    )
                } catch (e: Exception) {
                    RespJavaBeanError("网络请求异常", e)
                }
            }

            if (resp.isSuccess()) {
                _siteIncome.value = resp.value
            }
        }
    }

    /**
     * 站点提现
     */
    fun siteWithdraw(withDrawAmount: Double) {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    val reqBody = JsonObject().apply {
                        addProperty("siteId", UserCache.siteId.id)
                        addProperty("userId", UserCache.userId.id)
                        // The amount is sent unchanged as a JSON number; it is not validated here.
                        addProperty("withDrawAmount", withDrawAmount)
                    }
                    RetrofitManager.instance.createService(MineApi::class.java).applyWithdraw(
                        reqBody
                    )
                } catch (e: Exception) {
                    RespJavaBeanError("网络请求异常", e)
                }
            }
            // Success publishes the server's boolean as-is. This is the only request in the class
            // that shows the failure detail to the user, through a toast.
            if (resp.isSuccess()) {
                _siteWithdrawResult.value = resp.value
            } else {
                ToastUtils2.show(resp.msgDetail)
            }
        }
    }

    /**
     * 申请成为站长
     */
    fun applySiteMaster() {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    val reqBody = JsonObject().apply {
                        addProperty("userId", UserCache.userId.id)
                    }
                    // The response carries teacher info, which goes into `teacherInfo`;
                    // `siteMasterStatus` is not refreshed here.
                    RetrofitManager.instance.createService(MineApi::class.java).applyMaster(reqBody)
                } catch (e: Exception) {
                    RespDataInnerJavaBeanError("网络请求异常", e)
                }
            }
            if (resp.isSuccess()) {
                _teacherInfo.value = resp.value
            }
        }
    }

    /**
     * 获取开播提醒数据
     * @param siteId 站点id，为空时不传
     */
    fun getLivingRemind(siteId: Int? = null) {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    val request = JsonObject()
                    request.addProperty("userId", UserCache.userId.id)
                    // When `siteId` is null the key is left out entirely rather than sent as a
                    // JSON null.
                    if (siteId != null) {
                        request.addProperty("siteId", siteId)
                    }
                    RetrofitManager.instance.createService(MineApi::class.java)
                        .livingRemind(request)
                } catch (e: Exception) {
                    RespDataInnerJavaBeanError("网络请求异常", e)
                }
            }
            // As with most loaders here, a failure keeps the previous reminder data in place.
            if (resp.isSuccess()) {
                _livingRemindData.value = resp.value
            }
        }
    }
}
