/*
 * Converts BroadCastResultDataObject to and from a JSON object with one required integer key,
 * liveTime. Reading skips unknown keys and fails when liveTime is absent or null. Writing rejects
 * a null object.
 */
package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BroadCastResultDataObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BroadCastResultDataObject>() {
    private val options: JsonReader.Options = JsonReader.Options.of("liveTime")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "liveTime",
        )

    override fun fromJson(reader: JsonReader): BroadCastResultDataObject {
        reader.beginObject()

        var liveTime: Int? = null

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key; {"liveTime":
            // 90, "x": 1} skips x and yields liveTime 90.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    liveTime =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "liveTime",
                                "liveTime",
                                reader,
                            )
            }
        }
        reader.endObject()
        // Reaching this point without a liveTime key, as with {}, throws instead of building an
        // object.
        return BroadCastResultDataObject(
            liveTime = liveTime ?: throw Util.missingProperty("liveTime", "liveTime", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BroadCastResultDataObject?,
    ) {
        // A null object is rejected here; callers that want null written must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liveTime")
        intAdapter.toJson(writer, value.liveTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BroadCastResultDataObject)"
}
