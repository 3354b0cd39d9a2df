/*
 * Shows one tab of orders. The MyOrderType passed in the arguments under bundleData decides
 * whether the page lists unpaid or paid orders. The fragment shares MyOrderListViewModel with its
 * activity and observes its order LiveData. It switches between the list and an empty view with a
 * tab-specific message. Row events go to an OrderItemListener, which calls back into
 * cancelOrderOrDeposit to cancel through the view model.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.resources.LayoutIds
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.module.dailylogic.databinding.FragmentMyOrderListBinding
import kotlinx.coroutines.launch
import com.hi.dhl.binding.viewbind.FragmentViewBinding

class MyOrderListFragment : BaseFragment(LayoutIds.fragment_my_order_list) {

    private val bindingDelegate = FragmentViewBinding(FragmentMyOrderListBinding::class.java, this)
    private val binding by bindingDelegate

    private val viewModelDelegate = lazy { ViewModelProvider(requireActivity()).get(MyOrderListViewModel::class.java) }
    private val viewModel by viewModelDelegate

    /**
     * Yields null when the fragment was created without a bundleData argument.
     */
    private val orderTypeDelegate = lazy {
        arguments?.getParcelable<MyOrderType>("bundleData")
    }
    private val orderType by orderTypeDelegate

    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a type the page is left unset: no adapter and no observer are attached.
        if (orderType != null) {
            initView()
        }
    }

    private fun initView() = binding.run {
        val adapter = MyOrderListAdapter().apply {
            setCallback(OrderItemListener(this, this@MyOrderListFragment))
        }

        recyclerView.adapter = adapter
        // Rows are separated by a 10 dp gap in a light grey.
        recyclerView.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setSpace(PhoneUtils.dpToPx(requireContext(), 10f).toInt())
                .setColor(Color.parseColor("#F6F7F9"))
                .build()
        )

        // The observer is tied to the view lifecycle, so it stops receiving updates once this
        // fragment's view is destroyed.
        viewModel.getOrderLiveData().observe(viewLifecycleOwner, { res ->
            val list: List<MyOrderBean>? = if (orderType == MyOrderType.NEDDPAY) {
                res?.unPaidList
            } else {
                res?.paidList
            }
            // A null response and an empty list both lead to the empty view.
            if (!list.isNullOrEmpty()) {
                emptyView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                adapter.setItems(list)
                // The whole list is redrawn on each update.
                adapter.notifyDataSetChanged()
            } else {
                emptyView.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                if (orderType == MyOrderType.NEDDPAY) {
                    emptyView.setNoDataText("暂无待付款订单")
                } else {
                    emptyView.setNoDataText("暂无已付款订单")
                }
            }
        })
    }

    fun cancelOrderOrDeposit(item: MyOrderBean) {
        // The coroutine runs in the fragment's lifecycle scope and is cancelled when that
        // lifecycle is destroyed.
        lifecycleScope.launch {
            // An orderType of 1 cancels the order; any other value cancels a deposit.
            if (item.orderType == 1) {
                viewModel.cancelOrder(requireActivity(), item.orderNumber)
            } else {
                viewModel.cancelDeposit(requireActivity(), item.orderNumber)
            }
        }
    }
}
