/*
 * Reads and writes OrderStatusBean.OrderBillBean as a JSON object that maps no properties at all.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderStatusBean_OrderBillBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderStatusBean.OrderBillBean>() {
    /**
     * With an empty table, selectName returns -1 for every key, so each one is skipped and
     * fromJson always returns a default OrderBillBean.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()
    override fun fromJson(reader: JsonReader): OrderStatusBean.OrderBillBean {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderStatusBean.OrderBillBean()
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusBean.OrderBillBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Any non-null value is written as an empty object, {}.
        writer.beginObject()
        writer.endObject()
    }

    /**
     * Capacity 51 is the exact length: 21 + 29 + 1.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("OrderStatusBean.OrderBillBean").append(')')
        }
}
