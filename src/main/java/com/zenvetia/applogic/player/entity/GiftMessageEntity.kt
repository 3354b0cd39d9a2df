/*
 * Carries one sent gift with its sender's profile; ids and count are non-null, display text may be
 * null.
 */
package com.zenvetia.applogic.player.entity

import com.zenvetia.calligraphy.base.IKeepEntity

data class GiftMessageEntity(
    val giftId: Int,
    val giftCount: Int,
    val giftName: String?,
    val giftUrl: String?,
    val lottieUrl: String?,
    val userId: Int,
    val avatar: String?,
    val nickName: String?,
): IKeepEntity
