package com.zenvetia.calligraphy.base

import app.retrofit.RetrofitManager
import com.zenvetia.calligraphy.base.bean.BfUploadImageBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.File

/**
 * Uploads a local picture to the file service and answers its address.
 */
object ImageUploader {

    interface UploadApi {
        @POST("/small/api/file/uploadFileCloud")
        suspend fun uploadFileCloud(@Body body: MultipartBody): RespJavaBean<List<BfUploadImageBean>>

        @POST("/small/api/file/uploadFileMinistudy")
        suspend fun uploadFileMinistudy(@Body body: MultipartBody): RespJavaBean<List<BfUploadImageBean>>
    }

    /**
     * Sends the file at image.filePath (part "file", fileType 0; debug builds to the cloud
     * service) and answers the image with url set to the uploaded address.
     */
    @JvmStatic
    suspend fun uploadBfImage(image: ImageBean): RespDataJavaBean<ImageBean?> = withContext(Dispatchers.IO) {
        try {
            val file = File(image.filePath ?: "")
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "uploadFile." + file.extension, file.asRequestBody("image/*".toMediaTypeOrNull()))
                .addFormDataPart("fileType", "0")
                .build()
            val api = RetrofitManager.instance.createService(UploadApi::class.java)
            val resp = if (AppContext.instance.isDebug) api.uploadFileCloud(body) else api.uploadFileMinistudy(body)
            val uploaded = resp.value?.firstOrNull()?.linkUrl
            if (resp.isSuccess && uploaded != null) {
                image.url = uploaded
                RespDataJavaBean(resp.code, resp.msg, image)
            } else {
                RespDataJavaBean<ImageBean?>(resp.code, resp.getError(), null)
            }
        } catch (e: Exception) {
            RespDataJavaBeanError("网络请求异常", e)
        }
    }
}
