/*
 * One settings row: a title, checkbox visibility, and a value text that switches with checkStatus.
 */
package com.zenvetia.applogic.home.stationsetting.bean

import com.zenvetia.calligraphy.base.IKeepEntity

data class StationSettingBean(
    val title: String,
    val titleValue: String,
    val showCheckbox: Boolean = false,
    var checkStatus: Boolean = false,
    val titleValueCheck: String = ""
) : IKeepEntity
