/*
 * Moshi adapter that converts RespJavaBean<T> to and from a JSON object with the keys rs, rsdesp,
 * resultMessage and msgDetail. The resultMessage payload goes through an adapter looked up for the
 * single type argument, so one adapter class serves every T. Reading accepts a missing or null
 * value for every key and skips unknown keys. Writing emits the four keys in the same order.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class RespJavaBeanJsonAdapter<T : Any>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<RespJavaBean<T>>() {

    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName indices follow this order: 0 rs, 1 rsdesp, 2 resultMessage, 3 msgDetail, and -1
     * for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("rs", "rsdesp", "resultMessage", "msgDetail")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rs")

    private val rsdespAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "rsdesp")

    /**
     * types[0] is the concrete payload type. For RespJavaBean<String> it is String, and
     * resultMessage is read and written through that type's adapter.
     */
    private val Tadapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "resultMessage")

    override fun fromJson(reader: JsonReader): RespJavaBean<T> {
        reader.beginObject()
        var rs: Int? = null
        var rsdesp: String? = null
        var resultMessage: T? = null
        var msgDetail: String? = null

        var msgDetailSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rs = nullableIntAdapter.fromJson(reader)
                1 -> rsdesp = rsdespAdapter.fromJson(reader)
                2 -> resultMessage = Tadapter.fromJson(reader)
                3 -> {
                    // msgDetail reuses the nullable String adapter created for rsdesp.
                    msgDetail = rsdespAdapter.fromJson(reader)
                    msgDetailSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys reach the constructor as null. msgDetail is assigned after construction and
        // only if its key was read, so an absent key keeps the object's own value.
        return RespJavaBean<T>(rs, rsdesp, resultMessage).apply {
            if (msgDetailSet) this.msgDetail = msgDetail
        }
    }

    /**
     * A null value throws instead of writing JSON null, so wrap the adapter with nullSafe() when
     * nulls are possible.
     */
    override fun toJson(writer: JsonWriter, value: RespJavaBean<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rs")
        nullableIntAdapter.toJson(writer, value.rs)
        writer.name("rsdesp")
        rsdespAdapter.toJson(writer, value.rsdesp)
        writer.name("resultMessage")
        Tadapter.toJson(writer, value.resultMessage)
        writer.name("msgDetail")
        rsdespAdapter.toJson(writer, value.msgDetail)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RespJavaBean").append(')')
    }
}
