package com.zenvetia.calligraphy.user

/**
 * Posted on EventBus when a WeChat payment ends; result is true only for a paid order.
 */
class PayResult {
    var result: Boolean = false
}
