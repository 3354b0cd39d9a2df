/*
 * Converts one StockBean between JSON and the mutable bean. It fills a new bean property by
 * property as names match options by index, and writes the three properties back in the same
 * order. productSkuId and stockNum share the boxed Int adapter; isStock uses the boxed Boolean
 * one.
 */
package com.zenvetia.mall.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes CartCheckStockEntity.StockBean. A missing key keeps the default; an unknown key
 * is skipped.
 */
class CartCheckStockEntity_StockBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CartCheckStockEntity.StockBean>() {

    /**
     * The order is productSkuId at index 0, isStock at 1 and stockNum at 2; the when in fromJson
     * relies on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productSkuId", "isStock", "stockNum")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "productSkuId")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isStock")

    override fun fromJson(reader: JsonReader): CartCheckStockEntity.StockBean {
        val bean = CartCheckStockEntity.StockBean()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bean.productSkuId = intAdapter.fromJson(reader)
                // The Boolean adapter accepts only JSON true, false or null; a 0 or 1 from the
                // server would throw instead of converting.
                1 -> bean.isStock = booleanAdapter.fromJson(reader)
                2 -> bean.stockNum = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return bean
    }

    override fun toJson(writer: JsonWriter, value: CartCheckStockEntity.StockBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productSkuId"); intAdapter.toJson(writer, value.productSkuId)
        writer.name("isStock"); booleanAdapter.toJson(writer, value.isStock)
        writer.name("stockNum"); intAdapter.toJson(writer, value.stockNum)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartCheckStockEntity.StockBean)"
}
