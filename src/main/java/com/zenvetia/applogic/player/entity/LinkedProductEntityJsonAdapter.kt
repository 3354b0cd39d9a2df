/*
 * Converts LinkedProductEntity to and from a JSON object with Moshi. fromJson matches each name
 * against the options table and passes its value to one of three shared nullable adapters, for
 * strings, integers or doubles. toJson writes the same fourteen names back in table order. Every
 * property is nullable, so a missing key or a JSON null both become null.
 */
package com.zenvetia.applogic.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkedProductEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LinkedProductEntity>() {
  /**
   * Order matters: selectName returns a name's position in this list, and each when branch in
   * fromJson is keyed by it. For example, "marketPrice" is index 8, which is the branch that
   * assigns marketPrice.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label",
      "productName", "thumbnail", "linkStatus", "productSkuId", "productSpuId", "siteId",
      "sort", "marketPrice", "salePrice", "total",
      "subBrandId", "distributeSiteId", "distributeSubBrandId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * javaObjectType gives the boxed Integer type so a JSON null reads as null. Nine properties
   * share this adapter.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "linkStatus")

  /**
   * Boxed Double adapter, used only for marketPrice and salePrice.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "marketPrice")

  /**
   * Each local starts as null, so a key absent from the input leaves that property null. A key
   * that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): LinkedProductEntity {
    reader.beginObject()
    var label: String? = null
    var productName: String? = null
    var thumbnail: String? = null
    var linkStatus: Int? = null
    var productSkuId: Int? = null
    var productSpuId: Int? = null
    var siteId: Int? = null
    var sort: Int? = null
    var marketPrice: Double? = null
    var salePrice: Double? = null
    var total: Int? = null
    var subBrandId: Int? = null
    var distributeSiteId: Int? = null
    var distributeSubBrandId: Int? = null
    while (reader.hasNext()) {
      // Names not in options return -1.
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader)
        1 -> productName = stringAdapter.fromJson(reader)
        2 -> thumbnail = stringAdapter.fromJson(reader)
        3 -> linkStatus = integerAdapter.fromJson(reader)
        4 -> productSkuId = integerAdapter.fromJson(reader)
        5 -> productSpuId = integerAdapter.fromJson(reader)
        6 -> siteId = integerAdapter.fromJson(reader)
        7 -> sort = integerAdapter.fromJson(reader)
        8 -> marketPrice = doubleAdapter.fromJson(reader)
        9 -> salePrice = doubleAdapter.fromJson(reader)
        10 -> total = integerAdapter.fromJson(reader)
        11 -> subBrandId = integerAdapter.fromJson(reader)
        12 ->distributeSiteId = integerAdapter.fromJson(reader)
        13 ->distributeSubBrandId = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops a scalar, array or whole nested object, so extra server fields do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; it must come after the loop has read every name.
    reader.endObject()
    return LinkedProductEntity(
        label = label,
        productName = productName,
        thumbnail = thumbnail,
        linkStatus = linkStatus,
        productSkuId = productSkuId,
        productSpuId = productSpuId,
        siteId = siteId,
        sort = sort,
        marketPrice = marketPrice,
        salePrice = salePrice,
        total = total,
        subBrandId = subBrandId,
        distributeSiteId = distributeSiteId,
        distributeSubBrandId = distributeSubBrandId)
  }

  /**
   * A null entity is rejected here; callers needing null output must use the nullSafe wrapper
   * named in the message.
   */
  override fun toJson(writer: JsonWriter, value: LinkedProductEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nulls are passed to the inner adapters too, so whether a null property's name appears
    // depends on the writer's null setting.
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("productName")
    stringAdapter.toJson(writer, value.productName)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.name("linkStatus")
    integerAdapter.toJson(writer, value.linkStatus)
    writer.name("productSkuId")
    integerAdapter.toJson(writer, value.productSkuId)
    writer.name("productSpuId")
    integerAdapter.toJson(writer, value.productSpuId)
    writer.name("siteId")
    integerAdapter.toJson(writer, value.siteId)
    writer.name("sort")
    integerAdapter.toJson(writer, value.sort)
    writer.name("marketPrice")
    doubleAdapter.toJson(writer, value.marketPrice)
    writer.name("salePrice")
    doubleAdapter.toJson(writer, value.salePrice)
    writer.name("total")
    integerAdapter.toJson(writer, value.total)
    writer.name("subBrandId")
    integerAdapter.toJson(writer, value.subBrandId)
    writer.name("distributeSiteId")
    integerAdapter.toJson(writer, value.distributeSiteId)
    writer.name("distributeSubBrandId")
    integerAdapter.toJson(writer, value.distributeSubBrandId)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LinkedProductEntity").append(')')
    }
}
