/*
 * Holds one discovery feed entry read from JSON, with every field nullable, and derives display
 * texts for its play count and thumb count.
 */
package com.zenvetia.applogic.home

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.utils.MoneyFormatter

@JsonClass(generateAdapter = true)
data class DiscoveryItemDataObject(
    var coverPic: String?,
    var liveName: String?,
    var liveStatus: Int?,
    var headImgUrl: String?,
    var liveStartTime: Long?,
    var videoType: Int?,
    var videoUrl: String?,
    var playNum: Int?,
    var thumbNum: Int?,
    var siteName: String?,
    var courseId: String?,
    var siteId: Int?,
    var systemTime: Long?,
) : IKeepEntity {
    // Counts of 10000 or more are shown in units of ten thousand
    val livePlayNumText: String
        get() {
            // videoType 1 picks the second suffix; 0, null and any other value all get the first.
            val personWhoWatched = if (videoType == 0) "人在看" else if (videoType == 1) "人看过" else "人在看"
            return if ((playNum ?: 0) < 10000) "${playNum ?: 0}$personWhoWatched" else "${(MoneyFormatter.formatDecimal((playNum ?: 0) / 10000.0))}万$personWhoWatched"
        }

    /**
     * Uses the same threshold as the play text, but adds a w suffix and no viewer suffix; 9999
     * stays 9999, 25000 becomes the formatted 2.5 plus w, and null shows 0.
     */
    val thumbNumText: String
        get() = if ((thumbNum ?: 0) < 10000) "${(thumbNum ?: 0)}" else "${(MoneyFormatter.formatDecimal((thumbNum ?: 0) / 10000.0))}w"
}
