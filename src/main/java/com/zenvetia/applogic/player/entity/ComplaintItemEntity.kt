/*
 * Holds one complaint option, a nullable id and problem text, decoded from JSON through a Moshi
 * adapter.
 */
package com.zenvetia.applogic.player.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class ComplaintItemEntity(
    val id: Int?,
    val problem: String?
): IKeepEntity
