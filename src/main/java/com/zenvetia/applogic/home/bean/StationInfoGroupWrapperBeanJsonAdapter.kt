/*
 * Converts StationInfoGroupWrapperBean to and from a JSON object with two keys, handing each field
 * to a Moshi adapter built once in the constructor. Reading matches names by their index in
 * options; unknown keys are skipped and absent keys leave the field null. Writing always emits
 * both keys and rejects a null bean.
 */
package com.zenvetia.applogic.home.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class StationInfoGroupWrapperBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationInfoGroupWrapperBean>() {
    /**
     * Index 0 is publicImGroup and 1 is itemImGroup, and the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("publicImGroup",
        "itemImGroup")

    private val publicImGroupAdapter: JsonAdapter<StationInfoGroupBean?> =
        moshi.adapter(StationInfoGroupBean::class.java, emptySet(), "publicImGroup")

    private val itemImGroupAdapter: JsonAdapter<List<StationInfoGroupBean>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StationInfoGroupBean::class.java),
        emptySet(), "itemImGroup")

    override fun fromJson(reader: JsonReader): StationInfoGroupWrapperBean {
        var publicImGroup: StationInfoGroupBean? = null
        var itemImGroup: List<StationInfoGroupBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> publicImGroup = publicImGroupAdapter.fromJson(reader)
                1 -> itemImGroup = itemImGroupAdapter.fromJson(reader)
                -1 -> {
                    // The name and its value must both be skipped, or the unread value would be
                    // taken for the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value; for example, two itemImGroup entries
        // yield the second list.
        return StationInfoGroupWrapperBean(
            publicImGroup = publicImGroup,
            itemImGroup = itemImGroup
        )
    }

    override fun toJson(writer: JsonWriter, value: StationInfoGroupWrapperBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publicImGroup")
        publicImGroupAdapter.toJson(writer, value.publicImGroup)
        writer.name("itemImGroup")
        itemImGroupAdapter.toJson(writer, value.itemImGroup)
        writer.endObject()
    }

    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("StationInfoGroupWrapperBean").append(')')
    }
}
