/*
 * Reads and writes a HomeDiscoveryOnLiveStatusDataObject as a JSON object with the keys id,
 * courseId and liveStatus. fromJson matches each key against the options table and hands its value
 * to the Int or String adapter that was taken from Moshi at construction. It builds the object
 * only after the whole JSON object has been read. toJson writes the three keys in a fixed order.
 */
package com.zenvetia.applogic.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HomeDiscoveryOnLiveStatusDataObjectJsonAdapter(
  moshi: Moshi  ) : JsonAdapter<HomeDiscoveryOnLiveStatusDataObject>() {
  /**
   * Order matters here: selectName returns a key's index in this list, and the when in fromJson
   * maps that index to a field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "courseId",
      "liveStatus")

  /**
   * One Int adapter serves both id and liveStatus.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "courseId")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("HomeDiscoveryOnLiveStatusDataObject").append(')')
  }

  override fun fromJson(reader: JsonReader): HomeDiscoveryOnLiveStatusDataObject {
    reader.beginObject()

    var id: Int? = null
    var courseId: String? = null
    var liveStatus: Int? = null
    while (reader.hasNext()) {
      // A missing key leaves its field null, and a repeated key keeps its last value.
      when (reader.selectName(this.options)) {
        0 -> id = this.intAdapter.fromJson(reader)
        1 -> courseId = this.stringAdapter.fromJson(reader)
        2 -> liveStatus = this.intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeDiscoveryOnLiveStatusDataObject(
        id = id,
        courseId = courseId,
        liveStatus = liveStatus,
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeDiscoveryOnLiveStatusDataObject?) {
    if (value_ == null) {
      // Null input is rejected; callers that need to write null must wrap this adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("courseId")
    this.stringAdapter.toJson(writer, value_.courseId)
    writer.name("liveStatus")
    this.intAdapter.toJson(writer, value_.liveStatus)
    writer.endObject()
  }
}
