/*
 * Converts OrderExtBean to and from a JSON object with the keys courseId, courseType, psyId and
 * siteWrapper, passing each value to an adapter taken from the Moshi instance. Reading records
 * which keys appeared in a bit mask and uses that mask to choose the constructor. Writing always
 * emits the same four names in a fixed order.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.zenvetia.calligraphy.base.bean.SiteWrapper
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class OrderExtBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OrderExtBean>() {
    /**
     * selectName returns a position in this list, so the numbered cases in fromJson must keep this
     * order, from 0 for courseId to 3 for siteWrapper.
     */
    private val options = JsonReader.Options.of("courseId", "courseType", "psyId", "siteWrapper")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "courseId")

    /**
     * courseType and psyId share this adapter, and the boxed Int type lets a JSON null come
     * through as null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "courseType")

    private val siteWrapperAdapter: JsonAdapter<SiteWrapper?> = moshi.adapter(SiteWrapper::class.java, emptySet(), "siteWrapper")

    /**
     * Holds the reflective constructor after its first use; if two threads race here, the worst
     * case is that both do the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderExtBean>? = null

    override fun fromJson(reader: JsonReader): OrderExtBean {
        var courseId: String? = null
        var courseType: Int? = null
        var psyId: Int? = null
        var siteWrapper: SiteWrapper? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    courseId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    courseType = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    psyId = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    siteWrapper = this.siteWrapperAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing all four low bits of -1 gives 0xFFFFFFF0, which is -16, so every key was
        // present and the plain constructor is used; a key whose value is JSON null still counts
        // as present and passes null.
        if (mask0 == -16) {
            return OrderExtBean(courseId, courseType, psyId, siteWrapper)
        } else {
            // Otherwise Kotlin's default-argument constructor is used, where a set bit makes that
            // parameter take its default; for JSON holding only courseId the mask is -2, so
            // courseType, psyId and siteWrapper get their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderExtBean> = constructorRef ?:
                OrderExtBean::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, SiteWrapper::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                constructorRef = it
            }
            return localConstructor.newInstance(courseId, courseType, psyId, siteWrapper, mask0,
                    null)
        }
    }

    /**
     * A null bean throws. Each property is written even when it is null, and the writer's
     * serializeNulls setting decides whether such a null is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: OrderExtBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseId")
        this.stringAdapter.toJson(writer, value_.courseId)
        writer.name("courseType")
        this.integerAdapter.toJson(writer, value_.courseType)
        writer.name("psyId")
        this.integerAdapter.toJson(writer, value_.psyId)
        writer.name("siteWrapper")
        this.siteWrapperAdapter.toJson(writer, value_.siteWrapper)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrderExtBean)"
    }
}
