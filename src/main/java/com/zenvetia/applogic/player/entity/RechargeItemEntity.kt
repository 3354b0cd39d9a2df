/*
 * Holds one recharge gift item, with the amount and the sale price as nullable Double values, for
 * Moshi's generated adapter, and is marked as an IKeepEntity.
 */
package com.zenvetia.applogic.player.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class RechargeItemEntity(
  val giftId: Int?,
  val giftName: String?,
  val giftAmount: Double?,
  val giftUrl: String?,
  val productSpuId: Int?,
  val productSkuId: Int?,
  val siteId: Int?,
  val subBrandId: Int?,
  val salePrice: Double?
): IKeepEntity
