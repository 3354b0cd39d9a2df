/*
 * Records user actions for analytics, and every recording method ends in record or recordMulti.
 * These fill a fresh or given entity with the action key, page key and action id, then upload it.
 * upload sends the event twice: once to the Umeng agent, named pageKey+actionKey with the action
 * id as its only attribute, and once as a POST of every entity field to the trace endpoint, with
 * nulls replaced by empty strings or 0. The POST is queued with StatisticsUploadCallback, which
 * only logs the outcome.
 */
package com.zenvetia.calligraphy.utils

import com.zenvetia.calligraphy.base.AppContextHolder
import com.umeng.analytics.MobclickAgent
import config.ApiConfig
import http.HttpClient

object StatisticsHelper {

    /** Callers also reach it as StatisticsHelper.instance. */
    val instance: StatisticsHelper get() = this
    /**
     * Log tag, also read by StatisticsUploadCallback; it is readable everywhere but can be set
     * only inside this object.
     */
    var tag = "StatisticsHelper"
        private set

    private fun upload(entity: StatisticsEntity) {
        val map = hashMapOf<String, Any>()
        val actionId = entity.actionId ?: ""
        map["actionId"] = actionId
        // The event name joins the two keys with a literal plus sign, so pageKey "home" and
        // actionKey "click" give "home+click".
        MobclickAgent.onEventObject(AppContextHolder.application, "${entity.pageKey}+${entity.actionKey}", map)
        tag.logD("content-----------> $entity")
        HttpClient.instance.post(ApiConfig.baseUrl + "/appTrace/actionInfo/add")
            .param("userId", entity.userId ?: "")
            .param("userState", entity.userState ?: 0)
            .param("netType", entity.netType ?: 0)
            .param("province", entity.province ?: "")
            .param("city", entity.city ?: "")
            .param("deviceModel", entity.deviceModel ?: "")
            .param("osVersion", entity.osVersion ?: "")
            .param("appVersion", entity.appVersion ?: "")
            .param("appSource", entity.appSource ?: "")
            .param("actionId", entity.actionId ?: "")
            .param("actionKey", entity.actionKey ?: "")
            .param("pageKey", entity.pageKey ?: "")
            .param("channelCode", entity.channelCode ?: "")
            .param("deviceOS", entity.deviceOS ?: "")
            .build().execute().enqueue(StatisticsUploadCallback())
    }

    fun getDefaultEntity() : StatisticsEntity {
        return StatisticsEntityFactory.createEntity()
    }

    @JvmOverloads
    fun record(
            actionKey: String? = "",
            pageKey: String? = "",
            actionId: String? = "-1",
            entity: StatisticsEntity? = null
    ) {
        // A passed-in entity is modified in place: its keys and id are overwritten before upload.
        val en = entity ?: getDefaultEntity()
        en.actionKey = actionKey
        en.pageKey = pageKey
        en.actionId = actionId
        upload(en)
    }

    @JvmOverloads
    fun recordPage(
            actionKey: String?,
            pageKey: String?
    ) {
        // The action id falls back to record's default of "-1".
        record(actionKey, pageKey)
    }

    @JvmOverloads
    fun recordAction(
            actionKey: String?,
            pageKey: String?,
            actionId: String? = "-1"
    ){
        record(actionKey, pageKey, actionId)
    }

    // The screens record an action under these names as well; each is recordAction or recordMulti.
    @JvmOverloads
    fun trackEvent(actionKey: String?, pageKey: String?, actionId: String? = "-1") = record(actionKey, pageKey, actionId)

    @JvmOverloads
    fun recordEvent(actionKey: String?, pageKey: String?, actionId: String? = "-1") = record(actionKey, pageKey, actionId)

    @JvmOverloads
    fun recordClick(actionKey: String?, pageKey: String?, actionId: String? = "-1") = record(actionKey, pageKey, actionId)

    @JvmOverloads
    fun logEvent(actionKey: String?, pageKey: String?, actionId: String? = "-1") = record(actionKey, pageKey, actionId)

    @JvmOverloads
    fun reportEvent(actionKey: String?, pageKey: String?, actionId: String? = "-1") = record(actionKey, pageKey, actionId)

    /**
     * Forwards the same three values to record as recordAction does; no extra data is taken.
     */
    fun recordActionWithExtra(actionKey: String?, pageKey: String?, actionId: String?) = record(actionKey, pageKey, actionId)

    fun recordActionWithDetail(actionKey: String?, pageKey: String?, actionId: String?) = record(actionKey, pageKey, actionId)

    fun recordPageView(actionKey: String?, pageKey: String?) = record(actionKey, pageKey)

    /**
     * Resolves to the array form of recordMulti, using the default comma separator.
     */
    fun track(actionKey: String?, pageKey: String?, actionMutilId: Array<String> = arrayOf()) = recordMulti(actionKey, pageKey, actionMutilId)

    /** One id, already joined by the caller. */
    fun recordMulti(actionKey: String?, pageKey: String?, actionId: String = "-1") = record(actionKey, pageKey, actionId)

    @JvmOverloads
    fun recordMulti(
            actionKey: String? = "",
            pageKey: String? = "",
            actionMutilId: Array<String>,
            division: String = ","
    ) {
        val entity = getDefaultEntity()
        entity.actionKey = actionKey
        entity.pageKey = pageKey
        // Several ids are joined, so ["3","7"] gives "3,7". A single id is used as is, and an
        // empty array sets actionId to null, which upload sends as an empty string.
        if (actionMutilId.size > 1) {
            entity.actionId = actionMutilId.joinToString(division)
        } else {
            entity.actionId = actionMutilId.elementAtOrNull(0)
        }
        upload(entity)
    }

}
