/*
 * Handles a tap on a live preview: it logs a statistics event, stops if the user still needs to
 * log in, and otherwise has the fragment open the preview.
 */
package com.zenvetia.applogic.home

import com.zenvetia.applogic.station.entity.LivePreviewEntity
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.StatisticsHelper

class LivePreviewClickHandler(private val fragment: StationInfoFragment) :
    (LivePreviewEntity) -> Unit {
    override fun invoke(it: LivePreviewEntity) {
        handleLivePreviewClick(it)
    }

    private fun handleLivePreviewClick(it: LivePreviewEntity) {
        // The payload joins the station id (0 when absent), course id and preview id with commas,
        // and it is logged before the login check.
        StatisticsHelper.trackEvent("click_yuyue_xz", "xiaozhan_page", "${fragment.stationInfo?.id ?: 0},${it.courseId},${it.id}")
        if (LoginChecker2.needLogin(fragment.requireContext())) {
            return
        }
        fragment.openLivePreview(it)
    }
}
