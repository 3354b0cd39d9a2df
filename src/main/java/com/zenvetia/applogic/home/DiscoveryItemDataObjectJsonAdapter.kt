/*
 * Converts DiscoveryItemDataObject to and from JSON by hand with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name list. It reads the value with one of
 * three delegate adapters chosen by field type and builds the object once the whole JSON object is
 * consumed. toJson writes the same thirteen keys in the same order. The delegates are looked up
 * once from the Moshi instance at construction and reused on every call.
 */
package com.zenvetia.applogic.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscoveryItemDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoveryItemDataObject>() {

    /**
     * The index order here is the contract for the when branches in fromJson. selectName returns
     * the position of a matched key, so reordering or inserting a name without renumbering the
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coverPic", "liveName", "liveStatus", "headImgUrl", "liveStartTime", "videoType", "videoUrl", "playNum", "thumbNum", "siteName", "courseId", "siteId", "systemTime")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "coverPic")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "liveStatus")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveStartTime")


    /**
     * Every local starts null, so a key missing from the JSON leaves its field null; when a key
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): DiscoveryItemDataObject {
        var coverPic: String? = null
        var liveName: String? = null
        var liveStatus: Int? = null
        var headImgUrl: String? = null
        var liveStartTime: Long? = null
        var videoType: Int? = null
        var videoUrl: String? = null
        var playNum: Int? = null
        var thumbNum: Int? = null
        var siteName: String? = null
        var courseId: String? = null
        var siteId: Int? = null
        var systemTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> coverPic = stringAdapter.fromJson(reader)

                1 -> liveName = stringAdapter.fromJson(reader)

                2 -> liveStatus = nullableIntAdapter.fromJson(reader)

                3 -> headImgUrl = stringAdapter.fromJson(reader)

                4 -> liveStartTime = nullableLongAdapter.fromJson(reader)

                5 -> videoType = nullableIntAdapter.fromJson(reader)

                6 -> videoUrl = stringAdapter.fromJson(reader)

                7 -> playNum = nullableIntAdapter.fromJson(reader)

                8 -> thumbNum = nullableIntAdapter.fromJson(reader)

                9 -> siteName = stringAdapter.fromJson(reader)

                10 -> courseId = stringAdapter.fromJson(reader)

                11 -> siteId = nullableIntAdapter.fromJson(reader)

                12 -> systemTime = nullableLongAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are dropped, name first and then value, so extra fields in the
                    // JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so any object, even {}, yields an instance.
        return DiscoveryItemDataObject(
            coverPic = coverPic,
            liveName = liveName,
            liveStatus = liveStatus,
            headImgUrl = headImgUrl,
            liveStartTime = liveStartTime,
            videoType = videoType,
            videoUrl = videoUrl,
            playNum = playNum,
            thumbNum = thumbNum,
            siteName = siteName,
            courseId = courseId,
            siteId = siteId,
            systemTime = systemTime,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DiscoveryItemDataObject?,
    ) {
        // A null value is rejected here; nullable output needs the nullSafe wrapper named in the
        // message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen names are written on every call, in the same order as the options list.
        writer.beginObject()
        writer.name("coverPic")
        stringAdapter.toJson(writer, value.coverPic)
        writer.name("liveName")
        stringAdapter.toJson(writer, value.liveName)
        writer.name("liveStatus")
        nullableIntAdapter.toJson(writer, value.liveStatus)
        writer.name("headImgUrl")
        stringAdapter.toJson(writer, value.headImgUrl)
        writer.name("liveStartTime")
        nullableLongAdapter.toJson(writer, value.liveStartTime)
        writer.name("videoType")
        nullableIntAdapter.toJson(writer, value.videoType)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value.videoUrl)
        writer.name("playNum")
        nullableIntAdapter.toJson(writer, value.playNum)
        writer.name("thumbNum")
        nullableIntAdapter.toJson(writer, value.thumbNum)
        writer.name("siteName")
        stringAdapter.toJson(writer, value.siteName)
        writer.name("courseId")
        stringAdapter.toJson(writer, value.courseId)
        writer.name("siteId")
        nullableIntAdapter.toJson(writer, value.siteId)
        writer.name("systemTime")
        nullableLongAdapter.toJson(writer, value.systemTime)
        writer.endObject()
    }

    /**
     * 45 is only the builder's starting capacity, matching the length of the fixed text appended
     * below.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DiscoveryItemDataObject").append(')')
    }
}
