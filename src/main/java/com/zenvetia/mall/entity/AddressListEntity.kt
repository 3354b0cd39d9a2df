package com.zenvetia.mall.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A shipping address of the mall user. sex: 0 male, 1 female; isDefault: 1 for the default one.
 */
@JsonClass(generateAdapter = true)
class AddressListEntity : IKeepEntity {
    var id: Int? = null
    var userName: String? = null
    var telNumber: String? = null
    var provinceName: String? = null
    var cityName: String? = null
    var countyName: String? = null
    var detailInfo: String? = null
    var sex: Int? = null
    var isDefault: Int? = null
}
