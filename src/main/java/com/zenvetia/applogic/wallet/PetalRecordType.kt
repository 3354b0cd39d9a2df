/*
 * Petal record filters, each pairing a request value with a display label.
 */
package com.zenvetia.applogic.wallet

enum class PetalRecordType(val reqName: String, val showName: String) {
    ALL("", "全部"),
    RECHARGE("RECHARGE", "充值"),
    OUTLAY("OUTLAY", "支出")
}
