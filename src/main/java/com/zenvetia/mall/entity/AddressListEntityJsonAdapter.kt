/*
 * Maps the address JSON onto a mutable AddressListEntity through Moshi. fromJson creates the
 * entity first and sets each property as its key is matched by index in options, so keys may come
 * in any order. toJson writes all nine properties back in the same order as options. Int and
 * String values share one adapter each.
 */
package com.zenvetia.mall.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes AddressListEntity. A missing key keeps the default; an unknown key is skipped.
 */
class AddressListEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AddressListEntity>() {

    /**
     * Indices 0 to 8 here drive the branches in fromJson: id, sex and isDefault go through
     * intAdapter, the other six through stringAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "userName", "telNumber", "provinceName", "cityName", "countyName", "detailInfo", "sex", "isDefault"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userName")

    override fun fromJson(reader: JsonReader): AddressListEntity {
        // Every property of a new entity starts null, so an explicit JSON null and an absent key
        // end up the same.
        val address = AddressListEntity()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address.id = intAdapter.fromJson(reader)
                1 -> address.userName = stringAdapter.fromJson(reader)
                2 -> address.telNumber = stringAdapter.fromJson(reader)
                3 -> address.provinceName = stringAdapter.fromJson(reader)
                4 -> address.cityName = stringAdapter.fromJson(reader)
                5 -> address.countyName = stringAdapter.fromJson(reader)
                6 -> address.detailInfo = stringAdapter.fromJson(reader)
                7 -> address.sex = intAdapter.fromJson(reader)
                8 -> address.isDefault = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return address
    }

    override fun toJson(writer: JsonWriter, value: AddressListEntity?) {
        if (value == null) {
            // Only a null entity is refused; null properties inside it pass on to their nullable
            // adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("userName"); stringAdapter.toJson(writer, value.userName)
        writer.name("telNumber"); stringAdapter.toJson(writer, value.telNumber)
        writer.name("provinceName"); stringAdapter.toJson(writer, value.provinceName)
        writer.name("cityName"); stringAdapter.toJson(writer, value.cityName)
        writer.name("countyName"); stringAdapter.toJson(writer, value.countyName)
        writer.name("detailInfo"); stringAdapter.toJson(writer, value.detailInfo)
        writer.name("sex"); intAdapter.toJson(writer, value.sex)
        writer.name("isDefault"); intAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressListEntity)"
}
