/*
 * Backs the push-live settings page, where a host picks a SKU, optional schedule and cover, then
 * creates a live room. loadInitialData fills the site details and SKU list in separate coroutines.
 * The form fields are LiveData that buildParamsFor reads when startLive runs. uploadCover must
 * finish first for its link to reach coverUrl and be sent as coverPic. After a successful create,
 * resetForm clears the form but keeps the site details, the SKU list and liveScheduleInfo.
 */
package com.zenvetia.applogic.pushlive

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.applogic.base.BaseRepository
import com.zenvetia.applogic.base.BaseViewModel
import com.zenvetia.applogic.base.SingleLiveData
import com.zenvetia.calligraphy.base.bean.BfUploadImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.storage.UserCache

/**
 * Holds the state of the push-live settings page.
 */
class PushLiveSettingViewModel(repo: BaseRepository) : BaseViewModel(repo) {

    val siteName = MutableLiveData("")

    val masterName = MutableLiveData("")

    val headImgUrl = MutableLiveData("")

    val liveDesc = MutableLiveData("")

    val siteId = MutableLiveData(0L)

    val liveName = MutableLiveData("")

    val selectedSku = MutableLiveData<PushLiveSkuDataObject?>()

    val skuList = MutableLiveData<List<PushLiveSkuDataObject>?>()

    /**
     * Sent as supportPlayBack, 1 when true and 0 otherwise; it does not decide the live type.
     */
    val immediate = MutableLiveData(true)

    val scheduleEnabled = MutableLiveData(false)

    /**
     * Only sent when scheduleEnabled is true.
     */
    val reserveTime = MutableLiveData(0L)

    val liveTitle = MutableLiveData("")

    val coverPhoto = MutableLiveData<Photo?>()

    /**
     * Filled by uploadCover with the first processed upload link.
     */
    val coverUrl = MutableLiveData<String?>("")

    /**
     * Set from the create response only when a room is created as LIVING.
     */
    val liveScheduleInfo = MutableLiveData<LiveScheduleDataObject?>()

    /**
     * Fires once a live room has been reserved successfully.
     */
    val startSuccessEvent = SingleLiveData<Boolean>()

    /**
     * The two loads run in separate coroutines with no order between them, so either LiveData may
     * update first.
     */
    fun loadInitialData() {
        querySiteInfo()
        getSkuList()
    }

    /**
     * On a failed check or a null value the three site fields keep their earlier contents.
     */
    private fun querySiteInfo() {
        viewModelScope.launch {
            val result = repo.querySiteInfo()
            if (result.isSuccessDataNotNull()) {
                val info = result.value
                if (info != null) {
                    siteName.value = info.siteName
                    masterName.value = info.masterName
                    headImgUrl.value = info.headImgUrl
                }
            }
        }
    }

    private fun getSkuList() {
        viewModelScope.launch {
            val result = repo.getSkuList(0)
            // On failure, skuList keeps its previous value.
            if (result.isSuccessDataNotNull()) {
                skuList.value = result.value
            }
        }
    }

    /**
     * The immediate argument picks LIVING or RESERVE and is distinct from the immediate field.
     * Only a reserved room fires startSuccessEvent. The form is reset only on success, so after a
     * failure the user can retry with the same input.
     */
    fun startLive(immediate: Boolean): Job = viewModelScope.launch {
        val params = buildParamsFor(immediate)
        val result = repo.createLiveRoom(params)
        if (result.isSuccessDataNotNull()) {
            if (params.liveType == "LIVING") {
                // The non-null assertion relies on the success check having confirmed a value.
                liveScheduleInfo.value = result.value!!
            } else {
                startSuccessEvent.value = true
                toastMessage.value = "预约直播成功"
            }
            resetForm()
        } else {
            toastMessage.value = result.rsdesp ?: "创建直播间失败，请稍后再试"
        }
    }

    /**
     * Upload the current cover selection.
     *
     * @return true when the upload succeeds, false otherwise.
     */
    suspend fun uploadCover(): Boolean {
        if (coverPhoto.value == null) return false
        // The path is read from the photo held at call time. This is a suspend function, so the
        // caller needs a coroutine.
        val imageBean = ImageBean(filePath = coverPhoto.value!!.path)
        val result = repo.uploadImage(imageBean)
        return when {
            result.isSuccessDataNotEmpty() -> {
                // Only the first processed link is kept, so with several uploaded images only one
                // becomes the cover.
                coverUrl.value =
                    processList(result.value)?.get(index = 0)
                true
            }

            else -> {
                toastMessage.value = "上传图片失败"
                false
            }
        }
    }

    /**
     * Site name, host name, avatar and SKU list are left as they are, so the next room reuses the
     * loaded site details.
     */
    fun resetForm() {
        liveDesc.value = ""
        siteId.value = 0L
        liveName.value = ""
        selectedSku.value = null
        immediate.value = true
        scheduleEnabled.value = false
        liveTitle.value = ""
        reserveTime.value = 0L
        coverPhoto.value = null
        coverUrl.value = ""
    }

    /**
     * Turns uploaded images into links that carry the image size as imgW/imgH query parameters.
     */
    private fun processList(list: List<BfUploadImageBean>?): List<String>? {
        // A null list gives null. Each existing imgW or imgH is kept and only the missing one is
        // added: a link already carrying imgW, for an image of width 10 and height 20, gets only
        // imgH=20.
        return list?.map { bean ->
            val uri = Uri.parse(bean.linkUrl)
            val queryParameterNames = uri.queryParameterNames
            val builder = uri.buildUpon()
            if (!queryParameterNames.contains("imgW")) {
                builder.appendQueryParameter("imgW", bean.width.toString())
            }
            if (!queryParameterNames.contains("imgH")) {
                builder.appendQueryParameter("imgH", bean.height.toString())
            }
            builder.toString()
        }
    }

    /**
     * Builds the request payload based on the current UI selections.
     */
    private fun buildParamsFor(isLiving: Boolean): CreateLiveRoomParam {
        // The site sent as siteId comes from UserCache.
        val currentSiteId = UserCache.getInstance().siteId
        val liveName = this.liveName.value ?: ""
        val coverUrl = coverUrl.value ?: ""
        val avatar = headImgUrl.value ?: ""
        val master = masterName.value ?: ""
        // With no SKU selected, skuId is 0 and skuName is empty.
        val skuId = selectedSku.value?.skuId ?: 0
        val skuName = selectedSku.value?.skuName ?: ""
        // Example: with scheduleEnabled true and reserveTime null, liveStartTime becomes 0. With
        // scheduleEnabled false, it becomes the current time.
        val backState = if (immediate.value == true) 1 else 0
        // Scheduling off starts now, so a stale reserveTime is never sent.
        val timingTime =
            if (scheduleEnabled.value == true) reserveTime.value ?: 0L else null
        // startLive compares against this exact string to choose between its success branches.
        val liveType = if (isLiving) "LIVING" else "RESERVE"
        return CreateLiveRoomParam(
            siteId = currentSiteId.value,
            liveStartTime = timingTime ?: System.currentTimeMillis(),
            liveName = liveName,
            coverPic = coverUrl,
            headImgUrl = avatar,
            lecturerName = master,
            skuId = skuId,
            skuName = skuName,
            supportPlayBack = backState,
            validType = 0,
            validTime = null,
            liveType = liveType
        )
    }
}
