/*
 * Holds one wallet page response: the total outlay and recharge counts plus a page of entries of
 * type Q, all null until they are set.
 */
package com.zenvetia.applogic.wallet.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.net.retrofit.bean.PageWrapper

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class WalletPageWrapper<Q> : IKeepEntity {
    var outlayNum: Int? = null
    var pageInfo: PageWrapper<Q>? = null
    var rechargeNum: Int? = null
}
