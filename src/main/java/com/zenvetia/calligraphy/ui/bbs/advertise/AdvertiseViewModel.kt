/*
 * Handles what happens when an advertisement is tapped. handleAdClick picks a path from the ad's
 * directType: type 1 first fetches sign-up course data on viewModelScope and then passes it to a
 * callback, while types 2, 3 and 5 pass the ad straight to their callbacks. navigateToAdPage turns
 * an ad's pagePath and pageParam into an ARouter route with extras. The two suspend requests run
 * on Dispatchers.IO and return a RespBase, turning exceptions from the request into
 * RespJavaBeanError.
 */
package com.zenvetia.calligraphy.ui.bbs.advertise

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContext
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.retrofit.RetrofitManager
import home.HomeTab
import app.storage.UserCache
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdvertiseViewModel: ViewModel() {

    /**
     * Navigation lives here, so routing an ad needs only a Context and the ad, with no ViewModel
     * instance.
     */
    companion object{
        /**
         * 跳转业务页面
         */
        fun navigateToAdPage(context: Context, ad: AdvertiseDataObject) {
            // An unmatched or null pagePath matches no branch, so nothing is opened. Each branch
            // reads its own keys from pageParam. When pageParam is null, Int keys default to 0 and
            // String keys default to an empty string.
            when(ad.pagePath) {
                "indexOfMall" -> {
                    // 跳转首页商城tab
                    ARouter.getInstance().build("/app/HomeActivity")
                        .withBoolean("isSwitchTab", true).withInt("targetIndex", HomeTab.MALL.ordinal)
                        .navigation(context)
                }

                "psychologyStartEvaluationIndex" -> {
                    // 专业测评-首页
                    val skuId = ad.pageParam?.optInt("skuId")?:0
                    // This branch handles skuId the same way as psychologyHealthyIndex below. The
                    // two differ only in the target activity and in questionType, which is 1 here
                    // and 2 there.
                    ARouter.getInstance().build("/home/MindEvaluationListActivity")
                        .withInt("skuId", skuId).withInt("questionType", 1)
                        .navigation(context)
                }

                "psychologyHealthyIndex" -> {
                    // 心理测评-首页
                    val skuId = ad.pageParam?.optInt("skuId")?:0
                    ARouter.getInstance().build("/home/HealthEvaluationListActivity")
                        .withInt("skuId", skuId).withInt("questionType", 2)
                        .navigation(context)
                }

                "actualProductDetail" -> {
                    // 商城商品详情
                    val productSpuId = ad.pageParam?.optInt("productSpuId")?:0
                    // The product spu id is sent under the generic key bundleDataExt, as the post
                    // id is in postDetail, while memberPage uses bundleData.
                    ARouter.getInstance().build("/dailylogic/MallProductDetailActivity")
                        .withInt("bundleDataExt", productSpuId)
                        .navigation(context)
                }

                "appreciationOfFamousPaintings" -> {
                    // 新碑帖馆
                    ARouter.getInstance().build("/newbbs/NewPaintingMainActivity")
                        .navigation(context)
                }

                "bigCourseDetail" -> {
                    // 新大课详情
                    val courseId = ad.pageParam?.optString("courseId")?:""
                    val type = ad.pageParam?.optString("type")?:""
                    ARouter.getInstance().build("/mall/NewCourseDetailActivity")
                        .withString("courseId", courseId)
                        .withString("type", type)
                        .navigation(context)
                }

                "bfCourseDetail" -> {
                    // 公开课详情
                    val courseId = ad.pageParam?.optString("courseId")?:""
                    // Here type is read as an Int and sent as courseType. In bigCourseDetail it is
                    // read as a String and sent as type.
                    val type = ad.pageParam?.optInt("type")?:0
                    ARouter.getInstance().build("/dailylogic/PublicCourseDetailActivity")
                        .withString("courseId", courseId)
                        .withInt("courseType", type)
                        .navigation(context)
                }

                "memberPage" -> {
                    // 会员购买页
                    val skuId = ad.pageParam?.optInt("skuId")?:0
                    ARouter.getInstance().build("/dailylogic/BuyVipActivity")
                        .withInt("bundleData", skuId)
                        .navigation(context)
                }

                "experiencePageOfStudy" -> {
                    // 学习体验页
                    val skuId = ad.pageParam?.optInt("skuId")?:0
                    // This reuses the HomeActivity tab switch from indexOfMall but targets the
                    // learn tab. It also adds learnType 1 and the skuId.
                    ARouter.getInstance().build("/app/HomeActivity")
                        .withBoolean("isSwitchTab", true).withInt("targetIndex", HomeTab.LEARN.ordinal)
                        .withInt("learnType", 1).withInt("skuId", skuId).navigation(context)
                }

                "creditPage" -> {
                    // 积分页面
                    ARouter.getInstance().build("/integral/home").navigation(context)
                }

                "postDetail" -> {
                    // 帖子详情
                    val productionId = ad.pageParam?.optInt("productionId")?:0
                    ARouter.getInstance().build("/newbbs/post")
                        .withInt("bundleDataExt", productionId).navigation(context)
                }
            }
        }
    }

    /**
     * Sends the click report as a single JSON body. userId, province and city are read from
     * UserCache at call time, so they carry whatever is cached when the click happens.
     */
    suspend fun clickAdvertiseReq(adItem: AdvertiseDataObject): RespBase<String> = withContext(Dispatchers.IO) {
        val jsonParams = JsonObject().apply {
            addProperty("userId", UserCache.userId.value)
            addProperty("adId", adItem.id)
            addProperty("type", 3) // 3：点击
            addProperty("version", AndroidUtils.getVersionName(AppContext.instance.application))
            addProperty("osVersion", Build.VERSION.RELEASE)
            addProperty("province", UserCache.provinceName.value)
            addProperty("city", UserCache.cityName.value)

            // Each plan id is added only when it is non-null and its toInt() call returns. The
            // property stores adItem's own value, not the converted Int.
            adItem.flowBuyPlanId?.toInt()?.let { addProperty("flowBuyPlanId", adItem.flowBuyPlanId) }
            adItem.flowSalePlanId?.toInt()?.let { addProperty("flowSalePlanId", adItem.flowSalePlanId) }
        }
        // Errors while creating the service or performing the request are printed and returned as
        // a RespJavaBeanError with a fixed message, so callers inspect the response instead of
        // catching.
        try {
            val service = RetrofitManager.instance.createService(AdvertiseService::class.java)
            return@withContext service.postClickAdvertise(jsonParams)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext RespJavaBeanError("网络请求异常")
        }
    }

    suspend fun getSignExperienceCourse(
        adId: Int,
        experienceCourseId: Int
    ): RespBase<SignExperienceCourseDataObject> = withContext(Dispatchers.IO) {
        // The sign-up request is identified only by the ad and experience course ids. Unlike
        // clickAdvertiseReq, no user or device fields are added.
        val jsonParams = JsonObject().apply {
            addProperty("adId", adId)
            addProperty("experienceCourseId", experienceCourseId)
        }
        try {
            val service = RetrofitManager.instance.createService(AdvertiseService::class.java)
            return@withContext service.postSignExperienceCourse(jsonParams)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext RespJavaBeanError("网络请求异常")
        }
    }

    private fun getSignCourseData(ad: AdvertiseDataObject,
                                  onClickSignAd: (ad: AdvertiseDataObject, signExperienceCourse: SignExperienceCourseDataObject) -> Unit) {
        // The work runs in viewModelScope, so if the ViewModel is cleared before the response
        // arrives, the coroutine is cancelled and the callback never runs.
        viewModelScope.launch {
            val signExperienceCourseResp = getSignExperienceCourse(
                ad.id?:0, ad.experienceCourseId?:0)
            // The callback runs only on success with data, and any failure is dropped without
            // telling the caller. isSuccessDataNotNull is what makes the non-null assertion below
            // hold.
            if(signExperienceCourseResp.isSuccessDataNotNull) {
                onClickSignAd(ad, signExperienceCourseResp.value!!)
            }
        }
    }

    fun handleAdClick(
        ad: AdvertiseDataObject,
        onType3Click: ((ad: AdvertiseDataObject) -> Unit)?,
        onSignClick: ((ad: AdvertiseDataObject, signExperienceCourse: SignExperienceCourseDataObject) -> Unit)?,
        onType2Click: ((ad: AdvertiseDataObject) -> Unit)?,
        onType5Click: ((ad: AdvertiseDataObject) -> Unit)?
    ) {
        // Types 2, 3 and 5 call back at once with the same ad, while type 1 answers later, after
        // its request finishes. Any other directType, including null, does nothing. A matching
        // type whose callback is null also does nothing.
        when (ad.directType) {
            1 -> {
                // When onSignClick is null, the sign-up request is skipped entirely.
                onSignClick?.let { onClickSingAd ->
                    getSignCourseData(ad, onClickSingAd)
                }
            }

            2 -> {
                onType2Click?.invoke(ad)
            }

            3 -> {
                onType3Click?.invoke(ad)
            }

            5 -> {
                onType5Click?.invoke(ad)
            }
        }
    }
}
