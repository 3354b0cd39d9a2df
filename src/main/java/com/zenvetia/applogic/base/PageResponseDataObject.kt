/*
 * Holds one page of a paged response, with a page number, sizes, a total, a last-page flag and the
 * items; the defaults apply to fields missing from JSON.
 */
package com.zenvetia.applogic.base

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class PageResponseDataObject<T>(
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var size: Int = 0,
    var total: Int = 0,
    var isLastPage: Boolean = false,
    var list: List<T> = emptyList()
) : IKeepEntity {
    companion object
}
