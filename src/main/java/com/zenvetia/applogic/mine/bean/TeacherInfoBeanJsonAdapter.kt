/*
 * Converts TeacherInfoBean to and from JSON for Moshi. fromJson skips unknown keys and uses bits 0
 * and 1 of mask to record whether qrCode and phone were present. A missing key sends construction
 * through the cached synthetic default-argument constructor. toJson always writes both keys.
 */
package com.zenvetia.applogic.mine.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class TeacherInfoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeacherInfoBean>() {
    /**
     * Index 0 is qrCode and index 1 is phone; the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("qrCode", "phone")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "qrCode")

    @Volatile
    private var constructorRef: Constructor<TeacherInfoBean>? = null

    override fun fromJson(reader: JsonReader): TeacherInfoBean {
        var qrCode: String? = null
        var phone: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    qrCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xfffffffc. If only phone is present, bit 0 stays set, so the
        // mask is 0xfffffffd and the reflective path fills qrCode with its default.
        if (mask == 0xfffffffc.toInt()) {
            return TeacherInfoBean(qrCode = qrCode, phone = phone)
        } else {
            // The synthetic constructor takes both strings, then the int mask and a
            // DefaultConstructorMarker.
            val localConstructor: Constructor<TeacherInfoBean> = this.constructorRef ?:
                    TeacherInfoBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return localConstructor.newInstance(qrCode, phone, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TeacherInfoBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qrCode")
        stringAdapter.toJson(writer, value.qrCode)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 37 is "GeneratedJsonAdapter(" (21) plus "TeacherInfoBean" (15) plus ")"
        // (1).
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("TeacherInfoBean")
                .append(')').toString()
    }
}
