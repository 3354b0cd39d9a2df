package com.zenvetia.calligraphy.base

import app.retrofit.RetrofitManager
import com.zenvetia.calligraphy.base.bean.BfUploadImageBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import java.io.File

/**
 * Uploads a local picture (avatar, live cover) as a multipart "file" part and answers the stored
 * picture's link: debug builds to the cloud store, release builds to the ministudy store.
 */
object ImageUploader {

    interface UploadApi {
        @POST("/small/api/file/uploadFileCloud")
        @Headers("gateway: 1", "Unsafe: True")
        suspend fun uploadFileCloud(@Body body: MultipartBody): RespDataJavaBean<List<BfUploadImageBean>>

        @POST("/small/api/file/uploadFileMinistudy")
        @Headers("gateway: 1", "Unsafe: True")
        suspend fun uploadFileMinistudy(@Body body: MultipartBody): RespDataJavaBean<List<BfUploadImageBean>>
    }

    /** The picture at [bean]'s filePath, uploaded; on success the bean comes back with its url set. */
    suspend fun uploadBfImage(bean: ImageBean): RespDataJavaBean<ImageBean?> = withContext(Dispatchers.IO) {
        try {
            val file = File(bean.filePath ?: "")
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "uploadFile." + file.extension, file.asRequestBody("image/*".toMediaTypeOrNull()))
                .addFormDataPart("fileType", "0")
                .build()
            val api = RetrofitManager.instance.createService(UploadApi::class.java)
            val resp = if (AppContext.instanceOrNull.isDebug) api.uploadFileCloud(body) else api.uploadFileMinistudy(body)
            val link = resp.value?.firstOrNull()?.linkUrl
            RespDataJavaBean(resp.code, resp.getError(), if (resp.isSuccess && link != null) bean.apply { url = link } else null)
        } catch (e: Exception) {
            RespDataJavaBeanError("网络请求异常", e)
        }
    }
}
