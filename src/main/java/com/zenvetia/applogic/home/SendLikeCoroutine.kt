package com.zenvetia.applogic.home

import com.zenvetia.applogic.home.bean.StationInfoBean
import com.zenvetia.calligraphy.utils.ToastUtils

suspend fun sendLikeCoroutine(fragment: StationInfoFragment, item: StationInfoBean) {
    // The thank-you toast shows once likeStation returns, whatever its result.
    fragment.infoViewModel.likeStation(send = true, item.id)
    ToastUtils.show(
        masterName = item.masterName,
        message = "我已经收到您的赞了，感谢！",
        headImgUrl = item.headImgUrl
    )
}
