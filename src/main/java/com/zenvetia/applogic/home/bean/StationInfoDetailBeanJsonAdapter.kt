/*
 * Converts StationInfoDetailBean to and from a JSON object with Moshi, following the same pattern
 * as the course adapter. It matches keys by options index, holds values in local nullables and
 * builds the bean after endObject. Nested course and groupInfo objects go to whatever adapters the
 * Moshi instance provides for those types, so their parsing rules live there.
 */
package com.zenvetia.applogic.home.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class StationInfoDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationInfoDetailBean>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("course", "groupInfo", "memberNum", "attentionType")
    private val courseAdapter: JsonAdapter<StationInfoCourseBean?> = moshi.adapter(
        StationInfoCourseBean::class.java, emptySet(), "course")
    private val groupInfoAdapter: JsonAdapter<StationInfoGroupWrapperBean?> = moshi.adapter(
        StationInfoGroupWrapperBean::class.java, emptySet(), "groupInfo")
    /**
     * Shared by memberNum and attentionType, which are both non-null Ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "memberNum")

    override fun fromJson(reader: JsonReader): StationInfoDetailBean {
        reader.beginObject()
        var course: StationInfoCourseBean? = null
        var groupInfo: StationInfoGroupWrapperBean? = null
        var memberNum: Int? = null
        var attentionType: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // course and groupInfo are optional, so they stay null if their keys are absent.
                0 -> course = courseAdapter.fromJson(reader)
                1 -> groupInfo = groupInfoAdapter.fromJson(reader)
                // A null result throws unexpectedNull, and a key never seen throws missingProperty
                // below, so both ints are required in the JSON.
                2 -> memberNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberNum", "memberNum", reader)
                3 -> attentionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attentionType", "attentionType", reader)
            }
        }
        reader.endObject()

        // Example: an object holding only memberNum 5 throws missingProperty for attentionType,
        // while missing course and groupInfo would simply stay null.
        return StationInfoDetailBean(
            course,
            groupInfo,
            memberNum = memberNum ?: throw Util.missingProperty("memberNum", "memberNum", reader),
            attentionType = attentionType ?: throw Util.missingProperty("attentionType", "attentionType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, bean: StationInfoDetailBean?) {
        // Null beans are rejected, so the adapter must be wrapped with nullSafe() to write JSON
        // null.
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("course")
        courseAdapter.toJson(writer, bean.course)
        writer.name("groupInfo")
        groupInfoAdapter.toJson(writer, bean.groupInfo)
        writer.name("memberNum")
        intAdapter.toJson(writer, bean.memberNum)
        writer.name("attentionType")
        intAdapter.toJson(writer, bean.attentionType)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("StationInfoDetailBean").append(')')
        return sb.toString()
    }
}
