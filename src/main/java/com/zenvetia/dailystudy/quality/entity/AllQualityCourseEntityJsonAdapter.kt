/*
 * Maps AllQualityCourseEntity to and from JSON by hand. The three course lists are read by their
 * position in the options table and written back in the same order. tabs is neither read nor
 * written, so it stays an empty list after parsing and never appears in the output.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes AllQualityCourseEntity. A missing key keeps the default; an unknown key is skipped.
 */
class AllQualityCourseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AllQualityCourseEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("baseExperienceCourseInfoList", "basePublicCourseInfoList", "baseAdvancedCourseInfoList")

    /**
     * One list adapter serves all three fields because they share the type
     * List<QualityCourseItem>; each item goes through Moshi's QualityCourseItem adapter.
     */
    private val listOfQualityCourseItemAdapter: JsonAdapter<List<QualityCourseItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, QualityCourseItem::class.java), emptySet(), "baseExperienceCourseInfoList")

    override fun fromJson(reader: JsonReader): AllQualityCourseEntity {
        // Created with defaults first, so an absent list stays null and tabs starts empty.
        val value = AllQualityCourseEntity()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null stores null, and an empty array stores an empty list.
                0 -> value.baseExperienceCourseInfoList = listOfQualityCourseItemAdapter.fromJson(reader)
                1 -> value.basePublicCourseInfoList = listOfQualityCourseItemAdapter.fromJson(reader)
                2 -> value.baseAdvancedCourseInfoList = listOfQualityCourseItemAdapter.fromJson(reader)
                -1 -> {
                    // skipName then skipValue consumes the unknown key and its whole value, nested
                    // arrays and objects included, keeping the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: AllQualityCourseEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseExperienceCourseInfoList")
        listOfQualityCourseItemAdapter.toJson(writer, value.baseExperienceCourseInfoList)
        writer.name("basePublicCourseInfoList")
        listOfQualityCourseItemAdapter.toJson(writer, value.basePublicCourseInfoList)
        writer.name("baseAdvancedCourseInfoList")
        listOfQualityCourseItemAdapter.toJson(writer, value.baseAdvancedCourseInfoList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AllQualityCourseEntity)"
}
