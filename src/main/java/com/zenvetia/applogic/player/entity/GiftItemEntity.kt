/*
 * Models one gift entry decoded from JSON, with every field nullable so absent keys become null.
 */
package com.zenvetia.applogic.player.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * giftCount is the only var, so it can be changed after decoding.
 */
@JsonClass(generateAdapter = true)
data class GiftItemEntity(
    val giftId: Int?,
    val giftName: String?,
    val giftUrl: String?,
    val dynamicUrl: String?,
    val giftTag: String?,
    val petalNum: Double?,
    val giftType: Int?,

    var giftCount: Int?
) : IKeepEntity
