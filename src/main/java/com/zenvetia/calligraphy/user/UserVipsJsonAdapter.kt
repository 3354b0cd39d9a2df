/*
 * Turns one user's membership object into UserVips and back: the user id through an Int adapter
 * and vipList through an adapter for List<UserVip>. fromJson starts from a UserVips with both
 * fields null and sets each one whose key appears; toJson writes both keys.
 */
package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.calligraphy.mmkv.bean.UserVip

/**
 * Reads and writes UserVips. A missing key keeps the default; an unknown key is skipped.
 */
class UserVipsJsonAdapter(moshi: Moshi) : JsonAdapter<UserVips>() {

    /**
     * Positions 0 and 1 match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "vipList")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

    /**
     * The parameterized List<UserVip> type makes Moshi read each array element with the UserVip
     * adapter.
     */
    private val listOfUserVipAdapter: JsonAdapter<List<UserVip>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UserVip::class.java), emptySet(), "vipList")

    override fun fromJson(reader: JsonReader): UserVips {
        val value = UserVips()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value.userId = intAdapter.fromJson(reader)
                // A JSON null leaves vipList null, which UserVipWrap.convUserVips reads as no
                // memberships.
                1 -> value.vipList = listOfUserVipAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: UserVips?) {
        if (value == null) {
            // A null UserVips throws; nullable values need nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("vipList")
        listOfUserVipAdapter.toJson(writer, value.vipList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserVips)"
}
