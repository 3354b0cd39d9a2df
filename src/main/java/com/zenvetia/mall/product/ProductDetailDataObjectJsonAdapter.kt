/*
 * Maps the product-detail reply onto a ProductDetailDataObject through Moshi. Six adapters are
 * built once per instance, three for scalars and three for lists. fromJson routes each key to one
 * of them by its index in options, assigning into a fresh object, and toJson writes all fifteen
 * keys in the same order. Nested service entries in otherAttrsList go through whatever adapter
 * Moshi resolves for ProductAttrsDataObject.
 */
package com.zenvetia.mall.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes ProductDetailDataObject. A missing key stays null; an unknown key is skipped.
 */
class ProductDetailDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailDataObject>() {

    /**
     * The indices run from 0 to 14: for example, labels is 10 and couponList is 14. Inserting a
     * name anywhere but the end shifts every later branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productSpuId", "productName", "headImg", "descInfoImgs", "marketPrice", "minSalePrice",
        "maxSalePrice", "creditDeductionAmount", "productStock", "publicStatus", "labels",
        "productAttrs", "otherAttrs", "otherAttrsList", "couponList"
    )

    /**
     * Shared by productSpuId, productStock and publicStatus.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "productSpuId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productName")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "marketPrice")

    /**
     * This adapter reads labels as a List<String>. A JSON null gives a null list, and an empty
     * array gives an empty one.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "labels")

    private val attrListAdapter: JsonAdapter<List<ProductAttrsDataObject>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductAttrsDataObject::class.java), emptySet(), "otherAttrsList")

    /**
     * Boxed Double is the element type, so each coupon amount is read from a JSON number into a
     * Double.
     */
    private val doubleListAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "couponList")

    override fun fromJson(reader: JsonReader): ProductDetailDataObject {
        val detail = ProductDetailDataObject()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> detail.productSpuId = intAdapter.fromJson(reader)
                1 -> detail.productName = stringAdapter.fromJson(reader)
                // headImg and descInfoImgs are stored unsplit, as the comma-separated strings they
                // arrive as.
                2 -> detail.headImg = stringAdapter.fromJson(reader)
                3 -> detail.descInfoImgs = stringAdapter.fromJson(reader)
                4 -> detail.marketPrice = doubleAdapter.fromJson(reader)
                5 -> detail.minSalePrice = doubleAdapter.fromJson(reader)
                6 -> detail.maxSalePrice = doubleAdapter.fromJson(reader)
                7 -> detail.creditDeductionAmount = doubleAdapter.fromJson(reader)
                8 -> detail.productStock = intAdapter.fromJson(reader)
                9 -> detail.publicStatus = intAdapter.fromJson(reader)
                10 -> detail.labels = stringListAdapter.fromJson(reader)
                // productAttrs must arrive as a JSON string holding the array text. This adapter
                // does not parse that array, and an actual JSON array under this key makes
                // nextString throw.
                11 -> detail.productAttrs = stringAdapter.fromJson(reader)
                // otherAttrs is the comma-separated list of names, while otherAttrsList carries
                // the services as objects with their descriptions.
                12 -> detail.otherAttrs = stringAdapter.fromJson(reader)
                13 -> detail.otherAttrsList = attrListAdapter.fromJson(reader)
                14 -> detail.couponList = doubleListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return detail
    }

    override fun toJson(writer: JsonWriter, value: ProductDetailDataObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Strings written here go out verbatim, so productAttrs is emitted as a quoted string, not
        // as a nested array.
        writer.name("productSpuId"); intAdapter.toJson(writer, value.productSpuId)
        writer.name("productName"); stringAdapter.toJson(writer, value.productName)
        writer.name("headImg"); stringAdapter.toJson(writer, value.headImg)
        writer.name("descInfoImgs"); stringAdapter.toJson(writer, value.descInfoImgs)
        writer.name("marketPrice"); doubleAdapter.toJson(writer, value.marketPrice)
        writer.name("minSalePrice"); doubleAdapter.toJson(writer, value.minSalePrice)
        writer.name("maxSalePrice"); doubleAdapter.toJson(writer, value.maxSalePrice)
        writer.name("creditDeductionAmount"); doubleAdapter.toJson(writer, value.creditDeductionAmount)
        writer.name("productStock"); intAdapter.toJson(writer, value.productStock)
        writer.name("publicStatus"); intAdapter.toJson(writer, value.publicStatus)
        writer.name("labels"); stringListAdapter.toJson(writer, value.labels)
        writer.name("productAttrs"); stringAdapter.toJson(writer, value.productAttrs)
        writer.name("otherAttrs"); stringAdapter.toJson(writer, value.otherAttrs)
        writer.name("otherAttrsList"); attrListAdapter.toJson(writer, value.otherAttrsList)
        writer.name("couponList"); doubleListAdapter.toJson(writer, value.couponList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailDataObject)"
}
