/*
 * Invoking this only records a click statistic for the station page, tagged with the id of the
 * fragment's current station info.
 */
package com.zenvetia.applogic.home

import com.zenvetia.calligraphy.utils.StatisticsHelper

internal class ShareFriendsCircleAction constructor(private val fragment: StationInfoFragment): Function0<Unit> {

    override fun invoke() {
        share()
    }

    private fun share() {
        // A null stationInfo still records, with the text "null" as the id.
        val bean = fragment.stationInfo
        StatisticsHelper
            .recordAction("click_share_pengyouquan_xiaohzan", "xiaozhan_page", "${bean?.id}")
    }

}
