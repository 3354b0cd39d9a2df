/*
 * Converts a FirstTopUpPayBean to and from a JSON object with nine string fields. fromJson matches
 * each incoming name against a fixed option list and stores its value in a local variable. Unknown
 * names are skipped, and the bean is built once the closing brace is consumed. toJson writes all
 * nine names in declaration order through the same single string adapter.
 */
package com.zenvetia.applogic.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FirstTopUpPayBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FirstTopUpPayBean>() {
  /**
   * The index of each name is the case number in fromJson's when, running from appId as 0 to
   * partnerId as 8. The two lists must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appId", "timeStamp", "nonceStr",
      "packageValue", "signType", "sign", "orderNo", "prepayId", "partnerId")

  /**
   * A single String? adapter is shared by all nine fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appId")

  /**
   * Fields absent from the input stay null. A repeated name keeps its last value, so
   * {"orderNo":"A","orderNo":"B"} gives orderNo "B".
   */
  override fun fromJson(reader: JsonReader): FirstTopUpPayBean {
    var appId: String? = null
    var timeStamp: String? = null
    var nonceStr: String? = null
    var packageValue: String? = null
    var signType: String? = null
    var sign: String? = null
    var orderNo: String? = null
    var prepayId: String? = null
    var partnerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options. That case skips both the name and its
      // whole value, including any nested object or array.
      when (reader.selectName(options)) {
        0 -> appId = stringAdapter.fromJson(reader)
        1 -> timeStamp = stringAdapter.fromJson(reader)
        2 -> nonceStr = stringAdapter.fromJson(reader)
        3 -> packageValue = stringAdapter.fromJson(reader)
        4 -> signType = stringAdapter.fromJson(reader)
        5 -> sign = stringAdapter.fromJson(reader)
        6 -> orderNo = stringAdapter.fromJson(reader)
        7 -> prepayId = stringAdapter.fromJson(reader)
        8 -> partnerId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which leaves the reader positioned after this object for any
    // enclosing parser.
    reader.endObject()
    return FirstTopUpPayBean(
        appId = appId,
        timeStamp = timeStamp,
        nonceStr = nonceStr,
        packageValue = packageValue,
        signType = signType,
        sign = sign,
        orderNo = orderNo,
        prepayId = prepayId,
        partnerId = partnerId
    )
  }

  /**
   * Writes the names in the same order as the bean's fields. A null bean throws instead of
   * emitting a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FirstTopUpPayBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appId")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("timeStamp")
    stringAdapter.toJson(writer, value_.timeStamp)
    writer.name("nonceStr")
    stringAdapter.toJson(writer, value_.nonceStr)
    writer.name("packageValue")
    stringAdapter.toJson(writer, value_.packageValue)
    writer.name("signType")
    stringAdapter.toJson(writer, value_.signType)
    writer.name("sign")
    stringAdapter.toJson(writer, value_.sign)
    writer.name("orderNo")
    stringAdapter.toJson(writer, value_.orderNo)
    writer.name("prepayId")
    stringAdapter.toJson(writer, value_.prepayId)
    writer.name("partnerId")
    stringAdapter.toJson(writer, value_.partnerId)
    writer.endObject()
  }

  /**
   * The 39 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FirstTopUpPayBean").append(')') }
}
