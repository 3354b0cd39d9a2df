/*
 * Converts VipInfo to and from JSON with Moshi. It uses one child adapter per field type, and
 * memberName and expireDate share the string adapter. fromJson begins from VipInfo's defaults and
 * overwrites only the keys present in the input.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes VipInfo. A missing key keeps the default; an unknown key is skipped.
 */
class VipInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VipInfo>() {

    /**
     * The index order here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberName", "expireDate", "vipList", "vipService")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "memberName")

    private val listOfVipProdAdapter: JsonAdapter<List<VipProd>?> = moshi.adapter(Types.newParameterizedType(List::class.java, VipProd::class.java), emptySet(), "vipList")

    private val listOfVipServiceImageAdapter: JsonAdapter<List<VipServiceImage>?> = moshi.adapter(Types.newParameterizedType(List::class.java, VipServiceImage::class.java), emptySet(), "vipService")

    override fun fromJson(reader: JsonReader): VipInfo {
        val value = VipInfo()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value.memberName = stringAdapter.fromJson(reader)
                1 -> value.expireDate = stringAdapter.fromJson(reader)
                2 -> value.vipList = listOfVipProdAdapter.fromJson(reader)
                // vipService is non-null, so a JSON null is dropped and the default empty list
                // stays. {"vipService":null} reads as an empty list, while {"vipList":null} does
                // set vipList to null.
                3 -> listOfVipServiceImageAdapter.fromJson(reader)?.let { value.vipService = it }
                -1 -> {
                    reader.skipName()
                    // Skipping the name and then the value leaves the reader on the next key, even
                    // when the skipped value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: VipInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memberName")
        stringAdapter.toJson(writer, value.memberName)
        writer.name("expireDate")
        stringAdapter.toJson(writer, value.expireDate)
        writer.name("vipList")
        listOfVipProdAdapter.toJson(writer, value.vipList)
        writer.name("vipService")
        // vipService is never null, so this writes at least an empty array.
        listOfVipServiceImageAdapter.toJson(writer, value.vipService)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VipInfo)"
}
