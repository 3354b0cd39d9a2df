/*
 * Describes an uploaded image, with its link, type, byte size, name and pixel dimensions.
 */
package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * Every field is nullable with a default of null, so JSON containing any subset of these keys can
 * be parsed.
 */
@JsonClass(generateAdapter = true)
data class BfUploadImageBean(
    val linkUrl: String? = null,
    val size: Int? = null,
    val name: String? = null,
    val width: Int? = null,
    val linkType: String? = null,
    val height: Int? = null
): IKeepEntity
