/*
 * Converts OrderStatusBean.ExpressBean objects to and from JSON objects with Moshi, handling its
 * two string properties, expressCompany and expressNo, through one shared String adapter. fromJson
 * records which keys were present, so an explicit null replaces the constructor's value while a
 * missing key leaves it alone, and unknown keys are skipped. toJson always writes both keys,
 * company first.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderStatusBean_ExpressBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderStatusBean.ExpressBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expressCompany", "expressNo")

  /**
   * Used for both properties, since both are strings that fromJson accepts as null.
   */
  private val expressCompanyAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "expressCompany")

  override fun toString(): String = "GeneratedJsonAdapter(OrderStatusBean.ExpressBean)"

  /**
   * Because of the _set flags, {"expressNo":null} sets expressNo to null, whereas {} returns a
   * bean exactly as the no-argument constructor made it.
   */
  override fun fromJson(reader: JsonReader): OrderStatusBean.ExpressBean {
    var expressCompany: String? = null
    var expressNo: String? = null
    var expressCompany_set = false
    var expressNo_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expressCompany = expressCompanyAdapter.fromJson(reader)
          expressCompany_set = true
        }
        1 -> {
          expressNo = expressCompanyAdapter.fromJson(reader)
          expressNo_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = OrderStatusBean.ExpressBean()
    if (expressCompany_set) {
      result.expressCompany = expressCompany
    }
    if (expressNo_set) {
      result.expressNo = expressNo
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: OrderStatusBean.ExpressBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expressCompany")
    expressCompanyAdapter.toJson(writer, value.expressCompany)
    writer.name("expressNo")
    expressCompanyAdapter.toJson(writer, value.expressNo)
    writer.endObject()
  }
}
