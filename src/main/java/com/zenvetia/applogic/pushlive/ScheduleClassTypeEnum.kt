/*
 * Declares two schedule class types, PUBLIC and PAY, and code isn't stored.
 */
package com.zenvetia.applogic.pushlive

import com.zenvetia.calligraphy.base.IKeepEntity

enum class ScheduleClassTypeEnum(code: String): IKeepEntity {
    PUBLIC("PUBLIC"),
    PAY("PAY")
}
