/*
 * Shows one tab of the user's orders, filtered by the status string given to create, and wires the
 * row buttons to pay, cancel, confirm receipt and re-add to cart. Data flows from the
 * OrderViewModel.orderList LiveData into showOrders, which flattens each OrderListBean into a head
 * row, one row per product and a tail row for AllOrderAdapter. Each order action reloads the list
 * through loadOrderList with the same orderStatus once its callback fires, if the activity is not
 * finishing. EventBus registration in onViewCreated, undone in onDestroy, lets PayResult events
 * trigger the same reload, while the first load waits for onLazyLoad.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseLazyLoadFragment
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.user.PayResult
import com.zenvetia.calligraphy.utils.DialogUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean
import com.zenvetia.dailystudy.usercenter.order.adapter.AllOrderAdapter
import com.zenvetia.dailystudy.usercenter.order.entity.OrderListBean
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.databinding.FragmentOrderCenterBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFragment : BaseLazyLoadFragment() {

    private val binding by FragmentViewBinding(FragmentOrderCenterBinding::class.java, this)
    /**
     * Uses requireActivity, so the first access must come after the fragment is attached.
     */
    private val adapter by lazy { AllOrderAdapter(requireActivity()) }

    /**
     * Read once from the arguments that create stores; it is null if the fragment was built
     * without them, and the value is passed unchanged to every loadOrderList call.
     */
    private val orderStatus by lazy {
        arguments?.getString("orderStatus")
    }

    /**
     * One-based page counter: onRefresh resets it to 1 and onLoadMore increments it, and
     * showOrders uses it to choose between replacing and appending rows and to decide when to show
     * the empty view.
     */
    private var page = 1

    /**
     * A single dialog instance is reused by every pay call.
     */
    private val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance()
    }

    private fun onItemClick(view: View, position: Int) {
        // The position indexes the flattened row list, so a head, product or tail row all resolve
        // to their order's number; for example, tapping the tail row of the second order opens
        // that order.
        OrderStatusActivity.Launcher.launch(requireActivity(), (adapter.all[position] as MultiOrderBean<*>).data.orderNo)
    }

    /**
     * The factory builds OrderViewModel with no arguments, and viewModels keeps one instance for
     * this fragment.
     */
    private val viewModel: OrderViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return OrderViewModel() as T
            }
        }
    }

    override fun onLazyLoad() {
        adapter.setItemClickListener { view, position -> onItemClick(view, position) }
        viewModel.loadOrderList(orderStatus)
        // The observer's owner is the fragment itself, not its view lifecycle.
        viewModel.orderList.observe(this, Observer { showOrders(it) })
        // Null order numbers from the adapter are dropped before they reach the action methods.
        adapter.setCancelCallback { it?.let(::cancelOrder) }
        adapter.setReceiveCallback { it?.let(::confirmGoods) }
        adapter.setPayCallback { it?.let(::pay) }
        adapter.setAddCallback { it?.let(::addToCart) }
    }

    fun showOrders(data: List<OrderListBean>) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (data.isNotEmpty()) {
            // Each order becomes a head row, one row per product and a tail row
            val multiOrderBeanList = mutableListOf<MultiOrderBean<out CommonStatus>>()
            data.forEach {
                // Type codes: 1 is the head row, 2 a product row, 3 the tail row; addToCart relies
                // on 2 to find products.
                val headOrder = MultiOrderBean<MultiOrderBean.OrderHead>(1)
                headOrder.data = MultiOrderBean.OrderHead().apply {
                    status = it.orderStatus
                    orderNo = it.orderNo
                    productAmount = it.receivableAmount
                }
                multiOrderBeanList.add(headOrder)

                // A null productList yields a head row directly followed by its tail row.
                it.productList?.forEachIndexed { index, goods ->
                    val multiOrderBean = MultiOrderBean<GoodsItemEntity>(2)
                    // The product entity from the response is changed in place and stamped with
                    // its order's status, number and amount; only the product at index 0 gets
                    // isFirst set, and the others are left as they are.
                    goods.apply {
                        status = it.orderStatus
                        orderNo = it.orderNo
                        if (index == 0) {
                            isFirst = true
                        }
                        productAmount = it.receivableAmount
                    }
                    multiOrderBean.data = goods
                    multiOrderBeanList.add(multiOrderBean)
                }

                val orderTail = MultiOrderBean<MultiOrderBean.OrderTail>(3)
                orderTail.data = MultiOrderBean.OrderTail().apply {
                    status = it.orderStatus
                    orderNo = it.orderNo
                    receivableAmount = it.receivableAmount
                    totalOfferAmount = it.totalOfferAmount
                    totalAmount = it.totalAmount
                    // A missing offerAmount becomes 0.0, so the tail row always holds a number.
                    offerAmount = it.offerAmount ?: 0.0
                }
                multiOrderBeanList.add(orderTail)
            }

            // The list is replaced when nothing is shown yet or on page 1; otherwise rows are
            // appended, e.g. page 2 arriving after five rows adds after them.
            if (adapter.all.isEmpty() || page == 1) {
                adapter.setData(multiOrderBeanList)
            } else {
                adapter.appendData(multiOrderBeanList)
            }
        }

        // The empty view appears only for an empty first page; an empty later page leaves the
        // existing rows visible.
        if (data.isEmpty() && page == 1) {
            binding.emptyView.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

    private fun pay(orderNo: String) {
        StatisticsHelper.recordAction("click_fukuan_btn", "mydingdan_page", orderNo)
        // Showing the dialog is skipped while it is already on screen, so repeated taps don't
        // stack it.
        if (loadingDialog.dialog?.isShowing != true) {
            loadingDialog.showDialogIfNotShowing(requireActivity().supportFragmentManager)
        }
        viewModel.payOrder(requireContext(), orderNo) {
            // The payment callback can arrive after the activity is gone; the isAdded check and
            // dismissAllowingStateLoss avoid dismissing a detached dialog or failing after state
            // is saved.
            if (activity?.isFinishing == false) {
                loadingDialog.apply {
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                }

                viewModel.loadOrderList(orderStatus)
            }
        }
        StatisticsHelper.recordAction("click_pay_orderList", "orderListpage")
    }

    private fun addToCart(orderNo: String) {
        val jsonArray = JsonArray()
        // Collects every product row of the given order and builds one JSON object per product
        // with the cached brand and user ids, then sends them all in a single addShop call.
        adapter.all.asSequence().filter {
            it.type == 2
                    && orderNo == it.data.orderNo
        }.map {
            it.data as GoodsItemEntity
        }.forEach {
            val goodsItem = JsonObject()
            goodsItem.addProperty("brandId", AppInfoCache.getInstance().getApiMallBrandId().id)
            goodsItem.addProperty("userId", UserCache.getInstance().getMallUserId().id)
            goodsItem.addProperty("productId", it.productId)
            goodsItem.addProperty("productNum", it.productNum)
            goodsItem.addProperty("channelCode", "APP")
            goodsItem.addProperty("secChannelCode", "PRODUCT_ORDER")
            jsonArray.add(goodsItem)
        }
        viewModel.addShop(jsonArray) {
            ToastUtils2.show(requireContext(), "添加成功")
        }
        StatisticsHelper.recordAction("click_addtocart_orderList", "orderListpage")
    }

    private fun cancelOrder(orderNo: String) {
        StatisticsHelper.recordAction("click_quxiaodingdan_btn", "mydingdan_page", orderNo)
        // The confirmation dialog is awaited in a main-thread coroutine, and the order is
        // cancelled only when it returns true.
        CoroutineScope(Dispatchers.Main).launch {
            if (DialogUtils.showConfirmDialog(requireContext(), "确定取消", "不取消", "您是否要取消订单")) {
                viewModel.cancelOrder(orderNo) {
                    if (activity?.isFinishing == false) {
                        viewModel.loadOrderList(orderStatus)
                    }
                }
                StatisticsHelper.recordAction("click_cancelorder_orderList", "orderListpage")
            }
        }
    }

    private fun confirmGoods(orderNo: String) {
        viewModel.confirmGoods(orderNo) {
            if (activity?.isFinishing == false) {
                viewModel.loadOrderList(orderStatus)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes from the binding delegate rather than the inflater argument.
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The check stops a second registration when the view is recreated, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        // The show event carries a tab code: ALL 0, UNPAID 1, WAIT_RECEIVING 2, REFUND 3; any
        // other status records nothing.
        when (orderStatus) {
            "UNPAID" -> {
                StatisticsHelper.recordAction("orderListpage_show", "orderListpage", "1")
            }
            "WAIT_RECEIVING" -> {
                StatisticsHelper.recordAction("orderListpage_show", "orderListpage", "2")
            }
            "ALL" -> {
                StatisticsHelper.recordAction("orderListpage_show", "orderListpage", "0")
            }
            "REFUND" -> {
                StatisticsHelper.recordAction("orderListpage_show", "orderListpage", "3")
            }
        }
    }

    private fun initView() {
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
        binding.emptyView.setClickAction {
            viewModel.loadOrderList(orderStatus)
        }
        binding.recyclerView.adapter = adapter
    }

    private fun onRefresh() {
        page = 1
        viewModel.loadOrderList(orderStatus)
    }

    private fun onLoadMore() {
        page += 1
        viewModel.loadOrderList(orderStatus)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(result: PayResult?) {
        // A null result or a false flag goes to the failure branch, and its toast uses the
        // application context instead of the fragment's.
        if (result?.result == true && requireActivity() != null && !requireActivity().isFinishing) {
            if (AppConfig.isSiteApp()) {
                context?.sendBroadcast(Intent("com.zenvetia.app.STATION_NEED_REFRESH_ACTION"))
            }
            viewModel.loadOrderList(orderStatus)
        } else {
            val appContext = AppContextHolder.getApplication()
            ToastUtils2.show(appContext, "支付失败")
        }
    }

    companion object {
        /**
         * The status passed here becomes orderStatus and is read lazily on first use.
         */
        fun create(status: String) = OrderFragment().apply {
            arguments = Bundle().apply {
                putString("orderStatus", status)
            }
        }
    }
}
