/*
 * Converts PushLiveSkuDataObject to and from a JSON object with skuId and skuName fields. Each
 * value is handled by an adapter taken from the supplied Moshi instance. Reading matches names by
 * their index in options and skips unknown ones. Writing refuses a null object.
 */
package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushLiveSkuDataObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushLiveSkuDataObject>() {
  /**
   * The index order here must match branches 0 and 1 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("skuId", "skuName")

  /**
   * The boxed Integer type matches the nullable Int? field.
   */
  private val skuIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "skuId")

  private val skuNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "skuName")

  /**
   * Names missing from the JSON leave their field null. For a name that appears twice, the last
   * value read wins.
   */
  override fun fromJson(reader: JsonReader): PushLiveSkuDataObject {
    var skuId: Int? = null
    var skuName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> skuId = skuIdAdapter.fromJson(reader)
        1 -> skuName = skuNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushLiveSkuDataObject(
        skuId = skuId,
        skuName = skuName
    )
  }

  /**
   * Both names are always written in the order skuId then skuName, and null field values are
   * passed to the field adapters.
   */
  override fun toJson(writer: JsonWriter, value_: PushLiveSkuDataObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skuId")
    skuIdAdapter.toJson(writer, value_.skuId)
    writer.name("skuName")
    skuNameAdapter.toJson(writer, value_.skuName)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PushLiveSkuDataObject").append(')')
    }
}
