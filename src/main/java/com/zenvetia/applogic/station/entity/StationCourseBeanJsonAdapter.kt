/*
 * Converts StationCourseBean objects to and from JSON objects with Moshi, mapping eight keys to
 * nullable Int, String and Long properties. fromJson reads the keys in any order into locals and
 * tracks in a bitmask which of the seven defaulted properties appeared. videoType has no default
 * and so no bit. If all seven were seen it calls the primary constructor; otherwise it calls the
 * reflected, cached Kotlin defaults constructor. toJson writes all eight keys in a fixed order.
 */
package com.zenvetia.applogic.station.entity

import com.squareup.moshi.internal.Util
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class StationCourseBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StationCourseBean>() {
  /**
   * selectName returns each name's index here, and indices 0 to 6 match the mask bits cleared in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("liveId", "liveStatus", "liveName",
      "coverPic", "liveStartTime", "courseFlag", "courseId", "videoType")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "liveId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "liveName")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "liveStartTime")

  @Volatile
  private var constructorRef: Constructor<StationCourseBean>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StationCourseBean").append(')') }

  override fun fromJson(reader: JsonReader): StationCourseBean {
    var liveId: Int? = null
    var liveStatus: Int? = null
    var liveName: String? = null
    var coverPic: String? = null
    var liveStartTime: Long? = null
    var courseFlag: String? = null
    var courseId: String? = null
    var videoType: Int? = null
    // Each of the first seven keys clears its own bit; for example "liveStartTime" (index 4) ANDs
    // with 0xffffffef to clear bit 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          liveId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          liveStatus = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          liveName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          coverPic = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          liveStartTime = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          courseFlag = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          courseId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        // videoType is a required constructor parameter with no default, so reading it clears no
        // bit; if the key is absent it is passed as null.
        7 -> videoType = intAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 6 all cleared means every defaulted key was present. Example: an object with only
    // "liveId" and "liveName" gives -1 & ~1 & ~4 = 0xfffffffa, so the else branch supplies
    // defaults for the other five.
    if (mask0 == 0xffffff80.toInt()) {
      return StationCourseBean(
        liveId = liveId,
        liveStatus = liveStatus,
        liveName = liveName,
        coverPic = coverPic,
        liveStartTime = liveStartTime,
        courseFlag = courseFlag,
        courseId = courseId,
        videoType = videoType
      )
    } else {
      // The signature lists the eight property types, a primitive int mask and the
      // DefaultConstructorMarker; it must match StationCourseBean's parameters exactly.
      val localConstructor = constructorRef ?:
          StationCourseBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java,
          Long::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          liveId,
          liveStatus,
          liveName,
          coverPic,
          liveStartTime,
          courseFlag,
          courseId,
          videoType,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StationCourseBean?) {
    // A null bean is rejected; use nullSafe() to write null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveId")
    intAdapter.toJson(writer, value_.liveId)
    writer.name("liveStatus")
    intAdapter.toJson(writer, value_.liveStatus)
    writer.name("liveName")
    stringAdapter.toJson(writer, value_.liveName)
    writer.name("coverPic")
    stringAdapter.toJson(writer, value_.coverPic)
    writer.name("liveStartTime")
    longAdapter.toJson(writer, value_.liveStartTime)
    writer.name("courseFlag")
    stringAdapter.toJson(writer, value_.courseFlag)
    writer.name("courseId")
    stringAdapter.toJson(writer, value_.courseId)
    writer.name("videoType")
    intAdapter.toJson(writer, value_.videoType)
    writer.endObject()
  }
}
