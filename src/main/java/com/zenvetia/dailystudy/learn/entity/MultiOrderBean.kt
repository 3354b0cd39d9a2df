/*
 * Wraps one order row, where type is one of the companion codes (1 head through 7 time) and data
 * carries the row's CommonStatus payload. OrderHead and OrderTail add timestamp and amount fields
 * to that payload.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
class MultiOrderBean<T : CommonStatus>(var type: Int) : IKeepEntity{
     /**
      * Reading data before it is assigned throws UninitializedPropertyAccessException.
      */
     lateinit var data: T

    companion object {
        const val head = 1
        const val body = 2
        const val tail = 3
        const val address = 4
        const val Shops = 5
        const val price = 6
        const val time = 7
    }

    class OrderHead : CommonStatus(){
        var createTime: Long? = 0L
        var paidTime: Long? = 0L
    }

    class OrderTail : CommonStatus(){
        var expressAmount: Double? = null
        var orderMem: String? = null
        var totalOfferAmount: Double? = null
    }

}
