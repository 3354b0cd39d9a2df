/*
 * Turns a JSON object into a VipSetting and a VipSetting back into JSON, reading only "skuId" and
 * "vipIconUrl". fromJson starts from a VipSetting built with its defaults and overwrites a field
 * each time its key appears. toJson writes both keys in a fixed order.
 */
package com.zenvetia.calligraphy.mmkv.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes VipSetting. A missing key keeps the default; an unknown key is skipped.
 */
class VipSettingJsonAdapter(moshi: Moshi) : JsonAdapter<VipSetting>() {

    /**
     * The positions 0 and 1 are the branch numbers in fromJson; reordering these names means
     * reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skuId", "vipIconUrl")

    /**
     * The boxed Integer type lets the adapter read and write a JSON null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "skuId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "vipIconUrl")

    override fun fromJson(reader: JsonReader): VipSetting {
        val setting = VipSetting()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName answers the matched position and consumes the name; an unknown name
            // answers -1 and is not consumed.
            when (reader.selectName(options)) {
                // A JSON null for skuId is dropped by the let, so skuId keeps its constructor
                // default; vipIconUrl below takes a null as it comes.
                0 -> intAdapter.fromJson(reader)?.let { setting.skuId = it }
                1 -> setting.vipIconUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // skipName then skipValue consume the unknown pair, so the loop resumes at the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return setting
    }

    override fun toJson(writer: JsonWriter, value: VipSetting?) {
        if (value == null) {
            // A null value throws here, so a nullable setting must go through this adapter's
            // nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skuId")
        intAdapter.toJson(writer, value.skuId)
        writer.name("vipIconUrl")
        stringAdapter.toJson(writer, value.vipIconUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VipSetting)"
}
