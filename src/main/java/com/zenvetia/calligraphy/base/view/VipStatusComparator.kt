package com.zenvetia.calligraphy.base.view

import com.zenvetia.calligraphy.mmkv.bean.UserVip

/**
 * Vip Status comparator, which will make active vip items the first place in the recyclerview.
 */
class VipStatusComparator internal constructor() : Comparator<UserVip> {

    /**
     * Status 1 sorts first. When neither item is active they compare equal, so the stable
     * sortedWith keeps their input order.
     */
    override fun compare(o1: UserVip, o2: UserVip): Int {
        return when {
            o1.vipStatus == 1 -> if (o2.vipStatus == 1) 0 else -1
            o2.vipStatus == 1 -> 1
            else -> 0
        }
    }
}
