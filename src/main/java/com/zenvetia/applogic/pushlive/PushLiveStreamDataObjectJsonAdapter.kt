/*
 * Converts PushLiveStreamDataObject to and from a JSON object keyed by its six property names,
 * using one Int adapter and one String adapter from the given Moshi. Writing emits every key in
 * declaration order. Reading matches keys against a prebuilt options table and builds the object
 * after the closing brace.
 */
package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushLiveStreamDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushLiveStreamDataObject>() {

    /**
     * Option indexes 0 to 5 are the branch numbers in fromJson, so reordering these names requires
     * reordering the when branches.
     */
    private val options = JsonReader.Options.of(
        "liveId",
        "streamName",
        "streamUrl",
        "imGroupId",
        "enableMic",
        "imUserId"
    )

    private val intAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, setOf(), "liveId")

    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        setOf(),
        "streamName"
    )

    /**
     * A null top-level value is rejected here, so callers that need null output must use the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: PushLiveStreamDataObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        with(writer) {
            name("liveId")
            intAdapter.toJson(writer, value_.liveId)
            name("streamName")
            stringAdapter.toJson(writer, value_.streamName)
            name("streamUrl")
            stringAdapter.toJson(writer, value_.streamUrl)
            name("imGroupId")
            stringAdapter.toJson(writer, value_.imGroupId)
            name("enableMic")
            intAdapter.toJson(writer, value_.enableMic)
            name("imUserId")
            stringAdapter.toJson(writer, value_.imUserId)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PushLiveStreamDataObject"})"

    override fun fromJson(reader: JsonReader): PushLiveStreamDataObject? {
        // Each field starts as null, so a key absent from the JSON leaves that property null, and
        // a repeated key keeps its last value.
        var liveId: Int? = null
        var streamName: String? = null
        var streamUrl: String? = null
        var imGroupId: String? = null
        var enableMic: Int? = null
        var imUserId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> liveId = intAdapter.fromJson(reader)
                1 -> streamName = stringAdapter.fromJson(reader)
                2 -> streamUrl = stringAdapter.fromJson(reader)
                3 -> imGroupId = stringAdapter.fromJson(reader)
                4 -> enableMic = intAdapter.fromJson(reader)
                5 -> imUserId = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return PushLiveStreamDataObject(liveId, streamName, streamUrl, imGroupId, enableMic, imUserId)
    }
}
