/*
 * Converts WalletPageWrapper<Q> to and from JSON with Moshi, taking the concrete type of Q from
 * the types array passed in. The pageInfo adapter is resolved once in the constructor for
 * PageWrapper<Q>, so each instance serves a single Q. fromJson records which keys appeared and
 * copies only those into a fresh WalletPageWrapper, leaving the others at their initial values.
 */
package com.zenvetia.applogic.wallet.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.calligraphy.net.retrofit.bean.PageWrapper
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class WalletPageWrapperJsonAdapter<Q>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<WalletPageWrapper<Q>>() {
    /**
     * Runs before the property initializers below, so an array of the wrong length fails here
     * before types[0] is read.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [Q], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("outlayNum", "pageInfo",
        "rechargeNum")

    /**
     * A nullable Int adapter shared by outlayNum and rechargeNum, so a JSON null for either one is
     * accepted.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "outlayNum")

    /**
     * Builds the type PageWrapper<X> from types[0]. When Q is bound to WalletDetailItemBean, Moshi
     * looks up an adapter for PageWrapper<WalletDetailItemBean>.
     */
    private val pageInfoAdapter: JsonAdapter<PageWrapper<Q>> =
        moshi.adapter<PageWrapper<Q>>(Types.newParameterizedType(PageWrapper::class.java,
            types[0]), emptySet(), "pageInfo")

    override fun fromJson(reader: JsonReader): WalletPageWrapper<Q> {
        var outlayNumDefined = 0
        var pageInfoDefined = 0
        var rechargeNumDefined = 0
        var outlayNum: Int? = null
        var pageInfo: PageWrapper<Q>? = null
        var rechargeNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    outlayNum = intAdapter.fromJson(reader)
                    // 0xffffffff.toInt() is -1, a nonzero marker that means the key was present
                    // even when its value was a JSON null.
                    outlayNumDefined = 0xffffffff.toInt()
                }
                1 -> {
                    pageInfo = pageInfoAdapter.fromJson(reader)
                    pageInfoDefined = 0xffffffff.toInt()
                }
                2 -> {
                    rechargeNum = intAdapter.fromJson(reader)
                    rechargeNumDefined = 0xffffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = WalletPageWrapper<Q>()
        // Only keys seen in the JSON overwrite the property, so an absent outlayNum keeps whatever
        // WalletPageWrapper sets on construction.
        if (outlayNumDefined != 0) {
            result.outlayNum = outlayNum
        }
        if (pageInfoDefined != 0) {
            result.pageInfo = pageInfo
        }
        if (rechargeNumDefined != 0) {
            result.rechargeNum = rechargeNum
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WalletPageWrapper<Q>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("outlayNum")
        intAdapter.toJson(writer, value_.outlayNum)
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.name("rechargeNum")
        intAdapter.toJson(writer, value_.rechargeNum)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("WalletPageWrapper").append(')')
        }
    }
}
