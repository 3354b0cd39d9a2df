package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushLiveLinkMicUserDataObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PushLiveLinkMicUserDataObject>() {
    /**
     * The name order sets the indices selectName returns. Cases 0–5 in fromJson must follow this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "userName", "userAvatar",
            "connectMicStatus", "userVipFlag")

    /**
     * The boxed Integer type lets a JSON null decode to null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "userName")

    public override fun fromJson(reader: JsonReader): PushLiveLinkMicUserDataObject {
        var id: Int? = null
        var userId: Int? = null
        var userName: String? = null
        var userAvatar: String? = null
        var connectMicStatus: Int? = null
        var userVipFlag: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside options return -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears more than once, the last value wins.
                0 -> id = integerAdapter.fromJson(reader)
                1 -> userId = integerAdapter.fromJson(reader)
                2 -> userName = stringAdapter.fromJson(reader)
                3 -> userAvatar = stringAdapter.fromJson(reader)
                4 -> connectMicStatus = integerAdapter.fromJson(reader)
                5 -> userVipFlag = integerAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // Keys absent from the input leave their field null.
        return PushLiveLinkMicUserDataObject(
            id = id,
            userId = userId,
            userName = userName,
            userAvatar = userAvatar,
            connectMicStatus = connectMicStatus,
            userVipFlag = userVipFlag,)
    }

    public override fun toJson(writer: JsonWriter, value: PushLiveLinkMicUserDataObject?) {
        if (value == null) {
            // Only the top-level value is checked here. Null fields inside a non-null object go to
            // the field adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written, in the same order as options.
        writer.name("id")
        integerAdapter.toJson(writer, value.id)
        writer.name("userId")
        integerAdapter.toJson(writer, value.userId)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value.userAvatar)
        writer.name("connectMicStatus")
        integerAdapter.toJson(writer, value.connectMicStatus)
        writer.name("userVipFlag")
        integerAdapter.toJson(writer, value.userVipFlag)
        writer.endObject()
    }

    /**
     * The capacity 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for the class name,
     * and 1 for ")".
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PushLiveLinkMicUserDataObject").append(')')
    }
}
