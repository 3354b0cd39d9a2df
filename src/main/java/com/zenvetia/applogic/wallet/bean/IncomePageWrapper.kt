/*
 * Holds optional income and withdrawal totals with a page of items of type Q, all starting as
 * null.
 */
package com.zenvetia.applogic.wallet.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.net.retrofit.bean.PageWrapper

@JsonClass(generateAdapter = true)
class IncomePageWrapper<Q> : IKeepEntity{
    var incomeAmount: Float? = null
    var withDrawAmount: Float? = null
    var pageInfo: PageWrapper<Q>? = null
}
