/*
 * Converts DistributionProductDetailDataObject to and from JSON by key name. When reading, each
 * key is matched to a slot index. Keys it does not know are skipped, and any key that is missing
 * leaves its field null. When writing, the four fields are written in a fixed order through the
 * same two value adapters.
 */
package com.zenvetia.applogic.distribution

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DistributionProductDetailDataObjectJsonAdapter(moshi:Moshi):JsonAdapter<DistributionProductDetailDataObject>(){
    /**
     * The order of these names gives the indexes 0 to 3 that fromJson switches on. Reordering one
     * without the other would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distributeStatus", "salePrice", "preIncome", "siteId")
    /**
     * One adapter serves both Int fields and the other serves both Double fields, and both accept
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "distributeStatus")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "salePrice")

    override fun fromJson(reader: JsonReader): DistributionProductDetailDataObject? {
        reader.beginObject()
        var distributeStatus:Int?=null
        var salePrice:Double?=null
        var preIncome:Double?=null
        var siteId:Int?=null
        // selectName returns a key's index, or -1 for a key not in options. For
        // {"siteId":3,"extra":1}, siteId becomes 3, "extra" is skipped, and the other three fields
        // stay null.
        while (reader.hasNext()){
            when(reader.selectName(options)){
                0 -> {
                    distributeStatus=nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    salePrice=nullableDoubleAdapter.fromJson(reader)
                }
                2 -> {
                    preIncome=nullableDoubleAdapter.fromJson(reader)
                }
                3 -> {
                    siteId=nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the name and its value have to be consumed, or the next selectName
                    // would read the value of the unknown key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Even {} gives an object, with every field null.
        return DistributionProductDetailDataObject(distributeStatus, salePrice, preIncome, siteId)

    }

    override fun toJson(writer: JsonWriter, value: DistributionProductDetailDataObject?) {
        // A null object is rejected here. The message points callers to nullSafe() if they need to
        // write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always written. A null field is passed to its adapter, and whether it
        // then appears as JSON null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("distributeStatus")
        nullableIntAdapter.toJson(writer, value.distributeStatus)
        writer.name("salePrice")
        nullableDoubleAdapter.toJson(writer, value.salePrice)
        writer.name("preIncome")
        nullableDoubleAdapter.toJson(writer, value.preIncome)
        writer.name("siteId")
        nullableIntAdapter.toJson(writer, value.siteId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(57) {
            // The label is fixed and does not depend on the value being adapted.
            append("GeneratedJsonAdapter(").append("DistributionProductDetailDataObject")
                .append(')')
        }
}
