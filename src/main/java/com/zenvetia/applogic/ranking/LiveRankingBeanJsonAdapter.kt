/*
 * Converts LiveRankingBean to and from JSON with Moshi, taking the Int and entity-list adapters
 * from the Moshi instance it is given. fromJson reads the object once and matches keys against a
 * fixed options table, skipping unknown keys. It clears one mask bit per key it finds. When both
 * keys are present it calls the primary constructor. Otherwise it passes the mask to Kotlin's
 * synthetic default constructor, so absent fields keep their declared defaults.
 */
package com.zenvetia.applogic.ranking

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class LiveRankingBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveRankingBean>() {
  /**
   * Option indices 0 and 1 are the branch values in fromJson's when and the mask bit numbers, so
   * reordering these names would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("liveTotalPetal", "rankList")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "liveTotalPetal")

  private val nullableListOfLiveRankingEntityAdapter: JsonAdapter<List<LiveRankingEntity>?> =
      moshi.adapter<List<LiveRankingEntity>?>(Types.newParameterizedType(MutableList::class.java, LiveRankingEntity::class.java), emptySet(),
      "rankList")

  @Volatile
  private var constructorRef: Constructor<LiveRankingBean>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LiveRankingBean").append(')')
    }

  override fun fromJson(reader: JsonReader): LiveRankingBean {
    var liveTotalPetal: Int? = null
    var rankList: List<LiveRankingEntity>? = null
    // A set bit means the key was not seen: bit 0 is liveTotalPetal and bit 1 is rankList.
    // Example: if only rankList is present, bit 1 is cleared and the mask becomes 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
          // For an unknown key, both its name and its value are skipped so the reader stays
          // aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          liveTotalPetal = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          rankList = nullableListOfLiveRankingEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 gives 0xfffffffc, so every argument is known and can be passed
    // directly.
    return if (mask0 == 0xfffffffc.toInt()) {
      LiveRankingBean(
        liveTotalPetal = liveTotalPetal,
        rankList = rankList,
      )
    } else {
      // The reflective constructor is looked up on first need and cached in the volatile field for
      // later calls.
      val localConstructor: Constructor<LiveRankingBean> = this.constructorRef ?:
          LiveRankingBean::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
          List::class.java, kotlin.Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
          }
      // Mask bits that are still 1 tell the synthetic constructor which parameters take their
      // declared defaults; the trailing null fills the marker argument.
      localConstructor.newInstance(
          liveTotalPetal,
          rankList,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LiveRankingBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveTotalPetal")
    nullableIntAdapter.toJson(writer, value_.liveTotalPetal)
    writer.name("rankList")
    nullableListOfLiveRankingEntityAdapter.toJson(writer, value_.rankList)
    // Both keys are always written, in declaration order, whatever order the input had.
    writer.endObject()
  }
}
