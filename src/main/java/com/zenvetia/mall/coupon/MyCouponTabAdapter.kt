/*
 * Supplies a ViewPager2 with two fixed pages in dataList order: a general coupon page, then an
 * advanced-class coupon page. getTypeAt, getTitleAt and createFragment all index the same list, so
 * tab titles and fragments stay aligned by position.
 */
package com.zenvetia.mall.coupon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyCouponTabAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    private val dataList: ArrayList<MyCouponType> = arrayListOf(MyCouponType.COUPON, MyCouponType.CLASSCOUPON)


    fun getTypeAt(position: Int): MyCouponType = dataList[position]

    fun getTitleAt(position: Int) = dataList[position].showText

    override fun createFragment(position: Int): Fragment {
        val type = dataList[position]
        // The when covers every enum constant, so a new constant needs a branch here.
        return when (type) {
            MyCouponType.COUPON -> {
                MallCouponFragment()
            }
            MyCouponType.CLASSCOUPON -> {
                MyOrderListCouponFragment()
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
