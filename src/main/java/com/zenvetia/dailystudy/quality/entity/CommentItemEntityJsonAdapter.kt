/*
 * Converts one review object between JSON and CommentItemEntity, and Moshi picks it for that class
 * because the class carries @JsonClass(generateAdapter = true) and this adapter has its name plus
 * JsonAdapter in the same package. fromJson starts from the all-null entity and sets each field as
 * its key arrives, in any order, while toJson goes through the six names in option order. Three
 * delegate adapters do the value work, fetched once when this adapter is built: one for every
 * String field, one for the Int and one for the Long.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes CommentItemEntity. A missing key keeps the default; an unknown key is skipped.
 */
class CommentItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CommentItemEntity>() {

    /**
     * selectName returns a name's position in this list, headImg 0 through evaluateContent 5, and
     * fromJson's when branches on those numbers, so inserting or reordering a name means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headImg", "nickName", "starRate", "createTime", "tabContent", "evaluateContent")

    /**
     * Shared by all four String fields; the field name passed is just the first field that uses
     * it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "headImg")

    /**
     * The boxed Integer type gets Moshi's nullable adapter, so a JSON null leaves starRate null
     * instead of failing.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "starRate")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "createTime")

    override fun fromJson(reader: JsonReader): CommentItemEntity {
        val value = CommentItemEntity()
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value is the one kept.
            when (reader.selectName(options)) {
                0 -> value.headImg = stringAdapter.fromJson(reader)
                1 -> value.nickName = stringAdapter.fromJson(reader)
                2 -> value.starRate = intAdapter.fromJson(reader)
                3 -> value.createTime = longAdapter.fromJson(reader)
                4 -> value.tabContent = stringAdapter.fromJson(reader)
                5 -> value.evaluateContent = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: CommentItemEntity?) {
        if (value == null) {
            // Only a non-null entity can be written; a nullable slot needs this adapter wrapped
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headImg")
        stringAdapter.toJson(writer, value.headImg)
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("starRate")
        intAdapter.toJson(writer, value.starRate)
        writer.name("createTime")
        longAdapter.toJson(writer, value.createTime)
        writer.name("tabContent")
        stringAdapter.toJson(writer, value.tabContent)
        writer.name("evaluateContent")
        stringAdapter.toJson(writer, value.evaluateContent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentItemEntity)"
}
