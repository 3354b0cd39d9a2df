/*
 * Converts StationInfoCourseBean to and from a JSON object with Moshi. fromJson matches each key
 * against options by position and collects the values into local nullables. It builds the bean
 * once the object ends and checks the required fields last. toJson writes every field in a fixed
 * order. The bean's groupId travels under the JSON key imGroupId in both directions, so the
 * mapping stays symmetric, and fields of the same nullable type share one adapter.
 */
package com.zenvetia.applogic.home.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class StationInfoCourseBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StationInfoCourseBean>() {
    /**
     * The index order here is what the when branches in fromJson match on, so inserting a name
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "courseId",
        "liveStatus",
        "videoType",
        "liveName",
        "liveStartTime",
        "coverPic",
        "systemTime",
        "imGroupId"
    )

    private val courseIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "courseId")
    private val liveStatusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "liveStatus")
    private val videoTypeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "videoType")
    /**
     * This nullable String adapter is also used for coverPic and imGroupId, and
     * liveStartTimeAdapter likewise serves systemTime.
     */
    private val liveNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "liveName")
    private val liveStartTimeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveStartTime")

    override fun fromJson(reader: JsonReader): StationInfoCourseBean {
        reader.beginObject()

        var courseId: String? = null
        var liveStatus: Int? = null
        var videoType: Int? = null
        var liveName: String? = null
        var liveStartTime: Long? = null
        var coverPic: String? = null
        var systemTime: Long? = null
        var groupId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    courseId = courseIdAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent key is caught only
                    // after the loop by missingProperty.
                    if (courseId == null) throw Util.unexpectedNull("courseId", "courseId", reader)
                }
                1 -> {
                    liveStatus = liveStatusAdapter.fromJson(reader)
                    if (liveStatus == null) throw Util.unexpectedNull("liveStatus", "liveStatus", reader)
                }
                // Duplicate keys are not rejected, and the last occurrence wins.
                2 -> videoType = videoTypeAdapter.fromJson(reader)
                3 -> liveName = liveNameAdapter.fromJson(reader)
                4 -> liveStartTime = liveStartTimeAdapter.fromJson(reader)
                5 -> coverPic = liveNameAdapter.fromJson(reader)
                6 -> systemTime = liveStartTimeAdapter.fromJson(reader)
                7 -> groupId = liveNameAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // groupId falls back to the empty string whether imGroupId was absent or null, which
        // matches the data class default.
        return StationInfoCourseBean(
            courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
            liveStatus = liveStatus ?: throw Util.missingProperty("liveStatus", "liveStatus", reader),
            videoType = videoType,
            liveName = liveName,
            liveStartTime = liveStartTime,
            coverPic = coverPic,
            systemTime = systemTime,
            groupId = groupId ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, bean: StationInfoCourseBean?) {
        // This adapter does not write JSON null itself, so callers that need that must use
        // nullSafe().
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseId")
        courseIdAdapter.toJson(writer, bean.courseId)
        writer.name("liveStatus")
        liveStatusAdapter.toJson(writer, bean.liveStatus)
        writer.name("videoType")
        videoTypeAdapter.toJson(writer, bean.videoType)
        writer.name("liveName")
        liveNameAdapter.toJson(writer, bean.liveName)
        writer.name("liveStartTime")
        liveStartTimeAdapter.toJson(writer, bean.liveStartTime)
        writer.name("coverPic")
        liveNameAdapter.toJson(writer, bean.coverPic)
        writer.name("systemTime")
        liveStartTimeAdapter.toJson(writer, bean.systemTime)
        // Written under imGroupId rather than groupId, so fromJson reads it back into the same
        // field.
        writer.name("imGroupId")
        liveNameAdapter.toJson(writer, bean.groupId)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("StationInfoCourseBean").append(')')
        return sb.toString()
    }
}
