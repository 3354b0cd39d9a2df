/*
 * Feeds a ViewPager2 from a list of fragments built in advance. Added fragments are appended in
 * order, and each page position indexes that list directly.
 */
package com.zenvetia.applogic.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PlayFragmentPagerAdapter (fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity){
    private val fragments: MutableList<Fragment> = mutableListOf()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        // Refreshes every page because the adapter cannot tell which positions changed.
        notifyDataSetChanged()
    }

    fun addFragments(fragmentList: List<Fragment>) {
        fragments.addAll(fragmentList)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the same instance that createFragment gives for that position.
     */
    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }
}
