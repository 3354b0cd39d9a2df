/*
 * Converts LiveScheduleDataObject to and from a JSON object with twenty optional keys. fromJson
 * starts every field at null, walks the object's keys and matches each against the options table.
 * It then reads each value with the adapter for that field's type and builds the object from
 * whatever it found. toJson writes the same keys in the same order, each through the matching
 * typed adapter. Four adapters serve all the fields: boxed Int, String, boxed Long and the
 * ScheduleClassTypeEnum adapter.
 */
package com.zenvetia.applogic.pushlive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiveScheduleDataObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveScheduleDataObject>() {
    /**
     * Order matters here. The position of each name is the number selectName returns and fromJson
     * matches, so liveId is 0 and courseName is 19. Inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "liveId",
            "liveName",
            "liveStartTime",
            "coverPic",
            "liveStatus",
            "courseId",
            "systemTime",
            "skuId",
            "skuName",
            "headImgUrl",
            "lecturerName",
            "supportPlayBack",
            "validType",
            "validStartTime",
            "validEndTime",
            "type",
            "enumType",
            "coursePackageId",
            "coursePackageName",
            "courseName",
        )
    /**
     * Uses the boxed Integer type, so a JSON null reads as null instead of failing. The label
     * liveId is only the name passed to Moshi; the same adapter also reads liveStatus, skuId,
     * supportPlayBack, validType and coursePackageId.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "liveId",
        )
    /**
     * Reads and writes liveName, coverPic, courseId, skuName, headImgUrl, lecturerName, type,
     * coursePackageName and courseName.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "liveName",
        )
    /**
     * Boxed Long, shared by liveStartTime, systemTime, validStartTime and validEndTime.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "liveStartTime",
        )
    /**
     * Used only for enumType; how JSON names map to constants is up to the adapter Moshi returns.
     */
    private val enumAdapter: JsonAdapter<ScheduleClassTypeEnum?> =
        moshi.adapter(
            ScheduleClassTypeEnum::class.java,
            emptySet(),
            "enumType",
        )

    override fun fromJson(reader: JsonReader): LiveScheduleDataObject {
        reader.beginObject()

        // Every field starts null, and a key missing from the JSON leaves it null, so no key is
        // required.
        var liveId: Int? = null
        var liveName: String? = null
        var liveStartTime: Long? = null
        var coverPic: String? = null
        var liveStatus: Int? = null
        var courseId: String? = null
        var systemTime: Long? = null
        var skuId: Int? = null
        var skuName: String? = null
        var headImgUrl: String? = null
        var lecturerName: String? = null
        var supportPlayBack: Int? = null
        var validType: Int? = null
        var validStartTime: Long? = null
        var validEndTime: Long? = null
        var type: String? = null
        var enumType: ScheduleClassTypeEnum? = null
        var coursePackageId: Int? = null
        var coursePackageName: String? = null
        var courseName: String? = null

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. A key seen twice
            // keeps its last value, because each branch overwrites the local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> liveId = intAdapter.fromJson(reader)
                1 -> liveName = stringAdapter.fromJson(reader)
                2 -> liveStartTime = longAdapter.fromJson(reader)
                3 -> coverPic = stringAdapter.fromJson(reader)
                4 -> liveStatus = intAdapter.fromJson(reader)
                5 -> courseId = stringAdapter.fromJson(reader)
                6 -> systemTime = longAdapter.fromJson(reader)
                7 -> skuId = intAdapter.fromJson(reader)
                8 -> skuName = stringAdapter.fromJson(reader)
                9 -> headImgUrl = stringAdapter.fromJson(reader)
                10 -> lecturerName = stringAdapter.fromJson(reader)
                11 -> supportPlayBack = intAdapter.fromJson(reader)
                12 -> validType = intAdapter.fromJson(reader)
                13 -> validStartTime = longAdapter.fromJson(reader)
                14 -> validEndTime = longAdapter.fromJson(reader)
                15 -> type = stringAdapter.fromJson(reader)
                16 -> enumType = enumAdapter.fromJson(reader)
                17 -> coursePackageId = intAdapter.fromJson(reader)
                18 -> coursePackageName = stringAdapter.fromJson(reader)
                19 -> courseName = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"liveId": 5, "liveName": null, "extra": true} gives liveId 5, with every other
        // field, liveName included, left null.
        return LiveScheduleDataObject(
            liveId = liveId,
            liveName = liveName,
            liveStartTime = liveStartTime,
            coverPic = coverPic,
            liveStatus = liveStatus,
            courseId = courseId,
            systemTime = systemTime,
            skuId = skuId,
            skuName = skuName,
            headImgUrl = headImgUrl,
            lecturerName = lecturerName,
            supportPlayBack = supportPlayBack,
            validType = validType,
            validStartTime = validStartTime,
            validEndTime = validEndTime,
            type = type,
            enumType = enumType,
            coursePackageId = coursePackageId,
            coursePackageName = coursePackageName,
            courseName = courseName,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LiveScheduleDataObject?,
    ) {
        // A null object is rejected; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null field is written as a JSON null, which the writer drops along with its key unless
        // serializeNulls is on.
        writer.beginObject()
        writer.name("liveId")
        intAdapter.toJson(writer, value.liveId)
        writer.name("liveName")
        stringAdapter.toJson(writer, value.liveName)
        writer.name("liveStartTime")
        longAdapter.toJson(writer, value.liveStartTime)
        writer.name("coverPic")
        stringAdapter.toJson(writer, value.coverPic)
        writer.name("liveStatus")
        intAdapter.toJson(writer, value.liveStatus)
        writer.name("courseId")
        stringAdapter.toJson(writer, value.courseId)
        writer.name("systemTime")
        longAdapter.toJson(writer, value.systemTime)
        writer.name("skuId")
        intAdapter.toJson(writer, value.skuId)
        writer.name("skuName")
        stringAdapter.toJson(writer, value.skuName)
        writer.name("headImgUrl")
        stringAdapter.toJson(writer, value.headImgUrl)
        writer.name("lecturerName")
        stringAdapter.toJson(writer, value.lecturerName)
        writer.name("supportPlayBack")
        intAdapter.toJson(writer, value.supportPlayBack)
        writer.name("validType")
        intAdapter.toJson(writer, value.validType)
        writer.name("validStartTime")
        longAdapter.toJson(writer, value.validStartTime)
        writer.name("validEndTime")
        longAdapter.toJson(writer, value.validEndTime)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("enumType")
        enumAdapter.toJson(writer, value.enumType)
        writer.name("coursePackageId")
        intAdapter.toJson(writer, value.coursePackageId)
        writer.name("coursePackageName")
        stringAdapter.toJson(writer, value.coursePackageName)
        writer.name("courseName")
        stringAdapter.toJson(writer, value.courseName)
        writer.endObject()
    }

    /**
     * A fixed label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(LiveScheduleDataObject)"
}
