/*
 * Lets the owner decide whether a row's checkbox change should be stored.
 */
package com.zenvetia.applogic.home.stationsetting

import com.zenvetia.applogic.home.stationsetting.bean.StationSettingBean

interface OnCheckChangeListener {
    fun shouldToggle(bean: StationSettingBean, adapterPosition: Int, isChecked: Boolean): Boolean
}
