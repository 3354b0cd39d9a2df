/*
 * Converts BfUploadImageBean to and from JSON with Moshi. fromJson reads the known keys into
 * locals and clears one bit of a mask for each key it sees. If all six keys are present, it calls
 * the normal constructor. Otherwise it calls the defaults-aware constructor through reflection,
 * which fills the missing fields with their defaults. toJson writes the six names in a fixed
 * order.
 */
package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BfUploadImageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BfUploadImageBean>() {
  /**
   * The order of these names sets the indices that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("linkUrl", "size", "name",
      "width", "linkType", "height")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "linkUrl")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "size")

  /**
   * Caches the reflected constructor once it has been looked up, so later partial objects skip the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BfUploadImageBean>? = null

  override fun fromJson(reader: JsonReader): BfUploadImageBean {
    // Each bit left set marks a property that was absent and takes its default value.
    var mask0 = -1
    var linkUrl: String? = null
    var size: Int? = null
    var name: String? = null
    var width: Int? = null
    var linkType: String? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears with a JSON null value still clears its bit, because only absence
      // leaves a bit set.
      when (reader.selectName(this.options)) {
        0 -> {
          linkUrl = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          size = this.intAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          name = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          width = this.intAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          linkType = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          height = this.intAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // selectName returns -1 for any name not in options, so both the name and its value are
          // discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value -64 means bits 0 to 5 are all cleared, so every key appeared. For example, JSON
    // with only linkUrl and size clears bits 0 and 1, which leaves mask0 at -4 and takes the
    // reflection path.
    if (mask0 == -64) {
      return BfUploadImageBean(
          linkUrl = linkUrl,
          size = size,
          name = name,
          width = width,
          linkType = linkType,
          height = height
      )
    }
    // The looked-up signature is the six properties followed by the int mask and the marker type.
    val localConstructor = this.constructorRef ?:
        BfUploadImageBean::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Each set mask bit tells the constructor to use the default for that property instead of the
    // passed value.
    return localConstructor.newInstance(
        linkUrl,
        size,
        name,
        width,
        linkType,
        height,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BfUploadImageBean?) {
    // A null bean throws here, so nullable values must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe()" +
          " to write nullable values.")
    }
    writer.beginObject()
    writer.name("linkUrl")
    this.stringAdapter.toJson(writer, value_.linkUrl)
    writer.name("size")
    this.intAdapter.toJson(writer, value_.size)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("width")
    this.intAdapter.toJson(writer, value_.width)
    writer.name("linkType")
    this.stringAdapter.toJson(writer, value_.linkType)
    writer.name("height")
    this.intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BfUploadImageBean").append(')')
    }
}
