/*
 * Opens the tapped course through LiveRoomIntent with the fragment's context and station id, a
 * course type fixed at 0, and a video type that falls back to 0 when the item has none.
 */
package com.zenvetia.applogic.home

import com.zenvetia.applogic.home.bean.StationInfoCourseBean
import com.zenvetia.applogic.mine.LiveRoomIntent

suspend fun openCourseCoroutine(
    fragment: StationInfoFragment,
    item: StationInfoCourseBean
) {
    LiveRoomIntent.onClickCourseItem(
        context = fragment.requireContext(),
        courseId = item.courseId,
        siteId = fragment.stationInfo!!.id,
        courseType = 0,
        videoType = item.videoType ?: 0,
    )

}
