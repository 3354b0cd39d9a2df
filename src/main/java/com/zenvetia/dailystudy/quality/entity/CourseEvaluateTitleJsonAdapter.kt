/*
 * Reads the review summary into CourseEvaluateTitle and writes it back in the order starRateAvg,
 * evaluateCount, tabContentMap. The two counts share one nullable Int adapter, and the tag map
 * goes through whatever adapter the given Moshi supplies for org.json's JSONObject. Both adapters
 * are fetched once, at construction.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.json.JSONObject

/**
 * Reads and writes CourseEvaluateTitle. A missing key keeps the default; an unknown key is skipped.
 */
class CourseEvaluateTitleJsonAdapter(moshi: Moshi) : JsonAdapter<CourseEvaluateTitle>() {

    private val options: JsonReader.Options = JsonReader.Options.of("starRateAvg", "evaluateCount", "tabContentMap")

    /**
     * Used for both starRateAvg and evaluateCount; a JSON null reads as null because the boxed
     * Integer type is asked for.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "starRateAvg")

    private val jSONObjectAdapter: JsonAdapter<JSONObject?> = moshi.adapter(org.json.JSONObject::class.java, emptySet(), "tabContentMap")

    override fun fromJson(reader: JsonReader): CourseEvaluateTitle {
        val value = CourseEvaluateTitle()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The raw 0 to 100 rate is kept; getStarScore turns it into a score out of 5, e.g.
                // 87 gives Math.round(43.5) = 44, then 4.4.
                0 -> value.starRateAvg = intAdapter.fromJson(reader)
                1 -> value.evaluateCount = intAdapter.fromJson(reader)
                // The tag map is not converted here; its contents are whatever the JSONObject
                // adapter makes of the object.
                2 -> value.tabContentMap = jSONObjectAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Both the unmatched name and its value are skipped, because selectName leaves
                    // the name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: CourseEvaluateTitle?) {
        if (value == null) {
            // Only a non-null summary can be written; use nullSafe for a nullable slot.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("starRateAvg")
        intAdapter.toJson(writer, value.starRateAvg)
        writer.name("evaluateCount")
        intAdapter.toJson(writer, value.evaluateCount)
        writer.name("tabContentMap")
        jSONObjectAdapter.toJson(writer, value.tabContentMap)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CourseEvaluateTitle)"
}
