/*
 * Claims a coupon through the repository inside viewModelScope and reports the outcome as text on
 * message. On success the coupon's couponStatus becomes 1 and onSuccess runs before the message is
 * posted. A failure posts the server's rsdesp, or a fixed fallback when that is null.
 */
package com.zenvetia.mall.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvetia.mall.MallRepository
import kotlinx.coroutines.launch

class CouponListViewModel(private val repository: MallRepository) : ViewModel() {

    var coupons = ArrayList<CouponDataObject>()

    val message = MutableLiveData<String>()

    fun receiveCoupon(coupon: CouponDataObject, onSuccess: () -> Unit) {
        viewModelScope.launch {
            val response = repository.receiveCoupon(coupon.couponId ?: 0)
            if (response.isSuccess) {
                coupon.couponStatus = 1
                onSuccess()
                message.postValue("领取成功")
            } else {
                message.postValue(response.rsdesp ?: "领取优惠券失败，请稍后再试")
            }
        }
    }

}
