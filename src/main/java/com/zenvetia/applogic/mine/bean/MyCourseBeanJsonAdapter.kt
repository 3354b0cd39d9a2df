/*
 * Converts MyCourseBean to and from JSON for Moshi. fromJson reads known keys into locals and
 * records in a bitmask which defaulted parameters were seen. When all were seen, it calls the
 * constructor directly. Otherwise it reflects on Kotlin's synthetic default-argument constructor,
 * cached in constructorRef, so missing keys get their declared defaults. toJson writes all eight
 * keys in a fixed order through the shared per-type adapters.
 */
package com.zenvetia.applogic.mine.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class MyCourseBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyCourseBean>() {
    /**
     * The order here sets the index selectName returns, 0 to 7, which the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("courseName", "coverPic",
            "courseStartTime", "courseFlag", "liveId", "courseId", "liveStatus", "courseType")

    /**
     * This one adapter serves all four String fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "courseName")

    /**
     * The boxed Long class is used so that the adapter accepts JSON null, rather than the
     * primitive long adapter.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "courseStartTime")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "liveId")

    @Volatile
    private var constructorRef: Constructor<MyCourseBean>? = null

    override fun fromJson(reader: JsonReader): MyCourseBean {
        var courseName: String? = null
        var coverPic: String? = null
        var courseStartTime: Long? = null
        var courseFlag: String? = null
        var liveId: Int? = null
        var courseId: String? = null
        var liveStatus: Int? = null
        var courseType: Int? = null
        // All 32 bits start set; bit i, for i from 0 to 6, is cleared once key i has been read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name that matches no option is skipped along with its value, whatever type
                    // that value has.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the value counts as given
                    // rather than defaulted.
                    courseName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    coverPic = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    courseStartTime = longAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    courseFlag = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    liveId = intAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    courseId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    liveStatus = intAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                // courseType has no default, so it leaves the mask alone; if it is absent it stays
                // null and is passed as such.
                7 -> courseType = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xffffff80 is the value with bits 0 to 6 cleared. If only coverPic is missing, bit 1
        // stays set, so the mask is 0xffffff82 and the reflective path runs.
        if (mask == 0xffffff80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return MyCourseBean(courseName = courseName, coverPic = coverPic, courseStartTime =
                    courseStartTime, courseFlag = courseFlag, liveId = liveId, courseId = courseId,
                    liveStatus = liveStatus, courseType = courseType)
        } else {
            // Kotlin's synthetic constructor takes the eight parameters plus an int mask and a
            // DefaultConstructorMarker; each set bit tells it to replace that parameter with its
            // default.
            val localConstructor: Constructor<MyCourseBean> = this.constructorRef ?:
                    MyCourseBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The marker argument is passed as null.
            return localConstructor.newInstance(courseName, coverPic, courseStartTime, courseFlag,
                    liveId, courseId, liveStatus, courseType, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MyCourseBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order, and null values are handed to the adapters too.
        writer.name("courseName")
        stringAdapter.toJson(writer, value.courseName)
        writer.name("coverPic")
        stringAdapter.toJson(writer, value.coverPic)
        writer.name("courseStartTime")
        longAdapter.toJson(writer, value.courseStartTime)
        writer.name("courseFlag")
        stringAdapter.toJson(writer, value.courseFlag)
        writer.name("liveId")
        intAdapter.toJson(writer, value.liveId)
        writer.name("courseId")
        stringAdapter.toJson(writer, value.courseId)
        writer.name("liveStatus")
        intAdapter.toJson(writer, value.liveStatus)
        writer.name("courseType")
        intAdapter.toJson(writer, value.courseType)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 34 is "GeneratedJsonAdapter(" (21 chars) plus "MyCourseBean" (12) plus ")"
        // (1).
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("MyCourseBean")
                .append(')').toString()
    }
}
