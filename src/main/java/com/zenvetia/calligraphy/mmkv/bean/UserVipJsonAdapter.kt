/*
 * Streams UserVip to and from JSON by hand. fromJson starts from a default instance and assigns
 * fields as their keys arrive, and toJson writes all four keys in a fixed order. Both directions
 * share the two nullable adapters.
 */
package com.zenvetia.calligraphy.mmkv.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes UserVip. A missing key keeps the default; an unknown key is skipped.
 */
class UserVipJsonAdapter(moshi: Moshi) : JsonAdapter<UserVip>() {

    /**
     * The index each name has here is what selectName returns in fromJson, so this order must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skuId", "vipStatus", "vipIconUrl", "nonVipIconUrl")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "skuId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "vipIconUrl")

    override fun fromJson(reader: JsonReader): UserVip {
        val value = UserVip()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // skuId is a non-null Int, so a JSON null leaves it at 0 instead of being
                // assigned.
                0 -> intAdapter.fromJson(reader)?.let { value.skuId = it }
                1 -> value.vipStatus = intAdapter.fromJson(reader)
                2 -> value.vipIconUrl = stringAdapter.fromJson(reader)
                3 -> value.nonVipIconUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: UserVip?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skuId")
        intAdapter.toJson(writer, value.skuId)
        writer.name("vipStatus")
        intAdapter.toJson(writer, value.vipStatus)
        writer.name("vipIconUrl")
        stringAdapter.toJson(writer, value.vipIconUrl)
        writer.name("nonVipIconUrl")
        stringAdapter.toJson(writer, value.nonVipIconUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserVip)"
}
