/*
 * Converts CoursePackageBean to and from JSON with Moshi, using a supplied-parameter bit mask and
 * a cached reflective constructor. fromJson matches keys against seven options and skips unknown
 * names. It clears one mask bit per key read, then constructs the bean directly when every key was
 * present, or through the synthetic defaults constructor otherwise. toJson writes all seven keys
 * in declaration order.
 */
package com.zenvetia.applogic.mine.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class CoursePackageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CoursePackageBean>() {
  /**
   * The index of each name equals the constructor parameter position and the mask bit that
   * fromJson clears for it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "coursePackageName",
      "courseNum", "coverPic", "siteId", "expireFlag", "siteName")

  /**
   * This adapter is shared by id, courseNum, siteId and expireFlag.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  /**
   * This adapter is shared by coursePackageName, coverPic and siteName.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "coursePackageName")

  /**
   * Holds the reflective constructor, filled on first use and then reused. Volatile publishes it
   * across threads.
   */
  @Volatile
  private var constructorRef: Constructor<CoursePackageBean>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CoursePackageBean").append(')')
  }

  override fun fromJson(reader: JsonReader): CoursePackageBean {
    var id: Int? = null
    var coursePackageName: String? = null
    var courseNum: Int? = null
    var coverPic: String? = null
    var siteId: Int? = null
    var expireFlag: Int? = null
    var siteName: String? = null
    // Each set bit marks a parameter that was not found in the JSON and so should take its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name outside options.
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          coursePackageName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          courseNum = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          coverPic = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          siteId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          expireFlag = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          siteName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seven parameters use bits 0 to 6, so the all-present mask is 0xffffff80. For example, JSON
    // missing only siteName leaves bit 6 set, giving 0xffffffc0, and the reflective path runs with
    // siteName defaulting to null.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CoursePackageBean(
          id = id,
          coursePackageName = coursePackageName,
          courseNum = courseNum,
          coverPic = coverPic,
          siteId = siteId,
          expireFlag = expireFlag,
          siteName = siteName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
        with(this.constructorRef ?:
            CoursePackageBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, Int::class.javaObjectType, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it }) {
          // The looked-up signature lists the seven property types in order, then the Int mask and
          // DefaultConstructorMarker. Adding or reordering a property changes it and breaks
          // getDeclaredConstructor.
          newInstance(id, coursePackageName, courseNum, coverPic, siteId, expireFlag,
              siteName, mask0, null)
        }
    }
  }

  /**
   * A null bean throws; wrapping the adapter with nullSafe lets null be written as JSON null
   * instead. Null fields are still written as keys.
   */
  override fun toJson(writer: JsonWriter, value_: CoursePackageBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("coursePackageName")
    stringAdapter.toJson(writer, value_.coursePackageName)
    writer.name("courseNum")
    intAdapter.toJson(writer, value_.courseNum)
    writer.name("coverPic")
    stringAdapter.toJson(writer, value_.coverPic)
    writer.name("siteId")
    intAdapter.toJson(writer, value_.siteId)
    writer.name("expireFlag")
    intAdapter.toJson(writer, value_.expireFlag)
    writer.name("siteName")
    stringAdapter.toJson(writer, value_.siteName)
    writer.endObject()
  }
}
