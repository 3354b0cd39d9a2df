/*
 * Converts WalletDetailItemBean to and from JSON with Moshi, matching keys by their position in
 * one option list and handing each value to an adapter for its type. fromJson collects the fields
 * into local nullable variables while it walks the object. It builds the bean only once the object
 * ends, so required fields are checked after every key has been seen. toJson writes all ten keys
 * in a fixed order.
 */
package com.zenvetia.applogic.wallet.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class WalletDetailItemBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WalletDetailItemBean>() {
    /**
     * The index of each name here is its branch number in fromJson, so this list and the when
     * branches must be changed together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "createTime", "type",
        "petalNum", "amount", "siteId", "giftName", "comboTimes", "headImgUrl", "siteName")

    /**
     * Shared by id and type, since both are non-null Ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "createTime")

    /**
     * One nullable adapter serves petalNum, siteId and comboTimes, and the boxed Int type lets a
     * JSON null come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "petalNum")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "giftName")

    /**
     * A duplicate key overwrites the earlier value, so the last one wins. A JSON null for id,
     * createTime or type ends in an exception at once, and an absent one throws missingProperty
     * after endObject. The seven nullable fields end up null whether they are absent or null.
     */
    override fun fromJson(reader: JsonReader): WalletDetailItemBean {
        var id: Int? = null
        var createTime: Long? = null
        var type: Int? = null
        var petalNum: Int? = null
        var amount: Float? = null
        var siteId: Int? = null
        var giftName: String? = null
        var comboTimes: Int? = null
        var headImgUrl: String? = null
        var siteName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
                    "createTime", reader)
                2 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                3 -> petalNum = nullableIntAdapter.fromJson(reader)
                4 -> amount = nullableFloatAdapter.fromJson(reader)
                5 -> siteId = nullableIntAdapter.fromJson(reader)
                6 -> giftName = nullableStringAdapter.fromJson(reader)
                7 -> comboTimes = nullableIntAdapter.fromJson(reader)
                8 -> headImgUrl = nullableStringAdapter.fromJson(reader)
                9 -> siteName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":3,"type":1} without createTime passes the loop but fails here on
        // createTime.
        return WalletDetailItemBean(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            createTime = createTime ?: throw Util.missingProperty("createTime", "createTime",
                    reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            petalNum = petalNum,
            amount = amount,
            siteId = siteId,
            giftName = giftName,
            comboTimes = comboTimes,
            headImgUrl = headImgUrl,
            siteName = siteName
        )
    }

    /**
     * Nullable fields are still passed to their adapters, so each null field is handed to the
     * writer as a JSON null under its key instead of the key being skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: WalletDetailItemBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("createTime")
        longAdapter.toJson(writer, value_.createTime)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("petalNum")
        nullableIntAdapter.toJson(writer, value_.petalNum)
        writer.name("amount")
        nullableFloatAdapter.toJson(writer, value_.amount)
        writer.name("siteId")
        nullableIntAdapter.toJson(writer, value_.siteId)
        writer.name("giftName")
        nullableStringAdapter.toJson(writer, value_.giftName)
        writer.name("comboTimes")
        nullableIntAdapter.toJson(writer, value_.comboTimes)
        writer.name("headImgUrl")
        nullableStringAdapter.toJson(writer, value_.headImgUrl)
        writer.name("siteName")
        nullableStringAdapter.toJson(writer, value_.siteName)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 42 is exactly the length of "GeneratedJsonAdapter(WalletDetailItemBean)":
        // 21 + 20 + 1 characters.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("WalletDetailItemBean").append(')')
        }
    }
}
