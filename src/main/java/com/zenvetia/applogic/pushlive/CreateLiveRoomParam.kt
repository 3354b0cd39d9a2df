/*
 * Holds the fields a teacher fills in to create a live room and turns them into a Gson JsonObject
 * request body, adding the current user's id from UserCache at the moment of conversion. Equality,
 * hashing and the text form are written out by hand over the twelve constructor fields. Any field
 * added to the constructor must also be added to toJsonObject, equals, hashCode and toString, or
 * the body and the equality rules will drift apart.
 */
package com.zenvetia.applogic.pushlive

import com.google.gson.JsonObject
import app.storage.UserCache

class CreateLiveRoomParam (
    val siteId: Int,
    val liveStartTime: Long,
    val liveName: String,
    val coverPic: String,
    val headImgUrl: String,
    val lecturerName: String,
    val skuId: Int,
    val skuName: String,
    val supportPlayBack: Int,
    val validType: Int,
    val validTime: Long?,
    val liveType: String
) {
    fun toJsonObject(): JsonObject {
        return JsonObject().apply {
            addProperty("siteId", siteId)
            // The user id is read from UserCache each time the body is built and is not a
            // constructor field, so it takes no part in equals or hashCode. Two equal params can
            // yield bodies with different userId values if the cached user changes between calls.
            addProperty("userId", UserCache.getInstance().getUserId().value)
            addProperty("liveStartTime", liveStartTime)
            addProperty("liveName", liveName)
            addProperty("coverPic", coverPic)
            addProperty("headImgUrl", headImgUrl)
            addProperty("lecturerName", lecturerName)
            addProperty("skuId", skuId)
            addProperty("skuName", skuName)
            addProperty("supportPlayBack", supportPlayBack)
            addProperty("validType", validType)
            // Gson's addProperty would store a null Number as JSON null, so this check leaves the
            // validTime key out of the body entirely instead.
            if (validTime != null) {
                addProperty("validTime", validTime)
            }
            addProperty("liveType", liveType)
        }
    }

    /**
     * Compares every constructor field in declared order and returns false at the first mismatch;
     * two null validTime values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateLiveRoomParam) return false

        if (siteId != other.siteId) return false
        if (liveStartTime != other.liveStartTime) return false
        if (liveName != other.liveName) return false
        if (coverPic != other.coverPic) return false
        if (headImgUrl != other.headImgUrl) return false
        if (lecturerName != other.lecturerName) return false
        if (skuId != other.skuId) return false
        if (skuName != other.skuName) return false
        if (supportPlayBack != other.supportPlayBack) return false
        if (validType != other.validType) return false
        if (validTime != other.validTime) return false
        if (liveType != other.liveType) return false

        return true
    }

    /**
     * Folds each field into result with the usual 31 multiplier: Int fields are added as they are,
     * and a null validTime adds 0. For example, siteId 2 and liveStartTime 3 give 31*2+3 = 65
     * after the first two steps. Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = siteId
        result = 31 * result + liveStartTime.hashCode()
        result = 31 * result + liveName.hashCode()
        result = 31 * result + coverPic.hashCode()
        result = 31 * result + headImgUrl.hashCode()
        result = 31 * result + lecturerName.hashCode()
        result = 31 * result + skuId
        result = 31 * result + skuName.hashCode()
        result = 31 * result + supportPlayBack
        result = 31 * result + validType
        result = 31 * result + (validTime?.hashCode() ?: 0)
        result = 31 * result + liveType.hashCode()
        return result
    }

    /**
     * The label reads CreateLiveRoomParamObject rather than the class name, and a missing
     * validTime prints as null.
     */
    override fun toString(): String {
        return "CreateLiveRoomParamObject(" +
                "siteId=$siteId, " +
                "liveStartTime=$liveStartTime, " +
                "liveName=$liveName, " +
                "coverPic=$coverPic, " +
                "headImgUrl=$headImgUrl, " +
                "lecturerName=$lecturerName, " +
                "skuId=$skuId, " +
                "skuName=$skuName, " +
                "supportPlayBack=$supportPlayBack, " +
                "validType=$validType, " +
                "validTime=$validTime, " +
                "liveType=$liveType" +
                ")"
    }
}
