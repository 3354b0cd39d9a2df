/*
 * Converts StationRecommendBean to and from JSON with Moshi, passing each field to an adapter for
 * its type. fromJson reads the object once and matches names by their index in the options table.
 * It keeps the values in locals and checks the two required fields. It then builds the bean with
 * its ordinary constructor, or through the cached defaults constructor when checked was absent.
 * toJson writes all ten fields in the same order as the options table.
 */
package com.zenvetia.applogic.home.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StationRecommendBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationRecommendBean>() {
    /**
     * The when branches in fromJson match on each name's index here, so reordering names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("siteId", "siteName",
        "headImgUrl", "level", "personalProfile", "attentionType", "skuId", "skuName", "title",
        "checked")

    /**
     * siteId and attentionType share this adapter because they are the non-null Int fields; level
     * and skuId use nullableIntAdapter instead.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "siteId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "siteName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "level")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "checked")

    /**
     * Set by the first fromJson call that needs the defaults constructor and reused after that;
     * two threads may each do the lookup once.
     */
    @Volatile
    private var constructorRef: Constructor<StationRecommendBean>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("StationRecommendBean").append(')')
    }

    override fun fromJson(reader: JsonReader): StationRecommendBean {
        var siteId: Int? = null
        var siteName: String? = null
        var headImgUrl: String? = null
        var level: Int? = null
        var personalProfile: String? = null
        var attentionType: Int? = null
        var skuId: Int? = null
        var skuName: String? = null
        var title: String? = null
        var checked: Boolean? = null
        // Bit i set means constructor parameter i should take its default; -1 marks every
        // parameter, and only bit 9 (checked) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here at once, while an absent key is reported after
                    // the loop by missingProperty.
                    siteId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId", "siteId", reader)
                }

                1 -> siteName = stringAdapter.fromJson(reader)

                2 -> headImgUrl = stringAdapter.fromJson(reader)

                3 -> level = nullableIntAdapter.fromJson(reader)

                4 -> personalProfile = stringAdapter.fromJson(reader)

                5 -> {
                    attentionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attentionType",
                        "attentionType", reader)
                }

                6 -> skuId = nullableIntAdapter.fromJson(reader)

                7 -> skuName = stringAdapter.fromJson(reader)

                8 -> title = stringAdapter.fromJson(reader)

                9 -> {
                    checked = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("checked", "checked", reader)
                    // $mask is the inverted set of bits to unset in this argument
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object has been consumed.
        if (siteId == null) throw Util.missingProperty("siteId", "siteId", reader)
        if (attentionType == null) throw Util.missingProperty("attentionType", "attentionType", reader)
        // Example: with checked present, mask0 is 0xfffffdff and the direct call runs; without it,
        // mask0 stays -1, false is passed only as a placeholder, and the bean's own default for
        // checked applies.
        return if (mask0 == 0xfffffdff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            StationRecommendBean(siteId, siteName, headImgUrl, level, personalProfile,
                attentionType, skuId, skuName, title, checked ?: false)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<StationRecommendBean> =
                this.constructorRef ?: StationRecommendBean::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Boolean.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                siteId,
                siteName,
                headImgUrl,
                level,
                personalProfile,
                attentionType,
                skuId,
                skuName,
                title,
                checked ?: false,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property in options order, so fromJson can read the output back; nullable
     * properties reach their adapters as null.
     */
    override fun toJson(writer: JsonWriter, value_: StationRecommendBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("siteId")
        intAdapter.toJson(writer, value_.siteId)

        writer.name("siteName")
        stringAdapter.toJson(writer, value_.siteName)

        writer.name("headImgUrl")
        stringAdapter.toJson(writer, value_.headImgUrl)

        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)

        writer.name("personalProfile")
        stringAdapter.toJson(writer, value_.personalProfile)

        writer.name("attentionType")
        intAdapter.toJson(writer, value_.attentionType)

        writer.name("skuId")
        nullableIntAdapter.toJson(writer, value_.skuId)

        writer.name("skuName")
        stringAdapter.toJson(writer, value_.skuName)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("checked")
        booleanAdapter.toJson(writer, value_.checked)

        writer.endObject()
    }
}
