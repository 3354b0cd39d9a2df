/*
 * When invoked, this records one click statistic for the station page, labelled with the current
 * station info's id, and does nothing else.
 */
package com.zenvetia.applogic.home

import com.zenvetia.calligraphy.utils.StatisticsHelper

internal class ShareXiaozhanAction constructor(private val fragment: StationInfoFragment): Function0<Unit> {

    override fun invoke() {
        share()
    }

    private fun share() {
        // If stationInfo is null, the template turns the id into "null".
        val bean = fragment.stationInfo
        StatisticsHelper
            .recordAction("click_share_xiaozhan", "xiaozhan_page", "${bean?.id}")
    }

}
