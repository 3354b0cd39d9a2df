/*
 * Shows a bottom dialog where the user picks a recharge package from a three-column grid, sees
 * their balance, and pays for the chosen package. When the view is created, the dialog registers
 * on EventBus, binds the layout, observes LivePlayViewModel for balance, package list and order
 * payload, and then asks the view model to fetch the balance and the list. Tapping the price
 * button calls createOrder for the selected package. The returned FirstTopUpPayBean's orderNo is
 * kept and its fields are passed to WxPay. A later PayResult event checks that kept order through
 * OrderStatusViewModel, and if it is complete the dialog broadcasts a recharge action and closes.
 */
package com.zenvetia.applogic.player

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvetia.applogic.R
import com.zenvetia.applogic.databinding.LiveRechargeDialogBinding
import com.zenvetia.applogic.player.entity.RechargeItemEntity
import com.zenvetia.applogic.wallet.bean.FirstTopUpPayBean
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.base.KeyConfig
import com.zenvetia.calligraphy.user.PayResult
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import price.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.pay.WxPay
import com.zenvetia.calligraphy.utils.pay.WxPayChecker
import com.zenvetia.dailystudy.usercenter.order.OrderStatusViewModel
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.storage.UserCache
import web.WebPageBuilder

class LiveRechargeDialog : DialogFragment(R.layout.live_recharge_dialog) {

    companion object {
        /**
         * Puts the three ids into the arguments bundle, which the lazy fields below read back
         * under the same keys.
         */
        fun newInstance(courseId: String, liveId: Int, siteId: Int): LiveRechargeDialog {
            return LiveRechargeDialog().apply {
                arguments = Bundle().apply {
                    putString("courseId", courseId)
                    putInt("liveId", liveId)
                    putInt("siteId", siteId)
                }
            }
        }
    }

    /**
     * When arguments are missing these fall back to "0" or 0. The ids only feed the statistics
     * strings.
     */
    private val courseId by lazy { arguments?.getString("courseId", "0") ?: "0" }
    private val liveId by lazy { arguments?.getInt("liveId", 0) ?: 0 }
    private val siteId by lazy { arguments?.getInt("siteId", 0) ?: 0 }

    private var adapter: LiveRechargeAdapter? = null

    /**
     * viewModels() scopes both view models to this dialog, so they are rebuilt with it and not
     * shared with the host activity.
     */
    private val livePlayViewModel: LivePlayViewModel by viewModels()
    private val orderViewModel: OrderStatusViewModel by viewModels()
    /**
     * Set when an order payload arrives and read by payResult. It stays empty until then.
     */
    private var orderNo = ""
    /**
     * Null until the list loads or the user taps a package. While null, createOrder gets zero ids.
     */
    private var selectedItem: RechargeItemEntity? = null

