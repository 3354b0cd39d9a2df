/*
 * Converts JSON objects to and from IncomePageWrapper<Q>, where Q is given at construction as a
 * single Type. The init block builds the name lookup, one Float adapter for both amounts and a
 * PageWrapper adapter parameterized with that Type, and every fromJson and toJson call reuses
 * them. Reading fills a default-constructed IncomePageWrapper and assigns only the properties
 * whose keys appeared. Writing emits the three names in one fixed order.
 */
package com.zenvetia.applogic.wallet.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.calligraphy.net.retrofit.bean.PageWrapper
import java.lang.reflect.Type
import java.util.Objects

@StabilityInferred(parameters = 0)
class IncomePageWrapperJsonAdapter <Q>(moshi: Moshi, types: Array<Type>) : JsonAdapter<IncomePageWrapper<Q>>() {
    private val options: Options
    private val floatAdapter: JsonAdapter<Float>
    private val pageWrapperAdapter: JsonAdapter<PageWrapper<Q>>

    init {
        val typeCount: Int = types.size

        // Rejects any types array whose size is not exactly one by throwing
        // IllegalArgumentException; for example, two types give a message ending in 2.
        require(!(typeCount != 1)) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [Q], but received " + typeCount
        }

        // The position of each name is the index selectName returns, so this order must match the
        // 0, 1 and 2 branches in fromJson.
        options = Options.of("incomeAmount",
                "pageInfo",
                "withDrawAmount")

        val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType, setOf(), "incomeAmount")

        this.floatAdapter = floatAdapter

        // Builds the type PageWrapper<types[0]>, so pageInfo elements are decoded by whatever
        // adapter Moshi resolves for Q.
        val pageWrapperAdapter: JsonAdapter<PageWrapper<Q>> = moshi.adapter(Types.newParameterizedType(PageWrapper::class.java, types[0]), setOf(), "pageInfo")

        this.pageWrapperAdapter = pageWrapperAdapter
    }

    public override fun fromJson(reader: JsonReader): IncomePageWrapper<Q>? {
        var incomeAmount: Float? = null
        // Each flag records that its key was present, even with a JSON null. A present null
        // therefore overwrites the default, while an absent key leaves the constructor's value in
        // place.
        var incomeAmountSet: Boolean = false
        var pageInfo: PageWrapper<Q>? = null
        var pageWrapperAdapterSet: Boolean = false
        var withDrawAmount: Float? = null
        var withDrawAmountSet: Boolean = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    incomeAmount = floatAdapter.fromJson(reader)

                    incomeAmountSet = true
                }
                1 -> {
                    pageInfo = pageWrapperAdapter.fromJson(reader)

                    pageWrapperAdapterSet = true
                }
                2 -> {
                    withDrawAmount = floatAdapter.fromJson(reader)

                    withDrawAmountSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        val result: IncomePageWrapper<Q> = IncomePageWrapper()

        if (incomeAmountSet) {
            result.incomeAmount = incomeAmount
        }
        if (pageWrapperAdapterSet) {
            result.pageInfo = pageInfo
        }
        if (withDrawAmountSet) {
            result.withDrawAmount = withDrawAmount
        }

        return result
    }

    public override fun toJson(writer: JsonWriter, value_: IncomePageWrapper<Q>?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("incomeAmount")
        floatAdapter.toJson(writer, value_!!.incomeAmount)
        writer.name("pageInfo")
        pageWrapperAdapter.toJson(writer, value_!!.pageInfo)
        writer.name("withDrawAmount")
        floatAdapter.toJson(writer, value_!!.withDrawAmount)
        writer.endObject()
    }

    public override fun toString(): String {
        // Capacity 39 is exactly the 21 characters of the prefix, 17 of the class name and 1
        // closing parenthesis.
        val result: StringBuilder = StringBuilder(39)
        result.append("GeneratedJsonAdapter(").append("IncomePageWrapper").append(')')

        return result.toString()
    }



}
