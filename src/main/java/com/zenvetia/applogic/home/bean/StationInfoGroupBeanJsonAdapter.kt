/*
 * Converts StationInfoGroupBean to and from JSON with Moshi. fromJson matches each key by index
 * against options, decodes it with one of four delegate adapters, and records in mask whether
 * showDisturb, the only constructor parameter with a default, was present. When it was, the
 * ordinary constructor is called; otherwise a reflected constructor that applies Kotlin defaults
 * is looked up once, cached in constructorRef and reused. toJson writes all twelve properties back
 * under the same key names.
 */
package com.zenvetia.applogic.home.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JSON adapter for [StationInfoGroupBean].
 */
@StabilityInferred(parameters = 0)
class StationInfoGroupBeanJsonAdapter(moshi: Moshi) : JsonAdapter<StationInfoGroupBean>() {
    /**
     * Key order defines the indices selectName returns and must stay aligned with the when
     * branches in fromJson; for example "lockStatus" is index 2 and "showDisturb" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imGroupId",
        "imGroupName",
        "lockStatus",
        "groupPic",
        "lastMsg",
        "showDisturb",
        "unread",
        "productSkuId",
        "productSpuId",
        "distributeSubBrandId",
        "siteId",
        "subBrandId",
    )

    /**
     * One String adapter serves all four string fields; the last argument only names a field for
     * Moshi's lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imGroupId")
    /**
     * Primitive int adapter, used only for the non-null lockStatus.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "lockStatus")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showDisturb")
    /**
     * Boxed Integer adapter, so a JSON null decodes to null; it is shared by the six nullable
     * count and id fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "unread")

    override fun fromJson(reader: JsonReader): StationInfoGroupBean {
        var imGroupId: String? = null
        var imGroupName: String? = null
        var lockStatus: Int? = null
        var groupPic: String? = null
        var lastMsg: String? = null
        // Starts as false so the defaults constructor receives a non-null placeholder; the mask,
        // not this value, decides whether the default is applied.
        var showDisturb: Boolean? = false
        var unread: Int? = null
        var productSkuId: Int? = null
        var productSpuId: Int? = null
        var distributeSubBrandId: Int? = null
        var siteId: Int? = null
        var subBrandId: Int? = null
        // All bits set means no defaulted parameter has been supplied yet; reading showDisturb
        // clears bit 5, its parameter position, leaving 0xFFFFFFDF.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imGroupId = stringAdapter.fromJson(reader)
                1 -> imGroupName = stringAdapter.fromJson(reader)
                2 -> {
                    lockStatus = intAdapter.fromJson(reader)
                    if (lockStatus == null) {
                        throw unexpectedNull("lockStatus", "lockStatus", reader)
                    }
                }
                3 -> groupPic = stringAdapter.fromJson(reader)
                4 -> lastMsg = stringAdapter.fromJson(reader)
                5 -> {
                    showDisturb = booleanAdapter.fromJson(reader)
                    if (showDisturb == null) {
                        throw unexpectedNull("showDisturb", "showDisturb", reader)
                    }
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> unread = nullableIntAdapter.fromJson(reader)
                7 -> productSkuId = nullableIntAdapter.fromJson(reader)
                8 -> productSpuId = nullableIntAdapter.fromJson(reader)
                9 -> distributeSubBrandId = nullableIntAdapter.fromJson(reader)
                10 -> siteId = nullableIntAdapter.fromJson(reader)
                11 -> subBrandId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped by name and value so the loop resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> { }
            }
        }
        reader.endObject()

        // This value is reached only when showDisturb was present, so every parameter is known and
        // no reflection is needed; a missing showDisturb leaves mask at -1 and takes the else
        // path.
        if (mask == 0xFFFFFFDF.toInt()) {
            // lockStatus has no default and is non-null, so an absent key is an error on both
            // paths.
            if (lockStatus == null) {
                throw missingProperty("lockStatus", "lockStatus", reader)
            }
            return StationInfoGroupBean(
                imGroupId = imGroupId,
                imGroupName = imGroupName,
                lockStatus = lockStatus,
                groupPic = groupPic,
                lastMsg = lastMsg,
                showDisturb = showDisturb!!,
                unread = unread,
                productSkuId = productSkuId,
                productSpuId = productSpuId,
                distributeSubBrandId = distributeSubBrandId,
                siteId = siteId,
                subBrandId = subBrandId,
            )
        } else {
            // Looks up the Kotlin defaults constructor: the twelve parameter types, then an Int
            // mask and the marker type. The result is stored in constructorRef so later calls skip
            // getDeclaredConstructor.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: StationInfoGroupBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // Passing mask with bit 5 still set (for example -1) makes the constructor replace
            // showDisturb with its declared default false; the trailing null fills the marker
            // slot.
            return constructor.newInstance(
                imGroupId,
                imGroupName,
                lockStatus ?: throw missingProperty("lockStatus", "lockStatus", reader),
                groupPic,
                lastMsg,
                showDisturb,
                unread,
                productSkuId,
                productSpuId,
                distributeSubBrandId,
                siteId,
                subBrandId,
                mask,
                null,
            )
        }
    }

    /**
     * A null bean is rejected here instead of being written as JSON null; wrapping the adapter
     * with nullSafe() handles nulls before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: StationInfoGroupBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Properties are written in declaration order. Null strings and ints pass through their
        // adapters, so whether they appear as JSON null depends on the writer's serializeNulls
        // setting.
        writer.name("imGroupId")
        stringAdapter.toJson(writer, value.imGroupId)
        writer.name("imGroupName")
        stringAdapter.toJson(writer, value.imGroupName)
        writer.name("lockStatus")
        intAdapter.toJson(writer, value.lockStatus)
        writer.name("groupPic")
        stringAdapter.toJson(writer, value.groupPic)
        writer.name("lastMsg")
        stringAdapter.toJson(writer, value.lastMsg)
        writer.name("showDisturb")
        booleanAdapter.toJson(writer, value.showDisturb)
        writer.name("unread")
        nullableIntAdapter.toJson(writer, value.unread)
        writer.name("productSkuId")
        nullableIntAdapter.toJson(writer, value.productSkuId)
        writer.name("productSpuId")
        nullableIntAdapter.toJson(writer, value.productSpuId)
        writer.name("distributeSubBrandId")
        nullableIntAdapter.toJson(writer, value.distributeSubBrandId)
        writer.name("siteId")
        nullableIntAdapter.toJson(writer, value.siteId)
        writer.name("subBrandId")
        nullableIntAdapter.toJson(writer, value.subBrandId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 42 is the exact result length: 21 characters for the prefix with its
        // opening parenthesis, 20 for the class name, and 1 for the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("StationInfoGroupBean").append(')')
        }
    }

    @Volatile
    private var constructorRef: Constructor<StationInfoGroupBean>? = null
}
