package com.zenvetia.applogic.player.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

// 商品信息
@JsonClass(generateAdapter = true)
data class LinkedProductEntity(
    val label: String?,
    val productName: String?,
    val thumbnail: String?,
    val linkStatus: Int?,
    val productSkuId: Int?,
    val productSpuId: Int?,
    val siteId: Int?,
    val sort: Int?,
    val marketPrice: Double?,//原价
    val salePrice: Double?,//活动价
    val total: Int?,
    val subBrandId: Int?,//子品牌
    val distributeSiteId: Int?,
    val distributeSubBrandId: Int?
): IKeepEntity
