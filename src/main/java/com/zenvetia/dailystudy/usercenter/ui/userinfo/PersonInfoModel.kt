/*
 * Holds the personal-info screen's state and its server calls, with the WeChat-bound flag, avatar
 * URL and birthday LiveData all seeded from UserCache when the ViewModel is created. Each public
 * action launches in viewModelScope, and the network calls run on Dispatchers.IO. Those calls turn
 * exceptions into error response objects instead of throwing them. Avatar upload runs in a fixed
 * order: upload the image, send the returned URL through updateUserInfo, then update UserCache and
 * the LiveData only if both steps succeeded.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources.StringRes
import app.retrofit.RetrofitManager
import app.storage.UserCache
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.ImageUploader
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataGsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataGsonObjError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.dailystudy.usercenter.launching.UserInfoApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonInfoModel(application: Application) : AndroidViewModel(application) {

    val userApi: UserInfoApi =
        RetrofitManager.instance.createService(UserInfoApi::class.java)

    private val _wxBound = MutableLiveData(UserCache.wxBind.get())
    val wxBound: LiveData<Boolean> get() = _wxBound

    private val _avatarUrl = MutableLiveData(UserCache.avatar.get())
    val avatarUrl: LiveData<String> get() = _avatarUrl

    private val appContext: Context = getApplication<Application>()

    private val uploading = MutableLiveData(false)

    private val birthday = MutableLiveData<String>(UserCache.birthday.get())

    private val uploadResult = MutableLiveData<String>()

    /**
     * Reads the cache on every access: 1 gives the man text, 2 gives the woman text, and any other
     * value, such as 0, gives an empty string.
     */
    val sexText: String
        get() = when (UserCache.sex.get()) {
            1 -> appContext.getString(StringRes.option_menu_man_text)
            2 -> appContext.getString(StringRes.option_menu_woman_text)
            else -> ""
        }

    fun bindWx(code: String) {
        viewModelScope.launch {
            try {
                val params = JsonObject().apply { addProperty("code", code) }
                val result = bindWxReq(params)
                // Only code 20000 counts as success. The cache is written before the LiveData is
                // posted, so ViewModels created later, which seed from UserCache, show the same
                // state. Any other code shows the server's msg.
                if (result.code == 20000) {
                    UserCache.wxBind.set(true)
                    _wxBound.postValue(true)
                } else {
                    ToastUtils2.show(getApplication(), result.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils2.show(getApplication(), "绑定失败")
            }
        }
    }

    /**
     * Any exception from bindUser becomes a RespDataGsonObjError here, so the catch in bindWx only
     * sees failures outside the request itself.
     */
    private suspend fun bindWxReq(params: JsonObject): RespDataGsonObj =
        withContext(Dispatchers.IO) {
            try {
                userApi.bindUser(params)
            } catch (e: Exception) {
                RespDataGsonObjError("网络请求异常", e)
            }
        }

    /**
     * The defaults read UserCache at call time, and all four properties are always sent. For
     * example, uploadAvatar passes only headImgUrl, so the cached nickname, gender and birthday go
     * out with the new URL. The birthday parameter shadows the private LiveData field of the same
     * name.
     */
    suspend fun updateUserInfo(
        nickName: String = UserCache.nickName.get(),
        gender: Int = UserCache.sex.get(),
        headImgUrl: String = UserCache.avatar.get(),
        birthday: String = UserCache.birthday.get()
    ): RespDataJavaBean<Boolean> {
        val sendData = JsonObject()
        sendData.addProperty("birthday", birthday)
        sendData.addProperty("headImgUrl", headImgUrl)
        sendData.addProperty("gender", gender)
        sendData.addProperty("nickName", nickName)

        return postUserInfo(sendData)
    }

    /**
     * Exceptions are printed and returned as RespDataJavaBeanError, so callers check
     * isSuccessDataNotNull rather than catching.
     */
    suspend fun postUserInfo(params: JsonObject): RespDataJavaBean<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                RetrofitManager.instance.createService(UserInfoApi::class.java)
                    .updateUserInfo(params)

            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常", e)
            }
        }

    fun uploadAvatar(filePath: String) {
        viewModelScope.launch {
            try {
                val bean = ImageBean(null, filePath, null, null, false, false)
                val result: RespDataJavaBean<ImageBean?> = ImageUploader.uploadBfImage(bean)

                // A failed upload stops before the server update, so the cache and UI keep the old
                // avatar.
                if (!result.isSuccessDataNotNull) {
                    ToastUtils2.show(getApplication(), "上传失败")
                    return@launch
                }

                // A successful response with a null url returns silently without any toast.
                val url = result.data?.url ?: return@launch

                // 上报到服务器
                val updateResult = updateUserInfo(headImgUrl = url)
                // The cache and LiveData change only after the server accepts the new URL.
                if (!updateResult.isSuccessDataNotNull) {
                    ToastUtils2.show(getApplication(), "上传失败")
                    return@launch
                }

                // 更新缓存
                UserCache.avatar.set(url)

                // 更新 UI
                _avatarUrl.value = url
                ToastUtils2.show(getApplication(), "上传成功")
            } catch (e: Exception) {
                ToastUtils2.show(getApplication(), "上传失败")
            }
        }
    }

    fun syncUserInfo(

        nickName: String = UserCache.nickName.get(),
        gender: Int = UserCache.sex.get(),
        headImgUrl: String = UserCache.avatar.get(),
        birthday: String = UserCache.birthday.get()
    ) {
        // Fire-and-forget: the response is ignored, exceptions go to
        // CoroutineErrorHandler.handler, and UserCache is not updated here.
        viewModelScope.launch(CoroutineErrorHandler.handler) {
            updateUserInfo(nickName, gender, headImgUrl, birthday)
        }
    }

}
