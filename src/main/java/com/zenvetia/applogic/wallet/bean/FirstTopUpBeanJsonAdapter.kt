/*
 * Converts FirstTopUpBean to and from JSON with Moshi, field by field. fromJson matches each name
 * against a precomputed option table, sends known keys to a per-type delegate adapter, skips
 * unknown keys, and builds the bean once the object closes. toJson writes all nine keys in a fixed
 * order, passing each value, null or not, to its delegate. The delegates are looked up once from
 * the Moshi instance at construction and reused on every call.
 */
package com.zenvetia.applogic.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FirstTopUpBeanJsonAdapter(moshi: Moshi) : JsonAdapter<FirstTopUpBean>() {

    /**
     * The order of these names fixes the index selectName returns, so the branches in fromJson
     * must stay aligned with it; for example, "salePrice" is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productSpuId",

        "isFirst",

        "productSkuId",

        "marketPrice",

        "salePrice",

        "siteId",

        "subBrandId",

        "giftPackageName",

        "giftPackageList"
    )

    /**
     * javaObjectType asks for the boxed Integer type, whose adapter accepts null; this one
     * instance serves all four Int fields, and the last argument only feeds Moshi's error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType,
            emptySet(),
            "productSpuId")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType,
            emptySet(),
            "isFirst")

    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType,
            emptySet(),
            "marketPrice")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "giftPackageName")

    /**
     * Builds the List<FirstTopUpGiftListBean> type at runtime so Moshi can find an element adapter
     * for the gift items.
     */
    private val giftListAdapter: JsonAdapter<List<FirstTopUpGiftListBean>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FirstTopUpGiftListBean::class.java),
            emptySet(),
            "giftPackageList")


    /**
     * Every local starts as null, so a key that never appears leaves its field null; a repeated
     * key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): FirstTopUpBean? {

        var productSpuId: Int? = null

        var isFirst: Boolean? = null

        var productSkuId: Int? = null

        var marketPrice: Double? = null

        var salePrice: Double? = null

        var siteId: Int? = null

        var subBrandId: Int? = null

        var giftPackageName: String? = null

        var giftPackageList: List<FirstTopUpGiftListBean>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index; on -1 the name is left
            // unread, which is why skipName comes first below.
            when (reader.selectName(options)) {
                0 -> productSpuId = intAdapter.fromJson(reader)

                1 -> isFirst = booleanAdapter.fromJson(reader)

                2 -> productSkuId = intAdapter.fromJson(reader)

                3 -> marketPrice = doubleAdapter.fromJson(reader)

                4 -> salePrice = doubleAdapter.fromJson(reader)

                5 -> siteId = intAdapter.fromJson(reader)

                6 -> subBrandId = intAdapter.fromJson(reader)

                7 -> giftPackageName = stringAdapter.fromJson(reader)

                8 -> giftPackageList = giftListAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays or objects.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace before the bean is built.
        reader.endObject()
        return FirstTopUpBean(
            productSpuId,
            isFirst,
            productSkuId,
            marketPrice,
            salePrice,
            siteId,
            subBrandId,
            giftPackageName,
            giftPackageList)
    }

    /**
     * Names are written in the same order as options, and each value goes through the same
     * delegate that reads it.
     */
    override fun toJson(writer: JsonWriter, value: FirstTopUpBean?) {
        // A null bean is rejected rather than written; the message points callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productSpuId")
        intAdapter.toJson(writer, value.productSpuId)
        writer.name("isFirst")
        booleanAdapter.toJson(writer, value.isFirst)
        writer.name("productSkuId")
        intAdapter.toJson(writer, value.productSkuId)
        writer.name("marketPrice")
        doubleAdapter.toJson(writer, value.marketPrice)
        writer.name("salePrice")
        doubleAdapter.toJson(writer, value.salePrice)
        writer.name("siteId")
        intAdapter.toJson(writer, value.siteId)
        writer.name("subBrandId")
        intAdapter.toJson(writer, value.subBrandId)
        writer.name("giftPackageName")
        stringAdapter.toJson(writer, value.giftPackageName)
        writer.name("giftPackageList")
        giftListAdapter.toJson(writer, value.giftPackageList)
        writer.endObject()
    }

    /**
     * Capacity 36 fits the fixed text exactly: 21 characters for "GeneratedJsonAdapter(", 14 for
     * the class name, 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FirstTopUpBean").append(')')
    }
}
