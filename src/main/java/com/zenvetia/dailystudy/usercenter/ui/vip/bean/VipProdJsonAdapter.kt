/*
 * Converts VipProd to and from JSON with Moshi. There is one adapter each for Int, String and
 * Double, shared across the fields of that type. fromJson starts from VipProd's defaults.
 * productSkuId is the only non-null field, so it alone ignores an explicit JSON null.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes VipProd. A missing key keeps the default; an unknown key is skipped.
 */
class VipProdJsonAdapter(moshi: Moshi) : JsonAdapter<VipProd>() {

    /**
     * Indexes 0 to 5 match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productSkuId", "vipName", "salePrice", "marketPrice", "copyWriting", "isSelect")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "productSkuId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "vipName")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "salePrice")

    override fun fromJson(reader: JsonReader): VipProd {
        val value = VipProd()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // intAdapter returns Int?, so a null value is dropped and productSkuId keeps 0.
                // {"productSkuId":null} reads as 0, while {"isSelect":null} sets isSelect to null.
                0 -> intAdapter.fromJson(reader)?.let { value.productSkuId = it }
                1 -> value.vipName = stringAdapter.fromJson(reader)
                // A whole number in the JSON, such as 9, reads as 9.0 here.
                2 -> value.salePrice = doubleAdapter.fromJson(reader)
                3 -> value.marketPrice = doubleAdapter.fromJson(reader)
                4 -> value.copyWriting = stringAdapter.fromJson(reader)
                5 -> value.isSelect = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: VipProd?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productSkuId")
        // productSkuId is never null, so it is always written as a number, 0 when the input had
        // none.
        intAdapter.toJson(writer, value.productSkuId)
        writer.name("vipName")
        stringAdapter.toJson(writer, value.vipName)
        writer.name("salePrice")
        doubleAdapter.toJson(writer, value.salePrice)
        writer.name("marketPrice")
        doubleAdapter.toJson(writer, value.marketPrice)
        writer.name("copyWriting")
        stringAdapter.toJson(writer, value.copyWriting)
        writer.name("isSelect")
        intAdapter.toJson(writer, value.isSelect)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VipProd)"
}
