/*
 * Converts SiteInfoDataObject to and from JSON objects with Moshi. fromJson walks the object's
 * names, matches each against the ten-entry options table by index, and hands each value to a
 * shared String or boxed Int adapter; unmatched names are skipped. toJson writes all ten fields in
 * a fixed order through the same delegates and rejects a null object.
 */
package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * code for [SiteInfoDataObject]
 */
internal class SiteInfoDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SiteInfoDataObject>() {

    /**
     * The order here fixes the indices used by fromJson's when branches, so adding or reordering a
     * name means updating those branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("siteName", "masterName",
        "headImgUrl", "id", "liveFlag", "level", "personalProfile","attentionNum",
        "thumbNum", "attentionType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "siteName")

    /**
     * The boxed type gets Moshi's null-safe Integer adapter, so a JSON null reads as null and a
     * null field writes as null; String gets the same treatment above.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): SiteInfoDataObject {
        reader.beginObject()
        var siteName: String? = null
        var masterName: String? = null
        var headImgUrl: String? = null
        var id: Int? = null
        var liveFlag: Int? = null
        var level: Int? = null
        var personalProfile: String? = null
        var attentionNum: Int? = null
        var attentionType: Int? = null
        // All locals start null, so an absent key yields a null property rather than an error.
        var thumbNum: Int? = null

        // A repeated key overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            // selectName returns the matching index into options or -1; e.g. the name "level"
            // returns 5.
            when (reader.selectName(options)) {
                0 -> siteName = stringAdapter.fromJson(reader)
                1 -> masterName = stringAdapter.fromJson(reader)
                2 -> headImgUrl = stringAdapter.fromJson(reader)
                3 -> id = intAdapter.fromJson(reader)
                4 -> liveFlag = intAdapter.fromJson(reader)
                5 -> level = intAdapter.fromJson(reader)
                6 -> personalProfile = stringAdapter.fromJson(reader)
                7 -> attentionNum = intAdapter.fromJson(reader)
                8 -> thumbNum = intAdapter.fromJson(reader)
                9 -> attentionType = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched name and skipValue
                    // discards its value, including a nested object or array, leaving the reader
                    // on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SiteInfoDataObject(
            siteName = siteName,
            masterName = masterName,
            headImgUrl = headImgUrl,
            id = id,
            liveFlag = liveFlag,
            level = level,
            personalProfile = personalProfile,
            attentionNum = attentionNum,
            thumbNum = thumbNum,
            attentionType = attentionType
        )
    }

    override fun toJson(writer: JsonWriter, value: SiteInfoDataObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields go to the null-safe delegates, which emit null; with the writer's
        // serializeNulls off, Moshi drops those names, so the output can hold fewer than ten keys.
        writer.beginObject()
        writer.name("siteName")
        stringAdapter.toJson(writer, value.siteName)
        writer.name("masterName")
        stringAdapter.toJson(writer, value.masterName)
        writer.name("headImgUrl")
        stringAdapter.toJson(writer, value.headImgUrl)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("liveFlag")
        intAdapter.toJson(writer, value.liveFlag)
        writer.name("level")
        intAdapter.toJson(writer, value.level)
        writer.name("personalProfile")
        stringAdapter.toJson(writer, value.personalProfile)
        writer.name("attentionNum")
        intAdapter.toJson(writer, value.attentionNum)
        writer.name("thumbNum")
        intAdapter.toJson(writer, value.thumbNum)
        writer.name("attentionType")
        intAdapter.toJson(writer, value.attentionType)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SiteInfoDataObject").append(')')
    }
}
