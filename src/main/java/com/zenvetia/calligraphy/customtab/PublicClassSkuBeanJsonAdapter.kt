/*
 * Moshi adapter that reads and writes PublicClassSkuBean as an object with the keys skuId and
 * skuName. fromJson clears one bit in a mask for each known key it meets and skips unknown keys.
 * When both keys appear it calls the constructor directly; otherwise it calls, by reflection, a
 * constructor that takes the mask, and the cached result is reused. toJson always emits both
 * names.
 */
package com.zenvetia.calligraphy.customtab

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class PublicClassSkuBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PublicClassSkuBean>() {

    private val options = JsonReader.Options.of("skuId", "skuName")
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "skuId")
    private val nullableStringNullableAnyAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "skuName")

    @Volatile
    private var constructorRef: Constructor<PublicClassSkuBean>? = null

    override fun fromJson(reader: JsonReader): PublicClassSkuBean? {
        // Every bit starts set. Bit 0 is cleared when skuId is read and bit 1 when skuName is
        // read.
        var restesInt = -1
        reader.beginObject()
        var skuId: Int? = null
        var skuName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so the reader stays
                    // aligned with the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    skuId = intAdapter.fromJson(reader)
                    restesInt = restesInt and 1.inv()
                }
                1 -> {
                    skuName = nullableStringNullableAnyAdapter.fromJson(reader)
                    restesInt = restesInt and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared equals 0xFFFFFFFC, which happens only when both keys were
        // present. A JSON null still counts as present.
        if (restesInt == 0xFFFFFFFc.toInt()) {
            return PublicClassSkuBean(
                skuId,
                skuName
            )
        } else {
            // The reflected constructor takes the two values, the mask and a marker. A set mask
            // bit makes Kotlin use that parameter's declared default, which is null here. The
            // constructor is looked up once and then stored in constructorRef.
            val localConstructor = constructorRef ?: PublicClassSkuBean::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                skuId,
                skuName,
                restesInt,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PublicClassSkuBean?) {
        // A null value throws a NullPointerException with this message instead of writing
        // anything.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("skuId")
        this.intAdapter.toJson(writer, value_!!.skuId)
        writer.name("skuName")
        this.nullableStringNullableAnyAdapter.toJson(writer, value_.skuName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PublicClassSkuBean)"
    }
}
