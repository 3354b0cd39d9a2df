package com.zenvetia.dailystudy.usercenter.order.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The pages of a tabbed screen: each fragment with its tab title, in the order added. The visible
 * page gets the user-visible hint, which BaseLazyLoadFragment waits for before it loads.
 */
@Suppress("DEPRECATION")
class TabAdapter<T : Fragment>(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    private val fragments = ArrayList<T>()
    private val titles = ArrayList<CharSequence>()

    fun addFragment(fragment: T, title: CharSequence) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
