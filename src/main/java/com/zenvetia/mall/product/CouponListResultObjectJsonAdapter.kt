/*
 * Converts CouponListResultObject to and from JSON with Moshi, handling its single list key as an
 * array of CouponDataObject. fromJson skips any other key and records in a bit mask whether list
 * appeared. It then builds the object either through the primary constructor or through the
 * defaulting constructor, which is found by reflection and cached in constructorRef. toJson writes
 * the list key every time and delegates its value to listAdapter.
 */
package com.zenvetia.mall.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponListResultObjectJsonAdapter(moshi: Moshi) : JsonAdapter<CouponListResultObject>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listAdapter: JsonAdapter<ArrayList<CouponDataObject>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CouponDataObject::class.java),
        emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<CouponListResultObject>? = null

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("CouponListResultObject").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CouponListResultObject {
        var list: ArrayList<CouponDataObject>? = null
        // All bits start set and reading list clears bit 0, so -1 means the key was absent and -2
        // means it was present, even when its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return CouponListResultObject(
                list
            )
        } else {
            // Bit 0 still being set tells the synthetic constructor to apply the declared default
            // null for list; the trailing null fills the marker parameter.
            val localConstructor: Constructor<CouponListResultObject> = this.constructorRef ?:
            CouponListResultObject::class.java.getDeclaredConstructor(java.util.ArrayList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                list,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponListResultObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
