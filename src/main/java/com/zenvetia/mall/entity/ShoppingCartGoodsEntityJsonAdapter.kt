/*
 * Reads and writes the whole cart reply. productList is delegated to a Moshi list adapter whose
 * elements are parsed through the GoodsItemEntity adapter, and the two amounts share one boxed
 * Double adapter. fromJson fills a new cart as keys match options by index, and toJson writes the
 * three keys back in that order.
 */
package com.zenvetia.mall.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes ShoppingCartGoodsEntity. A missing key keeps the default; an unknown key is
 * skipped.
 */
class ShoppingCartGoodsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingCartGoodsEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("productList", "totalAmount", "discountsAmount")

    /**
     * The declared element type is nullable GoodsItemEntity, so code reading productList has to
     * allow null entries as well as a null list.
     */
    private val listAdapter: JsonAdapter<List<GoodsItemEntity?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GoodsItemEntity::class.java), emptySet(), "productList"
    )

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")

    override fun fromJson(reader: JsonReader): ShoppingCartGoodsEntity {
        val cart = ShoppingCartGoodsEntity()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cart.productList = listAdapter.fromJson(reader)
                // totalAmount and discountsAmount are read into Double through the reader's
                // nextDouble, which also accepts a quoted numeric string.
                1 -> cart.totalAmount = doubleAdapter.fromJson(reader)
                2 -> cart.discountsAmount = doubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return cart
    }

    override fun toJson(writer: JsonWriter, value: ShoppingCartGoodsEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productList"); listAdapter.toJson(writer, value.productList)
        writer.name("totalAmount"); doubleAdapter.toJson(writer, value.totalAmount)
        writer.name("discountsAmount"); doubleAdapter.toJson(writer, value.discountsAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingCartGoodsEntity)"
}
