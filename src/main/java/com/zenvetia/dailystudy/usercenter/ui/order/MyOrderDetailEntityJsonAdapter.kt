/*
 * Converts MyOrderDetailEntity to and from JSON with Moshi, keyed by the 21 property names in
 * options. fromJson reads keys in any order into local variables and skips unknown keys. It
 * rejects null for the required string fields and records each field it saw in a bitmask. That
 * mask picks the path: the direct constructor when every tracked field was seen, or a reflected
 * default-argument constructor, cached in constructorRef, that fills in defaults for the rest.
 * toJson writes every property back in the same fixed order.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyOrderDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MyOrderDetailEntity>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemNo", "itemName",
            "livePicUrl", "orderNo", "couponAmount", "agreementName", "expireTime", "currentTime",
            "orderStatus", "orderType", "paidAmount", "paidTime", "region", "totalAmount",
            "canLaunch", "showComplainButton", "subOrderNo", "teacherWechat", "wxChatId",
            "rosterTeacherWechat", "rosterTeacherWxId")

    /**
     * Used for the properties that may not be null; fromJson turns a null result into an error
     * instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "itemNo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "itemName")

    /**
     * Boxed Double and Int adapters, so a JSON null becomes a Kotlin null rather than failing.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "couponAmount")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "canLaunch")

    @Volatile
    private var constructorRef: Constructor<MyOrderDetailEntity>? = null

    override fun fromJson(reader: JsonReader): MyOrderDetailEntity {
        // All bits start set; each tracked branch clears the bit at its parameter's position, for
        // example 0x1 for itemNo, 0x8 for orderNo and 0x1000 for region.
        var mask1 = -1
        var itemNo: String? = null
        var itemName: String? = null
        var livePicUrl: String? = null
        var orderNo: String? = null
        var couponAmount: Double? = null
        var agreementName: String? = null
        var expireTime: String? = null
        var currentTime: String? = null
        var orderStatus: String? = null
        var orderType: String? = null
        var paidAmount: Double? = null
        var paidTime: String? = null
        var region: String? = null
        var totalAmount: Double? = null
        var canLaunch: Int? = null
        var showComplainButton: Int? = null
        var subOrderNo: String? = null
        var teacherWechat: String? = null
        var wxChatId: String? = null
        var rosterTeacherWechat: String? = null
        var rosterTeacherWxId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                 -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null value throws a JsonDataException naming the property and
                    // reader path; an absent key just leaves the local null.
                    itemNo = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("itemNo", "itemNo", reader)

                    mask1 = mask1 and  0x1.inv()
                }
                1 -> {
                    itemName = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and  0x2.inv()
                }
                2 -> {
                    livePicUrl = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and  0x4.inv()
                }
                3 -> {
                    orderNo = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("orderNo", "orderNo", reader)

                    mask1 = mask1 and  0x8.inv()
                }
                4 -> {
                    // This branch leaves mask1 alone, so bit 0x10 stays set whether or not the key
                    // appeared; the branches for indices 10 and 13 to 20 do the same.
                    couponAmount = this.doubleAdapter.fromJson(reader)
                }
                5 -> {
                    agreementName = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and  0x20.inv()
                }
                6 -> {
                    expireTime = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("expireTime", "expireTime", reader)

                    mask1 = mask1 and  0x40.inv()
                }
                7 -> {
                    currentTime = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("currentTime", "currentTime", reader)

                    mask1 = mask1 and  0x80.inv()
                }
                8 -> {
                    orderStatus = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("orderStatus", "orderStatus", reader)

                    mask1 = mask1 and  0x100.inv()
                }
                9 -> {
                    orderType = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("orderType", "orderType", reader)

                    mask1 = mask1 and  0x200.inv()
                }
                10 -> {
                    paidAmount = this.doubleAdapter.fromJson(reader)
                }
                11 -> {
                    paidTime = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("paidTime", "paidTime", reader)

                    mask1 = mask1 and  0x800.inv()
                }
                12 -> {
                    region = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and  0x1000.inv()
                }
                13 -> {
                    totalAmount = this.doubleAdapter.fromJson(reader)
                }
                14 -> {
                    canLaunch = this.integerAdapter.fromJson(reader)
                }
                15 -> {
                    showComplainButton = this.integerAdapter.fromJson(reader)
                }
                16 -> {
                    subOrderNo = this.nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    teacherWechat = this.nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    wxChatId = this.nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    rosterTeacherWechat = this.nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    rosterTeacherWxId = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Clearing bits 0x1, 0x2, 0x4, 0x8, 0x20, 0x40, 0x80, 0x100, 0x200, 0x800 and 0x1000 from
        // 0xffffffff leaves 0xffffe410. The values are equal only when all eleven tracked keys
        // were read.
        if (mask1 == 0xffffe410.toInt()) {
            // Each cast to String holds because its branch ran and rejected null; the untracked
            // properties are passed as whatever was read, or null.
            return MyOrderDetailEntity(itemNo as String, itemName, livePicUrl, orderNo as String, couponAmount,
                    agreementName, expireTime as String, currentTime as String, orderStatus as String, orderType as String,
                    paidAmount, paidTime as String, region, totalAmount, canLaunch, showComplainButton,
                    subOrderNo, teacherWechat, wxChatId, rosterTeacherWechat, rosterTeacherWxId)
        }
        // The signature is the 21 property types, then a primitive Int for the mask, then the
        // default-constructor marker class, matching Kotlin's default-argument constructor.
        val localConstructor = this.constructorRef
            ?: MyOrderDetailEntity::class.java.getDeclaredConstructor(
    		String::class.java, String::class.java, String::class.java, String::class.java,
                    Double::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
                    String::class.java, String::class.java, Double::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Kotlin's default-argument constructor replaces each parameter whose mask bit is still
        // set with its declared default. A response without region keeps 0x1000 set, so region
        // gets its default, not the null read here; the trailing null fills the marker slot.
        return localConstructor.newInstance(itemNo, itemName, livePicUrl, orderNo, couponAmount,
                agreementName, expireTime, currentTime, orderStatus, orderType, paidAmount, paidTime,
                region, totalAmount, canLaunch, showComplainButton, subOrderNo, teacherWechat,
                wxChatId, rosterTeacherWechat, rosterTeacherWxId, mask1, null)
    }

    /**
     * A null entity is rejected; nullability has to come from wrapping the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MyOrderDetailEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemNo")
        this.stringAdapter.toJson(writer, value_.itemNo)
        writer.name("itemName")
        this.nullableStringAdapter.toJson(writer, value_.itemName)
        writer.name("livePicUrl")
        this.nullableStringAdapter.toJson(writer, value_.livePicUrl)
        writer.name("orderNo")
        this.stringAdapter.toJson(writer, value_.orderNo)
        writer.name("couponAmount")
        this.doubleAdapter.toJson(writer, value_.couponAmount)
        writer.name("agreementName")
        this.nullableStringAdapter.toJson(writer, value_.agreementName)
        writer.name("expireTime")
        this.stringAdapter.toJson(writer, value_.expireTime)
        writer.name("currentTime")
        this.stringAdapter.toJson(writer, value_.currentTime)
        writer.name("orderStatus")
        this.stringAdapter.toJson(writer, value_.orderStatus)
        writer.name("orderType")
        this.stringAdapter.toJson(writer, value_.orderType)
        writer.name("paidAmount")
        this.doubleAdapter.toJson(writer, value_.paidAmount)
        writer.name("paidTime")
        this.stringAdapter.toJson(writer, value_.paidTime)
        writer.name("region")
        this.nullableStringAdapter.toJson(writer, value_.region)
        writer.name("totalAmount")
        this.doubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("canLaunch")
        this.integerAdapter.toJson(writer, value_.canLaunch)
        writer.name("showComplainButton")
        this.integerAdapter.toJson(writer, value_.showComplainButton)
        writer.name("subOrderNo")
        this.nullableStringAdapter.toJson(writer, value_.subOrderNo)
        writer.name("teacherWechat")
        this.nullableStringAdapter.toJson(writer, value_.teacherWechat)
        writer.name("wxChatId")
        this.nullableStringAdapter.toJson(writer, value_.wxChatId)
        writer.name("rosterTeacherWechat")
        this.nullableStringAdapter.toJson(writer, value_.rosterTeacherWechat)
        writer.name("rosterTeacherWxId")
        this.nullableStringAdapter.toJson(writer, value_.rosterTeacherWxId)
        writer.endObject()
    }

    /**
     * The capacity of 41 only presizes the builder for the fixed text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MyOrderDetailEntity").append(')')
    }
}
