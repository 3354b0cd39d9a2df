/*
 * Converts LiveInfoEntity to and from a JSON object with the keys "live" and "siteInfo". Each
 * value is handed to a nested adapter that the given Moshi resolves for LiveInfo or SiteHomeBean.
 * Reading leaves an absent key's field null and skips unknown keys, and writing names both keys in
 * a fixed order.
 */
package com.zenvetia.applogic.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.zenvetia.applogic.station.entity.SiteHomeBean

class LiveInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LiveInfoEntity>() {
  /**
   * selectName returns the position of the matched name in this list, so "live" gives 0 and
   * "siteInfo" gives 1 in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("live", "siteInfo")

  private val liveInfoAdapter: JsonAdapter<LiveInfo> =
      moshi.adapter(LiveInfo::class.java, emptySet(), "live")

  private val siteHomeBeanAdapter: JsonAdapter<SiteHomeBean> =
      moshi.adapter(SiteHomeBean::class.java, emptySet(), "siteInfo")

  override fun fromJson(reader: JsonReader): LiveInfoEntity {
    var live: LiveInfo? = null
    var siteInfo: SiteHomeBean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> live = liveInfoAdapter.fromJson(reader)
        1 -> siteInfo = siteHomeBeanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it cannot match, so the name is skipped first and
          // then its whole value, for example the full array in {"extra":[1,2]}.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LiveInfoEntity(
        live = live,
        siteInfo = siteInfo
    )
  }

  override fun toJson(writer: JsonWriter, entity: LiveInfoEntity?) {
    // A null entity is rejected; a caller that needs nulls must wrap this adapter with nullSafe(),
    // as the message says.
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("live")
    liveInfoAdapter.toJson(writer, entity.live)
    writer.name("siteInfo")
    siteHomeBeanAdapter.toJson(writer, entity.siteInfo)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of the result: 21 for the prefix, 14 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LiveInfoEntity").append(')')
    }
}
