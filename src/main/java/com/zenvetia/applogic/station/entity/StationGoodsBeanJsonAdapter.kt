/*
 * Converts StationGoodsBean to and from a JSON object with the keys pageNum, pageSize,
 * isFirstPage, isLastPage, total and list, handing each value to a nullable adapter taken from the
 * Moshi instance passed in. fromJson collects the six values into locals and clears one bit of a
 * mask for each key it sees. If every key was seen, it calls the constructor directly; otherwise
 * it calls a reflective constructor that is looked up once and cached in constructorRef. toJson
 * writes the same six keys in a fixed order.
 */
package com.zenvetia.applogic.station.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class StationGoodsBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StationGoodsBean>() {
  /**
   * Each name's position in this list is the index selectName returns and the when branches in
   * fromJson match, so reordering the names means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageNum", "pageSize",
      "isFirstPage", "isLastPage", "total", "list")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pageNum")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFirstPage")

  /**
   * List elements are read and written by whatever adapter Moshi supplies for
   * StationGoodsListBean.
   */
  private val nullableListOfStationGoodsListBeanAdapter:
      JsonAdapter<List<StationGoodsListBean>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      StationGoodsListBean::class.java), emptySet(), "list")

  /**
   * Set on the first use of the defaults path; concurrent first calls may each look the
   * constructor up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<StationGoodsBean>? = null

  override fun fromJson(reader: JsonReader): StationGoodsBean {
    var pageNum: Int? = null
    var pageSize: Int? = null
    var isFirstPage: Boolean? = null
    var isLastPage: Boolean? = null
    var total: Int? = null
    var list: List<StationGoodsListBean>? = null
    // Starts with all bits set, and each key that is read clears its own bit; reading only pageNum
    // and total leaves -1 and 0xfffffffe and 0xffffffef, which is 0xffffffee.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pageNum = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pageSize = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isFirstPage = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isLastPage = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          list = nullableListOfStationGoodsListBeanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Equals -1 with the low six bits cleared, which happens only when all six keys appeared; a
    // repeated key clears the same bit again and its later value replaces the earlier one.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StationGoodsBean(
          pageNum = pageNum,
          pageSize = pageSize,
          isFirstPage = isFirstPage,
          isLastPage = isLastPage,
          total = total,
          list = list
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StationGoodsBean> = this.constructorRef ?:
          StationGoodsBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Bits still set in mask0 tell the Kotlin defaults constructor to use the declared default
      // for those parameters, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          pageNum,
          pageSize,
          isFirstPage,
          isLastPage,
          total,
          list,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StationGoodsBean?) {
    // A null bean is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageNum")
    nullableIntAdapter.toJson(writer, value.pageNum)
    writer.name("pageSize")
    nullableIntAdapter.toJson(writer, value.pageSize)
    writer.name("isFirstPage")
    nullableBooleanAdapter.toJson(writer, value.isFirstPage)
    writer.name("isLastPage")
    nullableBooleanAdapter.toJson(writer, value.isLastPage)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value.total)
    writer.name("list")
    nullableListOfStationGoodsListBeanAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: the 21-character prefix, the 16-character class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("StationGoodsBean").append(')')
  }
}
