/*
 * Moshi adapter that reads and writes RespJavaBeanError as a JSON object with the keys errorStr,
 * myException and msgDetail. fromJson collects each recognised key into a local and skips unknown
 * ones. It then builds the error object and copies msgDetail onto it only if that key appeared.
 * toJson writes the three keys in a fixed order. The type argument count is checked, but no
 * adapter is built for T, since the error never carries a value.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class RespJavaBeanErrorJsonAdapter<T : Any>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<RespJavaBeanError<T>>() {

    /**
     * Generic adapters get one Type per type parameter, so anything other than exactly one throws
     * IllegalArgumentException before any field adapter is created.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The order here fixes the indices selectName returns: 0 errorStr, 1 myException, 2 msgDetail,
     * and -1 for an unlisted key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("errorStr", "myException", "msgDetail")

    private val errorStrAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "errorStr")

    private val myExceptionAdapter: JsonAdapter<Exception> = moshi.adapter(Exception::class.java,
            emptySet(), "myException")

    private val msgDetailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "msgDetail")

    override fun fromJson(reader: JsonReader): RespJavaBeanError<T> {
        reader.beginObject()
        var errorStr: String? = null
        var myException: Exception? = null
        var msgDetail: String? = null

        // Records whether msgDetail was present, so an explicit null is assigned but an absent key
        // leaves the property as the constructed object has it.
        var msgDetailSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for errorStr throws at once, because the constructor needs a
                    // non-null string.
                    errorStr = errorStrAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("errorStr", "errorStr", reader)
                }

                1 -> myException = myExceptionAdapter.fromJson(reader)
                2 -> {
                    msgDetail = msgDetailAdapter.fromJson(reader)
                    msgDetailSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If errorStr never appeared, missingProperty throws. For example, {"msgDetail":"x"} fails
        // here even though msgDetail was read successfully.
        return RespJavaBeanError<T>(errorStr ?:
                throw Util.missingProperty("errorStr", "errorStr", reader),
                myException).apply {
            if (msgDetailSet) this.msgDetail = msgDetail
        }
    }

    /**
     * Null is refused rather than written, so callers that need null output must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RespJavaBeanError<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorStr")
        errorStrAdapter.toJson(writer, value.errorStr)
        writer.name("myException")
        myExceptionAdapter.toJson(writer, value.myException)
        writer.name("msgDetail")
        msgDetailAdapter.toJson(writer, value.msgDetail)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RespJavaBeanError").append(')')
    }
}
