/*
 * Turns a vipByUsers answer into UserVipWrap and back. Each of the two lists is read through a
 * Moshi adapter for a parameterized List type, so every element goes through the adapter Moshi
 * holds for UserVips or VipSetting. fromJson starts from a UserVipWrap with both lists null;
 * toJson writes both keys.
 */
package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.calligraphy.mmkv.bean.VipSetting

/**
 * Reads and writes UserVipWrap. A missing key keeps the default; an unknown key is skipped.
 */
class UserVipWrapJsonAdapter(moshi: Moshi) : JsonAdapter<UserVipWrap>() {

    /**
     * Positions 0 and 1 match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userVipList", "memberSettings")

    /**
     * Types.newParameterizedType builds List<UserVips>, so Moshi reads a JSON array element by
     * element with the UserVips adapter instead of as raw maps.
     */
    private val listOfUserVipsAdapter: JsonAdapter<List<UserVips>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UserVips::class.java), emptySet(), "userVipList")

    private val listOfVipSettingAdapter: JsonAdapter<List<VipSetting>?> = moshi.adapter(Types.newParameterizedType(List::class.java, VipSetting::class.java), emptySet(), "memberSettings")

    override fun fromJson(reader: JsonReader): UserVipWrap {
        val value = UserVipWrap()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null leaves the list null; convUserVips treats that as empty through
                // orEmpty.
                0 -> value.userVipList = listOfUserVipsAdapter.fromJson(reader)
                1 -> value.memberSettings = listOfVipSettingAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: UserVipWrap?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userVipList")
        // The lists are written element by element through the same adapters that read them.
        listOfUserVipsAdapter.toJson(writer, value.userVipList)
        writer.name("memberSettings")
        listOfVipSettingAdapter.toJson(writer, value.memberSettings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserVipWrap)"
}
