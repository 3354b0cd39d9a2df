package com.zenvetia.calligraphy.ui.bbs.advertise

import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * One advertisement: its picture, what a tap does (directType 1 sign up for a trial course, 2 a
 * native page named by pagePath with pageParam, 3 a web page, 5 a product) and the plans it was
 * bought and sold under, which the click report carries.
 */
@Parcelize
class AdvertiseDataObject(
    var id: Int? = null,
    var positionPic: String? = null,
    var directType: Int? = null,
    var h5Url: String? = null,
    var pagePath: String? = null,
    var experienceCourseId: Int? = null,
    var productSkuId: Int? = null,
    var flowBuyPlanId: Long? = null,
    var flowSalePlanId: Long? = null
) : IKeepEntity, Parcelable {

    /** The native page's parameters; not carried when the ad is passed to another screen. */
    @IgnoredOnParcel
    var pageParam: JSONObject? = null
}
