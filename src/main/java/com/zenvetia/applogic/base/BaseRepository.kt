/*
 * Wraps the push-live, discovery and distribution HTTP endpoints in suspend functions that return
 * RespBase results. Each function builds a Gson JsonObject body or plain arguments, switches to a
 * coroutine context, calls one method on the shared Retrofit service, and turns any caught
 * Exception into a RespJavaBeanError. Callers therefore check the returned response for failure
 * rather than catch exceptions. The only state the class keeps is the lazily created service.
 * User, site and brand ids are read from UserCache or BrandParams on every call, so a changed id
 * takes effect on the next request.
 */
package com.zenvetia.applogic.base

import com.google.gson.JsonObject
import com.zenvetia.applogic.distribution.DistributionGoodDataObject
import com.zenvetia.applogic.distribution.DistributionProductDetailDataObject
import com.zenvetia.applogic.home.DiscoveryItemDataObject
import com.zenvetia.applogic.pushlive.BroadCastResultDataObject
import com.zenvetia.applogic.pushlive.CreateLiveRoomParam
import com.zenvetia.applogic.pushlive.LiveScheduleDataObject
import com.zenvetia.applogic.pushlive.PushLiveAgreeMicDataObject
import com.zenvetia.applogic.pushlive.PushLiveApi
import com.zenvetia.applogic.pushlive.PushLiveGoodDataObject
import com.zenvetia.applogic.pushlive.PushLiveLinkMicUserDataObject
import com.zenvetia.applogic.pushlive.PushLiveSkuDataObject
import com.zenvetia.applogic.pushlive.PushLiveStreamDataObject
import com.zenvetia.applogic.pushlive.SiteInfoDataObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContext
import com.zenvetia.calligraphy.base.ImageUploader
import com.zenvetia.calligraphy.base.bean.BfUploadImageBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.utils.BrandParams

import app.retrofit.RetrofitManager
import app.storage.UserCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

import kotlin.coroutines.CoroutineContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Each repository runs its calls on customCoroutine, which defaults to Dispatchers.IO so blocking
 * network work stays off the caller's thread. Tests or callers can pass another context. The one
 * exception is uploadImage, which always switches to Dispatchers.IO.
 */
class BaseRepository(private val customCoroutine: CoroutineContext = Dispatchers.IO) {

    /**
     * Created on the first request through RetrofitManager and then reused for every later call on
     * this instance. Kotlin's default lazy is synchronized, so coroutines that race on the first
     * call still get one service.
     */
    private val service by lazy {
        RetrofitManager.instance.createService(PushLiveApi::class.java)
    }

    // Another JVM name than the delegated property's own getter.
    @JvmName("pushLiveService")
    private fun getService() = service

