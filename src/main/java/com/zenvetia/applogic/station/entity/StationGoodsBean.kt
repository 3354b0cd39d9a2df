package com.zenvetia.applogic.station.entity

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import kotlinx.parcelize.Parcelize

/**
 * 商品分页信息
 */
@Parcelize
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class StationGoodsBean(
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var isFirstPage: Boolean? = null,
    var isLastPage: Boolean? = null,
    var total: Int? = null,
    var list: List<StationGoodsListBean>? = null,
) : IKeepEntity, Parcelable
