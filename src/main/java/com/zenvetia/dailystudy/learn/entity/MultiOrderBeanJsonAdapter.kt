/*
 * Converts a generic MultiOrderBean with Moshi. It builds the data adapter from the single
 * concrete type argument, reads type and data, and then constructs the bean with type.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

class MultiOrderBeanJsonAdapter<T : CommonStatus>(moshi: Moshi, types: Array<Type>) : JsonAdapter<MultiOrderBean<T>>() {
    init {
        // Exactly one type argument, the concrete T, must be supplied.
        require(types.size == 1) { "TypeVariable mismatch: Expecting ${1} type for generic type variables [T], but received ${types.size}" }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val typeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "type")
    /**
     * The adapter is looked up for the concrete type, such as OrderHead, so that the subclass's
     * extra fields are read and written.
     */
    private val dataAdapter: JsonAdapter<T> = moshi.adapter<CommonStatus>(types[0], emptySet(), "data") as JsonAdapter<T>

    override fun fromJson(reader: JsonReader): MultiOrderBean<T> {
        var type: Int? = null
        var data_: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = typeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("type", "type", reader)
                1 -> data_ = dataAdapter.fromJson(reader)
                        ?: throw unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // type is required. A missing key throws missingProperty.
        val result = MultiOrderBean<T>(
                type = type ?: throw missingProperty("type", "type", reader)
        )
        // When data is absent, this fallback reads the unassigned lateinit property, which throws,
        // so data must be present.
        result.data = data_ ?: result.data
        return result
    }

    override fun toJson(writer: JsonWriter, value: MultiOrderBean<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("type")
        typeAdapter.toJson(writer, value.type)

        writer.name("data")
        dataAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "MultiOrderBean" + ")"
}
