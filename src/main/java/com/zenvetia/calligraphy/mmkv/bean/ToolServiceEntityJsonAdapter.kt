/*
 * Converts ToolServiceEntity to and from JSON with Moshi. It reads tabName and tabId through
 * scalar adapters and tabList through a list adapter whose elements use Moshi's adapter for
 * ToolEntity. Like the ToolEntity adapter, fromJson tracks the keys it has seen in a bitmask, and
 * uses that to choose between the direct constructor and a cached reflective constructor that
 * fills in defaults.
 */
package com.zenvetia.calligraphy.mmkv.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ToolServiceEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ToolServiceEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tabName", "tabId", "tabList")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tabName")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "tabId")

  /**
   * The adapter is built from the parameterized type MutableList<ToolEntity>, so each array
   * element is parsed as a ToolEntity object.
   */
  private val tabListAdapter: JsonAdapter<MutableList<ToolEntity>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      ToolEntity::class.java), emptySet(), "tabList")

  @Volatile
  private var constructorRef: Constructor<ToolServiceEntity>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ToolServiceEntity").append(')') 
  }

  override fun fromJson(reader: JsonReader): ToolServiceEntity {
    var result0: String? = null
    var result1: Int? = null
    var result2: MutableList<ToolEntity>? = null
    // Bits 0, 1 and 2 track tabName, tabId and tabList, in the same order as options.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = tabListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 clear, meaning all three keys were read. JSON holding only
    // tabName leaves mask0 at 0xfffffffe, so the reflective path runs and tabId and tabList get
    // their null defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      return ToolServiceEntity(
          tabName = result0,
          tabId = result1,
          tabList = result2
      )
    } else {
      // The parameter list is the three fields in property order, then the Int mask and the marker
      // type; if it does not match the class's declared constructor, getDeclaredConstructor
      // throws.
      val localConstructor: Constructor<ToolServiceEntity> = this.constructorRef ?:
          ToolServiceEntity::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, MutableList::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ToolServiceEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabName")
    stringAdapter.toJson(writer, value.tabName)
    writer.name("tabId")
    intAdapter.toJson(writer, value.tabId)
    writer.name("tabList")
    tabListAdapter.toJson(writer, value.tabList)
    writer.endObject()
  }
}
