/*
 * Maps a PreviewQueryEntity to and from a JSON object with six keys. The four String fields share
 * one adapter, and the two Int fields share another. fromJson keeps each recognised value in a
 * nullable local, skips unknown keys and builds the entity only after the object closes. toJson
 * writes the keys back in option order.
 */
package com.zenvetia.applogic.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreviewQueryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewQueryEntity>() {
  /**
   * The when in fromJson relies on this order: "headImgUrl" is 0, "previewFlag" is 2 and "liveId"
   * is 5.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("headImgUrl", "lecturerName", "previewFlag", "liveName", "coverPic",
      "liveId")

  /**
   * Shared by headImgUrl, lecturerName, liveName and coverPic; the "headImgUrl" name only labels
   * Moshi's messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "headImgUrl")

  /**
   * A boxed Integer adapter reads previewFlag and liveId, so each field can stay null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(),
      "previewFlag")

  override fun fromJson(reader: JsonReader): PreviewQueryEntity {
    var headImgUrl: String? = null
    var lecturerName: String? = null
    var previewFlag: Int? = null
    var liveName: String? = null
    var coverPic: String? = null
    var liveId: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A missing key leaves its field null, and a repeated key keeps the last value read.
      when (reader.selectName(options)) {
        0 -> headImgUrl = stringAdapter.fromJson(reader)
        1 -> lecturerName = stringAdapter.fromJson(reader)
        2 -> previewFlag = integerAdapter.fromJson(reader)
        3 -> liveName = stringAdapter.fromJson(reader)
        4 -> coverPic = stringAdapter.fromJson(reader)
        5 -> liveId = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped first because selectName left it unread, then the value of any
          // shape.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreviewQueryEntity(
        headImgUrl = headImgUrl,
        lecturerName = lecturerName,
        previewFlag = previewFlag,
        liveName = liveName,
        coverPic = coverPic,
        liveId = liveId
    )
  }

  override fun toJson(writer: JsonWriter, entity: PreviewQueryEntity?) {
    // A null entity fails here instead of writing JSON null; wrapping the adapter with nullSafe()
    // changes that.
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("headImgUrl")
    stringAdapter.toJson(writer, entity.headImgUrl)
    writer.name("lecturerName")
    stringAdapter.toJson(writer, entity.lecturerName)
    writer.name("previewFlag")
    integerAdapter.toJson(writer, entity.previewFlag)
    writer.name("liveName")
    stringAdapter.toJson(writer, entity.liveName)
    writer.name("coverPic")
    stringAdapter.toJson(writer, entity.coverPic)
    writer.name("liveId")
    integerAdapter.toJson(writer, entity.liveId)
    writer.endObject()
  }

  /**
   * 40 is the exact length: 21 prefix characters, 18 for "PreviewQueryEntity" and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PreviewQueryEntity").append(')')
    }
}
