/*
 * Converts a FirstTopUpGiftListBean to and from a JSON object with five fields. fromJson reads the
 * fields in any order into local nullable variables and builds the bean only after the object
 * closes. toJson writes the same five names in a fixed order. Reading and writing share two
 * delegate adapters, one for the three Int fields and one for the two String fields.
 */
package com.zenvetia.applogic.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FirstTopUpGiftListBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FirstTopUpGiftListBean>() {
  /**
   * Each name's position is the case number used in fromJson, so giftId is 0 and petalNum is 4.
   * Reordering these names without changing the cases would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("giftId", "giftName",
      "giftAmount", "giftUrl", "petalNum")

  /**
   * The boxed Integer type keeps the values nullable. This one adapter is shared by giftId,
   * giftAmount and petalNum.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "giftId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "giftName")

  /**
   * A field missing from the input stays null. If a name appears twice, the later value overwrites
   * the earlier one.
   */
  override fun fromJson(reader: JsonReader): FirstTopUpGiftListBean {
    var giftId: Int? = null
    var giftName: String? = null
    var giftAmount: Int? = null
    var giftUrl: String? = null
    var petalNum: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> giftId = intAdapter.fromJson(reader)
        1 -> giftName = stringAdapter.fromJson(reader)
        2 -> giftAmount = intAdapter.fromJson(reader)
        3 -> giftUrl = stringAdapter.fromJson(reader)
        4 -> petalNum = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"giftId":3,"extra":1} yields giftId 3 with the other four fields null, because
    // "extra" is skipped.
    return FirstTopUpGiftListBean(
        giftId = giftId,
        giftName = giftName,
        giftAmount = giftAmount,
        giftUrl = giftUrl,
        petalNum = petalNum
    )
  }

  /**
   * Writes all five names in a fixed order no matter how the input was ordered. A null bean throws
   * instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FirstTopUpGiftListBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("giftId")
    intAdapter.toJson(writer, value_.giftId)
    writer.name("giftName")
    stringAdapter.toJson(writer, value_.giftName)
    writer.name("giftAmount")
    intAdapter.toJson(writer, value_.giftAmount)
    writer.name("giftUrl")
    stringAdapter.toJson(writer, value_.giftUrl)
    writer.name("petalNum")
    intAdapter.toJson(writer, value_.petalNum)
    writer.endObject()
  }

  /**
   * The 44 only sets the builder's starting capacity and does not limit the result.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FirstTopUpGiftListBean").append(')') }
}
