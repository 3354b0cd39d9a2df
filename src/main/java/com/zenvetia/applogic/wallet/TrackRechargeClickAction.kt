/*
 * When invoked, sends one click event, made of an event name and a page name, through
 * StatisticsHelper.track.
 */
package com.zenvetia.applogic.wallet

import com.zenvetia.calligraphy.utils.StatisticsHelper

internal object TrackRechargeClickAction : () -> Unit {
    override fun invoke() {
        trackClick()
    }

    private fun trackClick() {
        //click_shouchong_qianbao(首充钱包点击)
        StatisticsHelper.track(
            "click_shouchong_qianbao",
            "qianbao_page",
        )
    }
}
