/*
 * Reads and writes a HomeDiscoveryOnLiveStatusResponseDataObject as a JSON object holding one
 * courseInfo array. The list adapter is built from Moshi for a List of
 * HomeDiscoveryOnLiveStatusDataObject, so Moshi's adapter for that element type handles each array
 * element.
 */
package com.zenvetia.applogic.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HomeDiscoveryOnLiveStatusResponseDataObjectJsonAdapter(
  moshi: Moshi  ) : JsonAdapter<HomeDiscoveryOnLiveStatusResponseDataObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("courseInfo")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi picks an adapter for the elements
   * instead of a raw List adapter.
   */
  private val listOfHomeDiscoveryOnLiveStatusDataObjectAdapter:
      JsonAdapter<List<HomeDiscoveryOnLiveStatusDataObject>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeDiscoveryOnLiveStatusDataObject::class.java),
      emptySet(), "courseInfo")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("HomeDiscoveryOnLiveStatusResponseDataObject").append(')')
  }

  override fun fromJson(reader: JsonReader): HomeDiscoveryOnLiveStatusResponseDataObject {
    reader.beginObject()

    var courseInfo: List<HomeDiscoveryOnLiveStatusDataObject>? = null
    while (reader.hasNext()) {
      // Any key other than courseInfo is skipped together with its whole value, nested arrays
      // included, and a body without courseInfo yields null.
      when (reader.selectName(this.options)) {
        0 -> courseInfo = this.listOfHomeDiscoveryOnLiveStatusDataObjectAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeDiscoveryOnLiveStatusResponseDataObject(
        courseInfo = courseInfo,
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeDiscoveryOnLiveStatusResponseDataObject?) {
    if (value_ == null) {
      // Null input is rejected here; wrap the adapter with nullSafe to write it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courseInfo")
    this.listOfHomeDiscoveryOnLiveStatusDataObjectAdapter.toJson(writer, value_.courseInfo)
    writer.endObject()
  }
}
