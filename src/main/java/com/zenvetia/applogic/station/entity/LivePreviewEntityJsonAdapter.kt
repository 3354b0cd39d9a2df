/*
 * Converts LivePreviewEntity to and from a JSON object with Moshi, handing each property to a
 * String, Int or Long adapter that is looked up once at construction. fromJson stores values in
 * local variables as names arrive in any order, then builds the entity once the object ends.
 * toJson writes the five names in a fixed order.
 */
package com.zenvetia.applogic.station.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [LivePreviewEntity]
 */
public class LivePreviewEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<LivePreviewEntity>() {
  /**
   * A name's position in this list is the index selectName returns, so the branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseId",
      "id",
      "liveName",
      "liveStartTime",
      "previewFlag")

  /**
   * One adapter serves both courseId and liveName.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "courseId")

  /**
   * javaObjectType asks for the boxed Integer type, so the value can be null; id and previewFlag
   * share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "liveStartTime")

  /**
   * The capacity of 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for the class name
   * and 1 for ")".
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LivePreviewEntity").append(')') }

  public override fun fromJson(reader: JsonReader): LivePreviewEntity {
    // Keys absent from the JSON leave these as null, and every constructor parameter accepts null,
    // so a missing key never fails construction.
    var courseId: String? = null
    var id: Int? = null
    var liveName: String? = null
    var liveStartTime: Long? = null
    var previewFlag: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> courseId = stringAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> liveName = stringAdapter.fromJson(reader)
        3 -> liveStartTime = nullableLongAdapter.fromJson(reader)
        4 -> previewFlag = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LivePreviewEntity(
        courseId = courseId,
        id = id,
        liveName = liveName,
        liveStartTime = liveStartTime,
        previewFlag = previewFlag
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: LivePreviewEntity?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written on every call, even when a property is null.
    writer.beginObject()
    writer.name("courseId")
    stringAdapter.toJson(writer, `value`.courseId)
    writer.name("id")
    nullableIntAdapter.toJson(writer, `value`.id)
    writer.name("liveName")
    stringAdapter.toJson(writer, `value`.liveName)
    writer.name("liveStartTime")
    nullableLongAdapter.toJson(writer, `value`.liveStartTime)
    writer.name("previewFlag")
    nullableIntAdapter.toJson(writer, `value`.previewFlag)
    writer.endObject()
  }
}
