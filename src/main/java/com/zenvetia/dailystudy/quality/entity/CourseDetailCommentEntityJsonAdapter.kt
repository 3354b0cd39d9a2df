/*
 * Maps a course's review block to CourseDetailCommentEntity by handing each of its two keys to
 * another adapter. The summary object goes to the adapter Moshi holds for CourseEvaluateTitle, and
 * the review array goes to a List adapter that reads each element with the CommentItemEntity
 * adapter. Both are looked up once, when this adapter is built, so a type the Moshi instance
 * cannot handle fails at construction and not during a read.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes CourseDetailCommentEntity. A missing key keeps the default; an unknown key is skipped.
 */
class CourseDetailCommentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CourseDetailCommentEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("evaluateTitle", "evaluateInfos")

    private val courseEvaluateTitleAdapter: JsonAdapter<CourseEvaluateTitle?> = moshi.adapter(CourseEvaluateTitle::class.java, emptySet(), "evaluateTitle")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class would lose to
     * erasure; Moshi then builds its collection adapter, which reads a JSON null as a null list.
     */
    private val listOfCommentItemEntityAdapter: JsonAdapter<List<CommentItemEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CommentItemEntity::class.java), emptySet(), "evaluateInfos")

    override fun fromJson(reader: JsonReader): CourseDetailCommentEntity {
        val value = CourseDetailCommentEntity()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value.evaluateTitle = courseEvaluateTitleAdapter.fromJson(reader)
                // An empty array gives an empty list, while a missing key leaves evaluateInfos
                // null, so callers can tell the two apart.
                1 -> value.evaluateInfos = listOfCommentItemEntityAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // An unmatched name is still unread after selectName, so the name and its
                    // value are both skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: CourseDetailCommentEntity?) {
        if (value == null) {
            // Writing a null entity is refused here; wrap the adapter with nullSafe where the
            // value may be null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("evaluateTitle")
        courseEvaluateTitleAdapter.toJson(writer, value.evaluateTitle)
        writer.name("evaluateInfos")
        listOfCommentItemEntityAdapter.toJson(writer, value.evaluateInfos)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CourseDetailCommentEntity)"
}
