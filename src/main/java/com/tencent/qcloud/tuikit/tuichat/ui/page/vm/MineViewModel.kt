/*
 * Looks up the site id for an IM group through a backend request, caches it with the group id,
 * publishes it through LiveData and then requests the reminder data for that site. It also reads
 * the login user's own member record from the IM SDK by turning the SDK callback into a suspend
 * function, and uses that record's name card when sending a name-card update. Requests run on
 * Dispatchers.IO. Exceptions are wrapped in error response objects instead of being rethrown, and
 * results are used only when isSuccess is true.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.GroupMemberInfo
import app.retrofit.RetrofitManager
import app.storage.UserCache
import cache.CacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class MineViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set only after a successful lookup. It is set on the main dispatcher of viewModelScope,
     * which assigning .value requires.
     */
    private val _siteIdByGroupId = MutableLiveData<Int>()
    val siteIdByGroupId: LiveData<Int>
        get() = _siteIdByGroupId

    fun findSiteIdByImGroupId(
        imGroupId: String
    ) {
        viewModelScope.launch {
            // Only the request runs on IO. The code after this block runs back on the launching
            // dispatcher.
            val base = withContext(Dispatchers.IO) {
                try {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("imGroupId", imGroupId)
                    RetrofitManager.instance.createService(MineInterface::class.java)
                        .findSiteIdByImGroupId(jsonObject)
                } catch (e: Exception) {
                    // Any request exception becomes an error response instead of escaping and
                    // ending the coroutine.
                    RespDataInnerJavaBeanError("网络请求异常", e)
                }
            }
            // On failure the cache, the LiveData and the reminder request are all left untouched.
            if (base.isSuccess) {
                CacheManager.getInstance().put("SiteIdByGroupId", base.value)
                // The group id is cached next to its site id so later readers can tell which group
                // the cached site id belongs to.
                CacheManager.getInstance().put("GroupId", imGroupId)
                _siteIdByGroupId.value = base.value
                // The reminder request is chained here, so it runs only after a site id lookup
                // succeeds, and in its own coroutine.
                getLivingRemind(base.value)
            }
        }
    }

    fun getLivingRemind(
        siteId: Int?
    ) {
        viewModelScope.launch {
            val base = withContext(Dispatchers.IO) {
                try {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("userId", UserCache.getInstance().userId.value)
                    // A null siteId leaves the field out of the body, so the request carries only
                    // userId.
                    siteId?.let {
                        jsonObject.addProperty("siteId", it)
                    }
                    RetrofitManager.instance.createService(MineInterface::class.java)
                        .livingRemind(jsonObject)
                } catch (e: Exception) {
                    RespDataInnerJavaBeanError("网络请求异常", e)
                }
            }
            if (base.isSuccess) {
                // The reminder result is only cached and is not exposed through LiveData.
                CacheManager.getInstance().put("LivingRemindEntity", base.value)
            }
        }
    }

    /**
     * 获取群成员信息
     *
     * @param imGroupId 群聊id
     */
    suspend fun getSelfGroupInfo(
        imGroupId: String?,
    ): GroupMemberInfo? {
        // Suspends until the SDK calls back. Both SDK errors and a missing member resume with
        // null, so callers get null instead of an exception.
        return suspendCancellableCoroutine { cont ->
            V2TIMManager.getGroupManager()
                .getGroupMembersInfo(
                    imGroupId,
                    listOf(V2TIMManager.getInstance().loginUser),
                    object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
                        override fun onSuccess(memberInfoList: List<V2TIMGroupMemberFullInfo>) {
                            // Only the login user's own member info is requested and searched.
                            val result = memberInfoList
                                .firstOrNull {
                                    it.userID == V2TIMManager.getInstance().loginUser
                                }
                            if (result == null) {
                                cont.resume(null, null)
                            } else {
                                cont.resume(
                                    GroupMemberInfo().covertTIMGroupMemberInfo(
                                        result
                                    ),
                                    null
                                )
                            }
                        }

                        // The error code and description are dropped, so a null result can mean
                        // either an SDK failure or no matching member.
                        override fun onError(code: Int, desc: String) {
                            cont.resume(null, null)
                        }
                    })
        }
    }

    /**
     * 更新用户群名片
     *
     * @param imGroupId 群聊id
     * @param isVip     vip标识
     */
    fun updateUserNameCard(
        imGroupId: String,
        isVip: Boolean
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Runs before the try block. That is acceptable here because this call reports
                // failure as null rather than by throwing.
                val info = getSelfGroupInfo(imGroupId = imGroupId)
                try {
                    val requestBody = JsonObject()
                    requestBody.addProperty("imGroupId", imGroupId)
                    requestBody.addProperty("isVip", isVip)
                    // A null or empty name card leaves userNameCard out of the body. Otherwise the
                    // marker is stripped first, so "Tom#[vip]#" is sent as "Tom".
                    info?.nameCard?.let { card ->
                        if (card.isNotEmpty()) {
                            requestBody.addProperty("userNameCard", card.replace("#[vip]#", ""))
                        }
                    }
                    RetrofitManager.instance.createService(MineInterface::class.java)
                        .updateUserNameCard(requestBody)
                } catch (e: Exception) {
                    // The response and any error object are discarded, so the caller gets no
                    // result or failure signal.
                    RespDataJsonObjError("网络请求异常", e)
                }
            }
        }
    }

}
