/*
 * Holds one distribution product record for Moshi: promotion validity window, site, sales, product
 * ids, name and image, expected income, listing, expiry and claim flags, prices and commission
 * earned. Every property is nullable, so a key missing from the JSON leaves that property null.
 */
package com.zenvetia.applogic.distribution

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * With generateAdapter set, Moshi uses the DistributionGoodDataObjectJsonAdapter class in this
 * package instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class DistributionGoodDataObject(
    // 推广失效时间
    var validEndTime: Long?,
    // 推广生效时间
    var validStartTime: Long?,
    var siteId: Int?,
    var siteName: String?,
    //销量
    var salesVolume: String?,
    //商品id
    var productSpuId: Int?,
    //商品名称
    var productName: String?,
    //商品skuid
    var productSkuId: Int?,
    //商品图片
    var thumbnail: String?,
    //预计收益
    var preIncome: Double?,
    //商品状态(0-未上架,1-已上架)
    var publicStatus: Int?,
    //商品是否过期(0-未过期,1-已过期)
    var isExpire: Int?,

    //分销状态 （0未认领，1已认领）
    var distributeStatus: Int?,

    //市场价
    var marketPrice: Double?,
    //现价
    var salePrice: Double?,
    //已赚的佣金
    var distributeCostToTal: Double?,
) : IKeepEntity
