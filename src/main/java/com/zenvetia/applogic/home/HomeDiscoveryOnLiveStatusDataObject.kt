/*
 * Carries one course's id, course id and live status, as read by its Moshi adapter.
 */
package com.zenvetia.applogic.home

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class HomeDiscoveryOnLiveStatusDataObject(
    var id: Int?,
    var courseId: String?,
    var liveStatus: Int?
) : IKeepEntity
