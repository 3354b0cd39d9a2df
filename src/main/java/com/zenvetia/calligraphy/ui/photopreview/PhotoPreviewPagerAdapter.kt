/*
 * Pages one PhotoPreviewFragment per ImageBean, passing the bean as its argument, over a mutable
 * list that the activity edits through removeItem. After a removal the caller must call
 * notifyDataSetChanged. POSITION_NONE then makes the pager rebuild every page, and hash-based item
 * ids tie fragment tags to images rather than positions.
 */
package com.zenvetia.calligraphy.ui.photopreview

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean

class PhotoPreviewPagerAdapter(
    fragmentManager: FragmentManager,
    private val dataList: MutableList<ImageBean>
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var currentFragment: Fragment? = null
    fun removeItem(i: Int) {
        dataList.removeAt(i)
    }

    /**
     * Returns the live list, not a copy, so callers that keep it must copy it.
     */
    fun getDataList(): MutableList<ImageBean> {
        return dataList
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(i: Int): Fragment {
        val fragment = PhotoPreviewFragment()
        val data = dataList[i]
        val bundle = Bundle()
        bundle.putParcelable("bundleData", data)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemId(position: Int): Long {
        return dataList[position].hashCode().toLong()
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        currentFragment = item as? Fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
