/*
 * Converts WonderfulInfo to and from a JSON object for Moshi, and hands each field to an adapter
 * taken from the Moshi instance. Reading matches keys through the options table and skips unknown
 * keys. A missing or null name becomes null, while a missing or null time throws.
 */
package com.zenvetia.applogic.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WonderfulInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WonderfulInfo>() {

    // 定义需要解析的字段
    private val options = JsonReader.Options.of("name", "time")

    // 针对每个字段创建对应的适配器
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val timeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "time")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("WonderfulInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): WonderfulInfo {
        reader.beginObject() // 开始读取对象

        var name: String? = null
        var time: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) // 解析 name 字段
                // A JSON null for time throws at once instead of leaving time unset.
                1 -> time = timeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("time", "time", reader) // 解析 time 字段
                -1 -> {
                    // Both the name and its value are skipped, so extra keys in the input do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject() // 结束读取对象

        // 这里 name 可以为空，而 time 不能为空
        val timeValue = time ?: throw Util.missingProperty("time", "time", reader)

        // An object with no time key has already thrown missingProperty above, while an absent
        // name simply stays null here.
        return WonderfulInfo(name, timeValue)
    }

    override fun toJson(writer: JsonWriter, value: WonderfulInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() // 开始写对象

        // Both keys are written in the fixed order name, then time.
        writer.name("name")
        nameAdapter.toJson(writer, value.name) // 写入 name 字段

        writer.name("time")
        timeAdapter.toJson(writer, value.time) // 写入 time 字段

        writer.endObject() // 结束写对象
    }
}
