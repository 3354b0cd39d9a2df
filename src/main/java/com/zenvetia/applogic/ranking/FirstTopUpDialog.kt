/*
 * Shows a first top-up offer and takes the user through paying for it with WeChat Pay.
 * MineViewModel loads the offer list, and the observer fills the button's price text and the
 * horizontal gift list from the first entry only. Tapping the button creates an order from that
 * entry and opens WeChat Pay when it is installed. The pay result comes back as a PayResult on
 * EventBus, which is registered in onCreate and unregistered in onDestroy. On success the dialog
 * polls the order status, broadcasts FIRST_RECHARGE_SUCCESS and dismisses itself.
 */
package com.zenvetia.applogic.ranking

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.StyleRes2
import com.zenvetia.applogic.databinding.DialogFirstTopUpBinding
import com.zenvetia.applogic.mine.vm.MineViewModel
import com.zenvetia.applogic.player.LivePlayBroadcaster
import com.zenvetia.applogic.wallet.bean.FirstTopUpBean
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.user.PayResult
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.formatDouble
import com.zenvetia.calligraphy.utils.pay.WxPay
import com.zenvetia.calligraphy.utils.pay.WxPayChecker
import com.zenvetia.dailystudy.usercenter.order.OrderStatusViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FirstTopUpDialog: DialogFragment() {

    /**
     * Set only through newInstance, and run on every top-up tap before the order request starts.
     */
    private var onTopUpCallback: (() -> Unit)? = null
    private var onCloseCallback: (() -> Unit)? = null

    companion object {
        /**
         * The callback is kept in a field, not in the fragment arguments, so an instance the
         * system recreates with the no-argument constructor has none.
         */
        fun newInstance(callback: (() -> Unit)? = null) = FirstTopUpDialog().apply {
            this.onTopUpCallback = callback
        }
    }

    private val giftAdapter = FirstTopUpRvAdapter()
    private lateinit var binding: DialogFirstTopUpBinding
    /**
     * Both view models are scoped to this dialog, so the order number that createOrder leaves in
     * mineViewModel is still there when payResult polls with it.
     */
    private val mineViewModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }
    private val orderViewModel by viewModels<OrderStatusViewModel>()

    /**
     * The observer is tied to viewLifecycleOwner, so list updates stop once the dialog's view is
     * destroyed.
     */
    private fun initView() {
        binding.firstTopUpRv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.firstTopUpRv.adapter = giftAdapter
        binding.couponClose.setOnClickListener(::onCloseClick)
        binding.topUpBtn.setOnClickListener(::onTopUpButtonClick)

        mineViewModel.firstTopUps.observe(viewLifecycleOwner, this::bindFirstTopUp)
    }

    private fun initData() {
        mineViewModel.getFirstTopUpBean()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
        onCloseCallback?.invoke()
    }

    /**
     * The order uses the first offer's sub-brand and SKU, and -1 is passed as the middle argument.
     * If firstTopUps is null or empty, both ids fall back to 0 and the order is still requested.
     */
    private fun onTopUpButtonClick(view: View) {
        onTopUpCallback?.invoke()
        lifecycleScope.launch {
            val firstTopUpList = mineViewModel.firstTopUps.value
            val brandId = firstTopUpList?.getOrNull(0)?.subBrandId ?: 0
            val skuId = firstTopUpList?.getOrNull(0)?.productSkuId ?: 0
            val result = mineViewModel.createOrder(brandId,-1, skuId)
            if (result.isSuccess) {
                val wxPayChecker = WxPayChecker()
                // Each WeChat field comes from result.value and may be null. A failed createOrder
                // shows nothing.
                if (wxPayChecker.isInstalled(requireContext(), "FM_WEIXIN")) {
                    /* 拉起微信支付 */
                    WxPay.pay(
                        requireContext(),
                        result.value?.partnerId,
                        result.value?.prepayId,
                        result.value?.packageValue,
                        result.value?.nonceStr,
                        result.value?.timeStamp,
                        result.value?.sign
                    )
                } else {
                    ToastUtils2.showToast(context, "未安装微信，无法完成支付")
                }
            }
        }
    }

    /**
     * If the list is null, empty or starts with null, nothing changes and the earlier content
     * stays. Otherwise the text is cleared and then built from two spans. For salePrice 9.9 and
     * marketPrice 30, it reads "立即充值 ￥<formatted 9.9> " in the large bold style, followed by the
     * struck-through "<formatted 30>".
     */
    private fun bindFirstTopUp(dataList: List<FirstTopUpBean?>?) {
        if (!dataList.isNullOrEmpty() && dataList[0] != null) {
            binding.topUpBtn.text = null
            binding.topUpBtn.append(formatSalePrice("立即充值 ￥${dataList[0]?.salePrice.formatDouble()} "))
            binding.topUpBtn.append(formatMarketPrice("${dataList[0]?.marketPrice.formatDouble()}"))
            giftAdapter.setItems(dataList[0]?.giftPackageList)
            giftAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The spans cover the whole string, from 0 to its length, so the full sale label is 18dp, bold
     * and red.
     */
    fun formatSalePrice(price: String): SpannableString {
        val spannableString = SpannableString(price)// 字体大小
        val attr = AbsoluteSizeSpan(PhoneUtils.dpToPx(context, 18f).toInt())
        spannableString.setSpan(attr, 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 字体样式加粗
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)// 字体样式
        // 字体颜色
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#CD3F37")), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)// 字体颜色
        return spannableString
    }

    /**
     * The market price is smaller, at 12dp, in the same red, and struck through across its full
     * length.
     */
    fun formatMarketPrice(content: String): SpannableString {
        val spannableString = SpannableString(content)
        // 字体大小
        val attr = AbsoluteSizeSpan(PhoneUtils.dpToPx(context, 12f).toInt())
        spannableString.setSpan(attr, 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#CD3F37")), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 删除线
        spannableString.setSpan(StrikethroughSpan(), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Registering here and unregistering in onDestroy keeps pay results arriving for the
     * fragment's whole life, not only while its view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setStyle(STYLE_NO_TITLE, StyleRes2.DialogActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFirstTopUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. A null result or a false result both count as failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(result: PayResult?) {
        "微信支付回调： ${result?.result}"
        if (result != null && result.result) {
            lifecycleScope.launch {
                // 轮询订单状态，最多 3 次
                var count = 0;
                // The wait comes before each check. If the order never completes, the checks run
                // at about 1s, 2s and 3s and stop at count 3. The broadcast and dismiss happen
                // either way. A null orderNo is queried as "".
                do {
                    delay(1000)
                    val completed = orderViewModel.isComplateOrder(mineViewModel.orderNo.value ?: "")
                    count++
                } while (!completed && count < 3)
                LivePlayBroadcaster.sendPlayAction(requireContext(), "FIRST_RECHARGE_SUCCESS")
                dismissAllowingStateLoss()
            }
        } else {
            // Uses the application context, so the toast does not depend on the fragment still
            // being attached.
            ToastUtils2.showToast(AppContextHolder.application, "支付失败")
        }
    }
}
