/*
 * Supplies the station home pages to a ViewPager as fragments chosen by each sub-bean's skuStock
 * value. updateItems removes the old fragments and runs that removal at once, then rebuilds the
 * list and notifies the pager. Because getItemPosition always returns POSITION_NONE, every page is
 * recreated after each update.
 */
package com.zenvetia.applogic.station.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvetia.applogic.station.StationHomeGoodsFragment
import com.zenvetia.applogic.station.StationHomeLiveFragment
import com.zenvetia.calligraphy.customtab.StationHomeSubBean

class StationHomeVpAdapter(private var fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {

    private var subBeans: List<StationHomeSubBean>? = ArrayList()

    private var fragments = ArrayList<Fragment>()

    /**
     * 构建fragments
     */
    fun buildFragments() {
        // Appends to the current list, which is why updateItems resets it before calling this.
        subBeans?.forEach { bean ->
            when (bean.skuStock) {
                //直播
                1 -> fragments.add(StationHomeLiveFragment.newInstance(bean))
                //商品
                2 -> fragments.add(StationHomeGoodsFragment.newInstance(bean))
                else -> {
                }
            }
        }
    }

    fun updateItems(items: List<StationHomeSubBean>?) {
        val ft = fragmentManager.beginTransaction()
        fragments.forEach {
            ft?.remove(it)
        }
        ft?.commit()
        // Runs the removal now, so the old fragments are gone before new ones are created for the
        // same positions.
        fragmentManager.executePendingTransactions()

        subBeans = items
        fragments = ArrayList()
        buildFragments()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
