/*
 * Converts SpecsDetailEntity to and from JSON objects for Moshi. fromJson matches each key to an
 * index in options and delegates the value to a per-type adapter. It also records in a bitmask
 * which of the eight properties appeared. If all eight appeared it calls the constructor directly;
 * otherwise it calls the Kotlin default-argument constructor through reflection, so missing
 * properties get their declared defaults. toJson writes all eight keys in a fixed order, and
 * constructorRef caches the reflective constructor between calls.
 */
package com.zenvetia.mall.dialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpecsDetailEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpecsDetailEntity>() {
  /**
   * The indices of these names, 0 to 7, select the branches in fromJson, so the two must stay
   * aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productSpuId", "thumbnail",
      "marketPrice", "minSalePrice", "maxSalePrice", "skuList", "totalStock",
      "creditDeductionAmount")

  /**
   * This single adapter is shared by productSpuId and totalStock.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "productSpuId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "thumbnail")

  /**
   * This adapter is shared by the three price fields and creditDeductionAmount.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "marketPrice")

  private val listAdapter: JsonAdapter<List<SpecsDetailListBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpecsDetailListBean::class.java),
      emptySet(), "skuList")

  /**
   * Volatile makes a constructor cached by one thread visible to others; a race only means it is
   * looked up twice.
   */
  @Volatile
  private var constructorRef: Constructor<SpecsDetailEntity>? = null

  override fun fromJson(reader: JsonReader): SpecsDetailEntity {
    var productSpuId: Int? = null
    var thumbnail: String? = null
    var marketPrice: Double? = null
    var minSalePrice: Double? = null
    var maxSalePrice: Double? = null
    var skuList: List<SpecsDetailListBean>? = null
    var totalStock: Int? = null
    var creditDeductionAmount: Double? = null
    // All bits start set, and each property that is read clears its own bit. An explicit JSON null
    // still clears the bit, so that property becomes null rather than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options.
      when (reader.selectName(options)) {
        0 -> {
          productSpuId = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          thumbnail = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          marketPrice = doubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          minSalePrice = doubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          maxSalePrice = doubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          skuList = listAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          totalStock = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          creditDeductionAmount = doubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values, so extra JSON fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // all eight properties were read, so no defaults are needed
    return if (mask0 == 0xffffff00.toInt()) {
      SpecsDetailEntity(
        productSpuId = productSpuId,
        thumbnail = thumbnail,
        marketPrice = marketPrice,
        minSalePrice = minSalePrice,
        maxSalePrice = maxSalePrice,
        skuList = skuList,
        totalStock = totalStock,
        creditDeductionAmount = creditDeductionAmount
      )
    } else {
      // The default-argument constructor takes the eight values, the mask and a marker, and each
      // set bit makes it substitute that parameter's default. For example, if only productSpuId
      // and skuList were read, the mask is 0xFFFFFFDE, and the other six properties get their
      // defaults.
      val localConstructor: Constructor<SpecsDetailEntity> = this.constructorRef
          ?: SpecsDetailEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, List::class.java, Int::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which only distinguishes this constructor's
      // signature.
      localConstructor.newInstance(
          productSpuId,
          thumbnail,
          marketPrice,
          minSalePrice,
          maxSalePrice,
          skuList,
          totalStock,
          creditDeductionAmount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SpecsDetailEntity?) {
    // A null value is rejected here, so callers needing null support must use the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in this order regardless of which properties were present in the source
    // JSON.
    writer.name("productSpuId")
    intAdapter.toJson(writer, value_.productSpuId)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("marketPrice")
    doubleAdapter.toJson(writer, value_.marketPrice)
    writer.name("minSalePrice")
    doubleAdapter.toJson(writer, value_.minSalePrice)
    writer.name("maxSalePrice")
    doubleAdapter.toJson(writer, value_.maxSalePrice)
    writer.name("skuList")
    listAdapter.toJson(writer, value_.skuList)
    writer.name("totalStock")
    intAdapter.toJson(writer, value_.totalStock)
    writer.name("creditDeductionAmount")
    doubleAdapter.toJson(writer, value_.creditDeductionAmount)
    writer.endObject()
  }

  /**
   * The capacity of 39 matches the length of the fixed text appended below.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SpecsDetailEntity").append(')')
      }
}
