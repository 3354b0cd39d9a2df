package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * The VIP purchase page of one membership: its name, the user's expiry date (empty for a user who
 * is not a member), the products on sale and the images of the member services.
 */
@JsonClass(generateAdapter = true)
class VipInfo(
    var memberName: String? = null,
    var expireDate: String? = null,
    var vipList: List<VipProd>? = null,
    var vipService: List<VipServiceImage> = emptyList()
) : IKeepEntity

/**
 * An image of the member services: type 2 is the top banner, type 1 a service picture.
 */
@JsonClass(generateAdapter = true)
class VipServiceImage(
    var imageType: Int? = null,
    var imageUrl: String? = null
) : IKeepEntity
