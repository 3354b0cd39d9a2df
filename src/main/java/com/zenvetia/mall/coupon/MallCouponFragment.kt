/*
 * Shows the user's coupons in a list. It observes a map of coupon lists from the view model, shows
 * the valid list first and lets the footer append the expired list on tap. Footer state is held as
 * a pending lambda, so it can be set before or after the adapter creates the footer. Item taps
 * open a home tab chosen by the coupon's usage code, and the load request is made only after the
 * observer is registered.
 */
package com.zenvetia.mall.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.ItemEventListenerExt
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.dailylogic.databinding.FragmentMallCouponBinding
import home.HomeTab

class MallCouponFragment : BaseFragment() {

    lateinit var binding: FragmentMallCouponBinding
    val viewModel by viewModels<MyCouponModel>()
    val adapter = MyCouponListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMallCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Spacing is 12 dp converted to pixels through the screen density, e.g. 36 px at density
        // 3.
        binding.recyclerView.addItemDecoration(
            SimpleItemDecoration.Builder()
                .spacing((DisplayUtils.density() * 12).toInt())
                .orientation(RecyclerView.HORIZONTAL)
                .build()
        )
        // Set only when the adapter invokes the footer creator. The latest footer state is kept
        // and applied to the footer when it is created.
        var footer: CouponAdapterFooter? = null
        var footerState: ((CouponAdapterFooter) -> Unit)? = null
        // Stores the state so a footer created later still gets it, and applies it at once if a
        // footer already exists.
        fun setFooterState(state: (CouponAdapterFooter) -> Unit) {
            footerState = state
            footer?.let(state)
        }
        // Each footer the adapter creates is remembered and given the latest stored state, so a
        // data update that arrives before the footer exists is not lost.
        adapter.setFooterCreator { parent ->
            CouponAdapterFooter.create(parent).also {
                footer = it
                footerState?.invoke(it)
            }
        }

        adapter.setItemEventListener(object : ItemEventListenerExt {
            override fun onItemIndexChanged(position: Int) {
                // Loading is flagged before the usage check, including for usage values that match
                // neither branch.
                viewModel.getLoading().value = true
                val bean = adapter.getItem(position)
                // Course usages open the course tab and goods usages open the mall tab; other
                // values do not navigate.
                when (bean.couponUsage) {
                    "COURSE_ALL", "COURSE_SKU" -> {
                        ARouter.getInstance()
                            .build("/app/HomeActivity")
                            .withBoolean("isSwitchTab", true)
                            .withInt("targetIndex", HomeTab.QUALITY_COURSE.ordinal)
                            .navigation(context)
                    }

                    "ALL", "SKU" -> {
                        ARouter.getInstance()
                            .build("/app/HomeActivity")
                            .withBoolean("isSwitchTab", true)
                            .withInt("targetIndex", HomeTab.MALL.ordinal)
                            .navigation(context)
                    }
                }

            }
        })

        viewModel.couponsData.observe(viewLifecycleOwner) { map ->
            if (map.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyText.visibility = View.VISIBLE
                return@observe
            }
            val validList = map["Valid"]
            // Keys are case-sensitive: valid coupons come from "Valid" and expired ones from
            // "notValid".
            if (validList.isNullOrEmpty()) {
                val noValidList = map["notValid"]
                if (noValidList.isNullOrEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    // With only expired coupons, they are shown directly and nothing more can be
                    // loaded; e.g. 0 valid and 2 expired gives 2 rows and a no-more footer.
                    adapter.setData(noValidList)
                    adapter.notifyDataSetChanged()
                    setFooterState { it.showNoMore() }
                }
            } else {
                adapter.setData(validList)
                adapter.notifyDataSetChanged()
                val noValidList = map["notValid"]
                if (noValidList.isNullOrEmpty()) {
                    setFooterState { it.showNoMore() }
                } else {
                    // E.g. 3 valid and 2 expired: 3 rows with load-more; a tap appends the 2
                    // expired rows for 5 in total and switches the footer to no-more.
                    setFooterState { f -> f.showLoadMore {
                        //点击失效区的查看已失效优惠券
                        StatisticsHelper.recordAction("checkuseless_btn_click", "mycouponpage")
                        // Cannot be null here, since this branch runs only when this same map's
                        // notValid list was non-empty.
                        val data = map["notValid"]!!
                        adapter.addData(data)
                        adapter.notifyDataSetChanged()
                        setFooterState { it.showNoMore() }
                    } }
                }
            }
        }
        // Requests the coupons only after the observer above is attached.
        viewModel.getMyCoupons()
    }
}
