/*
 * Fetches the full quality-course listing for an optional SKU id and publishes it, together with a
 * derived tab list, through LiveData. getAllQualityCourseData launches in viewModelScope and calls
 * the suspend getAllQualityCourse, which makes the network call on the IO dispatcher. It then runs
 * buildTabs and sets the value that callers observe through getAllQualityCourseLiveData. A failed
 * or unsuccessful request still publishes an empty entity.
 */
package com.zenvetia.dailystudy.quality

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.QualityService
import com.zenvetia.calligraphy.customtab.QualitySkuConfigEntity
import com.zenvetia.dailystudy.quality.entity.AllQualityCourseEntity
import com.zenvetia.dailystudy.quality.entity.QualityTabEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.retrofit.RetrofitManager

class QualityCourseViewModel(application: Application) : AndroidViewModel(application) {
    private val courseService: QualityService = RetrofitManager.instance.createService(QualityService::class.java)
    private val skuConfigLiveData = MutableLiveData<List<QualitySkuConfigEntity>>()
    private val allQualityCourseLiveData = MutableLiveData<AllQualityCourseEntity>()


    /**
     * Returns null instead of throwing when the response is not successful or when any Exception
     * is raised, including a failed cast of the response data.
     */
    suspend fun getAllQualityCourse(skuId: Int?) = withContext(Dispatchers.IO) {
        var result: AllQualityCourseEntity? = null
        try {
            val respBean = courseService.fetchAllQualityCourse(skuId)
            if (respBean.isSuccess) {
                result = respBean.data as AllQualityCourseEntity
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        result
    }

    fun getAllQualityCourseLiveData(): LiveData<AllQualityCourseEntity> = allQualityCourseLiveData

    fun getAllQualityCourseData(skuId: Int?) {
        viewModelScope.launch {
            val liveData = getAllQualityCourse(skuId) ?: AllQualityCourseEntity()
            liveData.tabs = buildTabs(liveData)
            // setValue can be used here because the coroutine is back on viewModelScope's main
            // dispatcher once withContext returns.
            allQualityCourseLiveData.setValue(liveData)
        }
    }

    /**
     * Adds one tab per non-empty course list, always in the same order. For example, if only the
     * public and advanced lists have entries, the result is two tabs, built with (1, 2) and (2,
     * 2).
     */
    fun buildTabs(it: AllQualityCourseEntity): List<QualityTabEntity> {
        val tabList = ArrayList<QualityTabEntity>()
        if (!it.baseExperienceCourseInfoList.isNullOrEmpty()) {
            tabList.add(QualityTabEntity("体验课", 0, 1))
        }
        if (!it.basePublicCourseInfoList.isNullOrEmpty()) {
            tabList.add(QualityTabEntity("公开课", 1, 2))
        }
        if (!it.baseAdvancedCourseInfoList.isNullOrEmpty()) {
            tabList.add(QualityTabEntity("进阶课", 2, 2))
        }
        "分离tab数据 tab size = ${tabList.size}"
        return tabList
    }

    companion object
}
