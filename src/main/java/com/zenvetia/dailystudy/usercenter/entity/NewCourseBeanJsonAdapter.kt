/*
 * Converts a course detail payload to NewCourseBean and back through four shared value adapters. A
 * nullable Int adapter handles the seven ids, counts and flags, a nullable String adapter the
 * seven text fields, a List of String adapter the label, and a nullable Double adapter the two
 * prices. fromJson starts from the all-null bean and sets a field only when its key is read, so a
 * field not sent stays null and a repeated key ends with its last value. toJson visits the
 * seventeen names in the same order as options.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes NewCourseBean. A missing key keeps the default; an unknown key is skipped.
 */
class NewCourseBeanJsonAdapter(moshi: Moshi) : JsonAdapter<NewCourseBean>() {

    /**
     * selectName returns a name's position here, courseId 0 through orderNumber 16, and fromJson's
     * when matches those numbers; adding a field means appending a name and a branch with the next
     * number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("courseId", "skuId", "skuName", "itemNo", "itemName", "coverPic", "itemPic", "label", "signUpCount", "payPrice", "creditDeductionSwitch", "creditPrice", "memberFreeFlag", "vipStatus", "unlockStatus", "orderStatus", "orderNumber")

    /**
     * One adapter for courseId, skuId, signUpCount, creditDeductionSwitch, memberFreeFlag,
     * vipStatus and unlockStatus; the boxed Integer type makes a JSON null read as null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "courseId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "skuName")

    /**
     * Built from a parameterized List type so the String element type survives erasure; Moshi's
     * collection adapter reads a JSON null as a null label and an empty array as an empty list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "label")

    /**
     * Shared by payPrice and creditPrice; a whole JSON number such as 99 reads as 99.0.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "payPrice")

    override fun fromJson(reader: JsonReader): NewCourseBean {
        val value = NewCourseBean()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value.courseId = intAdapter.fromJson(reader)
                1 -> value.skuId = intAdapter.fromJson(reader)
                2 -> value.skuName = stringAdapter.fromJson(reader)
                3 -> value.itemNo = stringAdapter.fromJson(reader)
                4 -> value.itemName = stringAdapter.fromJson(reader)
                5 -> value.coverPic = stringAdapter.fromJson(reader)
                6 -> value.itemPic = stringAdapter.fromJson(reader)
                // The whole array is read in this one call, each element through Moshi's String
                // adapter.
                7 -> value.label = listOfStringAdapter.fromJson(reader)
                8 -> value.signUpCount = intAdapter.fromJson(reader)
                9 -> value.payPrice = doubleAdapter.fromJson(reader)
                10 -> value.creditDeductionSwitch = intAdapter.fromJson(reader)
                11 -> value.creditPrice = doubleAdapter.fromJson(reader)
                12 -> value.memberFreeFlag = intAdapter.fromJson(reader)
                13 -> value.vipStatus = intAdapter.fromJson(reader)
                14 -> value.unlockStatus = intAdapter.fromJson(reader)
                15 -> value.orderStatus = stringAdapter.fromJson(reader)
                16 -> value.orderNumber = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is left unread by selectName, so the name and its value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: NewCourseBean?) {
        if (value == null) {
            // Only a non-null bean can be written; wrap with nullSafe for a nullable slot.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseId")
        intAdapter.toJson(writer, value.courseId)
        writer.name("skuId")
        intAdapter.toJson(writer, value.skuId)
        writer.name("skuName")
        stringAdapter.toJson(writer, value.skuName)
        writer.name("itemNo")
        stringAdapter.toJson(writer, value.itemNo)
        writer.name("itemName")
        stringAdapter.toJson(writer, value.itemName)
        writer.name("coverPic")
        stringAdapter.toJson(writer, value.coverPic)
        writer.name("itemPic")
        stringAdapter.toJson(writer, value.itemPic)
        writer.name("label")
        // A null label, like any other null field, has its name dropped when the writer's
        // serializeNulls is off.
        listOfStringAdapter.toJson(writer, value.label)
        writer.name("signUpCount")
        intAdapter.toJson(writer, value.signUpCount)
        writer.name("payPrice")
        doubleAdapter.toJson(writer, value.payPrice)
        writer.name("creditDeductionSwitch")
        intAdapter.toJson(writer, value.creditDeductionSwitch)
        writer.name("creditPrice")
        doubleAdapter.toJson(writer, value.creditPrice)
        writer.name("memberFreeFlag")
        intAdapter.toJson(writer, value.memberFreeFlag)
        writer.name("vipStatus")
        intAdapter.toJson(writer, value.vipStatus)
        writer.name("unlockStatus")
        intAdapter.toJson(writer, value.unlockStatus)
        writer.name("orderStatus")
        stringAdapter.toJson(writer, value.orderStatus)
        writer.name("orderNumber")
        stringAdapter.toJson(writer, value.orderNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewCourseBean)"
}
