/*
 * Converts CourseOrderPayParams to and from a JSON object with eight string keys: orderNo, plus
 * seven fields inherited from WxPayParams. Both directions share one options table and one
 * nullable String adapter taken from the Moshi instance. fromJson fills a freshly constructed
 * object key by key. toJson writes all eight keys in a fixed order.
 */
package orderapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes CourseOrderPayParams. A missing or null key keeps the empty default; an
 * unknown key is skipped.
 */
class CourseOrderPayParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CourseOrderPayParams>() {

    /**
     * selectName returns the index of a name in this list, so the branch numbers in fromJson must
     * follow this exact order; inserting a key here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderNo", "appId", "nonceStr", "packageValue", "partnerId", "prepayId", "sign", "timeStamp"
    )

    /**
     * The adapter is nullable, so a JSON null reads as null and the let below skips the assignment
     * instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderNo")

    override fun fromJson(reader: JsonReader): CourseOrderPayParams {
        val params = CourseOrderPayParams()
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that is not in options returns -1, and it has to be skipped before its value
            // so the reader lands on the next name.
            when (reader.selectName(options)) {
                0 -> stringAdapter.fromJson(reader)?.let { params.orderNo = it }
                1 -> stringAdapter.fromJson(reader)?.let { params.appId = it }
                2 -> stringAdapter.fromJson(reader)?.let { params.nonceStr = it }
                3 -> stringAdapter.fromJson(reader)?.let { params.packageValue = it }
                4 -> stringAdapter.fromJson(reader)?.let { params.partnerId = it }
                5 -> stringAdapter.fromJson(reader)?.let { params.prepayId = it }
                6 -> stringAdapter.fromJson(reader)?.let { params.sign = it }
                7 -> stringAdapter.fromJson(reader)?.let { params.timeStamp = it }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return params
    }

    /**
     * A null value is rejected with an exception rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CourseOrderPayParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on every call, so a fresh object still produces "orderNo":""
        // instead of leaving the key out.
        writer.name("orderNo"); stringAdapter.toJson(writer, value.orderNo)
        writer.name("appId"); stringAdapter.toJson(writer, value.appId)
        writer.name("nonceStr"); stringAdapter.toJson(writer, value.nonceStr)
        writer.name("packageValue"); stringAdapter.toJson(writer, value.packageValue)
        writer.name("partnerId"); stringAdapter.toJson(writer, value.partnerId)
        writer.name("prepayId"); stringAdapter.toJson(writer, value.prepayId)
        writer.name("sign"); stringAdapter.toJson(writer, value.sign)
        writer.name("timeStamp"); stringAdapter.toJson(writer, value.timeStamp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CourseOrderPayParams)"
}
