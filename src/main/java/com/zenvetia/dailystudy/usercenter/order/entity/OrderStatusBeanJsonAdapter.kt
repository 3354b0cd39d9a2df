/*
 * Converts OrderStatusBean objects to and from JSON objects with Moshi, using one delegate adapter
 * for each distinct property type. fromJson reads the object key by key and holds each value in a
 * local variable. Only after the closing brace does it build a default OrderStatusBean and copy in
 * the values that were actually present. toJson writes all seventeen keys in a fixed order through
 * the same delegates. The delegates are created once in the constructor from the supplied Moshi
 * instance and are shared by every later call.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderStatusBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusBean>() {
  /**
   * The order of these names fixes the indexes that selectName returns in fromJson, so index 0 is
   * address and 16 is totalOfferAmount; inserting or reordering a name means renumbering every
   * branch of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "addressCheckRule",
      "createTime", "creditDeductionAmount", "currentTime", "expiredTime", "expressAmount",
      "expressList", "offerAmount", "orderNo", "orderStatus", "paidTime", "productAmount",
      "receivableAmount", "splitProductList", "totalAmount", "totalOfferAmount")

  private val addressAdapter: JsonAdapter<OrderStatusBean.AddressBean> =
      moshi.adapter<OrderStatusBean.AddressBean>(OrderStatusBean.AddressBean::class.java,
      emptySet(), "address")

  private val addressCheckRuleAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "addressCheckRule")

  /**
   * Shared by all four Long? properties: createTime, currentTime, expiredTime and paidTime.
   */
  private val createTimeAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "createTime")

  /**
   * Shared by the seven Double? amount properties, so changing its type or qualifiers changes how
   * every amount field is read and written.
   */
  private val creditDeductionAmountAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "creditDeductionAmount")

  private val expressListAdapter: JsonAdapter<List<OrderStatusBean.ExpressBean>> =
      moshi.adapter<List<OrderStatusBean.ExpressBean>>(Types.newParameterizedType(List::class.java,
      OrderStatusBean.ExpressBean::class.java), emptySet(), "expressList")

  /**
   * Reads and writes both orderNo and orderStatus; unlike addressCheckRule, both of those reject a
   * null result in fromJson.
   */
  private val orderNoAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "orderNo")

  private val splitProductListAdapter: JsonAdapter<List<OrderStatusBean.SplitProductListBean>> =
      moshi.adapter<List<OrderStatusBean.SplitProductListBean>>(Types.newParameterizedType(List::class.java,
      OrderStatusBean.SplitProductListBean::class.java), emptySet(), "splitProductList")

  override fun toString(): String = "GeneratedJsonAdapter(OrderStatusBean)"

  /**
   * Keys may arrive in any order, and nothing is stored on a bean until the whole object has been
   * read, so a failure part way through never yields a half-filled OrderStatusBean.
   */
  override fun fromJson(reader: JsonReader): OrderStatusBean {
    var address: OrderStatusBean.AddressBean? = null
    var addressCheckRule: String? = null
    var createTime: Long? = null
    var creditDeductionAmount: Double? = null
    var currentTime: Long? = null
    var expiredTime: Long? = null
    var expressAmount: Double? = null
    var expressList: List<OrderStatusBean.ExpressBean>? = null
    var offerAmount: Double? = null
    var orderNo: String? = null
    var orderStatus: String? = null
    var paidTime: Long? = null
    var productAmount: Double? = null
    var receivableAmount: Double? = null
    var splitProductList: List<OrderStatusBean.SplitProductListBean>? = null
    var totalAmount: Double? = null
    var totalOfferAmount: Double? = null
    // The flags exist because a null local cannot tell "key missing" from "key present with null";
    // e.g. {"paidTime":null} sets paidTime_set and writes null over the constructor's value, while
    // omitting paidTime keeps that value; orderNo and orderStatus need no flag because a null for
    // them is rejected while reading.
    var address_set = false
    var addressCheckRule_set = false
    var createTime_set = false
    var creditDeductionAmount_set = false
    var currentTime_set = false
    var expiredTime_set = false
    var expressAmount_set = false
    var expressList_set = false
    var offerAmount_set = false
    var paidTime_set = false
    var productAmount_set = false
    var receivableAmount_set = false
    var splitProductList_set = false
    var totalAmount_set = false
    var totalOfferAmount_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any name not listed; a key that
      // appears twice is read twice and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          address = addressAdapter.fromJson(reader)
          address_set = true
        }
        1 -> {
          addressCheckRule = addressCheckRuleAdapter.fromJson(reader)
          addressCheckRule_set = true
        }
        2 -> {
          createTime = createTimeAdapter.fromJson(reader)
          createTime_set = true
        }
        3 -> {
          creditDeductionAmount = creditDeductionAmountAdapter.fromJson(reader)
          creditDeductionAmount_set = true
        }
        4 -> {
          currentTime = createTimeAdapter.fromJson(reader)
          currentTime_set = true
        }
        5 -> {
          expiredTime = createTimeAdapter.fromJson(reader)
          expiredTime_set = true
        }
        6 -> {
          expressAmount = creditDeductionAmountAdapter.fromJson(reader)
          expressAmount_set = true
        }
        7 -> {
          expressList = expressListAdapter.fromJson(reader)
          expressList_set = true
        }
        8 -> {
          offerAmount = creditDeductionAmountAdapter.fromJson(reader)
          offerAmount_set = true
        }
        9 -> {
          orderNo = orderNoAdapter.fromJson(reader)
          // A null result here aborts the whole parse with an exception naming the property and
          // the reader's path, rather than leaving orderNo unset.
          if (orderNo == null) {
            throw Util.unexpectedNull("orderNo", "orderNo", reader)
          }
        }
        10 -> {
          orderStatus = orderNoAdapter.fromJson(reader)
          if (orderStatus == null) {
            throw Util.unexpectedNull("orderStatus", "orderStatus", reader)
          }
        }
        11 -> {
          paidTime = createTimeAdapter.fromJson(reader)
          paidTime_set = true
        }
        12 -> {
          productAmount = creditDeductionAmountAdapter.fromJson(reader)
          productAmount_set = true
        }
        13 -> {
          receivableAmount = creditDeductionAmountAdapter.fromJson(reader)
          receivableAmount_set = true
        }
        14 -> {
          splitProductList = splitProductListAdapter.fromJson(reader)
          splitProductList_set = true
        }
        15 -> {
          totalAmount = creditDeductionAmountAdapter.fromJson(reader)
          totalAmount_set = true
        }
        16 -> {
          totalOfferAmount = creditDeductionAmountAdapter.fromJson(reader)
          totalOfferAmount_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the key and skipValue the whole value,
          // including any nested object or array, leaving the reader at the next key.
          reader.skipValue()
        }
      }
    }
    // Closes the object only after every pair has been consumed; a malformed document throws here
    // or earlier, before any bean is built.
    reader.endObject()
    val result = OrderStatusBean()
    if (address_set) {
      result.address = address
    }
    if (addressCheckRule_set) {
      result.addressCheckRule = addressCheckRule
    }
    if (createTime_set) {
      result.createTime = createTime
    }
    if (creditDeductionAmount_set) {
      result.creditDeductionAmount = creditDeductionAmount
    }
    if (currentTime_set) {
      result.currentTime = currentTime
    }
    if (expiredTime_set) {
      result.expiredTime = expiredTime
    }
    if (expressAmount_set) {
      result.expressAmount = expressAmount
    }
    if (expressList_set) {
      result.expressList = expressList
    }
    if (offerAmount_set) {
      result.offerAmount = offerAmount
    }
    // Keeps the constructor's value when the key was absent; e.g. {"orderStatus":"A"} leaves
    // orderNo at its default and sets orderStatus to "A".
    result.orderNo = orderNo ?: result.orderNo
    result.orderStatus = orderStatus ?: result.orderStatus
    if (paidTime_set) {
      result.paidTime = paidTime
    }
    if (productAmount_set) {
      result.productAmount = productAmount
    }
    if (receivableAmount_set) {
      result.receivableAmount = receivableAmount
    }
    if (splitProductList_set) {
      result.splitProductList = splitProductList
    }
    if (totalAmount_set) {
      result.totalAmount = totalAmount
    }
    if (totalOfferAmount_set) {
      result.totalOfferAmount = totalOfferAmount
    }
    return result
  }

  /**
   * Writes keys in the same order as options and passes every property, including null ones, to
   * its adapter; a null bean itself is refused, so callers that need null support wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: OrderStatusBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("addressCheckRule")
    addressCheckRuleAdapter.toJson(writer, value.addressCheckRule)
    writer.name("createTime")
    createTimeAdapter.toJson(writer, value.createTime)
    writer.name("creditDeductionAmount")
    creditDeductionAmountAdapter.toJson(writer, value.creditDeductionAmount)
    writer.name("currentTime")
    createTimeAdapter.toJson(writer, value.currentTime)
    writer.name("expiredTime")
    createTimeAdapter.toJson(writer, value.expiredTime)
    writer.name("expressAmount")
    creditDeductionAmountAdapter.toJson(writer, value.expressAmount)
    writer.name("expressList")
    expressListAdapter.toJson(writer, value.expressList)
    writer.name("offerAmount")
    creditDeductionAmountAdapter.toJson(writer, value.offerAmount)
    writer.name("orderNo")
    orderNoAdapter.toJson(writer, value.orderNo)
    writer.name("orderStatus")
    orderNoAdapter.toJson(writer, value.orderStatus)
    writer.name("paidTime")
    createTimeAdapter.toJson(writer, value.paidTime)
    writer.name("productAmount")
    creditDeductionAmountAdapter.toJson(writer, value.productAmount)
    writer.name("receivableAmount")
    creditDeductionAmountAdapter.toJson(writer, value.receivableAmount)
    writer.name("splitProductList")
    splitProductListAdapter.toJson(writer, value.splitProductList)
    writer.name("totalAmount")
    creditDeductionAmountAdapter.toJson(writer, value.totalAmount)
    writer.name("totalOfferAmount")
    creditDeductionAmountAdapter.toJson(writer, value.totalOfferAmount)
    writer.endObject()
  }
}
