/*
 * Sends a like for the station through the info view model, then shows a thank-you toast with the
 * master's name and avatar.
 */
package com.zenvetia.applogic.home

import com.zenvetia.applogic.home.bean.StationInfoBean
import com.zenvetia.calligraphy.utils.ToastUtils

suspend fun sendLikeCoroutine(fragment: StationInfoFragment, item: StationInfoBean) {
    fragment.infoViewModel.likeStation(like = true, item.id)
    ToastUtils.show(
        title = item.masterName,
        desc = "我已经收到您的赞了，感谢！",
        avatar = item.headImgUrl
    )
}
