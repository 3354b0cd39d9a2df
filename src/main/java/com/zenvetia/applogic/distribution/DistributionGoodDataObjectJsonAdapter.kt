/*
 * Converts DistributionGoodDataObject to and from JSON for Moshi. The constructor asks the Moshi
 * instance for four adapters, for boxed Long, Int, String and Double, and each is reused for every
 * property of that type. The options table fixes the index for each key name, and the numbered
 * branches in fromJson depend on that index. Reading collects each known key into a local, skips
 * unknown keys, then builds the object. Writing emits all sixteen keys in a fixed order and passes
 * null properties to the delegate adapters unchanged.
 */
package com.zenvetia.applogic.distribution

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

@Suppress("unused", "NestedLambdaShadowedImplicitParameter", "PropertyName")
class DistributionGoodDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DistributionGoodDataObject>() {
    /**
     * selectName returns a name's position in this list, so fromJson's branches 0 to 15 must
     * follow this exact order. For example, "siteId" is third and selects branch 2. Inserting or
     * reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("validEndTime",
            "validStartTime", "siteId", "siteName", "salesVolume", "productSpuId", "productName",
            "productSkuId", "thumbnail", "preIncome", "publicStatus", "isExpire",
            "distributeStatus", "marketPrice", "salePrice", "distributeCostToTal")

    /**
     * javaObjectType asks for the boxed java.lang.Long adapter, so a JSON null can be read as a
     * Kotlin null. The last argument only labels error messages, and this adapter also serves
     * validStartTime.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "validEndTime")

    /**
     * Shared by siteId, productSpuId, productSkuId, publicStatus, isExpire and distributeStatus.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "siteId")

    /**
     * Shared by siteName, salesVolume, productName and thumbnail.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "siteName")

    /**
     * Shared by preIncome, marketPrice, salePrice and distributeCostToTal.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "preIncome")

    /**
     * Every local starts as null, so any key absent from the object yields a null property. If a
     * key repeats, its last value wins, because each occurrence overwrites the local.
     */
    override fun fromJson(reader: JsonReader): DistributionGoodDataObject {
        var validEndTime: Long? = null
        var validStartTime: Long? = null
        var siteId: Int? = null
        var siteName: String? = null
        var salesVolume: String? = null
        var productSpuId: Int? = null
        var productName: String? = null
        var productSkuId: Int? = null
        var thumbnail: String? = null
        var preIncome: Double? = null
        var publicStatus: Int? = null
        var isExpire: Int? = null
        var distributeStatus: Int? = null
        var marketPrice: Double? = null
        var salePrice: Double? = null
        var distributeCostToTal: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the options index for a known key, or -1 for an unknown one.
            when (reader.selectName(options)) {
                0 -> validEndTime = longAdapter.fromJson(reader)
                1 -> validStartTime = longAdapter.fromJson(reader)
                2 -> siteId = intAdapter.fromJson(reader)
                3 -> siteName = stringAdapter.fromJson(reader)
                4 -> salesVolume = stringAdapter.fromJson(reader)
                5 -> productSpuId = intAdapter.fromJson(reader)
                6 -> productName = stringAdapter.fromJson(reader)
                7 -> productSkuId = intAdapter.fromJson(reader)
                8 -> thumbnail = stringAdapter.fromJson(reader)
                9 -> preIncome = doubleAdapter.fromJson(reader)
                10 -> publicStatus = intAdapter.fromJson(reader)
                11 -> isExpire = intAdapter.fromJson(reader)
                12 -> distributeStatus = intAdapter.fromJson(reader)
                13 -> marketPrice = doubleAdapter.fromJson(reader)
                14 -> salePrice = doubleAdapter.fromJson(reader)
                15 -> distributeCostToTal = doubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including a nested object or array such
                    // as {"extra":[1,2]}. This keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader sits just past this object.
        reader.endObject()
        // Named arguments tie each local to its property, so the order of the constructor
        // parameters does not matter here.
        return DistributionGoodDataObject(
            validEndTime = validEndTime,
            validStartTime = validStartTime,
            siteId = siteId,
            siteName = siteName,
            salesVolume = salesVolume,
            productSpuId = productSpuId,
            productName = productName,
            productSkuId = productSkuId,
            thumbnail = thumbnail,
            preIncome = preIncome,
            publicStatus = publicStatus,
            isExpire = isExpire,
            distributeStatus = distributeStatus,
            marketPrice = marketPrice,
            salePrice = salePrice,
            distributeCostToTal = distributeCostToTal
        )
    }

    override fun toJson(writer: JsonWriter, value: DistributionGoodDataObject?) {
        // A null value throws NullPointerException at this point, so the value!! below cannot
        // fail.
        Objects.requireNonNull<Any?>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("validEndTime")
        // After the non-null assertion, value is smart-cast, so later lines use it without further
        // checks.
        longAdapter.toJson(writer, value!!.validEndTime)
        writer.name("validStartTime")
        longAdapter.toJson(writer, value.validStartTime)
        writer.name("siteId")
        intAdapter.toJson(writer, value.siteId)
        writer.name("siteName")
        stringAdapter.toJson(writer, value.siteName)
        writer.name("salesVolume")
        stringAdapter.toJson(writer, value.salesVolume)
        writer.name("productSpuId")
        intAdapter.toJson(writer, value.productSpuId)
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("productSkuId")
        intAdapter.toJson(writer, value.productSkuId)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("preIncome")
        doubleAdapter.toJson(writer, value.preIncome)
        writer.name("publicStatus")
        intAdapter.toJson(writer, value.publicStatus)
        writer.name("isExpire")
        intAdapter.toJson(writer, value.isExpire)
        writer.name("distributeStatus")
        intAdapter.toJson(writer, value.distributeStatus)
        writer.name("marketPrice")
        doubleAdapter.toJson(writer, value.marketPrice)
        writer.name("salePrice")
        doubleAdapter.toJson(writer, value.salePrice)
        writer.name("distributeCostToTal")
        doubleAdapter.toJson(writer, value.distributeCostToTal)
        writer.endObject()
    }

    /**
     * 48 is only the builder's starting capacity. The result is
     * "GeneratedJsonAdapter(DistributionGoodDataObject)".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DistributionGoodDataObject").append(')')
    }
}
