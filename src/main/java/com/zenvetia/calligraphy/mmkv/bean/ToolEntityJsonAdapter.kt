/*
 * Converts ToolEntity to and from JSON objects with Moshi, matching keys by their position in
 * options and handing each value to a shared Int or String adapter. fromJson records in a bitmask
 * which keys appeared. When all six keys appear, it calls the constructor directly; otherwise it
 * calls the constructor that fills in defaults, found by reflection and cached in constructorRef.
 * toJson writes all six keys in a fixed order.
 */
package com.zenvetia.calligraphy.mmkv.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ToolEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ToolEntity>() {
  /**
   * selectName returns the index of a key in this list, and the when branches in fromJson depend
   * on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("toolId", "toolUrl", "linkUrl1",
      "isHomepage", "toolName", "firstCategoryId")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "toolId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "toolUrl")

  @Volatile
  private var constructorRef: Constructor<ToolEntity>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ToolEntity").append(')') 
  }

  override fun fromJson(reader: JsonReader): ToolEntity {
    var result0: Int? = null
    var result1: String? = null
    var result2: String? = null
    var result3: Int? = null
    var result4: String? = null
    var result5: Int? = null
    // mask0 starts with all bits set. Bit n is cleared when the key at options index n is read,
    // even if its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          result3 = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          result4 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          result5 = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means bits 0 to 5 are all clear, so every key was present. For example, JSON with
    // only toolId and toolName leaves mask0 at 0xffffffee, and fromJson takes the reflective path.
    if (mask0 == 0xffffffc0.toInt()) {
      return ToolEntity(
          toolId = result0,
          toolUrl = result1,
          linkUrl1 = result2,
          isHomepage = result3,
          toolName = result4,
          firstCategoryId = result5
      )
    } else {
      val localConstructor: Constructor<ToolEntity> = this.constructorRef ?:
          ToolEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Mask bits that are still set make the constructor use the declared defaults (all null
      // here) for the missing keys; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          result5,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ToolEntity?) {
    // A null value is rejected outright; a nullable value can only be written through the
    // nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("toolId")
    intAdapter.toJson(writer, value.toolId)
    writer.name("toolUrl")
    stringAdapter.toJson(writer, value.toolUrl)
    writer.name("linkUrl1")
    stringAdapter.toJson(writer, value.linkUrl1)
    writer.name("isHomepage")
    intAdapter.toJson(writer, value.isHomepage)
    writer.name("toolName")
    stringAdapter.toJson(writer, value.toolName)
    writer.name("firstCategoryId")
    intAdapter.toJson(writer, value.firstCategoryId)
    writer.endObject()
  }
}
