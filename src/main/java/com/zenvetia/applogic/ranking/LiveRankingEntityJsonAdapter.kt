/*
 * Moshi adapter that reads and writes LiveRankingEntity. One String adapter serves the three text
 * fields, and a boxed Int adapter serves userId. fromJson clears bit n of mask0 when it reads the
 * key at option index n and ignores unknown keys. With all four keys present it calls the primary
 * constructor. Otherwise it uses the cached synthetic default constructor with the mask, so
 * missing fields get their declared defaults. toJson writes the four keys in declaration order.
 */
package com.zenvetia.applogic.ranking

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LiveRankingEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveRankingEntity>() {
  /**
   * Indices 0 to 3 here match the when branches and mask bits 0 to 3 in fromJson, so the order
   * must stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headImgUrl", "nickName", "userId",
      "totalPetalNum")

  /**
   * This single adapter is reused for headImgUrl, nickName and totalPetalNum.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "headImgUrl")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "userId")

  @Volatile
  private var constructorRef: Constructor<LiveRankingEntity>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LiveRankingEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): LiveRankingEntity {
    var headImgUrl: String? = null
    var nickName: String? = null
    var userId: Int? = null
    var totalPetalNum: String? = null
    // All bits start at 1. Example: an object with only nickName and userId clears bits 1 and 2,
    // which leaves 0xfffffff9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          headImgUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nickName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null gives a null userId but still clears the bit, so an explicit null is kept
          // and does not fall back to the default.
          userId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          totalPetalNum = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared, that is, every one of the four keys appeared.
    return if (mask0 == 0xfffffff0.toInt()) {
      LiveRankingEntity(
        headImgUrl = headImgUrl,
        nickName = nickName,
        userId = userId,
        totalPetalNum = totalPetalNum,
      )
    } else {
      // The parameter types mirror the synthetic constructor: the four boxed fields, then the Int
      // mask, then the marker type.
      val localConstructor: Constructor<LiveRankingEntity> = this.constructorRef ?:
          LiveRankingEntity::class.java.getDeclaredConstructor(java.lang.String::class.java,
          java.lang.String::class.java, java.lang.Integer::class.java, java.lang.String::class.java,
              kotlin.Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
          }
      // Passing mask0 applies defaults only to keys still marked absent; null fills the marker
      // slot.
      localConstructor.newInstance(
          headImgUrl,
          nickName,
          userId,
          totalPetalNum,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LiveRankingEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in declaration order regardless of the order they had in the input.
    writer.beginObject()
    writer.name("headImgUrl")
    nullableStringAdapter.toJson(writer, value_.headImgUrl)
    writer.name("nickName")
    nullableStringAdapter.toJson(writer, value_.nickName)
    writer.name("userId")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("totalPetalNum")
    nullableStringAdapter.toJson(writer, value_.totalPetalNum)
    writer.endObject()
  }
}