    private var _binding: LiveRechargeDialogBinding? = null
    /**
     * Throws if read before onViewCreated assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.NoDimBottomDialogTheme)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here so payResult can receive PayResult events while the dialog is shown.
        EventBus.getDefault().register(this)
        setWindowLayout()
        _binding = LiveRechargeDialogBinding.bind(view)
        initView()
        observeViewModels()
        bindClickListeners()
        // All ids are joined into one string, for example siteId 3, courseId "12", liveId 7 gives
        // "3,12,7".
        StatisticsHelper.recordMulti(
            "chongzhi_pop_show",
            "student_live_page",
            arrayOf(
                "$siteId,$courseId,$liveId"
            )
        )
    }

    @SuppressLint("")
    private fun initView() {
        // Show/hide VIP icon based on VIP status
        val isVip = UserCache.isVipActive(-1)
        // The VIP entry icon is hidden for users whose VIP is active and shown to everyone else.
        binding.ivVip.visibility = if (isVip) View.GONE else View.VISIBLE

        // Setup RecyclerView with 3 columns grid
        binding.rvRecharge.layoutManager = GridLayoutManager(requireContext(), 3)

        // Create adapter with an empty list and click callback.
        adapter = LiveRechargeAdapter(
            emptyList()
        ) { rechargeItem ->
            selectItem(rechargeItem)
        }

        // The adapter starts empty, and onRechargeItemsLoaded fills it once the list arrives.
        binding.rvRecharge.adapter = adapter

        // Add grid spacing decoration (15dp horizontal and vertical)
        val horizontalSpacing = (15 * DisplayUtils.getDensity()).toInt()
        val verticalSpacing = (15 * DisplayUtils.getDensity()).toInt()
        binding.rvRecharge.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = 3,
                spacing = horizontalSpacing,
                includeEdge = true,
                verticalSpacing = verticalSpacing
            )
        )
    }

    private fun setWindowLayout() {
        // Does nothing if the dialog or its window is null.
        dialog?.window?.let { window ->
            val attrs = window.attributes
            window.setGravity(Gravity.BOTTOM)
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back applies the changed width and height.
            window.attributes = attrs
        }
    }

    @SuppressLint("")
    private fun observeViewModels() {
        livePlayViewModel.petalBalance.observe(viewLifecycleOwner) { balance ->
            bindBalance(balance)
        }

        livePlayViewModel.rechargeItems.observe(viewLifecycleOwner) { items ->
            onRechargeItemsLoaded(items)
        }

        livePlayViewModel.firstTopUpPay.observe(viewLifecycleOwner) { pay ->
            onFirstTopUpPay(pay)
        }

        // Starts both loads, whose results reach the observers registered above.
        livePlayViewModel.fetchBalance()
        livePlayViewModel.fetchRechargeList()
    }

    private fun bindBalance(balance: Double?) {
        // The shown text is the formatted amount, then a space, then the unit string.
        binding.tvBalance.text = "${PriceFormatter.formatAmount(balance)} ${getString(R.string.station_money_unit)}"
    }

    private fun onRechargeItemsLoaded(items: List<RechargeItemEntity>?) {
        // Preselects the first package so the price button shows a price and a tap has an item to
        // order. A null or empty list shows a toast and keeps the current selection.
        if (!items.isNullOrEmpty()) {
            selectItem(items[0])
            adapter?.setRechargeList(items)
        } else {
            ToastUtils2.showShortToast("")
        }
    }

    private fun onFirstTopUpPay(firstTopUpPay: FirstTopUpPayBean?) {
        if (firstTopUpPay != null) {
            // Stored before payment starts so payResult can check it later. A null orderNo becomes
            // "".
            orderNo = firstTopUpPay.orderNo.orEmpty()
            val wxPayChecker = WxPayChecker()
            val fmContext = requireContext()
            // Payment starts only when the checker reports the app as installed. Otherwise a toast
            // appears, but orderNo stays stored.
            if (wxPayChecker.isInstalled(fmContext, "FM_WEIXIN")) {
                val activity = requireContext()
                WxPay.pay(
                    activity,
                    firstTopUpPay.partnerId,
                    firstTopUpPay.prepayId,
                    firstTopUpPay.packageValue,
                    firstTopUpPay.nonceStr,
                    firstTopUpPay.timeStamp,
                    firstTopUpPay.sign
                )
            } else {
                ToastUtils2.showToast(context, "未安装微信，无法完成支付")
            }
        } else {
            ToastUtils2.showShortToast("")
        }
    }

    @SuppressLint("")
    private fun selectItem(item: RechargeItemEntity) {
        selectedItem = item
        // The price button shows the chosen package's sale price.
        binding.tvRecharge.text = "${PriceFormatter.formatAmount(item.salePrice)}"
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.ivVip.setOnClickListener { onVipClick(it) }
        binding.tvRecharge.setOnClickListener { onPayClick(it) }
        binding.tvRechargeLink.setOnClickListener { onProtocolClick(it) }
    }

    private fun onCloseClick(view: View) {
        // dismissAllowingStateLoss closes the dialog even after the fragment's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    private fun onVipClick(view: View) {
        AndroidUtils.ViewUtils.onViewClicked(view)
        StatisticsHelper.recordMulti(
            "click_chongzhi_pop_vip",
            "student_live_page",
            arrayOf(
                "$siteId,$courseId,$liveId"
            )
        )
        // Opens the VIP purchase screen, then closes this dialog.
        startActivity(BuyVipActivity.createIntent(requireContext(), bundleDataInt = -1, from = ""))
        dismissAllowingStateLoss()
    }

    private fun onPayClick(view: View) {
        AndroidUtils.ViewUtils.onViewClicked(view)
        // Orders one unit of the selected SKU with distributeSubBrandId fixed at 0. The result
        // comes back through the firstTopUpPay observer.
        livePlayViewModel.createOrder(
            subBrandId = selectedItem?.subBrandId ?: 0,
            distributeSubBrandId = 0,
            productId = selectedItem?.productSkuId ?: 0,
            productNum = 1
        )
    }

    private fun onProtocolClick(view: View) {
        WebPageBuilder().setUrl(KeyConfig.CHARGE_PROTOCOL_URL).navigate()
    }

    /**
     * MAIN delivers the event on the main thread, so toasts and dismissal can run here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(result: PayResult?) {
        // A null or failed result shows a toast and skips the order check.
        if (result == null || !result.result) {
            ToastUtils2.showToast(AppContextHolder.getApplication(), "")
            return
        }

        lifecycleScope.launch {
            // Checks the kept orderNo. Only when it is confirmed does the dialog broadcast
            // RECHARGE_SUCCESS with the selected package's formatted giftAmount and then close.
            if (orderViewModel.isComplateOrderOpt(orderNo)) {
                LivePlayBroadcaster.sendPlayAction(requireContext(), "RECHARGE_SUCCESS", PriceFormatter.formatAmount(selectedItem?.giftAmount))
                dismissAllowingStateLoss()
            }
        }
    }
}
