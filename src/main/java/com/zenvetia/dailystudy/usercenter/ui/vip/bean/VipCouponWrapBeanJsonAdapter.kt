/*
 * Converts VipCouponWrapBean to and from JSON with Moshi, through child adapters for the list and
 * the Double taken from the Moshi passed in. fromJson starts from the class's defaults and sets a
 * field for each known key it meets, and toJson writes both keys in a fixed order.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes VipCouponWrapBean. A missing key keeps the default; an unknown key is skipped.
 */
class VipCouponWrapBeanJsonAdapter(moshi: Moshi) : JsonAdapter<VipCouponWrapBean>() {

    /**
     * The order of these names gives the indexes that selectName returns, and the branches in
     * fromJson depend on it, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("couponList", "totalCouponAmount")

    private val listOfVipCouponBeanAdapter: JsonAdapter<List<VipCouponBean>?> = moshi.adapter(Types.newParameterizedType(List::class.java, VipCouponBean::class.java), emptySet(), "couponList")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "totalCouponAmount")

    override fun fromJson(reader: JsonReader): VipCouponWrapBean {
        val value = VipCouponWrapBean()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null sets the field to null, which is the same as its default.
                0 -> value.couponList = listOfVipCouponBeanAdapter.fromJson(reader)
                1 -> value.totalCouponAmount = doubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: VipCouponWrapBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponList")
        listOfVipCouponBeanAdapter.toJson(writer, value.couponList)
        writer.name("totalCouponAmount")
        // A null field goes out as JSON null, or is left out if the writer doesn't serialize
        // nulls.
        doubleAdapter.toJson(writer, value.totalCouponAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VipCouponWrapBean)"
}
