/*
 * Maps one course card of the quality-course lists to QualityCourseItem and back. fromJson fills a
 * default instance key by key, so the JSON may list keys in any order or leave some out. toJson
 * goes through all nine names in option order. Three adapters carry the values, fetched once when
 * this one is built: a nullable String adapter for the five text fields, an Int adapter for the
 * two counts and a Double adapter for the two prices.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes QualityCourseItem. A missing key keeps the default; an unknown key is skipped.
 */
class QualityCourseItemJsonAdapter(moshi: Moshi) : JsonAdapter<QualityCourseItem>() {

    /**
     * Each name's index must match its when branch in fromJson: id is 0 and price is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "itemName", "signUpCount", "saleCount", "coverPic", "headImg", "realPic", "payPrice", "price")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by signUpCount and saleCount; the boxed Integer type makes a JSON null read as null
     * rather than throw.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "signUpCount")

    /**
     * Shared by payPrice and price; a JSON number such as 19.9 reads as 19.9, and a whole number
     * such as 20 reads as 20.0.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "payPrice")

    override fun fromJson(reader: JsonReader): QualityCourseItem {
        val value = QualityCourseItem()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value.id = stringAdapter.fromJson(reader)
                1 -> value.itemName = stringAdapter.fromJson(reader)
                2 -> value.signUpCount = intAdapter.fromJson(reader)
                3 -> value.saleCount = intAdapter.fromJson(reader)
                4 -> value.coverPic = stringAdapter.fromJson(reader)
                5 -> value.headImg = stringAdapter.fromJson(reader)
                6 -> value.realPic = stringAdapter.fromJson(reader)
                7 -> value.payPrice = doubleAdapter.fromJson(reader)
                // A duplicated key overwrites the earlier value, so the last one in the object
                // wins.
                8 -> value.price = doubleAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: QualityCourseItem?) {
        if (value == null) {
            // Refuses a null item; callers that may pass null need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("itemName")
        stringAdapter.toJson(writer, value.itemName)
        writer.name("signUpCount")
        intAdapter.toJson(writer, value.signUpCount)
        writer.name("saleCount")
        intAdapter.toJson(writer, value.saleCount)
        writer.name("coverPic")
        stringAdapter.toJson(writer, value.coverPic)
        writer.name("headImg")
        stringAdapter.toJson(writer, value.headImg)
        writer.name("realPic")
        stringAdapter.toJson(writer, value.realPic)
        writer.name("payPrice")
        // With the writer's serializeNulls off, Moshi drops a name whose value is null, so a null
        // price leaves no price key in the output.
        doubleAdapter.toJson(writer, value.payPrice)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QualityCourseItem)"
}
