/*
 * Reads and writes a LiveInfo as a flat JSON object with ten keys. Integer and string fields share
 * one adapter per type, and "highList" goes through a list adapter for WonderfulInfo elements.
 * fromJson collects each recognised key into a local variable that starts as null, skips unknown
 * keys, and builds the LiveInfo only after the closing brace. toJson writes the keys back in the
 * same order as the options list.
 */
package com.zenvetia.applogic.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LiveInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LiveInfo>() {
  /**
   * The position of each name is the branch index in fromJson, so "liveId" is 0 and "highList" is
   * 9; inserting or reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("liveId", "liveStatus",
      "videoType",
      "streamName", "streamUrl", "imGroupId", "liveName", "skuId", "enableMic", "highList")

  /**
   * One boxed-Integer adapter serves all five Int fields; "liveId" is only the field name given to
   * Moshi for its messages and does not tie the adapter to that key.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(),
      "liveId")

  /**
   * This one string adapter reads and writes all four String fields: streamName, streamUrl,
   * imGroupId and liveName.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "streamName")

  /**
   * The parameterized List type makes Moshi build a list adapter whose elements use the adapter it
   * resolves for WonderfulInfo.
   */
  private val wonderfulInfoListAdapter: JsonAdapter<List<WonderfulInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WonderfulInfo::class.java),
      emptySet(), "highList")

  override fun fromJson(reader: JsonReader): LiveInfo {
    var liveId: Int? = null
    var liveStatus: Int? = null
    var videoType: Int? = null
    var streamName: String? = null
    var streamUrl: String? = null
    var imGroupId: String? = null
    var liveName: String? = null
    var skuId: Int? = null
    var enableMic: Int? = null
    var highList: List<WonderfulInfo>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, so "liveStatus":1
      // followed by "liveStatus":2 yields 2.
      when (reader.selectName(options)) {
        0 -> liveId = integerAdapter.fromJson(reader)
        1 -> liveStatus = integerAdapter.fromJson(reader)
        2 -> videoType = integerAdapter.fromJson(reader)
        3 -> streamName = stringAdapter.fromJson(reader)
        4 -> streamUrl = stringAdapter.fromJson(reader)
        5 -> imGroupId = stringAdapter.fromJson(reader)
        6 -> liveName = stringAdapter.fromJson(reader)
        7 -> skuId = integerAdapter.fromJson(reader)
        8 -> enableMic = integerAdapter.fromJson(reader)
        9 -> highList = wonderfulInfoListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name stays unread after selectName, so it must be skipped before its
          // value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments keep each value in its matching field; any key that never appeared arrives
    // here as null.
    return LiveInfo(
        liveId = liveId,
        liveStatus = liveStatus,
        videoType = videoType,
        streamName = streamName,
        streamUrl = streamUrl,
        imGroupId = imGroupId,
        liveName = liveName,
        skuId = skuId,
        enableMic = enableMic,
        highList = highList
    )
  }

  override fun toJson(writer: JsonWriter, info: LiveInfo?) {
    // Only a non-null LiveInfo can be written; wrap the adapter with nullSafe() to accept null.
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Each key is named even when its value is null; whether a null pair reaches the output
    // depends on the writer's own null setting.
    writer.beginObject()
    writer.name("liveId")
    integerAdapter.toJson(writer, info.liveId)
    writer.name("liveStatus")
    integerAdapter.toJson(writer, info.liveStatus)
    writer.name("videoType")
    integerAdapter.toJson(writer, info.videoType)
    writer.name("streamName")
    stringAdapter.toJson(writer, info.streamName)
    writer.name("streamUrl")
    stringAdapter.toJson(writer, info.streamUrl)
    writer.name("imGroupId")
    stringAdapter.toJson(writer, info.imGroupId)
    writer.name("liveName")
    stringAdapter.toJson(writer, info.liveName)
    writer.name("skuId")
    integerAdapter.toJson(writer, info.skuId)
    writer.name("enableMic")
    integerAdapter.toJson(writer, info.enableMic)
    writer.name("highList")
    wonderfulInfoListAdapter.toJson(writer, info.highList)
    writer.endObject()
  }

  /**
   * Capacity 30 equals 21 prefix characters, 8 for "LiveInfo" and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LiveInfo").append(')')
    }
}
