/*
 * Hosts a two-page ViewPager2 under two tab labels. Clicking a label jumps to its page, and each
 * page change restyles both labels and shows only the selected label's indicator. Pages come from
 * PagerAdapter, which is tied to the child fragment manager and the view's lifecycle.
 */
package com.zenvetia.applogic.home

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenvetia.applogic.databinding.FragmentHomeDiscoveryBinding
import com.zenvetia.calligraphy.base.BaseFragment

class HomeDiscoveryFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeDiscoveryBinding

    companion object {
        fun newInstance(): HomeDiscoveryFragment {
            return HomeDiscoveryFragment()
        }
    }

    private fun setupPager() {
        // Passing the view lifecycle lets the page fragments be torn down with this fragment's
        // view rather than with the fragment itself.
        binding.viewPager.adapter = PagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
    }

    private fun bindListeners() {
        binding.tvTabLives.setOnClickListener {
            // The page indices here must match PagerAdapter, where 0 is the lives page and 1 is
            // the recommend page.
            binding.viewPager.currentItem = 0
        }
        binding.tvTabMaster.setOnClickListener {
            binding.viewPager.currentItem = 1
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Any position other than 0 counts as the second tab, matching the adapter's else
                // branch.
                if (position == 0) {
                    binding.tvTabLives.applySelectedTab(binding.indicatorLives)
                    binding.tvTabMaster.applyUnselectedTab(binding.indicatorMaster)
                } else {
                    binding.tvTabLives.applyUnselectedTab(binding.indicatorLives)
                    binding.tvTabMaster.applySelectedTab(binding.indicatorMaster)
                }
            }
        })
    }

    private fun TextView.applySelectedTab(indicator: View) {
        // Sizes are in dip, so these labels do not follow the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        this.typeface = Typeface.DEFAULT_BOLD
        // The Long ARGB literal is converted to Int to give opaque black.
        this.setTextColor(0xff000000.toInt())
        indicator.visibility = View.VISIBLE
    }

    private fun TextView.applyUnselectedTab(indicator: View) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        typeface = Typeface.DEFAULT
        this.setTextColor(Color.parseColor("#333333"))
        // GONE removes the indicator from the layout instead of only hiding it.
        indicator.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeDiscoveryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        bindListeners()
    }

    class PagerAdapter(
        childFragmentManager: FragmentManager,
        lifeCycle: Lifecycle
    ) : FragmentStateAdapter(childFragmentManager, lifeCycle) {
        /**
         * The count is fixed at two, one page per tab label.
         */
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 is built through HotLivesFragment's factory, and every other position
            // gets a new StationRecommendFragment.
            return if (position == 0) {
                HotLivesFragment.create()
            } else {
                StationRecommendFragment()
            }
        }
    }
}
