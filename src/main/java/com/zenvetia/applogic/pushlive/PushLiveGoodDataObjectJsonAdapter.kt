/*
 * Converts PushLiveGoodDataObject to and from a flat JSON object of thirteen fields, with one
 * adapter each for strings, boxed Ints and boxed Doubles, shared among the fields of that type.
 * fromJson gathers values into locals by their index in options, skipping unknown names, then
 * builds the object once the closing brace is consumed. toJson writes all thirteen names in the
 * order of options.
 */
package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushLiveGoodDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushLiveGoodDataObject>() {
    /**
     * Position in this list is the number each when branch in fromJson tests, from 0 for
     * productName to 12 for distributeSubBrandId; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productName", "productSkuId", "salePrice",
        "marketPrice", "productSpuId", "thumbnail", "linkStatus", "label",
        "sort", "siteId", "subBrandId", "distributeSiteId",
        "distributeSubBrandId"
    )
    /**
     * Shared by all eight String properties because none carries qualifier annotations; the field
     * name passed labels Moshi's lookup errors.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productName")
    /**
     * javaObjectType asks for the boxed Integer type, matching the nullable properties
     * productSkuId, productSpuId and linkStatus.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "productSkuId")
    /**
     * Boxed Double for the two nullable prices, salePrice and marketPrice.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "salePrice")

    /**
     * Capacity 44 is the exact length: 21 prefix characters, 22 for the class name, 1 for the
     * closing bracket.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PushLiveGoodDataObject")
            .append(')')
    }

    /**
     * Every local starts null, so a name absent from the JSON gives a null property, and a name
     * repeated in the input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PushLiveGoodDataObject {
        var productName: String? = null
        var productSkuId: Int? = null
        var salePrice: Double? = null
        var marketPrice: Double? = null
        var productSpuId: Int? = null
        var thumbnail: String? = null
        var linkStatus: Int? = null
        var label: String? = null
        var sort: String? = null
        var siteId: String? = null
        var subBrandId: String? = null
        var distributeSiteId: String? = null
        var distributeSubBrandId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productName = stringAdapter.fromJson(reader)
                1 -> productSkuId = intAdapter.fromJson(reader)
                2 -> salePrice = doubleAdapter.fromJson(reader)
                3 -> marketPrice = doubleAdapter.fromJson(reader)
                4 -> productSpuId = intAdapter.fromJson(reader)
                5 -> thumbnail = stringAdapter.fromJson(reader)
                6 -> linkStatus = intAdapter.fromJson(reader)
                7 -> label = stringAdapter.fromJson(reader)
                8 -> sort = stringAdapter.fromJson(reader)
                9 -> siteId = stringAdapter.fromJson(reader)
                10 -> subBrandId = stringAdapter.fromJson(reader)
                11 -> distributeSiteId = stringAdapter.fromJson(reader)
                12 -> distributeSubBrandId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well, so the next selectName call starts at a name
                    // rather than at this value.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the object is built, leaving the reader just after
        // this object.
        reader.endObject()
        return PushLiveGoodDataObject(
            productName = productName,
            productSkuId = productSkuId,
            salePrice = salePrice,
            marketPrice = marketPrice,
            productSpuId = productSpuId,
            thumbnail = thumbnail,
            linkStatus = linkStatus,
            label = label,
            sort = sort,
            siteId = siteId,
            subBrandId = subBrandId,
            distributeSiteId = distributeSiteId,
            distributeSubBrandId = distributeSubBrandId
        )
    }

    override fun toJson(writer: JsonWriter, value: PushLiveGoodDataObject?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each call writes all thirteen names, including those whose property is null; what a null
        // produces is left to its adapter and the writer.
        writer.beginObject()
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("productSkuId")
        intAdapter.toJson(writer, value.productSkuId)
        writer.name("salePrice")
        doubleAdapter.toJson(writer, value.salePrice)
        writer.name("marketPrice")
        doubleAdapter.toJson(writer, value.marketPrice)
        writer.name("productSpuId")
        intAdapter.toJson(writer, value.productSpuId)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("linkStatus")
        intAdapter.toJson(writer, value.linkStatus)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("sort")
        stringAdapter.toJson(writer, value.sort)
        writer.name("siteId")
        stringAdapter.toJson(writer, value.siteId)
        writer.name("subBrandId")
        stringAdapter.toJson(writer, value.subBrandId)
        writer.name("distributeSiteId")
        stringAdapter.toJson(writer, value.distributeSiteId)
        writer.name("distributeSubBrandId")
        stringAdapter.toJson(writer, value.distributeSubBrandId)
        writer.endObject()
    }
}
