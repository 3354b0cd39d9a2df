/*
 * Converts OrderStatusBean.AddressBean objects to and from JSON objects with Moshi. fromJson reads
 * keys into local variables, then builds an AddressBean with its no-argument constructor and
 * copies over only what the JSON supplied. toJson writes all seventeen keys back in the order of
 * options. The properties fall into two groups. Nullable ones (the address strings, id,
 * canUseCredit and status) are tracked by _set flags. Non-null ones (the amounts, haveCoupon,
 * orderNo and type) must not be null when present and otherwise keep their constructor values.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStatusBean_AddressBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderStatusBean.AddressBean>() {
  /**
   * The list holds order amounts, flags and type as well as address fields; each index selectName
   * returns is the position here, from 0 for cityName to 16 for type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cityName", "countyName",
      "detailInfo", "id", "provinceName", "telNumber", "userName", "canUseCredit", "creditDeductionAmount",
      "haveCoupon", "offerAmount", "orderNo", "productAmount", "receivableAmount", "status", "totalAmount",
      "type")

  /**
   * Shared by all seven nullable string properties: cityName, countyName, detailInfo,
   * provinceName, telNumber, userName and status.
   */
  private val cityNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cityName")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")


  private val canUseCreditAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "canUseCredit")

  /**
   * Built from the primitive double type and shared by the five amounts creditDeductionAmount,
   * offerAmount, productAmount, receivableAmount and totalAmount, each of which fromJson rejects
   * when null.
   */
  private val creditDeductionAmountAdapter: JsonAdapter<Double> =
      moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "creditDeductionAmount")

  /**
   * Uses the primitive boolean type, unlike canUseCreditAdapter, whose result fromJson accepts
   * even when it is null.
   */
  private val haveCouponAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "haveCoupon")

  private val orderNoAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "orderNo")

  /**
   * type uses the primitive int adapter while id uses the boxed Int one, matching that fromJson
   * rejects a null type but accepts a null id.
   */
  private val typeAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(OrderStatusBean.AddressBean)"

  /**
   * Keys are accepted in any order; the bean is created only after endObject, so a failed null
   * check on any required value throws before a partial object is returned.
   */
  override fun fromJson(reader: JsonReader): OrderStatusBean.AddressBean {
    var cityName: String? = null
    var countyName: String? = null
    var detailInfo: String? = null
    var id: Int? = null
    var provinceName: String? = null
    var telNumber: String? = null
    var userName: String? = null
    var canUseCredit: Boolean? = null
    var creditDeductionAmount: Double? = null
    var haveCoupon: Boolean? = null
    var offerAmount: Double? = null
    var orderNo: String? = null
    var productAmount: Double? = null
    var receivableAmount: Double? = null
    var status: String? = null
    var totalAmount: Double? = null
    var type: Int? = null
    // Only the nine nullable properties have flags; for the non-null ones, a non-null local is
    // itself proof that the key was present.
    var cityName_set = false
    var countyName_set = false
    var detailInfo_set = false
    var id_set = false
    var provinceName_set = false
    var telNumber_set = false
    var userName_set = false
    var canUseCredit_set = false
    var status_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cityName = cityNameAdapter.fromJson(reader)
          cityName_set = true
        }
        1 -> {
          countyName = cityNameAdapter.fromJson(reader)
          countyName_set = true
        }
        2 -> {
          detailInfo = cityNameAdapter.fromJson(reader)
          detailInfo_set = true
        }
        3 -> {
          id = idAdapter.fromJson(reader)
          id_set = true
        }
        4 -> {
          provinceName = cityNameAdapter.fromJson(reader)
          provinceName_set = true
        }
        5 -> {
          telNumber = cityNameAdapter.fromJson(reader)
          telNumber_set = true
        }
        6 -> {
          userName = cityNameAdapter.fromJson(reader)
          userName_set = true
        }
        7 -> {
          canUseCredit = canUseCreditAdapter.fromJson(reader)
          canUseCredit_set = true
        }
        8 -> {
          creditDeductionAmount = creditDeductionAmountAdapter.fromJson(reader)
          // Every non-null property gets this check: if its adapter yields null, parsing stops
          // with an exception naming the property and the reader's path instead of storing null.
          if (creditDeductionAmount == null) {
            throw Util.unexpectedNull("creditDeductionAmount", "creditDeductionAmount",
                reader)
          }
        }
        9 -> {
          haveCoupon = haveCouponAdapter.fromJson(reader)
          if (haveCoupon == null) {
            throw Util.unexpectedNull("haveCoupon", "haveCoupon", reader)
          }
        }
        10 -> {
          offerAmount = creditDeductionAmountAdapter.fromJson(reader)
          if (offerAmount == null) {
            throw Util.unexpectedNull("offerAmount", "offerAmount", reader)
          }
        }
        11 -> {
          orderNo = orderNoAdapter.fromJson(reader)
          if (orderNo == null) {
            throw Util.unexpectedNull("orderNo", "orderNo", reader)
          }
        }
        12 -> {
          productAmount = creditDeductionAmountAdapter.fromJson(reader)
          if (productAmount == null) {
            throw Util.unexpectedNull("productAmount", "productAmount", reader)
          }
        }
        13 -> {
          receivableAmount = creditDeductionAmountAdapter.fromJson(reader)
          if (receivableAmount == null) {
            throw Util.unexpectedNull("receivableAmount", "receivableAmount", reader)
          }
        }
        14 -> {
          status = cityNameAdapter.fromJson(reader)
          status_set = true
        }
        15 -> {
          totalAmount = creditDeductionAmountAdapter.fromJson(reader)
          if (totalAmount == null) {
            throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
          }
        }
        16 -> {
          type = typeAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire value, nested structures included, so unlisted keys of
          // any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = OrderStatusBean.AddressBean()
    if (cityName_set) {
      result.cityName = cityName
    }
    if (countyName_set) {
      result.countyName = countyName
    }
    if (detailInfo_set) {
      result.detailInfo = detailInfo
    }
    if (id_set) {
      result.id = id
    }
    if (provinceName_set) {
      result.provinceName = provinceName
    }
    if (telNumber_set) {
      result.telNumber = telNumber
    }
    if (userName_set) {
      result.userName = userName
    }
    if (canUseCredit_set) {
      result.canUseCredit = canUseCredit
    }
    // When the key was missing the local is still null, and the elvis keeps the constructor's
    // value; e.g. {"totalAmount":12.5} sets totalAmount to 12.5 and leaves creditDeductionAmount
    // as constructed.
    result.creditDeductionAmount = creditDeductionAmount ?: result.creditDeductionAmount
    result.haveCoupon = haveCoupon ?: result.haveCoupon
    result.offerAmount = offerAmount ?: result.offerAmount
    result.orderNo = orderNo ?: result.orderNo
    result.productAmount = productAmount ?: result.productAmount
    result.receivableAmount = receivableAmount ?: result.receivableAmount
    if (status_set) {
      result.status = status
    }
    result.totalAmount = totalAmount ?: result.totalAmount
    result.type = type ?: result.type
    return result
  }

  /**
   * Emits every property in the same order as options, including null strings and a null id;
   * passing a null bean throws, so nullable contexts need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: OrderStatusBean.AddressBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityName")
    cityNameAdapter.toJson(writer, value.cityName)
    writer.name("countyName")
    cityNameAdapter.toJson(writer, value.countyName)
    writer.name("detailInfo")
    cityNameAdapter.toJson(writer, value.detailInfo)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("provinceName")
    cityNameAdapter.toJson(writer, value.provinceName)
    writer.name("telNumber")
    cityNameAdapter.toJson(writer, value.telNumber)
    writer.name("userName")
    cityNameAdapter.toJson(writer, value.userName)
    writer.name("canUseCredit")
    canUseCreditAdapter.toJson(writer, value.canUseCredit)
    writer.name("creditDeductionAmount")
    creditDeductionAmountAdapter.toJson(writer, value.creditDeductionAmount)
    writer.name("haveCoupon")
    haveCouponAdapter.toJson(writer, value.haveCoupon)
    writer.name("offerAmount")
    creditDeductionAmountAdapter.toJson(writer, value.offerAmount)
    writer.name("orderNo")
    orderNoAdapter.toJson(writer, value.orderNo)
    writer.name("productAmount")
    creditDeductionAmountAdapter.toJson(writer, value.productAmount)
    writer.name("receivableAmount")
    creditDeductionAmountAdapter.toJson(writer, value.receivableAmount)
    writer.name("status")
    cityNameAdapter.toJson(writer, value.status)
    writer.name("totalAmount")
    creditDeductionAmountAdapter.toJson(writer, value.totalAmount)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