    /**
     * 开启连麦
     */
    suspend fun switchLinkMicOn(liveId: Int): RespBase<Any> {
        // Every request method follows this pattern: build the body inside withContext, then
        // return either the service result or an error response from the try/catch. The try/catch
        // is the value of the block.
        return withContext(customCoroutine) {
            // Only liveId is sent. The same body shape is used to turn linking off in
            // switchLinkMicOff.
            val jsonObject = JsonObject().apply {
                addProperty("liveId", liveId)
            }
            try {
                getService().enableMic(jsonObject)
            } catch (e: Exception) {
                // The exception's message is used when there is one. Otherwise a fixed fallback
                // text is used, so the error response never carries a null message.
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 关闭连麦
     */
    suspend fun switchLinkMicOff(liveId: Int): RespBase<Any> {
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("liveId", liveId)
            }
            try {
                getService().disableMic(jsonObject)
            } catch (e: Exception) {
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 同意连麦
     */
    suspend fun agreeLinkMic(liveId: Int, micId: Int): RespBase<PushLiveAgreeMicDataObject> {
        // Accepting a link request needs both the room (liveId) and the specific request (micId).
        // The same two-field body is used by denialLinkMic and disAgreeLinkMic, which differ only
        // in the endpoint called.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("liveId", liveId)
                addProperty("micId", micId)
            }
            try {
                getService().agreeMic(jsonObject)
            } catch (e: Exception) {
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 拒绝连麦
     */
    suspend fun denialLinkMic(liveId: Int, micId: Int): RespBase<String> {
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("liveId", liveId)
                addProperty("micId", micId)
            }
            try {
                getService().disconnectMic(jsonObject)
            } catch (e: Exception) {
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 不同意连麦
     */
    suspend fun disAgreeLinkMic(liveId: Int, micId: Int): RespBase<String> {
        // This sends the same body as denialLinkMic but calls disagreeMic instead of
        // disconnectMic.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("liveId", liveId)
                addProperty("micId", micId)
            }
            try {
                getService().disagreeMic(jsonObject)
            } catch (e: Exception) {
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }


    /**
     * 讲播中发布/取消发布商品
     *
     * @param   upLink   是否带货
     * 商品Id	productSkuId
     * SPUId	productSpuId
     * 子品牌Id	subBrandId
     * 当前站点Id	siteId
     * 商品名称	productName
     * 商品单价	salePrice
     * 市场参考价	marketPrice
     * 商品图片链接	thumbnail
     * 商品排序号	sort
     * 商品标签	label
     * 是否带货	linkStatus	0-不带货，1-带货
     * 主播Id	liveId
     * 分销商校区id	distributeSiteId
     * 分销商品子品牌	distributeSubBrandId
     */
    suspend fun upDownGoodLink(
        good: PushLiveGoodDataObject,
        liveId: Int,
        upLink: Boolean
    ): RespBase<Any> {
        // The request carries the whole product record from good plus the room and the link flag.
        // This endpoint serves both publishing and withdrawing a product.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                // The Boolean becomes the numeric linkStatus described in the KDoc: upLink = true
                // sends 1 and false sends 0.
                val status = if (upLink) 1 else 0
                addProperty("linkStatus", status)
                addProperty("marketPrice", good.marketPrice)
                addProperty("productName", good.productName)
                addProperty("productSkuId", good.productSkuId)
                addProperty("productSpuId", good.productSpuId)
                addProperty("salePrice", good.salePrice)
                addProperty("sort", good.sort)
                addProperty("thumbnail", good.thumbnail)
                addProperty("label", good.label)
                // The app id comes from AppConfig's release key on every call, whatever the build
                // type.
                addProperty("appId", AppConfig.getWxAppKeyRelease())
                addProperty("liveId", liveId)
                addProperty("siteId", good.siteId)
                addProperty("subBrandId", good.subBrandId)
                addProperty("distributeSiteId", good.distributeSiteId)
                addProperty("distributeSubBrandId", good.distributeSubBrandId)
            }
            try {
                getService().upLinkProduct(jsonObject)
            } catch (e: Exception) {
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 获取已发布商品列表
     */
    suspend fun getPushLiveGoodsList(
        siteId: Int,
        pageNum: Int,
        pageSize: Int,
        liveId: Int
    ): RespBase<PageResponseDataObject<PushLiveGoodDataObject>> {
        // The arguments are passed straight to the service method, not wrapped in a JSON body. The
        // stack trace is printed before the error is wrapped.
        return withContext(customCoroutine) {
            try {
                getService().listLiveProducts(siteId, pageNum, pageSize, liveId)
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }


    /**
     * 获取sku列表
     *
     * @param   pageType   类型
     */
    suspend fun getSkuList(pageType: Int): RespBase<List<PushLiveSkuDataObject>> {
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                // The user id is read at call time, so the list follows whichever user is
                // currently cached.
                addProperty("userId", UserCache.getUserId().value)
                addProperty("pageType", pageType)
            }
            try {
                getService().listSkus(jsonObject)
            } catch (e: Exception) {
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 获取连麦列表
     *
     * @param   liveId   直播id
     */
    suspend fun getLinkMicList(liveId: Int): RespBase<List<PushLiveLinkMicUserDataObject>> {
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("liveId", liveId)
            }
            try {
                getService().listLinkMicUsers(jsonObject)
            } catch (e: Exception) {
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 获取预约直播列表
     *
     */
    suspend fun getScheduledLiveList(): RespBase<List<LiveScheduleDataObject>> {
        // Both siteId and userId come from UserCache, so the caller supplies no arguments.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("siteId", UserCache.getSiteId().value)
                addProperty("userId", UserCache.getUserId().value)
            }
            try {
                getService().listReservedSchedules(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 删除预约
     *
     */
    suspend fun deleteSchedule(courseId: String): RespBase<Boolean> {
        // The courseId is a String here, unlike the Int ids used by the live-room calls.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("courseId", courseId)
            }
            try {
                getService().deleteReserve(jsonObject)
            } catch (e: Exception) {
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 开播
     * @param liveId Int
     * liveStatus：1-开播，2-结束
     */
    suspend fun openLiveRoom(liveId: Int): RespBase<Any?> {
        // This sends liveStatus 1, which the KDoc documents as "start streaming", to
        // reportStreamStatus. closeLiveRoom sends 2 to a different endpoint and gets a
        // BroadCastResultDataObject back.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("liveId", liveId)
                addProperty("liveStatus", 1)
            }
            try {
                getService().reportStreamStatus(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 结束直播
     * @param liveId Int
     * liveStatus：1-开播，2-结束
     */
    suspend fun closeLiveRoom(liveId: Int): RespBase<BroadCastResultDataObject> {
        // This sends liveStatus 2 ("end") through getStreamStatus. The response type is a
        // broadcast result rather than Any?.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("liveId", liveId)
                addProperty("liveStatus", 2)
            }
            try {
                getService().getStreamStatus(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 创建直播间
     * @param param CreateLiveRoomParam
     */
    suspend fun createLiveRoom(param: CreateLiveRoomParam): RespBase<LiveScheduleDataObject> {
        // The body is whatever CreateLiveRoomParam.toJsonObject builds. If anything throws,
        // including inside toJsonObject, only the fixed fallback text is returned and the
        // exception's own message is dropped.
        return withContext(customCoroutine) {
            try {
                getService().createPublicClass(param.toJsonObject())
            } catch (e: Exception) {
                RespJavaBeanError("网络请求异常")
            }
        }
    }


    /**
     * 获取推流的地址
     * @param liveId Int
     */
    suspend fun pushStream(liveId: Int): RespBase<PushLiveStreamDataObject> {
        // This fetches the push-stream information for the room, keyed only by liveId.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("liveId", liveId)
            }
            try {
                getService().getStreamInfo(jsonObject)
            } catch (e: Exception) {
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 查询在线人数
     * @param imGroupId String
     */
    suspend fun findOnlineMemberNum(imGroupId: String): RespBase<Int> {
        // The query uses the IM group id rather than the live id, and the count comes back as
        // RespBase<Int>.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("imGroupId", imGroupId)
            }
            try {
                getService().getOnlineMemberNum(jsonObject)
            } catch (e: Exception) {
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 查询站点信息
     *
     */
    suspend fun querySiteInfo(): RespBase<SiteInfoDataObject> {
        // The site is always the one currently cached in UserCache.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("siteId", UserCache.getSiteId().value)
            }
            try {
                getService().querySiteInfo(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 上传图片
     */
    suspend fun uploadImage(imageBean: ImageBean): RespBase<List<BfUploadImageBean>> {                       //图片上传
        // This switches to Dispatchers.IO directly, so the constructor's customCoroutine has no
        // effect on uploads.
        return withContext(Dispatchers.IO) {
            // The multipart body is built before the try block. The server-facing file name is
            // "uploadFile." plus the local extension: "/x/a.jpg" gives "uploadFile.jpg", and a
            // file without a dot gives "uploadFile.". The extra form field fileType is set to "0".
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file", "uploadFile." + File(imageBean.filePath).extension,
                    File(imageBean.filePath).asRequestBody("image/*".toMediaTypeOrNull())
                )
                .addFormDataPart("fileType", "0")
                .build()
            // The labelled return is needed because this return sits inside the withContext
            // lambda. A bare return here would not compile, since a lambda cannot return from the
            // enclosing function this way.
            return@withContext try {
                // Debug builds upload through uploadFileCloud and other builds through
                // uploadFileMinistudy. Both use an UploadApi service created on every call, not
                // the cached push-live service.
                if (AppContext.instanceOrNull.isDebug) {
                    RetrofitManager.instance.createService(ImageUploader.UploadApi::class.java)
                        .uploadFileCloud(body)
                } else {
                    RetrofitManager.instance.createService(ImageUploader.UploadApi::class.java)
                        .uploadFileMinistudy(body)
                }
            } catch (e: Exception) {
                // This error keeps the exception itself as well as the fixed text, unlike the
                // other methods, which pass only a message.
                RespJavaBeanError("网络请求异常", e)
            }
        }

    }

    /**
     * 获取发现页课程列表
     *
     * @param skuId 为空时不传
     */
    suspend fun getDiscoveryCourseList(skuId: Int?): RespBase<List<DiscoveryItemDataObject>> {
        // The body shape depends on skuId. With skuId = 5 it is {skuId: 5, userId: …}, and with
        // null it is just {userId: …}, so the server can tell "no filter" from a value.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                skuId?.let {
                    addProperty("skuId", it)
                }
                addProperty("userId", UserCache.getUserId().value)
            }
            try {
                getService().listDiscoveryItems(jsonObject)
            } catch (e: Exception) {
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 切换分销商品上架状态
     *
     * @param distributeSiteId 分销直播间所在站点id
     *
     * @param productSkuId 商品skuId
     *
     * @param distributeStatus 上架状态
     *
     */
    suspend fun switchDistributionStatus(
        distributeSiteId: Int?,
        productSkuId: Int?,
        distributeStatus: Int?
    ): RespBase<Any> {
        // All three arguments are nullable and are added without a null check. Gson's addProperty
        // stores a null Number as JSON null, so null arguments are sent as explicit nulls instead
        // of being left out as in getDiscoveryCourseList.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                // The distribute site id is sent under the key siteId, not distributeSiteId.
                addProperty("siteId", distributeSiteId)
                addProperty("productSkuId", productSkuId)
                addProperty("distributeStatus", distributeStatus)
            }
            try {
                getService().distributeProductToSite(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 获取分销市场数据
     *
     * @param pageNum 当前页号
     *
     * @param pageSize 每页大小
     *
     * @param productName 商品名称
     *
     * @param salesVolumeSort 商品销量（降序&升序）
     *
     * @param incomeSort 预计收益（降序&升序）
     *
     */
    suspend fun getDistributionMarket(
        pageNum: Int,
        pageSize: Int,
        productName: String? = null,
        salesVolumeSort: String? = null,
        incomeSort: String? = null
    ):
            RespBase<PageResponseDataObject<DistributionGoodDataObject>> {
        // The brand and site come from global state, and the three optional filters are added only
        // when they are non-null. For example, productName = "pen" with both sorts null gives
        // {brandId, siteId, productName: "pen", pageNum, pageSize}.
        return withContext(customCoroutine) {
            val jsonObject = JsonObject().apply {
                addProperty("brandId", BrandParams.getBrandId())
                addProperty("siteId", UserCache.getSiteId().value)
                productName?.let {
                    addProperty("productName", it)
                }
                salesVolumeSort?.let {
                    addProperty("salesVolumeSort", it)
                }
                incomeSort?.let {
                    addProperty("incomeSort", it)
                }
                // Paging fields are always included, whatever filters are set.
                addProperty("pageNum", pageNum)
                addProperty("pageSize", pageSize)
            }
            try {
                getService().listDistributeProducts(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 商品分销详情
     *
     * @param productSkuId 商品skuId
     *
     * @param productSpuId 商品spuId
     *
     */
    suspend fun getDistributionProductDetail(
        productSkuId: Int,
        productSpuId: Int
    ):
            RespBase<DistributionProductDetailDataObject> {
        // The sku and spu ids are passed as separate arguments together with the cached site id,
        // not as a JSON body.
        return withContext(customCoroutine) {
            try {
                getService().getProductDistributionInfo(
                    productSkuId,
                    productSpuId,
                    UserCache.getSiteId().value
                )
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }

    /**
     * 获得我的分销列表
     *
     * @param distributeStatus 上架状态
     *
     * @param pageNum 当前页号
     *
     * @param pageSize 每页大小
     *
     */
    suspend fun getMyDistributionList(
        distributeStatus: Int?,
        pageNum: Int,
        pageSize: Int
    ):
            RespBase<PageResponseDataObject<DistributionGoodDataObject>> {
        // This passes the cached site id, the status filter, which may be null, and paging, in the
        // argument order listMyDisplayProducts expects.
        return withContext(customCoroutine) {
            try {
                getService().listMyDisplayProducts(
                    UserCache.getSiteId().value,
                    distributeStatus,
                    pageNum,
                    pageSize
                )
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(e.message ?: "网络请求异常")
            }
        }
    }
}
