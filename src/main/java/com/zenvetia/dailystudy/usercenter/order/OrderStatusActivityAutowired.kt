/*
 * Copies launch extras into an OrderStatusActivity when its onCreate calls inject. orderNo and
 * orderType keep their current values if absent, while extBean is always overwritten and becomes
 * null when missing. The object passed must be an OrderStatusActivity, or the cast throws.
 */
package com.zenvetia.dailystudy.usercenter.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean

class OrderStatusActivityAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as OrderStatusActivity
        target.orderNo = target.intent.extras?.getString("orderNo", target.orderNo) ?: target.orderNo
        target.orderType = target.intent.getIntExtra("orderType", target.orderType)
        target.orderExt = target.intent.getParcelableExtra<OrderExtBean>("extBean")
    }
}
