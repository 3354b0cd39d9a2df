/*
 * Converts LivingRemindBean to and from JSON. fromJson matches each of eleven keys by its position
 * in options, reads the value with one of three type-shared adapters and clears that key's bit in
 * mask0. When all eleven keys appeared, the public constructor builds the result; otherwise a
 * cached defaults constructor receives the mask. toJson writes every property back in declaration
 * order.
 */
package com.zenvetia.applogic.mine.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class LivingRemindBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LivingRemindBean>() {
  /**
   * A key's index in this list is both its when branch and its mask bit: liveId is 0 and bit 0x1,
   * siteId is 10 and bit 0x400.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("liveId", "liveStatus", "liveStartTime", "coverPic", "siteName", "liveName",
      "coursePackageName", "payType", "courseId", "courseName", "siteId")

  /**
   * Shared by liveId, liveStatus and siteId.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "liveId")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "liveStartTime")

  /**
   * Shared by all seven String properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "coverPic")

  /**
   * Looked up by reflection on first need and cached. Volatile makes the stored reference visible
   * to other threads, and a race just repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LivingRemindBean>? = null

  override fun fromJson(reader: JsonReader): LivingRemindBean {
    var liveId: Int? = null
    var liveStatus: Int? = null
    var liveStartTime: Long? = null
    var coverPic: String? = null
    var siteName: String? = null
    var liveName: String? = null
    var coursePackageName: String? = null
    var payType: String? = null
    var courseId: String? = null
    var courseName: String? = null
    var siteId: Int? = null
    // Starts with all bits set, meaning every property still takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          liveId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          liveStatus = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          liveStartTime = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          coverPic = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          siteName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          liveName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          coursePackageName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          payType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          courseId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          courseName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          siteId = intAdapter.fromJson(reader)
          // With all eleven bits cleared the mask is 0xfffff800, the value the check below
          // compares against.
          mask0 = mask0 and 0x00000400.inv()
        }
      }
    }
    reader.endObject()
    // Every property was present in the JSON, so no defaults are needed.
    if (mask0 == 0xfffff800.toInt()) {
      return LivingRemindBean(liveId, liveStatus, liveStartTime, coverPic, siteName, liveName,
          coursePackageName, payType, courseId, courseName, siteId)
    } else {
      // Parameter types follow the property declaration order, then the Int mask and the marker
      // type. Adding, removing or reordering a property means changing this list in step.
      val localConstructor: Constructor<LivingRemindBean> = this.constructorRef ?:
          LivingRemindBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: if only liveId and siteId were present, the mask is 0xfffffbfe, so bits 1 to 9
      // tell the constructor to use defaults for the other nine properties.
      return localConstructor.newInstance(
          liveId,
          liveStatus,
          liveStartTime,
          coverPic,
          siteName,
          liveName,
          coursePackageName,
          payType,
          courseId,
          courseName,
          siteId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LivingRemindBean?) {
    if (value == null) {
      // Null values are rejected here; a nullSafe wrapper handles them before this adapter is
      // reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written whether or not it was in the JSON that built the object.
    writer.beginObject()
    writer.name("liveId")
    intAdapter.toJson(writer, value.liveId)
    writer.name("liveStatus")
    intAdapter.toJson(writer, value.liveStatus)
    writer.name("liveStartTime")
    longAdapter.toJson(writer, value.liveStartTime)
    writer.name("coverPic")
    stringAdapter.toJson(writer, value.coverPic)
    writer.name("siteName")
    stringAdapter.toJson(writer, value.siteName)
    writer.name("liveName")
    stringAdapter.toJson(writer, value.liveName)
    writer.name("coursePackageName")
    stringAdapter.toJson(writer, value.coursePackageName)
    writer.name("payType")
    stringAdapter.toJson(writer, value.payType)
    writer.name("courseId")
    stringAdapter.toJson(writer, value.courseId)
    writer.name("courseName")
    stringAdapter.toJson(writer, value.courseName)
    writer.name("siteId")
    intAdapter.toJson(writer, value.siteId)
    writer.endObject()
  }

  /**
   * Capacity 38 is exactly the length of the finished text.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LivingRemindBean").append(')')
  }
}
