package tablayout

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zenvetia.calligraphy.customtab.StationHomeSubBean

/**
 * Ties a tab strip to its pager: one tab per page, titled with the page's skuName.
 */
object TabLayoutHelper {

    @JvmStatic
    fun setupTabs(context: Context, tabLayout: TabLayout, viewPager: ViewPager, tabs: List<StationHomeSubBean>) {
        tabLayout.setupWithViewPager(viewPager)
        tabs.forEachIndexed { index, tab ->
            tabLayout.getTabAt(index)?.text = tab.skuName
        }
    }
}
