/*
 * Reads and writes MyOrderWrapBean JSON by hand with Moshi's streaming API. It matches the two
 * keys paidList and unPaidList and hands each value to one shared list adapter.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MyOrderWrapBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MyOrderWrapBean>() {


    /**
     * selectName returns a key's position in this list, so 0 means paidList and 1 means
     * unPaidList; reordering these names requires swapping the when branches too.
     */
    private val options = JsonReader.Options.of("paidList", "unPaidList")

    /**
     * One adapter serves both keys because both hold lists of MyOrderBean.
     */
    private val listAdapter =
        moshi.adapter<List<MyOrderBean>>(
            Types.newParameterizedType(List::class.java, MyOrderBean::class.java),
            emptySet(),
            "paidList"
        )

    override fun fromJson(reader: JsonReader): MyOrderWrapBean {
        // A key missing from the JSON leaves its list null, so the bean can carry null for either
        // list.
        var paidList: List<MyOrderBean>? = null
        var unPaidList: List<MyOrderBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paidList = listAdapter.fromJson(reader)
                1 -> unPaidList = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MyOrderWrapBean(paidList, unPaidList)
    }

    /**
     * Both keys are written every time, even when a list is null, but a null bean is rejected with
     * an exception.
     */
    override fun toJson(writer: JsonWriter, value: MyOrderWrapBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paidList")
        listAdapter.toJson(writer, value.paidList)
        writer.name("unPaidList")
        listAdapter.toJson(writer, value.unPaidList)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MyOrderWrapBean").append(')')
    }
}
