package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * One page of a paged list: its number and size, the total count, whether it is the last page,
 * and the items (Q is the list type). A missing key leaves null.
 */
@JsonClass(generateAdapter = true)
class PageWrapper<Q> : IKeepEntity {
    var pageNum: Int? = null
    var pageSize: Int? = null
    var total: Int? = null
    var isLastPage: Boolean? = null
    var list: Q? = null
}
