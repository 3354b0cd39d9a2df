/*
 * Turns a getByUserId profile object into DailyUserInfo and back. fromJson starts from a
 * DailyUserInfo with every field null and sets each field whose key appears. Four shared adapters
 * cover the field types: Int for userId and gender, String for the five text fields, Long for
 * birthday and Boolean for wechatBindStatus. toJson writes all nine keys in a fixed order.
 */
package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes DailyUserInfo. A missing key keeps the default; an unknown key is skipped.
 */
class DailyUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DailyUserInfo>() {

    /**
     * Positions 0 to 8 are the branch numbers in fromJson; a name added or moved here needs its
     * branch moved with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "userName", "nickName", "headImgUrl", "gender", "birthday", "phone", "loginPhone", "wechatBindStatus")

    /**
     * Serves both userId and gender.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

    /**
     * Serves userName, nickName, headImgUrl, phone and loginPhone.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userName")

    /**
     * birthday is epoch milliseconds, which exceeds the Int range; a value such as 946684800000
     * needs the Long adapter.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "birthday")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wechatBindStatus")

    override fun fromJson(reader: JsonReader): DailyUserInfo {
        val value = DailyUserInfo()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null stores null, the same as a missing key.
                0 -> value.userId = intAdapter.fromJson(reader)
                1 -> value.userName = stringAdapter.fromJson(reader)
                2 -> value.nickName = stringAdapter.fromJson(reader)
                3 -> value.headImgUrl = stringAdapter.fromJson(reader)
                4 -> value.gender = intAdapter.fromJson(reader)
                5 -> value.birthday = longAdapter.fromJson(reader)
                6 -> value.phone = stringAdapter.fromJson(reader)
                7 -> value.loginPhone = stringAdapter.fromJson(reader)
                8 -> value.wechatBindStatus = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed name and value, so new server fields do not break
                    // reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: DailyUserInfo?) {
        if (value == null) {
            // A null profile throws; nullable profiles need nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("headImgUrl")
        stringAdapter.toJson(writer, value.headImgUrl)
        writer.name("gender")
        intAdapter.toJson(writer, value.gender)
        writer.name("birthday")
        longAdapter.toJson(writer, value.birthday)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("loginPhone")
        stringAdapter.toJson(writer, value.loginPhone)
        writer.name("wechatBindStatus")
        booleanAdapter.toJson(writer, value.wechatBindStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DailyUserInfo)"
}
