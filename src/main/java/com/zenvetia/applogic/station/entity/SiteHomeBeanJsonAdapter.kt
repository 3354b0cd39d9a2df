/*
 * Converts SiteHomeBean objects to and from JSON objects with Moshi, mapping ten keys to ten
 * nullable String or Int properties. fromJson reads the keys in any order into locals and records
 * in a bitmask which of the ten keys appeared. When every key was seen it calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor, found by reflection and cached,
 * so absent properties get their declared defaults. toJson writes all ten keys in a fixed order.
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
public class SiteHomeBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SiteHomeBean>() {
  /**
   * The position of each name here is the index selectName returns for it, and index i is tied to
   * bit i of mask0 in fromJson, so reordering this list means changing the bit constants too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("siteName", "masterName",
      "headImgUrl", "id", "liveFlag", "level", "personalProfile", "attentionNum", "thumbNum",
      "attentionType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "siteName")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<SiteHomeBean>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SiteHomeBean").append(')') }

  override fun fromJson(reader: JsonReader): SiteHomeBean {
    var siteName: String? = null
    var masterName: String? = null
    var headImgUrl: String? = null
    var id: Int? = null
    var liveFlag: Int? = null
    var level: Int? = null
    var personalProfile: String? = null
    var attentionNum: Int? = null
    var thumbNum: Int? = null
    var attentionType: Int? = null
    // All bits start set; reading key i clears bit i, for example "id" (index 3) ANDs with
    // 0xfffffff7 to clear bit 3. A key that appears twice clears the same bit again, and its last
    // value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          siteName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          masterName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          headImgUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          id = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          liveFlag = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          level = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          personalProfile = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          attentionNum = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          thumbNum = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          attentionType = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // selectName returned -1 for a key not in options, so both the name and its value are
          // discarded and the loop continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all ten low bits cleared, every key was present, even if some values were JSON null, so
    // no defaults are needed. Example: a JSON object missing only "level" leaves bit 5 set, giving
    // 0xfffffc20, and takes the else branch.
    if (mask0 == 0xfffffc00.toInt()) {
      return SiteHomeBean(
        siteName = siteName,
        masterName = masterName,
        headImgUrl = headImgUrl,
        id = id,
        liveFlag = liveFlag,
        level = level,
        personalProfile = personalProfile,
        attentionNum = attentionNum,
        thumbNum = thumbNum,
        attentionType = attentionType
      )
    } else {
      // The signature is the ten property types, then a primitive int for the mask, then the
      // DefaultConstructorMarker. The parameter types must stay in sync with SiteHomeBean's
      // constructor, or the lookup throws NoSuchMethodException.
      val localConstructor = constructorRef ?:
          SiteHomeBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Bits still set in mask0 tell the constructor to use the default value for that parameter,
      // so the null locals passed for absent keys are ignored.
      return localConstructor.newInstance(
          siteName,
          masterName,
          headImgUrl,
          id,
          liveFlag,
          level,
          personalProfile,
          attentionNum,
          thumbNum,
          attentionType,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SiteHomeBean?) {
    // Rejects a null bean; callers that need to write null must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("siteName")
    stringAdapter.toJson(writer, value_.siteName)
    writer.name("masterName")
    stringAdapter.toJson(writer, value_.masterName)
    writer.name("headImgUrl")
    stringAdapter.toJson(writer, value_.headImgUrl)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("liveFlag")
    intAdapter.toJson(writer, value_.liveFlag)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("personalProfile")
    stringAdapter.toJson(writer, value_.personalProfile)
    writer.name("attentionNum")
    intAdapter.toJson(writer, value_.attentionNum)
    writer.name("thumbNum")
    intAdapter.toJson(writer, value_.thumbNum)
    writer.name("attentionType")
    intAdapter.toJson(writer, value_.attentionType)
    writer.endObject()
  }
}
