/*
 * Wraps the list of course live statuses found under a response's courseInfo key.
 */
package com.zenvetia.applogic.home

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class HomeDiscoveryOnLiveStatusResponseDataObject(var courseInfo: List<HomeDiscoveryOnLiveStatusDataObject>?) :
    IKeepEntity
