/*
 * Converts LiveStatusBean to and from JSON. fromJson matches each key against options, hands its
 * value to a nested adapter and clears that key's bit in a mask. The mask then picks either the
 * plain constructor or a cached defaults constructor. toJson writes both properties in a fixed
 * order.
 */
package com.zenvetia.applogic.mine.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class LiveStatusBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveStatusBean>() {
  /**
   * Positions here are what selectName returns (0 for systemTime, 1 for courseInfo), and they
   * match the when branches and mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("systemTime", "courseInfo")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "systemTime")

  private val courseInfoAdapter: JsonAdapter<List<CourseInfoBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CourseInfoBean::class.java),
      emptySet(), "courseInfo")

  /**
   * The constructor is looked up by reflection once and reused. Volatile makes the stored
   * reference visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LiveStatusBean>? = null

  override fun fromJson(reader: JsonReader): LiveStatusBean {
    var systemTime: Long? = null
    var courseInfo: List<CourseInfoBean>? = null
    // All bits set means every property still needs its default; reading only systemTime leaves
    // 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          systemTime = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          courseInfo = courseInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Every property was present in the JSON, so no defaults are needed.
    if (mask0 == 0xfffffffc.toInt()) {
      return LiveStatusBean(systemTime, courseInfo)
    } else {
      // With a key missing, the Kotlin defaults constructor runs. Its Int argument is the mask,
      // whose set bits select each parameter's default, and the marker is passed as null.
      val localConstructor: Constructor<LiveStatusBean> = this.constructorRef ?:
          LiveStatusBean::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(systemTime, courseInfo, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: LiveStatusBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("systemTime")
    longAdapter.toJson(writer, value.systemTime)
    writer.name("courseInfo")
    courseInfoAdapter.toJson(writer, value.courseInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LiveStatusBean").append(')')
  }
}
