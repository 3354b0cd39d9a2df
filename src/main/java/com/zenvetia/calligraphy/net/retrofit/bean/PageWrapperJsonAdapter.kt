/*
 * Reads and writes a page of a paged list for any item type Q. Moshi hands over the type argument
 * in types, and the adapter for the "list" key is built from it, while the page number, size,
 * total and last-page flag use fixed adapters. fromJson starts from an empty PageWrapper and sets
 * each field whose key appears; toJson writes all five keys in a fixed order.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class PageWrapperJsonAdapter<Q>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PageWrapper<Q>>() {

    init {
        // PageWrapper has one type variable, so exactly one type must come in; an array of zero or
        // two fails here rather than at types[0].
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [Q], but received ${types.size}"
        }
    }

    /** The positions 0 to 4 match the branches in fromJson. */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pageNum", "pageSize", "total", "isLastPage", "list")

    /**
     * One Int adapter serves pageNum, pageSize and total alike.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pageNum")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLastPage")

    /**
     * types[0] is the whole type given for Q, for example List<Foo>, so it alone decides how the
     * "list" value is read and written.
     */
    private val listAdapter: JsonAdapter<Q?> = moshi.adapter(types[0], emptySet(), "list")

    override fun fromJson(reader: JsonReader): PageWrapper<Q> {
        val page = PageWrapper<Q>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null stores null, the same as a missing key.
                0 -> page.pageNum = intAdapter.fromJson(reader)
                1 -> page.pageSize = intAdapter.fromJson(reader)
                2 -> page.total = intAdapter.fromJson(reader)
                3 -> page.isLastPage = booleanAdapter.fromJson(reader)
                4 -> page.list = listAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return page
    }

    override fun toJson(writer: JsonWriter, value: PageWrapper<Q>?) {
        if (value == null) {
            // A null page throws; nullable pages need nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageNum")
        intAdapter.toJson(writer, value.pageNum)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("isLastPage")
        booleanAdapter.toJson(writer, value.isLastPage)
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PageWrapper)"
}
