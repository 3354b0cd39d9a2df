/*
 * Converts PushLiveAgreeMicDataObject to and from a JSON object with three string fields. fromJson
 * matches each name by its index in options, feeds the value to one shared string adapter and
 * builds the object after endObject; toJson writes the three names in a fixed order.
 */
package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushLiveAgreeMicDataObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushLiveAgreeMicDataObject>() {
  /**
   * Branch numbers in fromJson are indexes into this list, so reordering names means renumbering
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("micImUserId", "playUrl",
      "streamId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "micImUserId")

  /**
   * Capacity 48 is the exact length: 21 prefix characters, 26 for the class name, 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PushLiveAgreeMicDataObject").append(')') }

  override fun fromJson(reader: JsonReader): PushLiveAgreeMicDataObject {
    var micImUserId: String? = null
    var playUrl: String? = null
    var streamId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A name seen twice keeps its last value; a name never seen leaves its field null.
      when (reader.selectName(options)) {
        0 -> micImUserId = stringAdapter.fromJson(reader)
        1 -> playUrl = stringAdapter.fromJson(reader)
        2 -> streamId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushLiveAgreeMicDataObject(
        micImUserId = micImUserId,
        playUrl = playUrl,
        streamId = streamId
    )
  }

  override fun toJson(writer: JsonWriter, value: PushLiveAgreeMicDataObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("micImUserId")
    stringAdapter.toJson(writer, value.micImUserId)
    writer.name("playUrl")
    stringAdapter.toJson(writer, value.playUrl)
    writer.name("streamId")
    stringAdapter.toJson(writer, value.streamId)
    writer.endObject()
  }
}
