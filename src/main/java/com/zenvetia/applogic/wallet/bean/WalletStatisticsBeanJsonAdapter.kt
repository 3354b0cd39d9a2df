/*
 * Converts WalletStatisticsBean to and from a JSON object with two nullable integer fields,
 * rechargeNum and outlayNum. Reading matches keys against a prebuilt option table and leaves a
 * field null when its key is absent. Writing emits both keys every time.
 */
package com.zenvetia.applogic.wallet.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class WalletStatisticsBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletStatisticsBean>() {
    /**
     * The index of each name here is what selectName returns in fromJson, so this order must match
     * the 0 and 1 branches below.
     */
    private val options: Options = Options.of("rechargeNum","outlayNum")
    /**
     * One Int adapter serves both fields, since they share the same boxed type.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rechargeNum")

    override fun fromJson(reader: JsonReader): WalletStatisticsBean {
        var rechargeNum: Int? = null
        var outlayNum: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
           // A key that appears twice overwrites the earlier value, because each branch simply
           // reassigns.
           when (reader.selectName(options)){
               0 -> rechargeNum = intAdapter.fromJson(reader)
               1 -> outlayNum = intAdapter.fromJson(reader)
               -1 -> {
                   // Unknown property: drop its name and value
                   reader.skipName()
                    reader.skipValue()
               }
           }
        }
        reader.endObject()
        return WalletStatisticsBean(rechargeNum,outlayNum)
    }

    override fun toJson(
        writer: JsonWriter,
        value: WalletStatisticsBean?
    ) {
        // A null bean is rejected rather than written as JSON null; nullable writes go through
        // nullSafe().
        if(value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rechargeNum")
        intAdapter.toJson(writer,value.rechargeNum)
        writer.name("outlayNum")
        intAdapter.toJson(writer,value.outlayNum)
        writer.endObject()

    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("WalletStatisticsBean").append(')')
    }

}
