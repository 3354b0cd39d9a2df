/*
 * Pairs a live stream with its site data in one Moshi-parsed object; either part may be null.
 */
package com.zenvetia.applogic.player.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.applogic.station.entity.SiteHomeBean
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class LiveInfoEntity(
    val live: LiveInfo?,
    val siteInfo: SiteHomeBean?
): IKeepEntity
