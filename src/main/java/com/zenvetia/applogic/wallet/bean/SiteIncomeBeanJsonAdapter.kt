/*
 * Moshi adapter for SiteIncomeBean that maps four JSON keys onto the bean's constructor arguments.
 * A single Double adapter handles the three amount keys and a String adapter handles withdrawRule.
 * Both are resolved once in init and reused. fromJson leaves any absent key as null, skips unknown
 * names and builds the bean after the object closes, while toJson writes the four names in
 * declaration order.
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
class SiteIncomeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SiteIncomeBean>() {
    private val options: Options
    private val doubleAdapter: JsonAdapter<Double>
    private val stringAdapter: JsonAdapter<String>


    init {
        // Indices 0 to 3 of this list are the branch numbers in fromJson; for example, the key
        // withdrawRule selects 3 and is passed to the String adapter.
        options = Options.of("incomeAmount",
                "withdrawAmount",
                "unWithdrawAmount",
                "withdrawRule")

        // Double::class.javaObjectType requests the adapter for the boxed java.lang.Double, which
        // matches the nullable Double properties.
        val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, setOf(),
                "incomeAmount")

        this.doubleAdapter = doubleAdapter

        val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
                "withdrawRule")

        this.stringAdapter = stringAdapter
    }

    public override fun fromJson(reader: JsonReader): SiteIncomeBean? {
        var incomeAmount: Double? = null
        var withdrawAmount: Double? = null
        var unWithdrawAmount: Double? = null
        var withdrawRule: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    incomeAmount = doubleAdapter.fromJson(reader)
                }
                1 -> {
                    withdrawAmount = doubleAdapter.fromJson(reader)
                }
                2 -> {
                    unWithdrawAmount = doubleAdapter.fromJson(reader)
                }
                3 -> {
                    withdrawRule = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the value of an unrecognized key, including any nested object or
                    // array, so parsing continues at the next name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SiteIncomeBean(
            incomeAmount, withdrawAmount, unWithdrawAmount, withdrawRule)
    }

    public override fun toJson(writer: JsonWriter, value_: SiteIncomeBean?) {
        // The check fails before beginObject, so a null bean leaves the writer untouched.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("incomeAmount")
        doubleAdapter.toJson(writer, value_!!.incomeAmount)

        writer.name("withdrawAmount")
        doubleAdapter.toJson(writer, value_!!.withdrawAmount)

        writer.name("unWithdrawAmount")
        doubleAdapter.toJson(writer, value_!!.unWithdrawAmount)

        writer.name("withdrawRule")
        stringAdapter.toJson(writer, value_!!.withdrawRule)

        writer.endObject()
    }

    public override fun toString(): String {
        // Capacity 36 covers the 21-character prefix, the 14 characters of SiteIncomeBean and the
        // closing parenthesis.
        val result: StringBuilder = StringBuilder(36)
        result.append("GeneratedJsonAdapter(").append("SiteIncomeBean").append(')')

        return result.toString()
    }



}
