/*
 * Converts ChargeInfo to and from a JSON object with Moshi. fromJson matches each key against the
 * options table and switches on the index it gets back, filling nullable locals. It rejects an
 * explicit null for a required property as soon as it reads it, and it rejects a missing required
 * property only after the object ends. siteId and subBrandId may be absent or null. toJson writes
 * every property by name, in declaration order.
 */
package com.zenvetia.applogic.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChargeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeInfo>() {
    /**
     * The position of each key here is the number its branch uses in fromJson's when. Reordering
     * keys without renumbering those branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("giftId", "giftName", "giftAmount", "giftUrl", "productSpuId", "productSkuId",
        "siteId", "subBrandId", "salePrice")
    /**
     * Int::class.java is the primitive int type, and this one adapter serves all four required Int
     * properties. The name argument only labels the adapter's errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "giftId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "giftName")
    /**
     * javaObjectType gives the boxed Integer, whose adapter accepts a JSON null. intAdapter does
     * not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "siteId")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, setOf(), "salePrice")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ChargeInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ChargeInfo {
        var giftId1: Int? = null
        var giftName1: String? = null
        var giftAmount1: Int? = null
        var giftUrl1: String? = null
        var productSpuId1: Int? = null
        var productSkuId1: Int? = null
        var siteId1: Int? = null
        var subBrandId1: Int? = null
        var salePrice1: Float? = null
        reader.beginObject()
        // A key that appears twice just overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key the table does not
            // list.
            when (reader.selectName(options)) {
                0 -> giftId1 = intAdapter.fromJson(reader) ?: throw unexpectedNull("giftId", "giftId", reader)
                1 -> giftName1 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("giftName", "giftName", reader)
                2 -> giftAmount1 = intAdapter.fromJson(reader) ?: throw unexpectedNull("giftAmount", "giftAmount", reader)
                3 -> giftUrl1 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("giftUrl", "giftUrl", reader)
                4 -> productSpuId1 = intAdapter.fromJson(reader) ?: throw unexpectedNull("productSpuId", "productSpuId", reader)
                5 -> productSkuId1 = intAdapter.fromJson(reader) ?: throw unexpectedNull("productSkuId", "productSkuId", reader)
                // There is no null check here, so a JSON null leaves siteId1 null, the same as an
                // absent key.
                6 -> siteId1 = nullableIntAdapter.fromJson(reader)
                7 -> subBrandId1 = nullableIntAdapter.fromJson(reader)
                8 -> salePrice1 = floatAdapter.fromJson(reader) ?: throw unexpectedNull("salePrice", "salePrice", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the whole object is read. For example,
        // {"giftId":1} passes the loop and then throws missingProperty for giftName, the first
        // missing property in the check order.
        reader.endObject()
        return ChargeInfo(
            giftId = giftId1 ?: throw missingProperty("giftId", "giftId", reader),
            giftName = giftName1 ?: throw missingProperty("giftName", "giftName", reader),
            giftAmount = giftAmount1 ?: throw missingProperty("giftAmount", "giftAmount", reader),
            giftUrl = giftUrl1 ?: throw missingProperty("giftUrl", "giftUrl", reader),
            productSpuId = productSpuId1 ?: throw missingProperty("productSpuId", "productSpuId", reader),
            productSkuId = productSkuId1 ?: throw missingProperty("productSkuId", "productSkuId", reader),
            siteId = siteId1,
            subBrandId = subBrandId1,
            salePrice = salePrice1 ?: throw missingProperty("salePrice", "salePrice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChargeInfo?) {
        // The check runs before beginObject, so a refused value leaves the writer untouched.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("giftId")
        intAdapter.toJson(writer, value.giftId)
        writer.name("giftName")
        stringAdapter.toJson(writer, value.giftName)
        writer.name("giftAmount")
        intAdapter.toJson(writer, value.giftAmount)
        writer.name("giftUrl")
        stringAdapter.toJson(writer, value.giftUrl)
        writer.name("productSpuId")
        intAdapter.toJson(writer, value.productSpuId)
        writer.name("productSkuId")
        intAdapter.toJson(writer, value.productSkuId)
        writer.name("siteId")
        // Whether a null here shows up in the output depends on the writer's serializeNulls
        // setting.
        nullableIntAdapter.toJson(writer, value.siteId)
        writer.name("subBrandId")
        nullableIntAdapter.toJson(writer, value.subBrandId)
        writer.name("salePrice")
        floatAdapter.toJson(writer, value.salePrice)
        writer.endObject()
    }
}
