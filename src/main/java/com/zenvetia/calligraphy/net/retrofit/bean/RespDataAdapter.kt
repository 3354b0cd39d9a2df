/*
 * Shared reader and writer for answers shaped {code, msg, msgDetail, data}. Each subclass gives
 * the payload's type to the constructor and builds its own answer class in create. fromJson
 * collects the four keys into locals, calls create with code, msg and data, and only then sets
 * msgDetail, since the answer classes do not take it in their constructors. toJson writes the four
 * keys back from the answer's code, msg, msgDetail and stored payload.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads and writes the {code, msg, msgDetail, data} answer; [create] builds the class the
 * adapter stands for, with data read as [dataType]. No key is required.
 */
abstract class RespDataAdapter<R : RespBase<*>, D>(moshi: Moshi, dataType: Type) : JsonAdapter<R>() {

    /**
     * Positions 0 to 3 match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "msgDetail", "data")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    /**
     * The same String adapter reads and writes both msg and msgDetail.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")

    private val dataAdapter: JsonAdapter<D?> = moshi.adapter(dataType, emptySet(), "data")

    /**
     * The code and msg given here reach RespBase as rs and rsdesp, which its code and msg getters
     * read back.
     */
    protected abstract fun create(code: Int?, msg: String?, data: D?): R

    override fun fromJson(reader: JsonReader): R {
        var code: Int? = null
        var msg: String? = null
        var msgDetail: String? = null
        // Tells an absent msgDetail key apart from one given as null: only a key that appears,
        // null or not, is copied onto the answer.
        var msgDetailSet = false
        var data: D? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader)
                1 -> msg = stringAdapter.fromJson(reader)
                2 -> {
                    msgDetail = stringAdapter.fromJson(reader)
                    msgDetailSet = true
                }
                3 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"code":20000,"data":{}} create gets (20000, null, data) and msgDetail is left as
        // the created object holds it.
        return create(code, msg, data).apply { if (msgDetailSet) this.msgDetail = msgDetail }
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: R?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("msgDetail")
        stringAdapter.toJson(writer, value.msgDetail)
        writer.name("data")
        // responseData holds what create stored from data, so the unchecked cast to D matches the
        // type the data adapter was built for.
        dataAdapter.toJson(writer, value.responseData as D?)
        writer.endObject()
    }
}

/**
 * types[0] is the argument for T, used as the payload type.
 */
class RespDataJavaBeanJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    RespDataAdapter<RespDataJavaBean<T>, T>(moshi, types[0]) {
    override fun create(code: Int?, msg: String?, data: T?) = RespDataJavaBean(code, msg, data)
}

class RespDataInnerJavaBeanJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    RespDataAdapter<RespDataInnerJavaBean<T>, T>(moshi, types[0]) {
    override fun create(code: Int?, msg: String?, data: T?) = RespDataInnerJavaBean(code, msg, data)
}

/**
 * The payload is read and written as a Gson JsonElement through the given Moshi instance.
 */
class RespDataJsonObjJsonAdapter(moshi: Moshi) :
    RespDataAdapter<RespDataJsonObj, com.google.gson.JsonElement>(moshi, com.google.gson.JsonElement::class.java) {
    override fun create(code: Int?, msg: String?, data: com.google.gson.JsonElement?) = RespDataJsonObj(code, msg, data)
}

class RespDataGsonObjJsonAdapter(moshi: Moshi) :
    RespDataAdapter<RespDataGsonObj, com.google.gson.JsonObject>(moshi, com.google.gson.JsonObject::class.java) {
    override fun create(code: Int?, msg: String?, data: com.google.gson.JsonObject?) = RespDataGsonObj(code, msg, data)
}
