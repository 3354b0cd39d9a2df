/*
 * Shows the VIP purchase page for the membership id passed in the intent. It loads member info and
 * coupons through VipViewModel, lists products in a three-column grid, and starts a WeChat order
 * for the selected product. onCreate inflates the binding and lets initView wire the listeners and
 * LiveData observers before any request is sent. A purchase runs from btnPay (after a login check)
 * through onPurchaseClick, then the orderCommitResult observer, then WxPay. receivePayResult then
 * polls the order status and refreshes member data. The coupon section shows four coupons until
 * "more" is tapped, lets members claim one or all, and sends non-members to couponDialog.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.base.ItemEventListenerExt
import com.zenvetia.calligraphy.base.adapter.FullImageAdapter
import com.zenvetia.calligraphy.ui.vip.PaintingGiftCourseDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.DisplayUtils
import price.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.isDialogShowing
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing
import com.zenvetia.calligraphy.utils.pay.BasePayActivity
import com.zenvetia.calligraphy.utils.pay.WxPay
import com.zenvetia.dailystudy.UserInfoRepository
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponBean
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipProd
import com.zenvetia.module.dailylogic.databinding.ActivityBuyVipBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import login.LoginNavigator
import resources.R
import app.storage.AppInfoCache
import app.storage.UserCache

@Route(path = "/dailylogic/BuyVipActivity")
class BuyVipActivity : BasePayActivity() {

    companion object {
        /**
         * Packs the three extras that the lazy properties read back: the id used for every request
         * and stat, the flag that lets the gift-course dialog close the page, and the source
         * string recorded with the page-show stat.
         */
        fun createIntent(context: Context, bundleDataInt: Int, bundleDataExtFlag: Boolean = false, from: String = ""): Intent {
            return Intent(context, BuyVipActivity::class.java).also {
                it.putExtra("bundleData", bundleDataInt)
                it.putExtra("bundleDataExt", bundleDataExtFlag)
                it.putExtra("bundleDataExt2", from)
            }
        }
    }

    lateinit var binding: ActivityBuyVipBinding

    /**
     * Each selection change re-renders the price area for the newly picked product;
     * selectedPosition is also what onPurchaseClick orders.
     */
    private val vipProdAdapter = VipProdAdapter().apply {
        setCallback(object : ItemEventListenerExt {
            override fun onItemIndexChanged(index: Int) {
                bindVipProd(getItem(index))
            }
        })
    }

    val viewModel by viewModels<VipViewModel>()

    /**
     * Falls back to 0 when there are no extras, and onCreate sends no requests for id 0.
     */
    val bundleDataInt: Int by lazy {
        intent.extras?.getInt("bundleData") ?: 0
    }
    val bundleDataExtStr: String by lazy {
        intent.extras?.getString("bundleDataExt2", "") ?: ""
    }
    val bundleDataExtFlag: Boolean by lazy {
        intent.extras?.getBoolean("bundleDataExt") ?: false
    }

    /**
     * Non-cancelable, and its showing state is the guard in onPurchaseClick that blocks a second
     * order while one is pending; the orderCommitResult and payMessage observers dismiss it.
     */
    val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance(cancelable = false)
    }

    /**
     * Tapping the dialog's action starts the same purchase flow as the pay button, then dismisses
     * the dialog; it is shown only to users whose vipInfo has no expireDate.
     */
    val couponDialog by lazy {
        VipCouponDialog.newInstance {
            onPurchaseClick()
            it.dismissAllowingStateLoss()
        }
    }

    /**
     * RESULT_OK is set only when paySuccess holds true, so the caller can tell whether a purchase
     * happened; the page finishes in both cases.
     */
    private fun finishIfPaid() {
        if (viewModel.paySuccess.value == true) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * Does nothing while the loading dialog is up or no products are loaded. The stat name depends
     * on expireDate: empty means an "open" click, otherwise a "renew" click. The order is created
     * for the selected SKU and its outcome arrives through the orderCommitResult or payMessage
     * observers. The login check happens only in the pay button, not here.
     */
    private fun onPurchaseClick() {
        if (!loadingDialog.isDialogShowing) {
            if (vipProdAdapter.itemCount > 0) {
                val vipInfo = viewModel.vipInfo.value
                if (vipInfo?.expireDate.isNullOrEmpty()) {
                    StatisticsHelper.recordMulti("click_open_button", "vip_page", arrayOf(bundleDataInt.toString()))
                } else {
                    StatisticsHelper.recordMulti("click_renew_button", "vip_page", arrayOf(bundleDataInt.toString()))
                }
                //用户选中了某个商品
                val vipProd = vipProdAdapter.getItem(vipProdAdapter.selectedPosition)
                //发起支付订单请求
                viewModel.createOrder(vipProd.productSkuId)
                //显示loading
                loadingDialog.showDialog(supportFragmentManager)
            }

        }
    }

    private fun onBackClick(view: View) {
        finishIfPaid()
    }

    private fun initView() {
        //返回
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }

        setMemberNameText()

        // Strikes through the original price from the start; bindVipProd sets the same flags again
        // when the product has no copywriting.
        binding.tvOriginPrice.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG

        with(UserCache) {
            binding.ivAvatar.setImageURI(getAvatar().get())
            binding.tvNickname.text = getNickName().get()
            // findUserVip is called with !! only after findVipSetting found a setting for the same
            // id.
            if (findVipSetting(bundleDataInt) != null) {
                binding.userVips.isVisible = true
                binding.userVips.showVips(mutableListOf(findUserVip(bundleDataInt)!!))
            }
        }

        //购买服务
        with(binding.rvVipProd) {
            adapter = vipProdAdapter
            // Three columns with spacing of 15 density units in pixels, e.g. 45 px at density 3.
            layoutManager = GridLayoutManager(this@BuyVipActivity, 3)
            addItemDecoration(GridSpacingItemDecoration(3, (DisplayUtils.getDensity() * 15).toInt(), false))
        }

        binding.btnPay.setOnClickListener {
            // Logged-out users are sent to login and no order is attempted.
            if (!AppInfoCache.getLoginStatus().get()) {
                LoginNavigator.toLogin(this@BuyVipActivity)
                return@setOnClickListener
            }
            onPayClick(it)
        }

        //微信支付
        viewModel.orderCommitResult.observe(this) {
            //拉微信支付界面
            WxPay.startPay(this, it.partnerId, it.prepayId, it.packageValue, it.nonceStr, it.timeStamp, it.sign, it.orderNo)
            // The loading dialog closes once WeChat is launched; the payment outcome comes back
            // later through receivePayResult.
            loadingDialog.dismissAllowingStateLoss()
        }
        //支付结果信息
        viewModel.payMessage.observe(this) {
            // Any message, even an empty one, ends the loading state; a toast appears only for
            // non-empty text.
            loadingDialog.dismissAllowingStateLoss()
            if (!it.isNullOrEmpty()) ToastUtils2.showToast(this, it)
        }

        //vip服务
        val vipServiceAdapter = FullImageAdapter()
        binding.rvVipService.adapter = vipServiceAdapter

        // An empty expireDate marks a non-member. It selects the grey description, white nickname
        // and "open" button label, while a member gets the expiry date, gold colours and the
        // "renew" label.
        viewModel.vipInfo.observe(this) { vipInfo ->
            if (vipInfo.expireDate.isNullOrEmpty()) {
                binding.tvVipDesc.text = getString(
                    R.string.vip_info_desc
                )
                binding.tvVipDesc.setTextColor(Color.parseColor("#999999"))
                binding.tvNickname.setTextColor(Color.WHITE)
                binding.btnPay.text = "立即开通"
            } else {
                // expireDate must match yyyy-MM-dd'T'HH:mm:ss; it is parsed with that pattern and
                // then reformatted with TimeUtils' default pattern.
                binding.tvVipDesc.text = getString(
                    R.string.vip_expire_date_text,
                    TimeUtils.formatWithPattern(TimeUtils.parseWithPattern(vipInfo.expireDate, "yyyy-MM-dd'T'HH:mm:ss"))
                )
                binding.tvVipDesc.setTextColor(Color.parseColor("#B2A48A"))
                binding.tvNickname.setTextColor(Color.parseColor("#FEDD9E"))
                binding.btnPay.text = "立即续费"
            }
            setMemberNameText(vipInfo.memberName ?: "")

            // The product list is replaced wholesale. The price area is rebound only when there is
            // at least one item and a valid selection, so an empty list leaves the old prices
            // showing.
            vipProdAdapter.setItems(vipInfo.vipList)
            vipProdAdapter.notifyDataSetChanged()

            if (vipProdAdapter.itemCount > 0 && vipProdAdapter.selectedPosition > -1) {
                bindVipProd(vipProdAdapter.getItem(vipProdAdapter.selectedPosition))
            }

            // The first service with imageType 2 becomes the banner; imageType 1 entries with a
            // non-null URL fill the service image list in order.
            vipInfo.vipService.firstOrNull { it.imageType == 2 }?.let {
                binding.ivVipBanner.setImageURI(it.imageUrl)
            }
            val adsList = vipInfo.vipService.filter { it.imageType == 1 }.mapNotNull { it.imageUrl }
            vipServiceAdapter.setItems(adsList)
            vipServiceAdapter.notifyDataSetChanged()
        }

        //优惠券
        val couponAdapter = VipCouponAdapter()
        binding.layoutCoupon.rvCoupon.adapter = couponAdapter
        binding.layoutCoupon.rvCoupon.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                (DisplayUtils.getDensity() * 8).toInt(),
                false,
                (DisplayUtils.getDensity() * 10).toInt()
            )
        )
        // The stat is recorded before the null check, so it counts taps made before info loads. A
        // non-member sees the dialog with this coupon's amount. A member claims only this coupon,
        // and only if it is unclaimed; tapping a claimed coupon does nothing.
        couponAdapter.itemClickListener = setOnItemClick@{ item, position ->
            StatisticsHelper.recordMulti("couponcard_click", "memberpage", arrayOf(bundleDataInt.toString()))
            if (viewModel.vipInfo.value == null) {
                return@setOnItemClick
            }

            val vipInfo = viewModel.vipInfo.value!!
            if (vipInfo.expireDate.isNullOrEmpty()) {
                couponDialog.setBundleData(PriceFormatter.formatMoney(item.couponAmount))
                couponDialog.showDialogIfNotShowing(supportFragmentManager, "coupon")
            } else if (!item.hasStatus) {
                lifecycleScope.launch(CoroutineErrorHandler.handler()) {
                    val resp = viewModel.receiveCoupons(bundleDataInt, setOf(item))
                    // On success, only this row is marked and redrawn and a toast reports
                    // resp.data. The button state is recomputed only while "get all" is visible,
                    // that is, while the full coupon list is in the adapter.
                    if (resp.isSuccessDataNotNull) {
                        item.hasStatus = true
                        couponAdapter.notifyItemChanged(position)

                        ToastUtils2.showTip(this@BuyVipActivity, "获得${resp.data}张优惠券，快去“我的”->“优惠券”页面使用吧！")

                        if (binding.layoutCoupon.tvGetAll.isVisible) {
                            updateCouponButton(couponAdapter.getDataList())
                        }
                    }
                }
            }
        }
        // The adapter holds the first four coupons at this point, so drop(4) appends the rest. For
        // example, with 7 coupons, 3 are inserted at positions 4 to 6. The "more" button is then
        // replaced by "get all".
        binding.layoutCoupon.tvMore.setOnClickListener {
            AndroidUtils.debounceClickAction(it)
            StatisticsHelper.recordMulti("more_btn_click", "memberpage", arrayOf(bundleDataInt.toString()))
            val viewModelVipCoupon = viewModel.vipCoupon.value
            val all = viewModelVipCoupon?.couponList
            if (all.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val couponList = all.drop(4)
            couponAdapter.addItems(couponList)
            binding.layoutCoupon.tvMore.isVisible = false
            binding.layoutCoupon.tvGetAll.isVisible = true

            couponAdapter.notifyItemRangeInserted(4, couponList.size)
            updateCouponButton(couponAdapter.getDataList())
        }
        // A non-member sees the dialog with the total coupon amount. A member claims every
        // unclaimed coupon currently in the adapter in one request, and no request is sent when
        // none are left.
        binding.layoutCoupon.tvGetAll.setOnClickListener {
            AndroidUtils.debounceClickAction(it)
            StatisticsHelper.recordMulti("getall_btn_click", "memberpage", arrayOf(bundleDataInt.toString()))
            val vipInfo = viewModel.vipInfo.value
            if (vipInfo == null) {
                return@setOnClickListener
            }

            if (vipInfo.expireDate.isNullOrEmpty()) {
                couponDialog.setBundleData(PriceFormatter.formatMoney(viewModel.vipCoupon.value?.totalCouponAmount))
                couponDialog.showDialogIfNotShowing(supportFragmentManager, "coupon")
                return@setOnClickListener
            }

            val needSetItemList = couponAdapter.getItems().filter { !it.hasStatus }
            if (needSetItemList.isEmpty()) {
                return@setOnClickListener
            }
            lifecycleScope.launch(CoroutineErrorHandler.handler()) {
                val resp = viewModel.receiveCoupons(bundleDataInt, needSetItemList.toSet())
                if (resp.isSuccessDataNotNull) {
                    // Every item is marked claimed, not just those sent, since the rest were
                    // already claimed.
                    couponAdapter.getItems().forEach {
                        it.hasStatus = true
                    }
                    couponAdapter.notifyDataSetChanged()
                    updateCouponButton(couponAdapter.getDataList())

                    ToastUtils2.showTip(this@BuyVipActivity, "获得${resp.data}张优惠券，快去“我的”->“优惠券”页面使用吧！")
                }
            }
        }

        // "价值 " is three characters, so spans starting at index 3 colour and bold just the amount
        // and the 元 unit.
        viewModel.vipCoupon.observe(this) { coupon ->
            binding.layoutCoupon.root.isVisible = true
            binding.layoutCoupon.tvCouponValue.text = SpannableStringBuilder().let {
                val content = "价值 ${PriceFormatter.formatMoney(coupon.totalCouponAmount)}元"
                it.append(content)
                it.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F1260A")),
                    3,
                    content.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.setSpan(StyleSpan(Typeface.BOLD), 3, content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                it
            }
            // Fewer than five coupons are all shown with "get all", and its state is computed now.
            // Five or more show the first four with "more", and the "get all" state is computed
            // only after "more" is tapped.
            if (coupon.couponList.isNullOrEmpty()) {
                binding.layoutCoupon.rvCoupon.isVisible = false
                binding.layoutCoupon.tvMore.isVisible = false
                binding.layoutCoupon.tvGetAll.isVisible = false
            } else {
                if (coupon.couponList!!.size < 5) {
                    couponAdapter.setItems(coupon.couponList!!)
                    binding.layoutCoupon.tvMore.isVisible = false
                    binding.layoutCoupon.tvGetAll.isVisible = true

                    couponAdapter.notifyDataSetChanged()
                    updateCouponButton(coupon.couponList!!)
                } else {
                    couponAdapter.setItems(coupon.couponList!!.take(4))
                    binding.layoutCoupon.tvMore.isVisible = true
                    binding.layoutCoupon.tvGetAll.isVisible = false

                    couponAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun onPayClick(view: View) {
        AndroidUtils.debounceClickAction(view)
        onPurchaseClick()
    }

    /**
     * The sale price goes through PriceFormatter while the market price uses plain toString. When
     * copyWriting is empty, the default label and the struck-through market price show. Otherwise
     * the copywriting replaces them and the original price is cleared.
     */
    fun bindVipProd(vipProd: VipProd) {
        binding.tvSalePrice.text = PriceFormatter.formatMoney(vipProd.salePrice)
        binding.tvOriginPrice.text = vipProd.marketPrice?.toString()
        if (vipProd.copyWriting.isNullOrEmpty()) {
            binding.tvCopyWriting.setText(R.string.vip_origin_money_no_unit_text)
            binding.tvOriginPrice.text = vipProd.marketPrice?.toString()
            binding.tvOriginPrice.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvCopyWriting.text = vipProd.copyWriting
            binding.tvOriginPrice.text = ""
        }
    }

    /**
     * Called with the default empty name before info loads, which gives the bare "会员" titles. Each
     * span covers only the first memberName.length characters, so only the name is coloured, and
     * an empty name yields a zero-length span.
     */
    private fun setMemberNameText(memberName: String = "") {
        binding.tvMemberName.text = "${memberName}会员"
        binding.tvVipPackageTitle.text = SpannableStringBuilder("${memberName}会员套餐").let {
            it.setSpan(
                ForegroundColorSpan(Color.parseColor("#E0AD5A")),
                0,
                memberName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            it
        }
        binding.tvVipServiceTitle.text = SpannableStringBuilder("${memberName}会员专属服务").let {
            it.setSpan(
                ForegroundColorSpan(Color.parseColor("#E0AD5A")),
                0,
                memberName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            it
        }
        binding.layoutCoupon.tvCouponTitle.text = SpannableStringBuilder("${memberName}会员优惠").let {
            it.setSpan(
                ForegroundColorSpan(Color.parseColor("#E0AD5A")),
                0,
                memberName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            it
        }
    }

    /**
     * An empty list counts as fully claimed, so the button is disabled. For example, [claimed,
     * unclaimed] leaves it enabled with the "get all" label.
     */
    fun updateCouponButton(allExChanged: List<VipCouponBean>) {
        val isAllHasStatus = if (allExChanged.isEmpty()) true else allExChanged.all { it.hasStatus }
        binding.layoutCoupon.tvGetAll.isEnabled = !isAllHasStatus
        binding.layoutCoupon.tvGetAll.text = if (isAllHasStatus) {
            "已全部领取"
        } else {
            "全部领取"
        }
    }

    /**
     * finishIfPaid sets the result and finishes before the default back handling runs.
     */
    override fun onBackPressed() {
        finishIfPaid()
        super.onBackPressed()
    }

    /**
     * Observers are registered in initView before the two requests go out, and requests are
     * skipped for id 0. The page-show stat carries the source string rather than the id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        if (bundleDataInt != 0) {
            viewModel.requestVipInfo(bundleDataInt)
            viewModel.requestVipCoupon(bundleDataInt)
        }

        StatisticsHelper.recordMulti("vip_page_show", "vip_page", arrayOf(bundleDataExtStr))
    }

    /**
     * The success flag comes from extra "bundleData". The order id comes from "bundleDataExt1", or
     * else from the last order commit result.
     */
    override fun receivePayResult(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }
        val paySuccess = intent.getBooleanExtra("bundleData", false)
        // 支付订单号
        val payOrderId = intent.getStringExtra("bundleDataExt1") ?: viewModel.orderCommitResult.value!!.orderNo

        if (paySuccess) {

            // Waits one second before each query and repeats while the result is not a success
            // with data other than false, for at most three queries. For example, a failed first
            // query followed by a true second one gives two queries over about two seconds. Member
            // info and user info are refreshed whatever the final result is.
            lifecycleScope.launch {
                loadingDialog.showDialog(supportFragmentManager)
                delay(1000)
                var res = viewModel.queryPayResult(payOrderId)
                // at most three queries, one second apart
                var count = 1
                while (!(res.isSuccess && res.data != false) && count < 3) {
                    delay(1000)
                    res = viewModel.queryPayResult(payOrderId)
                    count++
                }
                viewModel.requestVipInfo(bundleDataInt)
                UserInfoRepository.refreshUserInfo(true)

                loadingDialog.dismissAllowingStateLoss()

                // Re-reads the cached member setting so the badge row can appear after the
                // purchase, with the same !! rule as in initView.
                with(UserCache) {
                    if (findVipSetting(bundleDataInt) != null) {
                        binding.userVips.isVisible = true
                        binding.userVips.showVips(mutableListOf(findUserVip(bundleDataInt)!!))
                    }
                }

                // With gift courses enabled, the dialog replaces the success toast, and dismissing
                // it closes the page only when bundleDataExtFlag was set by the caller.
                if (AppConfig.isGiftCourseEnabled()) {
                    PaintingGiftCourseDialog.show(
                        supportFragmentManager,
                        this@BuyVipActivity,
                        "购买成功！",
                        15,
                        "painting_vip_pop_page",
                        "painting_vip_pop_page_show",
                        object : PaintingGiftCourseDialog.OnDismissListener {
                            override fun onDismiss() {
                                if (bundleDataExtFlag) {
                                    finishIfPaid()
                                }
                            }
                        }
                    )
                } else {
                    ToastUtils2.showToast(this@BuyVipActivity, "支付成功")
                }
            }
        } else {
            // A failed payment shows a toast only; no status query is made.
            ToastUtils2.showToast(this, "支付失败")
        }
    }
}
