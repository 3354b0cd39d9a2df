/*
 * Converts IncomeItemBean to and from JSON with Moshi. fromJson stores each known key in a local
 * nullable variable and skips unknown keys. It then builds the bean, throwing when a required
 * field (id, type, amount or createTime) is absent or null. toJson writes all sixteen keys in a
 * fixed order. The delegate adapter for each type is fetched from the Moshi instance once, at
 * construction.
 */
package com.zenvetia.applogic.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IncomeItemBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IncomeItemBean>() {

    /**
     * The position of each name here is the number selectName returns in fromJson's when branches,
     * so reordering this list means renumbering those branches; a name not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type",
            "comboTimes", "petalNum", "amount", "giftId", "giftName", "productName", "giftCount",
            "siteId", "siteName", "orderNo", "flowNo", "nickName", "headImgUrl", "createTime")

    /**
     * Shared by the two required Int fields, id and type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts JSON null; the
     * five optional Int fields share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "comboTimes")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "amount")

    /**
     * Declared as String? so that all seven string fields may be null or absent.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "giftName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "createTime")

    override fun fromJson(reader: JsonReader): IncomeItemBean {
        // Every field starts as null, so after the loop a required field that is still null means
        // its key never appeared.
        var id: Int? = null
        var type: Int? = null
        var comboTimes: Int? = null
        var petalNum: Int? = null
        var amount: Float? = null
        var giftId: Int? = null
        var giftName: String? = null
        var productName: String? = null
        var giftCount: Int? = null
        var siteId: Int? = null
        var siteName: String? = null
        var orderNo: String? = null
        var flowNo: String? = null
        var nickName: String? = null
        var headImgUrl: String? = null
        var createTime: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject an explicit JSON null right away, with the field name and
                // the reader's position in the error.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                2 -> comboTimes = nullableIntAdapter.fromJson(reader)
                3 -> petalNum = nullableIntAdapter.fromJson(reader)
                4 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                5 -> giftId = nullableIntAdapter.fromJson(reader)
                6 -> giftName = stringAdapter.fromJson(reader)
                7 -> productName = stringAdapter.fromJson(reader)
                8 -> giftCount = nullableIntAdapter.fromJson(reader)
                9 -> siteId = nullableIntAdapter.fromJson(reader)
                10 -> siteName = stringAdapter.fromJson(reader)
                11 -> orderNo = stringAdapter.fromJson(reader)
                12 -> flowNo = stringAdapter.fromJson(reader)
                13 -> nickName = stringAdapter.fromJson(reader)
                14 -> headImgUrl = stringAdapter.fromJson(reader)
                15 -> createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createTime", "createTime", reader)
                -1 -> {
                    // Skips both the unknown key and its value, so extra keys in the input don't
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that are still null fail here with missingProperty and get no default
        // value, so input that lacks only createTime still fails. Optional fields simply stay null
        // when absent.
        return IncomeItemBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                comboTimes = comboTimes,
                petalNum = petalNum,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                giftId = giftId,
                giftName = giftName,
                productName = productName,
                giftCount = giftCount,
                siteId = siteId,
                siteName = siteName,
                orderNo = orderNo,
                flowNo = flowNo,
                nickName = nickName,
                headImgUrl = headImgUrl,
                createTime = createTime ?: throw Util.missingProperty("createTime", "createTime",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IncomeItemBean?) {
        // A null bean is refused before anything is written, so the writer is left untouched.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("comboTimes")
        // Null optional values go through the nullable adapters, and whether a JSON null or
        // nothing is written depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.comboTimes)
        writer.name("petalNum")
        nullableIntAdapter.toJson(writer, value.petalNum)
        writer.name("amount")
        floatAdapter.toJson(writer, value.amount)
        writer.name("giftId")
        nullableIntAdapter.toJson(writer, value.giftId)
        writer.name("giftName")
        stringAdapter.toJson(writer, value.giftName)
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("giftCount")
        nullableIntAdapter.toJson(writer, value.giftCount)
        writer.name("siteId")
        nullableIntAdapter.toJson(writer, value.siteId)
        writer.name("siteName")
        stringAdapter.toJson(writer, value.siteName)
        writer.name("orderNo")
        stringAdapter.toJson(writer, value.orderNo)
        writer.name("flowNo")
        stringAdapter.toJson(writer, value.flowNo)
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("headImgUrl")
        stringAdapter.toJson(writer, value.headImgUrl)
        writer.name("createTime")
        longAdapter.toJson(writer, value.createTime)
        writer.endObject()
    }

    /**
     * The capacity of 36 presizes the builder for this fixed label.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("IncomeItemBean").append(')')
    }
}
