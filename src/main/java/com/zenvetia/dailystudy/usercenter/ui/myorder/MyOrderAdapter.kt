/*
 * Pager adapter with one page per MyOrderType. Position 2 always gets the coupon list fragment,
 * ignoring its type, and every other position gets an order list fragment with that type in its
 * arguments under "bundleData". Tab titles come from each type's showText.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zenvetia.mall.coupon.MyOrderListCouponFragment

class MyOrderAdapter(fragmentManager: FragmentManager, dataList:List<MyOrderType>):FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val orderTypes = dataList
    private var currentFragment: Fragment? = null

    override fun getCount(): Int {
        return orderTypes.size
    }

    override fun getItem(position: Int): Fragment {
        val f = if (position == 2) {
          MyOrderListCouponFragment()
        }else {
            MyOrderListFragment().apply {
                val data = orderTypes[position]
                arguments = Bundle().apply {
                    putParcelable("bundleData", data)
                }
            }
        }
        return f
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return orderTypes[position].showText
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // The safe cast stores null if the pager's object is not a Fragment.
        currentFragment = obj as? Fragment
    }
}
