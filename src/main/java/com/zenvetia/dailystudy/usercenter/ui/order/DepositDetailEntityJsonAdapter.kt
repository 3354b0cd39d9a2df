/*
 * Reads a deposit detail into DepositDetailEntity by first collecting values in locals, then
 * building the entity through its constructor once the object is closed, instead of filling a
 * default instance. The eight string keys land in a ten-slot array at the index selectName
 * returns, and the two Long times go into their own variables, so slots 5 and 6 of the array stay
 * unused. toJson writes the ten names back in option order.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes DepositDetailEntity. A missing key reads as null, or "" for the three fields
 * that default to it; an unknown key is skipped.
 */
class DepositDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DepositDetailEntity>() {

    /**
     * The position of each name doubles as its slot in strings, so this list and the strings
     * indices in the constructor call must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "livePicUrl", "depositNo", "depositAmount", "remark", "mchName", "expireTime", "currentTime",
        "depositState", "itemName", "paidTime"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "livePicUrl")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "expireTime")

    override fun fromJson(reader: JsonReader): DepositDetailEntity {
        // Sized to the ten option names; an eleventh name without a larger array would make the
        // else branch index past its end.
        val strings = arrayOfNulls<String>(10)
        var expireTime: Long? = null
        var currentTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only 5 and 6 are Long fields; every other matched index is a String and goes into
            // its own slot, and a repeated key overwrites that slot.
            when (val index = reader.selectName(options)) {
                5 -> expireTime = longAdapter.fromJson(reader)
                6 -> currentTime = longAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name is still unread after selectName, so both it and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> strings[index] = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing key and a JSON null both leave the slot null, and then depositNo,
        // depositAmount and depositState become "" while the rest stay null. E.g.
        // {"depositNo":"D1","depositAmount":null,"x":1} gives depositNo "D1", depositAmount "",
        // depositState "", skips x and leaves remark null.
        return DepositDetailEntity(
            livePicUrl = strings[0],
            depositNo = strings[1] ?: "",
            depositAmount = strings[2] ?: "",
            remark = strings[3],
            mchName = strings[4],
            expireTime = expireTime,
            currentTime = currentTime,
            depositState = strings[7] ?: "",
            itemName = strings[8],
            paidTime = strings[9]
        )
    }

    override fun toJson(writer: JsonWriter, value: DepositDetailEntity?) {
        // Only a non-null entity can be written; a nullable slot needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("livePicUrl")
        stringAdapter.toJson(writer, value.livePicUrl)
        writer.name("depositNo")
        stringAdapter.toJson(writer, value.depositNo)
        writer.name("depositAmount")
        stringAdapter.toJson(writer, value.depositAmount)
        writer.name("remark")
        stringAdapter.toJson(writer, value.remark)
        writer.name("mchName")
        stringAdapter.toJson(writer, value.mchName)
        writer.name("expireTime")
        longAdapter.toJson(writer, value.expireTime)
        writer.name("currentTime")
        longAdapter.toJson(writer, value.currentTime)
        writer.name("depositState")
        stringAdapter.toJson(writer, value.depositState)
        writer.name("itemName")
        stringAdapter.toJson(writer, value.itemName)
        // paidTime goes back out as a JSON string, the form it was read in, while expireTime and
        // currentTime go out as numbers.
        writer.name("paidTime")
        stringAdapter.toJson(writer, value.paidTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DepositDetailEntity)"
}
