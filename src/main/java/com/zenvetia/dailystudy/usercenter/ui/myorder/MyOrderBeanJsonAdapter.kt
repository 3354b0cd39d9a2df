/*
 * Moshi adapter that turns a JSON object into MyOrderBean and back. fromJson matches each key
 * against the options list and sends it to the adapter for that property's type. It keeps every
 * value in a nullable local and builds the bean once the object is closed. Required properties are
 * checked twice: a JSON null throws while the object is being read, and an absent key throws when
 * the bean is built. toJson writes all 22 properties in the same order as the options list.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MyOrderBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyOrderBean>() {
  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("MyOrderBean").append(')')
  }

  /**
   * Each name's position must match its branch index in fromJson: "classId" is 0, "orderId" is 10
   * and "courseType" is 21. Adding a name means adding a branch with that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("classId", "liveId",
      "couponAmount", "createTime", "currentTime", "expireTime", "expireTimeDt", "itemName",
      "itemNo", "orderDetailNo", "orderId", "orderNumber", "orderStatus", "orderStatusName",
      "orderType", "orderTypeLabel", "paidAmount", "paidTime", "pictureUrl", "totalAmount",
      "courseId", "courseType")

  /**
   * The boxed Int type gives a nullable adapter that all Int? properties share. The last argument
   * is the property name Moshi uses when it reports a lookup failure.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "classId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "couponAmount")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createTime")

  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "itemName")

  /**
   * Same String type as the optional adapter. It is required only because fromJson and the
   * constructor call reject null for the properties that use it.
   */
  private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "itemNo")

  /**
   * Primitive adapter for the non-null Int properties (orderId, orderType); fromJson still
   * null-checks what it returns.
   */
  private val primitiveIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "orderId")

  private val primitiveDoubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "paidAmount")

  /**
   * Every local starts as null, so "never seen" can be told apart from a value. If a key appears
   * twice, the later value overwrites the earlier one, because each branch simply assigns.
   */
  public override fun fromJson(reader: JsonReader): MyOrderBean {
    var classId: Int? = null
    var liveId: Int? = null
    var couponAmount: Double? = null
    var createTime: Long? = null
    var currentTime: Long? = null
    var expireTime: Long? = null
    var expireTimeDt: Long? = null
    var itemName: String? = null
    var itemNo: String? = null
    var orderDetailNo: String? = null
    var orderId: Int? = null
    var orderNumber: String? = null
    var orderStatus: String? = null
    var orderStatusName: String? = null
    var orderType: Int? = null
    var orderTypeLabel: String? = null
    var paidAmount: Double? = null
    var paidTime: Long? = null
    var pictureUrl: String? = null
    var totalAmount: Double? = null
    var courseId: String? = null
    var courseType: Int? = null
    // beginObject fails unless the next token opens an object, so a JSON array or a bare value
    // can't be read as a bean.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching option, or -1 for a name not in the list.
      when (reader.selectName(options)) {
        0 -> classId = nullableIntAdapter.fromJson(reader)
        1 -> liveId = nullableIntAdapter.fromJson(reader)
        2 -> couponAmount = nullableDoubleAdapter.fromJson(reader)
        3 -> createTime = nullableLongAdapter.fromJson(reader)
        4 -> currentTime = nullableLongAdapter.fromJson(reader)
        5 -> expireTime = nullableLongAdapter.fromJson(reader)
        6 -> expireTimeDt = nullableLongAdapter.fromJson(reader)
        7 -> itemName = optionalStringAdapter.fromJson(reader)
        // {"itemNo": null} throws unexpectedNull here while the object is being read. An object
        // with no "itemNo" key gets through the loop and fails later at construction.
        8 -> itemNo = requiredStringAdapter.fromJson(reader) ?: throw unexpectedNull("itemNo",
            "itemNo", reader)
        9 -> orderDetailNo = optionalStringAdapter.fromJson(reader)
        10 -> orderId = primitiveIntAdapter.fromJson(reader) ?: throw unexpectedNull("orderId",
            "orderId", reader)
        11 -> orderNumber = requiredStringAdapter.fromJson(reader) ?: throw unexpectedNull("orderNumber",
            "orderNumber", reader)
        12 -> orderStatus = requiredStringAdapter.fromJson(reader) ?: throw unexpectedNull("orderStatus",
            "orderStatus", reader)
        13 -> orderStatusName = requiredStringAdapter.fromJson(reader) ?: throw unexpectedNull("orderStatusName",
            "orderStatusName", reader)
        14 -> orderType = primitiveIntAdapter.fromJson(reader) ?: throw unexpectedNull("orderType",
            "orderType", reader)
        15 -> orderTypeLabel = requiredStringAdapter.fromJson(reader) ?: throw unexpectedNull("orderTypeLabel",
            "orderTypeLabel", reader)
        16 -> paidAmount = primitiveDoubleAdapter.fromJson(reader) ?: throw unexpectedNull("paidAmount",
            "paidAmount", reader)
        17 -> paidTime = nullableLongAdapter.fromJson(reader)
        18 -> pictureUrl = optionalStringAdapter.fromJson(reader)
        19 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
        20 -> courseId = optionalStringAdapter.fromJson(reader)
        21 -> courseType = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including a nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Closing the object before building the bean means an invalid closing token fails here,
    // before any missingProperty check runs.
    reader.endObject()
    // Optional properties pass through as null when absent. Each required one throws
    // missingProperty naming the key, so an object lacking only "paidAmount" fails on that name
    // after all the earlier checks pass.
    return MyOrderBean(
        classId = classId,
        liveId = liveId,
        couponAmount = couponAmount,
        createTime = createTime,
        currentTime = currentTime,
        expireTime = expireTime,
        expireTimeDt = expireTimeDt,
        itemName = itemName,
        itemNo = itemNo ?: throw missingProperty("itemNo", "itemNo", reader),
        orderDetailNo = orderDetailNo,
        orderId = orderId ?: throw missingProperty("orderId", "orderId", reader),
        orderNumber = orderNumber ?: throw missingProperty("orderNumber", "orderNumber", reader),
        orderStatus = orderStatus ?: throw missingProperty("orderStatus", "orderStatus", reader),
        orderStatusName = orderStatusName ?: throw missingProperty("orderStatusName",
            "orderStatusName", reader),
        orderType = orderType ?: throw missingProperty("orderType", "orderType", reader),
        orderTypeLabel = orderTypeLabel ?: throw missingProperty("orderTypeLabel", "orderTypeLabel",
            reader),
        paidAmount = paidAmount ?: throw missingProperty("paidAmount", "paidAmount", reader),
        paidTime = paidTime,
        pictureUrl = pictureUrl,
        totalAmount = totalAmount,
        courseId = courseId,
        courseType = courseType,
    )
  }

  /**
   * A null bean is rejected rather than written as JSON null; the message points callers to
   * nullSafe() for that case.
   */
  public override fun toJson(writer: JsonWriter, value_: MyOrderBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options list. Nullable values go through the
    // shared nullable adapters, and required ones go straight from the non-null properties.
    writer.beginObject()
    writer.name("classId")
    nullableIntAdapter.toJson(writer, value_.classId)
    writer.name("liveId")
    nullableIntAdapter.toJson(writer, value_.liveId)
    writer.name("couponAmount")
    nullableDoubleAdapter.toJson(writer, value_.couponAmount)
    writer.name("createTime")
    nullableLongAdapter.toJson(writer, value_.createTime)
    writer.name("currentTime")
    nullableLongAdapter.toJson(writer, value_.currentTime)
    writer.name("expireTime")
    nullableLongAdapter.toJson(writer, value_.expireTime)
    writer.name("expireTimeDt")
    nullableLongAdapter.toJson(writer, value_.expireTimeDt)
    writer.name("itemName")
    optionalStringAdapter.toJson(writer, value_.itemName)
    writer.name("itemNo")
    requiredStringAdapter.toJson(writer, value_.itemNo)
    writer.name("orderDetailNo")
    optionalStringAdapter.toJson(writer, value_.orderDetailNo)
    writer.name("orderId")
    primitiveIntAdapter.toJson(writer, value_.orderId)
    writer.name("orderNumber")
    requiredStringAdapter.toJson(writer, value_.orderNumber)
    writer.name("orderStatus")
    requiredStringAdapter.toJson(writer, value_.orderStatus)
    writer.name("orderStatusName")
    requiredStringAdapter.toJson(writer, value_.orderStatusName)
    writer.name("orderType")
    primitiveIntAdapter.toJson(writer, value_.orderType)
    writer.name("orderTypeLabel")
    requiredStringAdapter.toJson(writer, value_.orderTypeLabel)
    writer.name("paidAmount")
    primitiveDoubleAdapter.toJson(writer, value_.paidAmount)
    writer.name("paidTime")
    nullableLongAdapter.toJson(writer, value_.paidTime)
    writer.name("pictureUrl")
    optionalStringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("totalAmount")
    nullableDoubleAdapter.toJson(writer, value_.totalAmount)
    writer.name("courseId")
    optionalStringAdapter.toJson(writer, value_.courseId)
    writer.name("courseType")
    nullableIntAdapter.toJson(writer, value_.courseType)
    writer.endObject()
  }
}
