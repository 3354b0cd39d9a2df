package com.zenvetia.dailystudy.usercenter.launching.bean

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * One row of assets/countrycode.txt: the country's name, its short code and its dialling code.
 */
class CountryCodeEntity(
    var name: String? = null,
    var short: String? = null,
    var tel: String? = null
) : IKeepEntity
