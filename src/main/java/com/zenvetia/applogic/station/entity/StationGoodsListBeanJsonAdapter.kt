/*
 * Converts StationGoodsListBean to and from a JSON object with twelve keys, using one nullable
 * adapter each for Int, String, Double and Long values, all taken from the Moshi instance given to
 * the constructor. fromJson reads the keys in any order into locals, skips unknown keys and
 * records in a bit mask which keys it saw. When all twelve were seen, it calls the public
 * constructor. Otherwise the Kotlin defaults constructor, found by reflection once and cached in
 * constructorRef, receives the mask so that absent properties take their declared defaults. toJson
 * writes all twelve keys in declaration order.
 */
package com.zenvetia.applogic.station.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class StationGoodsListBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StationGoodsListBean>() {
  /**
   * A name's index in this list is the value selectName returns, and both the when branch and the
   * mask bit of each key depend on this order; subBrandId, for example, is index 9 and clears bit
   * 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("siteId", "label", "productName",
      "productSkuId", "salePrice", "marketPrice", "productSpuId", "thumbnail", "linkStatus",
      "subBrandId", "distributeSiteId", "distributeSubBrandId")

  /**
   * Reused for siteId, productSpuId and distributeSiteId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "siteId")

  /**
   * Reused for all five string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "salePrice")

  /**
   * Reused for subBrandId and distributeSubBrandId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
    emptySet(), "subBrandId")

  /**
   * Set on the first use of the defaults path; concurrent first calls may each look the
   * constructor up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<StationGoodsListBean>? = null

  override fun fromJson(reader: JsonReader): StationGoodsListBean {
    var siteId: Int? = null
    var label: String? = null
    var productName: String? = null
    var productSkuId: String? = null
    var salePrice: Double? = null
    var marketPrice: Double? = null
    var productSpuId: Int? = null
    var thumbnail: String? = null
    var linkStatus: String? = null
    var subBrandId: Long? = null
    var distributeSiteId: Int? = null
    var distributeSubBrandId: Long? = null
    // Holds one bit per key, in the order of options; a key's bit is cleared when its value is
    // read, even if that value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          siteId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          productName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          productSkuId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          salePrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          marketPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          productSpuId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          linkStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          subBrandId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          distributeSiteId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          distributeSubBrandId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 is -1 with the low twelve bits cleared, reached only once every key has been
    // seen; if only thumbnail is missing, bit 7 stays set, mask0 is 0xfffff080 and the reflective
    // path runs.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StationGoodsListBean(
          siteId = siteId,
          label = label,
          productName = productName,
          productSkuId = productSkuId,
          salePrice = salePrice,
          marketPrice = marketPrice,
          productSpuId = productSpuId,
          thumbnail = thumbnail,
          linkStatus = linkStatus,
          subBrandId = subBrandId,
          distributeSiteId = distributeSiteId,
          distributeSubBrandId = distributeSubBrandId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StationGoodsListBean> = this.constructorRef ?:
          StationGoodsListBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, Long::class.javaObjectType, Int::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
        // Stored so later calls skip reflection; the looked-up parameter list is the twelve
        // property types plus the int mask and the marker, which is the shape of the Kotlin
        // defaults constructor.
        this.constructorRef = it
      }
      // The trailing null fills the DefaultConstructorMarker slot, and each set bit in mask0
      // selects the default for its parameter.
      return localConstructor.newInstance(
          siteId,
          label,
          productName,
          productSkuId,
          salePrice,
          marketPrice,
          productSpuId,
          thumbnail,
          linkStatus,
          subBrandId,
          distributeSiteId,
          distributeSubBrandId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StationGoodsListBean?) {
    // A null bean throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, null or not; whether null values appear in the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("siteId")
    nullableIntAdapter.toJson(writer, value.siteId)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("productName")
    nullableStringAdapter.toJson(writer, value.productName)
    writer.name("productSkuId")
    nullableStringAdapter.toJson(writer, value.productSkuId)
    writer.name("salePrice")
    nullableDoubleAdapter.toJson(writer, value.salePrice)
    writer.name("marketPrice")
    nullableDoubleAdapter.toJson(writer, value.marketPrice)
    writer.name("productSpuId")
    nullableIntAdapter.toJson(writer, value.productSpuId)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value.thumbnail)
    writer.name("linkStatus")
    nullableStringAdapter.toJson(writer, value.linkStatus)
    writer.name("subBrandId")
    nullableLongAdapter.toJson(writer, value.subBrandId)
    writer.name("distributeSiteId")
    nullableIntAdapter.toJson(writer, value.distributeSiteId)
    writer.name("distributeSubBrandId")
    nullableLongAdapter.toJson(writer, value.distributeSubBrandId)
    writer.endObject()
  }

  /**
   * 42 is the 21-character prefix, plus the 20-character class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StationGoodsListBean").append(')')
  }
}
