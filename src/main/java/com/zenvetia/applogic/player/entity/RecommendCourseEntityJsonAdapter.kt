/*
 * Maps JSON objects to and from RecommendCourseEntity through Moshi, reusing one String, one Int
 * and one Long adapter across the fifteen properties. fromJson walks the object key by key, picks
 * the target property from the key's position in a fixed name table, and builds the entity after
 * the loop. toJson writes every property under its own key in declaration order and rejects a null
 * entity outright.
 */
package com.zenvetia.applogic.player.entity

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class RecommendCourseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendCourseEntity>() {

    /**
     * Each name's position here is its branch number in fromJson: "liveStatus" at position 7 goes
     * to liveStatus, and "type" at 14 goes to type. Adding or moving a name without renumbering
     * the when branches would put values into the wrong properties.
     */
    private val options = JsonReader.Options.of(
        "courseId", "coverPic", "lecturerName", "liveId", "liveName", "liveStartTime",
        "liveStartTimeStr", "liveStatus", "siteId", "skuId", "skuName", "supportPlayBack",
        "systemTime", "videoType", "type"
    )
    /**
     * The label passed with each type is only the name given to Moshi for the lookup; each adapter
     * is reused for every property of its type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "courseId")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "liveId")
    /**
     * liveStartTime and systemTime are the only Long fields, so values outside the Int range are
     * read intact instead of being forced through the Int adapter.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveStartTime")

    override fun fromJson(reader: JsonReader): RecommendCourseEntity {
        // All fifteen locals start null, so keys absent from the input leave those properties
        // null, and a repeated key keeps its last value.
        var courseId: String? = null
        var coverPic: String? = null
        var lecturerName: String? = null
        var liveId: Int? = null
        var liveName: String? = null
        var liveStartTime: Long? = null
        var liveStartTimeStr: String? = null
        var liveStatus: Int? = null
        var siteId: Int? = null
        var skuId: Int? = null
        var skuName: String? = null
        var supportPlayBack: Int? = null
        var systemTime: Long? = null
        var videoType: Int? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> courseId = stringAdapter.fromJson(reader)
                1 -> coverPic = stringAdapter.fromJson(reader)
                2 -> lecturerName = stringAdapter.fromJson(reader)
                3 -> liveId = integerAdapter.fromJson(reader)
                4 -> liveName = stringAdapter.fromJson(reader)
                5 -> liveStartTime = longAdapter.fromJson(reader)
                6 -> liveStartTimeStr = stringAdapter.fromJson(reader)
                7 -> liveStatus = integerAdapter.fromJson(reader)
                8 -> siteId = integerAdapter.fromJson(reader)
                9 -> skuId = integerAdapter.fromJson(reader)
                10 -> skuName = stringAdapter.fromJson(reader)
                11 -> supportPlayBack = integerAdapter.fromJson(reader)
                12 -> systemTime = longAdapter.fromJson(reader)
                13 -> videoType = integerAdapter.fromJson(reader)
                14 -> type = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 and leaves an unmatched name unread, so skipName
                    // consumes it first; skipValue then discards its value, including any nested
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RecommendCourseEntity(
            courseId = courseId,
            coverPic = coverPic,
            lecturerName = lecturerName,
            liveId = liveId,
            liveName = liveName,
            liveStartTime = liveStartTime,
            liveStartTimeStr = liveStartTimeStr,
            liveStatus = liveStatus,
            siteId = siteId,
            skuId = skuId,
            skuName = skuName,
            supportPlayBack = supportPlayBack,
            systemTime = systemTime,
            videoType = videoType,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, entity: RecommendCourseEntity?) {
        // A null entity is rejected here instead of being written as JSON null; writing nullable
        // values needs the adapter wrapped with nullSafe().
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseId")
        stringAdapter.toJson(writer, entity.courseId)
        writer.name("coverPic")
        stringAdapter.toJson(writer, entity.coverPic)
        writer.name("lecturerName")
        stringAdapter.toJson(writer, entity.lecturerName)
        writer.name("liveId")
        integerAdapter.toJson(writer, entity.liveId)
        writer.name("liveName")
        stringAdapter.toJson(writer, entity.liveName)
        writer.name("liveStartTime")
        longAdapter.toJson(writer, entity.liveStartTime)
        writer.name("liveStartTimeStr")
        stringAdapter.toJson(writer, entity.liveStartTimeStr)
        writer.name("liveStatus")
        integerAdapter.toJson(writer, entity.liveStatus)
        writer.name("siteId")
        integerAdapter.toJson(writer, entity.siteId)
        writer.name("skuId")
        integerAdapter.toJson(writer, entity.skuId)
        writer.name("skuName")
        stringAdapter.toJson(writer, entity.skuName)
        writer.name("supportPlayBack")
        integerAdapter.toJson(writer, entity.supportPlayBack)
        writer.name("systemTime")
        longAdapter.toJson(writer, entity.systemTime)
        writer.name("videoType")
        integerAdapter.toJson(writer, entity.videoType)
        writer.name("type")
        stringAdapter.toJson(writer, entity.type)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(RecommendCourseEntity)"
}
