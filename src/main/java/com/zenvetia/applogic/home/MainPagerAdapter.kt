/*
 * Turns an ordered list of MainTab values into pager pages, one fragment per entry. getItem maps
 * each known tab to its screen. setPrimaryItem remembers the fragment that is currently shown.
 */
package com.zenvetia.applogic.home

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zenvetia.applogic.mine.MineFragment
import navigation.MainTab

@StabilityInferred(parameters = 0)
class MainPagerAdapter(fragmentManager: FragmentManager, dataList: List<MainTab>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val tabs: List<MainTab>

    init {
        tabs = dataList
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        val item = tabs[position]

        // Tabs with no case here get a BlankFragment, so unknown values still fill a page.
        return when (item) {
            MainTab.STATION -> StationFragment()
            MainTab.DISCOVER -> HomeDiscoveryFragment.newInstance()
            MainTab.SMINE -> MineFragment()
            else -> BlankFragment()
        }
    }

    /**
     * Refreshed on each setPrimaryItem call; it stays null when the item is not a Fragment.
     */
    private var primaryFragment: Fragment? = null
    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        primaryFragment = item as? Fragment
    }
}
