/*
 * Turns a JSON object into a SpecsDetailListBean and back through Moshi. fromJson gathers each
 * known key into a local variable, matching names by their index in options, and builds the
 * immutable bean only once the object closes. toJson writes all seven keys in a fixed order. Three
 * shared adapters, one per value type, do the actual reading and writing.
 */
package com.zenvetia.mall.dialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes SpecsDetailListBean. A missing key stays null; an unknown key is skipped.
 */
class SpecsDetailListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SpecsDetailListBean>() {

    /**
     * The position of each name here is the number the when in fromJson branches on, so a new key
     * must be appended together with a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productSkuId", "skuName", "skuStock", "salePrice", "marketPrice", "thumbnail", "creditDeductionAmount"
    )

    /**
     * This boxed Integer adapter is shared by productSkuId and skuStock; the field name passed
     * only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "productSkuId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "skuName")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "salePrice")

    override fun fromJson(reader: JsonReader): SpecsDetailListBean {
        var productSkuId: Int? = null
        var skuName: String? = null
        var skuStock: Int? = null
        var salePrice: Double? = null
        var marketPrice: Double? = null
        var thumbnail: String? = null
        var creditDeductionAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, which is why
            // the name and then its value are skipped below.
            when (reader.selectName(options)) {
                0 -> productSkuId = intAdapter.fromJson(reader)
                1 -> skuName = stringAdapter.fromJson(reader)
                2 -> skuStock = intAdapter.fromJson(reader)
                3 -> salePrice = doubleAdapter.fromJson(reader)
                4 -> marketPrice = doubleAdapter.fromJson(reader)
                5 -> thumbnail = stringAdapter.fromJson(reader)
                6 -> creditDeductionAmount = doubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value, since each branch overwrites its local.
        return SpecsDetailListBean(productSkuId, skuName, skuStock, salePrice, marketPrice, thumbnail, creditDeductionAmount)
    }

    override fun toJson(writer: JsonWriter, value: SpecsDetailListBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With a nullable adapter a null field goes to the writer's nullValue, so its key appears
        // only when the writer serializes nulls.
        writer.name("productSkuId"); intAdapter.toJson(writer, value.productSkuId)
        writer.name("skuName"); stringAdapter.toJson(writer, value.skuName)
        writer.name("skuStock"); intAdapter.toJson(writer, value.skuStock)
        writer.name("salePrice"); doubleAdapter.toJson(writer, value.salePrice)
        writer.name("marketPrice"); doubleAdapter.toJson(writer, value.marketPrice)
        writer.name("thumbnail"); stringAdapter.toJson(writer, value.thumbnail)
        writer.name("creditDeductionAmount"); doubleAdapter.toJson(writer, value.creditDeductionAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SpecsDetailListBean)"
}
