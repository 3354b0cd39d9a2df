/*
 * Reads and writes the stock-check reply. The list of StockBean entries is handed to a Moshi list
 * adapter, which in turn uses whatever adapter Moshi resolves for StockBean, while the flag goes
 * through a boxed Boolean adapter. fromJson fills a fresh entity key by key, and toJson writes
 * both keys in order.
 */
package com.zenvetia.mall.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes CartCheckStockEntity. A missing key keeps the default; an unknown key is skipped.
 */
class CartCheckStockEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CartCheckStockEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list", "isHaveNotPublicProduct")

    /**
     * The parameterized List<StockBean> type makes Moshi build a collection adapter that reads a
     * JSON array element by element through the StockBean adapter.
     */
    private val listAdapter: JsonAdapter<List<CartCheckStockEntity.StockBean>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CartCheckStockEntity.StockBean::class.java), emptySet(), "list"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHaveNotPublicProduct")

    override fun fromJson(reader: JsonReader): CartCheckStockEntity {
        val entity = CartCheckStockEntity()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here leaves list null rather than empty, so readers of the entity
                // must handle both.
                0 -> entity.list = listAdapter.fromJson(reader)
                1 -> entity.isHaveNotPublicProduct = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return entity
    }

    override fun toJson(writer: JsonWriter, value: CartCheckStockEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list"); listAdapter.toJson(writer, value.list)
        writer.name("isHaveNotPublicProduct"); booleanAdapter.toJson(writer, value.isHaveNotPublicProduct)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartCheckStockEntity)"
}
