/*
 * Shows the hot-live tab pages, with a login prompt whose visibility follows the login state.
 * onViewCreated asks the view model to refresh, then setupViews observes its tabs list. Each
 * non-empty list installs a new pager adapter, and tabs with a divider appear only when there are
 * two or more. The inner adapter reads viewModel.tabs.value on every call, so page count, pages
 * and titles follow the latest list. Tab selection and the login button report statistics events.
 */
package com.zenvetia.applogic.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.zenvetia.applogic.base.bindViewModel
import com.zenvetia.applogic.base.createViewModelFactory
import com.zenvetia.applogic.databinding.FragmentHotLivesBinding
import com.zenvetia.calligraphy.base.BaseNeedLoginFragment
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import app.storage.AppInfoCache

@StabilityInferred(parameters = 0)
class HotLivesFragment: BaseNeedLoginFragment() {
    /**
     * Created lazily on first access, through the factory from createViewModelFactory, and scoped
     * to this fragment.
     */
    private val viewModel: HomeDiscoveryViewModel by viewModels {
        createViewModelFactory()
    }

    /**
     * Assigned in onCreateView; being lateinit, any read before that throws.
     */
    private lateinit var binding: FragmentHotLivesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHotLivesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // 页面统计
        StatisticsHelper.recordAction("faxian_hotlive_page_show", "faxian_hotlive_page")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refresh runs before the observer is attached in setupViews, since the observer is given
        // the latest tabs value when it is registered.
        viewModel.refresh()
        setupViews()

        // 是否登录
        if (!AppInfoCache.getInstance().isLoggedIn) {
            binding.tvLogin.visibility = View.VISIBLE
        } else {
            binding.tvLogin.visibility = View.GONE
        }
    }

    override fun onLoginStateChanged() {
        super.onLoginStateChanged()
        // Same rule as in onViewCreated: the prompt shows only while logged out.
        val isLoggedIn = AppInfoCache.getInstance().isLoggedIn
        if (isLoggedIn) {
            binding.tvLogin.visibility = View.GONE
        } else {
            binding.tvLogin.visibility = View.VISIBLE
        }
    }

    private fun setupViews() {
        bindViewModel(viewModel)
        // A null or empty list returns early, so any adapter already in place stays.
        viewModel.tabs.observe(viewLifecycleOwner) { skuList ->
            if (skuList.isNullOrEmpty()) return@observe

            // A fresh adapter is built on each non-empty emission, so its pages are rebuilt from
            // the current list.
            binding.viewPager.adapter = HomeDiscoveryFragmentPageAdapter(childFragmentManager)

            // Returns to the first page one second after the list arrives, even if the user has
            // swiped away in the meantime.
            binding.viewPager.postDelayed({
                // 默认选中第一个tab
                binding.viewPager.currentItem = 0
            }, 1000)


            // For example, with one tab the strip and divider are hidden and only that page shows;
            // with three, the strip is linked to the pager and takes titles from getPageTitle.
            if (skuList.size > 1) {
                binding.tabLayout.visibility = View.VISIBLE
                binding.tabLayout.setupWithViewPager(binding.viewPager)

                binding.divider.visibility = View.VISIBLE
            } else {
                binding.tabLayout.visibility = View.GONE

                binding.divider.visibility = View.GONE
            }
        }

        binding.tvLogin.setOnClickListener {
            StatisticsHelper.recordAction("click_login_btn", "faxian_page")
            LoginChecker2.startLogin(context)
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Without a list or a name, the event is recorded with an empty name.
                val skuName = viewModel.tabs.value?.get(position)?.skuName ?: ""
                StatisticsHelper.recordAction("click_tab", "faxian_page", skuName)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    companion object {
        fun create() = HotLivesFragment()
    }

    /**
     * Only the visible page is moved to the resumed state.
     */
    inner class HomeDiscoveryFragmentPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Reports zero pages while no list is loaded.
         */
        override fun getCount() = viewModel.tabs.value?.size ?: 0

        override fun getItem(position: Int): Fragment {
            // Passes null to the tab fragment when there is no list.
            return HomeDiscoveryTabFragment.newInstance(viewModel.tabs.value?.get(position))
        }

        override fun getPageTitle(position: Int): CharSequence {
            return viewModel.tabs.value?.get(position)?.skuName ?: ""
        }
    }
}
