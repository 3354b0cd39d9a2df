/*
 * Converts CourseInfoBean to and from JSON objects with Moshi. fromJson accepts keys in any order
 * and skips unknown ones. It records which constructor parameters were supplied by clearing bits
 * in a mask, then builds the bean directly when all were present, or through Kotlin's synthetic
 * defaults constructor, which is looked up by reflection and cached. toJson always writes all five
 * keys in one fixed order.
 */
package com.zenvetia.applogic.mine.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class CourseInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CourseInfoBean>() {
  /**
   * The position of each name here is the index selectName returns, which fromJson's when branches
   * and mask bits rely on: id is 0 and liveStartTime is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "courseId", "supportPlayBack", "liveStatus", "liveStartTime")

  /**
   * This one nullable Int adapter is shared by id, supportPlayBack and liveStatus.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "courseId")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveStartTime")

  /**
   * Cached after the first reflective lookup. Volatile makes a lookup by one thread visible to
   * others, and two threads racing only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CourseInfoBean>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CourseInfoBean").append(')')
  }

  override fun fromJson(reader: JsonReader): CourseInfoBean {
    var id: Int? = null
    var courseId: String? = null
    var supportPlayBack: Int? = null
    var liveStatus: Int? = null
    var liveStartTime: Long? = null
    // All bits start set. Reading parameter n clears bit n, so a set bit means the key was absent
    // and the constructor default should apply. A key that appears twice keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          courseId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          supportPlayBack = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          liveStatus = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          liveStartTime = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Five parameters use bits 0 to 4, so the all-present mask is 0xffffffe0. For example, JSON
    // with only id and courseId leaves mask0 at 0xfffffffc and takes the reflective path. Every
    // default in CourseInfoBean is null, so both paths give absent keys a null value.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CourseInfoBean(
          id = id,
          courseId = courseId,
          supportPlayBack = supportPlayBack,
          liveStatus = liveStatus,
          liveStartTime = liveStartTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      with(this.constructorRef ?:
          CourseInfoBean::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }) {
        // The synthetic constructor takes the five values, then the mask telling it which defaults
        // to apply, then a marker argument passed as null.
        newInstance(id, courseId, supportPlayBack, liveStatus, liveStartTime, mask0, null)
      }
    }
  }

  /**
   * Null fields are handed to the field adapters rather than skipped, so every key is emitted.
   */
  override fun toJson(writer: JsonWriter, value_: CourseInfoBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("courseId")
    stringAdapter.toJson(writer, value_.courseId)
    writer.name("supportPlayBack")
    intAdapter.toJson(writer, value_.supportPlayBack)
    writer.name("liveStatus")
    intAdapter.toJson(writer, value_.liveStatus)
    writer.name("liveStartTime")
    longAdapter.toJson(writer, value_.liveStartTime)
    writer.endObject()
  }
}
