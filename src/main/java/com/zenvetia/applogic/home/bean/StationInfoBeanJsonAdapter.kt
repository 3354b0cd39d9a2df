/*
 * Converts StationInfoBean to and from JSON with Moshi, one field at a time. fromJson matches each
 * key against a fixed name table and reads it with the matching sub-adapter. It collects values
 * into local variables and builds the bean only after the object closes. It rejects input where id
 * is missing or null, and skips unknown keys. toJson writes the same ten names back in declaration
 * order, so its output reads back through fromJson. The sub-adapters are obtained once from the
 * Moshi instance at construction and reused for every call.
 */
package com.zenvetia.applogic.home.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StationInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<StationInfoBean>() {
    /**
     * Index order here is the contract for the when in fromJson: 0 is siteName through 9 is
     * stickieType.
     */
    private val options = JsonReader.Options.of("siteName", "masterName", "headImgUrl", "id", "liveFlag", "level", "personalProfile", "attentionNum", "thumbNum", "stickieType")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "siteName")
    /**
     * Uses the primitive type because id is non-null in the bean.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Uses the boxed Integer type so a JSON null can become a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "liveFlag")

    override fun fromJson(reader: JsonReader): StationInfoBean {
        var siteName: String? = null
        var masterName: String? = null
        var headImgUrl: String? = null
        // Kept nullable so a missing id can be told apart from one that was read.
        var id: Int? = null
        var liveFlag: Int? = null
        var level: Int? = null
        var personalProfile: String? = null
        var attentionNum: Int? = null
        var thumbNum: Int? = null
        var stickieType: Int? = null

        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> siteName = stringAdapter.fromJson(reader)
                1 -> masterName = stringAdapter.fromJson(reader)
                2 -> headImgUrl = stringAdapter.fromJson(reader)
                // An explicit null for id fails here; an absent id fails later when the bean is
                // built.
                3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> liveFlag = nullableIntAdapter.fromJson(reader)
                5 -> level = nullableIntAdapter.fromJson(reader)
                6 -> personalProfile = stringAdapter.fromJson(reader)
                7 -> attentionNum = nullableIntAdapter.fromJson(reader)
                8 -> thumbNum = nullableIntAdapter.fromJson(reader)
                9 -> stickieType = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped. For example, {"id":7,"extra":1}
                    // yields id 7 with every other field null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so all keys have been seen before id is checked.
        return StationInfoBean(
            siteName = siteName,
            masterName = masterName,
            headImgUrl = headImgUrl,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            liveFlag = liveFlag,
            level = level,
            personalProfile = personalProfile,
            attentionNum = attentionNum,
            thumbNum = thumbNum,
            stickieType = stickieType
        )
    }

    override fun toJson(writer: JsonWriter, value: StationInfoBean?) {
        if (value == null) {
            // A null bean is refused; callers wanting null output must wrap the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Field names must stay identical to the options table, or output written here will not
        // read back.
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
        nullableIntAdapter.toJson(writer, value.liveFlag)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)
        writer.name("personalProfile")
        stringAdapter.toJson(writer, value.personalProfile)
        writer.name("attentionNum")
        nullableIntAdapter.toJson(writer, value.attentionNum)
        writer.name("thumbNum")
        nullableIntAdapter.toJson(writer, value.thumbNum)
        writer.name("stickieType")
        nullableIntAdapter.toJson(writer, value.stickieType)
        writer.endObject()
    }

    /**
     * Gives the label GeneratedJsonAdapter(StationInfoBean).
     */
    override fun toString() = StringBuilder(37).run { append("GeneratedJsonAdapter(").append("StationInfoBean").append(')').toString() }
}
