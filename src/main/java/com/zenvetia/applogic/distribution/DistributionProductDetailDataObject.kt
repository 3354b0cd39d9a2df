/*
 * Holds a product's distribution status, sale price, expected income and site id. All four are
 * nullable and are read from JSON by Moshi.
 */
package com.zenvetia.applogic.distribution

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class DistributionProductDetailDataObject(
    var distributeStatus: Int?,
    var salePrice: Double?,
    var preIncome: Double?,
    var siteId: Int?
) : IKeepEntity
