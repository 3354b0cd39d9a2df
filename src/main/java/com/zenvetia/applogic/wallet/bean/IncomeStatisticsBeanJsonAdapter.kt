/*
 * Moshi adapter for IncomeStatisticsBean that decodes the two float amounts by name and rebuilds
 * the bean through its constructor. One Float adapter, built at construction, serves both keys.
 * Names outside the lookup are skipped along with their values, and a missing key yields null just
 * as a JSON null does.
 */
package com.zenvetia.applogic.wallet.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

@StabilityInferred(parameters = 0)
class IncomeStatisticsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<IncomeStatisticsBean>() {
    private val options: Options
    private val floatAdapter: JsonAdapter<Float>


    init {
        // Index 0 maps to incomeAmount and index 1 to withDrawAmount in the fromJson branches, so
        // reordering these names would swap the fields.
        options = Options.of("incomeAmount",
                "withDrawAmount")

        val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType, setOf(), "incomeAmount")

        this.floatAdapter = floatAdapter
    }

    public override fun fromJson(reader: JsonReader): IncomeStatisticsBean? {
        var incomeAmount: Float? = null
        var withDrawAmount: Float? = null

        reader.beginObject()
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    incomeAmount = floatAdapter.fromJson(reader)
                }
                1 -> {
                    withDrawAmount = floatAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // This runs only after hasNext reports no more names, which endObject requires.
        reader.endObject()

        return IncomeStatisticsBean(
            incomeAmount, withDrawAmount)
    }

    public override fun toJson(writer: JsonWriter, value_: IncomeStatisticsBean?) {
        // A null bean throws NullPointerException here before anything is written; the !!
        // operators below rely on this check.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("incomeAmount")
        floatAdapter.toJson(writer, value_!!.incomeAmount)
        writer.name("withDrawAmount")
        floatAdapter.toJson(writer, value_!!.withDrawAmount)
        writer.endObject()
    }

    public override fun toString(): String {
        // Capacity 42 equals the 21 prefix characters, 20 characters of the class name and 1
        // parenthesis.
        val result: StringBuilder = StringBuilder(42)
        result.append("GeneratedJsonAdapter(").append("IncomeStatisticsBean").append(')')

        return result.toString()
    }



}
