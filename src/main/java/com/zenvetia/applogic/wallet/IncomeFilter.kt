/*
 * Lists income record filters, each pairing the value sent in requests with its display label.
 */
package com.zenvetia.applogic.wallet

enum class IncomeFilter(val reqName: String, val showName: String) {
    ALL("", "全部"),
    SELF_ITEM("SELF_ITEM", "自营商品收入"),
    DISTRIBUTION_ITEM("DISTRIBUTION_ITEM", "分销商品收入"),
    GIFT_GIVE("GIFT_GIVE", "直播收入"),
    TIXIAN("WITHDRAW", "提现记录");

}
