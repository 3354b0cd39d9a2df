/*
 * Reads and writes PageResponseDataObject as a JSON object with six keys, delegating each value to
 * an adapter from the Moshi instance, and the list to one built for the type argument T. fromJson
 * records in a bit mask which keys it saw. When all six appear, it calls the normal constructor.
 * Otherwise it passes the mask to Kotlin's defaults constructor, so absent fields take their
 * declared defaults. toJson writes all six keys in a fixed order.
 */
package com.zenvetia.applogic.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("NAME_SHADOWING", "unused")
class PageResponseDataObjectJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PageResponseDataObject<T>>() {
  init {
    // Exactly one type argument is required: the element type T of list.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * The key order here fixes the indexes returned by selectName below, from 0 for pageNum to 5 for
   * list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageNum", "pageSize", "size",
      "total", "isLastPage", "list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pageNum")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isLastPage")

  private val listAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      types[0]), emptySet(), "list")

  /**
   * The defaults constructor is looked up by reflection when first needed and kept here for later
   * reads.
   */
  @Volatile
  private var constructorRef: Constructor<PageResponseDataObject<T>>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PageResponseDataObject").append(')')
    }

  override fun fromJson(reader: JsonReader): PageResponseDataObject<T> {
    // These starting values only fill primitive parameters when a key is missing; the mask then
    // makes the constructor use the declared default instead.
    var pageNum: Int? = 0
    var pageSize: Int? = 0
    var size: Int? = 0
    var total: Int? = 0
    var isLastPage: Boolean? = false
    var list: List<T>? = null
    // Every bit starts set, and reading key i clears bit i, so a set bit among the low six marks a
    // missing field. A JSON null for any key throws.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pageNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pageNum", "pageNum", reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          pageSize = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pageSize", "pageSize", reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          size = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("size", "size", reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          total = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("total", "total", reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          isLastPage = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isLastPage", "isLastPage", reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          list = listAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("list", "list", reader)
          mask = mask and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning all six keys were read. Example:
    // JSON with only pageNum and list gives mask 0xffffffde, so bits 1 to 4 stay set and pageSize,
    // size, total and isLastPage get their defaults.
    return if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PageResponseDataObject<T>(
          pageNum = pageNum!!,
          pageSize = pageSize!!,
          size = size!!,
          total = total!!,
          isLastPage = isLastPage!!,
          list = list!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PageResponseDataObject<T>> = this.constructorRef ?:
          (PageResponseDataObject::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java) as Constructor<PageResponseDataObject<T>>).also { this.constructorRef = it }
      // The trailing arguments are the mask and a null marker, as Kotlin's defaults constructor
      // takes them; list may be null here and is replaced by its default when bit 5 is set.
      localConstructor.newInstance(
          pageNum,
          pageSize,
          size,
          total,
          isLastPage,
          list,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PageResponseDataObject<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageNum")
    intAdapter.toJson(writer, value.pageNum)
    writer.name("pageSize")
    intAdapter.toJson(writer, value.pageSize)
    writer.name("size")
    intAdapter.toJson(writer, value.size)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("isLastPage")
    booleanAdapter.toJson(writer, value.isLastPage)
    writer.name("list")
    listAdapter.toJson(writer, value.list)
    writer.endObject()
  }
}
