/*
 * Converts StationLiveBean to and from JSON with Moshi, reading the "productSpuId" and "siteId"
 * keys through one shared nullable Int adapter. fromJson records which keys were present in a
 * bitmask. When both keys appear, it calls the two-argument constructor directly. Otherwise it
 * looks up the synthetic defaults constructor once, caches it, and passes the mask so Kotlin
 * defaults fill the missing values. toJson writes both keys for any non-null value, including null
 * ones.
 */
package com.zenvetia.applogic.station.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StationLiveBeanJsonAdapter(moshi: Moshi) : JsonAdapter<StationLiveBean>() {
    /**
     * Option indices match the when branches below: 0 is productSpuId, 1 is siteId, and unknown
     * names come back as -1 and are skipped with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productSpuId", "siteId")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "productSpuId"
    )

    /**
     * Volatile makes a constructor cached by one thread visible to the others; concurrent first
     * calls at worst repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StationLiveBean>? = null

    override fun fromJson(reader: JsonReader): StationLiveBean? {
        var productSpuId: Int? = null
        var siteId: Int? = null
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productSpuId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    siteId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Clearing bit 0 and bit 1 from -1 gives -2 and then -4, so -4 means both keys were read;
        // with only siteId present the mask is -3 and the reflective path runs.
        if (mask0 == -4) {
            return StationLiveBean(
                productSpuId,
                siteId,
            )
        }
        val localConstructor: Constructor<StationLiveBean> = this.constructorRef ?:
        StationLiveBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Set bits in the mask tell the synthetic constructor which parameters take their declared
        // defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            productSpuId,
            siteId,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: StationLiveBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productSpuId")
        intAdapter.toJson(writer, value_.productSpuId)
        writer.name("siteId")
        intAdapter.toJson(writer, value_.siteId)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StationLiveBean").append(')')
    }
}
