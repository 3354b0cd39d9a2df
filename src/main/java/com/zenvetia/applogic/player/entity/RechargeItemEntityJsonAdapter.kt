/*
 * Converts between JSON objects and RechargeItemEntity with Moshi, sharing one adapter for each
 * value type: Int, String and Double. fromJson looks up each key's position in a fixed name table,
 * stores the value in a nullable local for that field, and builds the entity once the object
 * closes. toJson writes all nine keys in one fixed order.
 */
package com.zenvetia.applogic.player.entity

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class RechargeItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RechargeItemEntity>() {

    /**
     * Order matters here: selectName returns a name's position in this list, and the when branches
     * in fromJson map 0 to giftId through 8 to salePrice, so adding or reordering names means
     * renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "giftId", "giftName", "giftAmount", "giftUrl",
        "productSpuId", "productSkuId", "siteId", "subBrandId", "salePrice"
    )
    /**
     * One Int adapter serves all five integer fields, even though the label passed to Moshi says
     * "giftId"; asking for the boxed type keeps the values nullable.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "giftId")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "giftName")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "giftAmount")

    override fun fromJson(reader: JsonReader): RechargeItemEntity {
        // Every field starts null, so a key missing from the JSON leaves that property null, and a
        // repeated key keeps its later value: {"giftId":5,"giftId":7} yields giftId 7.
        var giftId: Int? = null
        var giftName: String? = null
        var giftAmount: Double? = null
        var giftUrl: String? = null
        var productSpuId: Int? = null
        var productSkuId: Int? = null
        var siteId: Int? = null
        var subBrandId: Int? = null
        var salePrice: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> giftId = integerAdapter.fromJson(reader)
                1 -> giftName = stringAdapter.fromJson(reader)
                2 -> giftAmount = doubleAdapter.fromJson(reader)
                3 -> giftUrl = stringAdapter.fromJson(reader)
                4 -> productSpuId = integerAdapter.fromJson(reader)
                5 -> productSkuId = integerAdapter.fromJson(reader)
                6 -> siteId = integerAdapter.fromJson(reader)
                7 -> subBrandId = integerAdapter.fromJson(reader)
                8 -> salePrice = doubleAdapter.fromJson(reader)
                -1 -> {
                    // When a name is not in the table, selectName returns -1 without consuming it,
                    // so skipName must come before skipValue; an unknown entry such as
                    // "extra":[1,2] is then skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RechargeItemEntity(
            giftId = giftId,
            giftName = giftName,
            giftAmount = giftAmount,
            giftUrl = giftUrl,
            productSpuId = productSpuId,
            productSkuId = productSkuId,
            siteId = siteId,
            subBrandId = subBrandId,
            salePrice = salePrice
        )
    }

    override fun toJson(writer: JsonWriter, entity: RechargeItemEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("giftId")
        integerAdapter.toJson(writer, entity.giftId)
        writer.name("giftName")
        stringAdapter.toJson(writer, entity.giftName)
        writer.name("giftAmount")
        doubleAdapter.toJson(writer, entity.giftAmount)
        writer.name("giftUrl")
        stringAdapter.toJson(writer, entity.giftUrl)
        writer.name("productSpuId")
        integerAdapter.toJson(writer, entity.productSpuId)
        writer.name("productSkuId")
        integerAdapter.toJson(writer, entity.productSkuId)
        writer.name("siteId")
        integerAdapter.toJson(writer, entity.siteId)
        writer.name("subBrandId")
        integerAdapter.toJson(writer, entity.subBrandId)
        writer.name("salePrice")
        doubleAdapter.toJson(writer, entity.salePrice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RechargeItemEntity)"
}
