/*
 * Moves a GoodsItemEntity between JSON and the object, whether it is a cart line, an order item or
 * a settlement request. fromJson starts from the no-argument constructor, so productId and
 * productNum begin at 0, then sets each matched key. toJson writes all sixteen keys, including
 * status and creditDeductionAmount, which live on the CommonStatus parent. isFirst is not among
 * the keys, so it is neither read nor written and stays false on a parsed item.
 */
package com.zenvetia.mall.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes GoodsItemEntity. A missing key keeps the default; an unknown key is skipped.
 */
class GoodsItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsItemEntity>() {

    /**
     * These sixteen names have indices 0 to 15, which match the when branches in fromJson; the
     * last two belong to the superclass.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId", "productNum", "id", "productSkuId", "productSpuId", "productName", "title",
        "skuName", "thumbnail", "headImg", "salePrice", "itemPrice", "stockNum", "publicStatus",
        "status", "creditDeductionAmount"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "productId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productName")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "salePrice")

    override fun fromJson(reader: JsonReader): GoodsItemEntity {
        val item = GoodsItemEntity()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // productId and productNum are non-null Ints, so a JSON null is dropped by the let
                // and the 0 from the constructor survives. For example,
                // {"productId":null,"productNum":2} yields productId 0 and productNum 2.
                0 -> intAdapter.fromJson(reader)?.let { item.productId = it }
                1 -> intAdapter.fromJson(reader)?.let { item.productNum = it }
                2 -> item.id = intAdapter.fromJson(reader)
                3 -> item.productSkuId = intAdapter.fromJson(reader)
                4 -> item.productSpuId = intAdapter.fromJson(reader)
                5 -> item.productName = stringAdapter.fromJson(reader)
                6 -> item.title = stringAdapter.fromJson(reader)
                7 -> item.skuName = stringAdapter.fromJson(reader)
                8 -> item.thumbnail = stringAdapter.fromJson(reader)
                9 -> item.headImg = stringAdapter.fromJson(reader)
                10 -> item.salePrice = doubleAdapter.fromJson(reader)
                11 -> item.itemPrice = doubleAdapter.fromJson(reader)
                12 -> item.stockNum = intAdapter.fromJson(reader)
                13 -> item.publicStatus = intAdapter.fromJson(reader)
                // status is read as a plain string; whether it is CHECKED or UNCHECK is not tested
                // here.
                14 -> item.status = stringAdapter.fromJson(reader)
                // As with productId, a JSON null leaves creditDeductionAmount at whatever
                // CommonStatus gave it instead of assigning null.
                15 -> doubleAdapter.fromJson(reader)?.let { item.creditDeductionAmount = it }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return item
    }

    override fun toJson(writer: JsonWriter, value: GoodsItemEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // productId and productNum always write a number, while every nullable field may be
        // dropped by a writer that omits nulls.
        writer.name("productId"); intAdapter.toJson(writer, value.productId)
        writer.name("productNum"); intAdapter.toJson(writer, value.productNum)
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("productSkuId"); intAdapter.toJson(writer, value.productSkuId)
        writer.name("productSpuId"); intAdapter.toJson(writer, value.productSpuId)
        writer.name("productName"); stringAdapter.toJson(writer, value.productName)
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.name("skuName"); stringAdapter.toJson(writer, value.skuName)
        writer.name("thumbnail"); stringAdapter.toJson(writer, value.thumbnail)
        writer.name("headImg"); stringAdapter.toJson(writer, value.headImg)
        writer.name("salePrice"); doubleAdapter.toJson(writer, value.salePrice)
        writer.name("itemPrice"); doubleAdapter.toJson(writer, value.itemPrice)
        writer.name("stockNum"); intAdapter.toJson(writer, value.stockNum)
        writer.name("publicStatus"); intAdapter.toJson(writer, value.publicStatus)
        writer.name("status"); stringAdapter.toJson(writer, value.status)
        writer.name("creditDeductionAmount"); doubleAdapter.toJson(writer, value.creditDeductionAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GoodsItemEntity)"
}
