/*
 * Parses and writes one service entry through Moshi. fromJson starts from the constructor
 * defaults, so both fields begin null, then assigns value and desc as their names match options by
 * index. toJson always writes both keys in order.
 */
package com.zenvetia.mall.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes ProductAttrsDataObject. A missing key stays null; an unknown key is skipped.
 */
class ProductAttrsDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<ProductAttrsDataObject>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value", "desc")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ProductAttrsDataObject {
        val attr = ProductAttrsDataObject()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attr.value = stringAdapter.fromJson(reader)
                1 -> attr.desc = stringAdapter.fromJson(reader)
                -1 -> {
                    // skipName comes first because selectName leaves an unknown name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return attr
    }

    override fun toJson(writer: JsonWriter, value: ProductAttrsDataObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The property called value is distinct from the toJson parameter of the same name;
        // value.value reads the entry's own field.
        writer.name("value"); stringAdapter.toJson(writer, value.value)
        writer.name("desc"); stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductAttrsDataObject)"
}
