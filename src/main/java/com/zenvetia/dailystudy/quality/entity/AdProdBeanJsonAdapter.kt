/*
 * Reads and writes AdProdBean as a JSON object with seven keys, handing each value to a String,
 * String array or boxed Int adapter obtained from Moshi. fromJson matches keys by index against a
 * prebuilt Options table and skips unknown keys. It builds the bean once the object closes, so
 * keys that never appear stay null. toJson always writes all seven names in a fixed order.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AdProdBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AdProdBean>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "descInfoImgs", "headImg", "labelList",
        "productSkuId", "productTitle", "publicStatus", "saleCount"
    )

    /**
     * One String adapter is reused for descInfoImgs, headImg and productTitle.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "descInfoImgs")
    private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "labelList")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "productSkuId")

    override fun fromJson(reader: JsonReader): AdProdBean {
        reader.beginObject()

        var descInfoImgs: String? = null
        var headImg: String? = null
        var labelList: Array<String>? = null
        var productSkuId: Int? = null
        var productTitle: String? = null
        var publicStatus: Int? = null
        var saleCount: Int? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> descInfoImgs = stringAdapter.fromJson(reader)

                1 -> headImg = stringAdapter.fromJson(reader)

                2 -> labelList = arrayOfStringAdapter.fromJson(reader)

                3 -> productSkuId = nullableIntAdapter.fromJson(reader)

                4 -> productTitle = stringAdapter.fromJson(reader)

                5 -> publicStatus = nullableIntAdapter.fromJson(reader)

                6 -> saleCount = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 for a name that is not in the table. The name and its
                    // whole value are skipped so that parsing continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdProdBean(
            descInfoImgs, headImg, labelList, productSkuId, productTitle, publicStatus,
            saleCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdProdBean?) {
        // A null bean is rejected outright rather than written as JSON null.
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("descInfoImgs")
        stringAdapter.toJson(writer, value.descInfoImgs)
        writer.name("headImg")
        stringAdapter.toJson(writer, value.headImg)
        writer.name("labelList")
        arrayOfStringAdapter.toJson(writer, value.labelList)
        writer.name("productSkuId")
        nullableIntAdapter.toJson(writer, value.productSkuId)
        writer.name("productTitle")
        stringAdapter.toJson(writer, value.productTitle)
        writer.name("publicStatus")
        nullableIntAdapter.toJson(writer, value.publicStatus)
        writer.name("saleCount")
        nullableIntAdapter.toJson(writer, value.saleCount)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("AdProdBean")
            .append(')').toString()
    }
}
