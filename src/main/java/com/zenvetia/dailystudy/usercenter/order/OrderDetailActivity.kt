/*
 * Runs a checkout screen that asks the view model for a priced quote, shows it as typed list rows,
 * re-quotes when the user changes quantity, address, credit or coupon, and then submits the order.
 * onCreate calls getCourseDetail, and the view model's LiveData feeds each quote into
 * bindOrderDetail, which rebuilds the adapter rows. changeOrder and addOrder both rebuild their
 * request bodies from those adapter rows, together with the shared couponId, useCredit and
 * addressId state. addOrder picks a view-model call by orderType and stores the returned string in
 * bundleData. payResult later uses that string to pick the next screen once an EventBus payment
 * result arrives.
 */
package com.zenvetia.dailystudy.usercenter.order

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.user.PayResult
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DialogUtils
import com.zenvetia.calligraphy.utils.DrawableUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean
import com.zenvetia.dailystudy.usercenter.order.adapter.OrderDetailAdapter
import com.zenvetia.dailystudy.usercenter.order.entity.OrderDetailBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import com.zenvetia.mall.address.AddressEditActivity
import com.zenvetia.mall.address.AddressListActivity
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActivityShopOrderDetailBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import org.greenrobot.eventbus.ThreadMode
import com.zenvetia.calligraphy.utils.PhoneUtils
import app.storage.UserCache
import price.PriceFormatter

@Route(path = "/dailylogic/orderDetail")
class OrderDetailActivity : BaseActivity() {
    val binding: ActivityShopOrderDetailBinding by ActivityViewBinding(ActivityShopOrderDetailBinding::class.java, this)

    @JvmField
    @Autowired
    var productId: Int = 0

    @JvmField
    @Autowired
    var productNum: Int = 0

    /**
     * Selects the adapter mode, which creation call addOrder makes, the coupon goodsType and the
     * post-payment route in payResult.
     */
    @JvmField
    @Autowired
    var orderType: Int = 0

    /**
     * Supplies site fields for type 5 and for statistics, psyId for type 2, and courseId and
     * courseType for type 1.
     */
    @JvmField
    @Autowired
    var extBean: OrderExtBean? = null

    /**
     * Injected by launchWithOrders; when null or empty, onCreate replaces it with a single item
     * built from productId and productNum.
     */
    @JvmField
    @Autowired
    var orderList: ArrayList<GoodsItemEntity>? = arrayListOf()

    @JvmField
    @Autowired
    var secChannelCode: String = ""

    /**
     * Null means no address is chosen; changeOrder only sends it when it is set.
     */
    var addressId: Int? = null
        private set

    val viewModel: OrderDetailViewModel by viewModels()

    /**
     * Lazy so that orderType is read when initView first touches the adapter, not when the
     * activity is constructed.
     */
    val adapter: OrderDetailAdapter by lazy { OrderDetailAdapter(this, orderType) }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAddressResult(result)
    }

    /**
     * Public flag; onResume re-quotes once while it is true and then clears it.
     */
    var pendingRefresh: Boolean = false
    var orderDetail: OrderDetailBean? = null
        private set
    /**
     * The chosen value sets both the per-quote flag and the user preference, then re-quotes; -1
     * arguments leave every quantity unchanged unless a product id is -1.
     */
    val scoreDialog by lazy {
        OrderScoreChoiceDialog.factory.create(this) {
            useCredit = it
            creditEnabled = it
            changeOrder(-1, -1)
        }
    }
    private val couponDialog by lazy {
        // The params are captured on first use only; showCoupons pushes fresh ones through
        // updateJson before each show.
        CouponsChoiceDialog.factory.create(this, buildCouponParams()) {
            couponId = it
            changeOrder(-1, -1)
        }
    }
    private val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance() }
    /**
     * Blank means no coupon; bindOrderDetail overwrites it with the coupon the server applied.
     */
    var couponId: String = ""
    /**
     * Filled by the callback passed to the order-creation calls and forwarded by payResult.
     */
    var bundleData: String = ""
    /**
     * Recomputed from creditEnabled and the server's canUseCredit on every non-empty quote;
     * creditEnabled only changes through the score dialog.
     */
    private var useCredit = true
    var creditEnabled = true

    private fun initView() {
        setActionbarTitle("我的订单")
        binding.submitButton.background = DrawableUtils.roundRect(Color.parseColor("#FF3145"), DialogUtils.dp(21))
        binding.recyclerView.adapter = adapter
        viewModel.getOrderDetail().observe(this) { bindOrderDetail(it) }
        // Receives (productId, productNum) and re-quotes with that one quantity replaced.
        adapter.setQuantityChangeListener(::changeOrder)
        adapter.setAddressClickListener { changeAddress() }
        adapter.setCreditClickListener { showScoreDialog() }
        adapter.setCouponClickListener { showCoupons() }
        // 列表滚动时头部背景跟随上移
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Accumulates the scroll offset, so scrolling down 30px and then another 20px
                // leaves the header at -50.
                binding.headerBackground.translationY = binding.headerBackground.translationY - dy
            }
        })
    }

    /**
     * 打开地址Picker
     */
    private fun changeAddress() {
        // With a known address, opens the picker seeded with it; otherwise opens the editor to
        // create the first address.
        addressId?.let {
            addressLauncher.launch(AddressListActivity.createIntent(this, true, it))
        } ?: run {
            addressLauncher.launch(AddressEditActivity.IntentBuilder.createIntent(this))
        }
    }

    private fun onAddressResult(result: ActivityResult) {
        // addressId changes only when the result carries the extra; a value of -1 clears it to
        // null.
        if (result.data != null && result.data!!.hasExtra("addressId")) {
            val addressId = result.data!!.getIntExtra("addressId", -1)
            this.addressId =
                if (addressId == -1) null
                else addressId
        }
        // Re-quotes even when the picker was cancelled, because it sits outside the extra check.
        changeOrder(-1, -1)
    }

    /**
     * Built from the current quote; before any quote arrives, the amounts are added as JSON nulls
     * and skuIds is empty.
     */
    private fun buildCouponParams(): JsonObject {
        return JsonObject().apply {
            addProperty("userId", UserCache.userId().get())
            addProperty("couponId", couponId)
            val skuArray = JsonArray()
            // Gathers every productId across every split group, so an id that appears in two
            // groups is listed twice.
            orderDetail?.splitProductList?.forEach {
                it.productInfoList?.forEach { bean ->
                    skuArray.add(bean.productId)
                }
            }
            add("skuIds", skuArray)
            addProperty("productAmount", orderDetail?.productAmount)
            addProperty("maxDiscountRate", orderDetail?.maxDiscountRate)
            addProperty("creditDeductionAmount", orderDetail?.creditDeductionAmount)
        }
    }

    /**
     * Rebuilds the full product list from the adapter's product rows. For example, with rows {11,
     * qty 1} and {12, qty 2}, changeOrder(12, 5) sends [{1, 11}, {5, 12}]. Any row that shares the
     * matched id gets the new quantity.
     */
    private fun changeOrder(productId: Int, productNum: Int) {
        val productList = JsonArray()
        val jsonObject = JsonObject().apply {
            addProperty("couponId", couponId)
            addProperty("goldCoinNum", "")
            // A coupon counts as used exactly when couponId is not blank.
            addProperty("useCoupon", couponId.isNotBlank())
            addProperty("useCoin", false)
            addProperty("useCredit", useCredit)
            addressId?.let { addProperty("addressId", it) }
            adapter.all.forEach {
                if (it.type == 4) {
                    // Product rows with a null product list are skipped. The cast assumes every
                    // type-4 row holds a split product group.
                    val bean = ((it.data as OrderStatusBean.SplitProductListBean).productInfoList ?: return@forEach)
                    bean.forEach { data ->
                        val item = JsonObject()
                        if (data.productId == productId) {
                            item.addProperty("productNum", productNum)
                        } else {
                            item.addProperty("productNum", data.productNum)
                        }
                        item.addProperty("productId", data.productId)
                        productList.add(item)
                    }
                }
            }
            add("productList", productList)
        }
        viewModel.updateCourseDetail(jsonObject)
    }

    private fun showCoupons() {
        // Tags the click with the first product's SPU id, or an empty string when there is no
        // product.
        StatisticsHelper.recordAction("couponbar_click", "ordersettlepage", orderDetail?.splitProductList?.getOrNull(0)?.productInfoList?.getOrNull(0)?.productSpuId?.toString() ?: "")
        // Rebuilds the params on each open so the dialog sees the latest amounts and coupon;
        // course orders (type 1) also add goodsType CLASS.
        if (!couponDialog.isShowing) {
            val jsonObject = buildCouponParams()
            if (orderType == 1) {
                jsonObject.addProperty("goodsType", "CLASS")
            }
            couponDialog.updateJson(jsonObject)
            couponDialog.show()
        }
    }

    private fun showScoreDialog() {
        if (!scoreDialog.isShowing) {
            scoreDialog.show()
        }
    }


    /**
     * Called for every quote the LiveData emits, and each call replaces all rows. Taking couponId
     * from couponUser keeps later requests consistent with the server's choice, and an empty
     * string clears it when no coupon applies.
     */
    fun bindOrderDetail(orderDetail: OrderDetailBean) {
        this.orderDetail = orderDetail
        couponId = orderDetail.couponUser?.id ?: ""
        // This is the first access of the lazy score dialog if it has not been opened yet.
        scoreDialog.bindCredit(orderDetail)
        // A quote with no product groups switches to the empty view, whose retry repeats the
        // initial request with the same arguments as onCreate.
        if (orderDetail.splitProductList.isNullOrEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.setClickAction {
                viewModel.getCourseDetail(orderList!!, "", "", secChannelCode = secChannelCode)
            }
        } else {
            binding.emptyView.visibility = View.GONE
            binding.bottomBar.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            // Each new detail limits the credit choice to what the server allows and the user has
            // kept; null counts as false. creditEnabled is left alone, so a user opt-out still
            // hides the deduction in the amount row.
            useCredit = creditEnabled && (orderDetail.canUseCredit ?: false)
            binding.priceText.text = PriceFormatter.format(orderDetail.receivableAmount)
            binding.submitButton.setOnClickListener { addOrder(it) }
            // 列表项类型：4 商品，3 金额，2 收货地址，7 手机号，1 订单备注
            val list = arrayListOf<MultiOrderBean<CommonStatus>>()
            orderDetail.splitProductList?.forEach {
                list.add(MultiOrderBean<CommonStatus>(type = 4).apply { data = it })
            }
            list.add(
                MultiOrderBean<CommonStatus>(type = 3).apply {
                    // Missing amounts fall back to 0.0, except expressAmount and receivableAmount,
                    // which are passed through as they are.
                    data = MultiOrderBean.OrderTail().also {
                        it.expressAmount = orderDetail.expressAmount
                        it.productAmount = orderDetail.productAmount ?: 0.0
                        it.totalAmount = orderDetail.totalAmount ?: 0.0
                        it.totalOfferAmount = orderDetail.totalOfferAmount ?: 0.0
                        it.receivableAmount = orderDetail.receivableAmount
                        it.offerAmount = orderDetail.offerAmount ?: 0.0
                        it.haveCoupon = viewModel.getLoadingState().value ?: false
                        // The deduction is shown only while the user keeps credit enabled, even if
                        // the server reports an amount.
                        it.creditDeductionAmount = if (creditEnabled) orderDetail.creditDeductionAmount ?: 0.0 else 0.0
                        it.canUseCredit = orderDetail.canUseCredit
                    }
                }
            )
            if (orderDetail.addressCheckRule == "ALL") {
                list.add(
                    MultiOrderBean<CommonStatus>(type = 2).apply {
                        // An empty AddressBean has a null id, so addOrder stops with a prompt
                        // until an address is picked.
                        data = orderDetail.address ?: OrderStatusBean.AddressBean()
                        addressId = orderDetail.address?.id
                    }
                )
            } else if (orderDetail.addressCheckRule == "PHONE") {
                list.add(
                    MultiOrderBean<CommonStatus>(type = 7).apply {
                        data = OrderStatusBean.AddressBean().also {
                            // Prefills the phone row from the cached user; addOrder checks it when
                            // the order is submitted.
                            it.telNumber = UserCache.phone().get()
                        }
                    }
                )
            }
            list.add(
                MultiOrderBean<CommonStatus>(type = 1).apply {
                    data = MultiOrderBean.OrderTail()
                }
            )
            adapter.setItems(list)
        }
    }

    /**
     * Walks the rows in their list order. A missing address or invalid phone returns early with a
     * toast, before the loading dialog or the submit statistic, so no request is made.
     */
    fun addOrder(view: View) {
        AndroidUtils.ViewUtils.hideKeyboard(view)
        if ((extBean?.siteWrapper?.siteId ?: 0) > 0) {
            StatisticsHelper.recordAction("click_shangpin_buy_dingdan", "dingdan_page", "${productId},${extBean?.siteWrapper?.siteId}")
        }
        val jsonObject = JsonObject()
        val productList = JsonArray()
        adapter.all.forEach { it ->
            when (it.type) {
                4 -> {
                    ((it.data as OrderStatusBean.SplitProductListBean).productInfoList?: return@forEach).forEach { bean ->
                        val item = JsonObject()
                        item.addProperty("productId", bean.productId)
                        item.addProperty("productNum", bean.productNum)
                        productList.add(item)
                    }
                }
                1 -> {
                    jsonObject.addProperty("orderMem", (it.data as MultiOrderBean.OrderTail).orderMem)
                }
                2 -> {
                    val addressBean = it.data as OrderStatusBean.AddressBean
                    if (addressBean.id == null) {
                        ToastUtils2.show(this, "请选择收货地址")
                        return
                    }
                    jsonObject.addProperty("addressId", addressBean.id)
                }
                7 -> {
                    val addressBean = it.data as OrderStatusBean.AddressBean
                    if (PhoneUtils.isValidPhone(addressBean.telNumber)) {
                        jsonObject.addProperty("telNumber", addressBean.telNumber)
                    } else {
                        ToastUtils2.show(this, "请输入正确手机号")
                        return
                    }
                }
            }
        }
        // Credit, coupon and channel fields come from the shared state, and the remaining fields
        // are fixed values.
        jsonObject.addProperty("useCredit",  useCredit)
        jsonObject.addProperty("creditNum",  orderDetail?.creditNum)
        jsonObject.add("productList", productList)
        jsonObject.addProperty("useCoin", false)
        jsonObject.addProperty("useCoupon", couponId.isNotBlank())
        jsonObject.addProperty("couponId", couponId)
        jsonObject.addProperty("goldCoinNum", "")
        jsonObject.addProperty("type", "")
        jsonObject.addProperty("title", "")
        jsonObject.addProperty("companyCode", "")
        jsonObject.addProperty("secChannelCode", secChannelCode)
        jsonObject.addProperty("discountRule", "COUPON_COIN")
        // Avoids showing the loading dialog a second time on repeated taps.
        if (loadingDialog.dialog?.isShowing != true) {
            loadingDialog.showDialog(supportFragmentManager)
        }
        // Callback for the order-creation calls. It dismisses the loading dialog and stores the
        // returned string, but does nothing once the activity is destroyed.
        val action: (String) -> Unit = {
            if (!isDestroyed) {
                if (loadingDialog.isAdded) {
                    loadingDialog.dismissAllowingStateLoss()
                }
                bundleData = it
            }
        }
        when(orderType) {
            // 订单类型
            0, 3, 5 -> {
                if (orderType == 3) {
                    jsonObject.addProperty("isHide", "1")
                } else if (orderType == 5) {
                    if(extBean?.siteWrapper!=null){
                        jsonObject.addProperty("siteId", extBean?.siteWrapper?.siteId)
                        jsonObject.addProperty("subBrandId", extBean?.siteWrapper?.subBrandId)
                        jsonObject.addProperty("distributeSiteId", extBean?.siteWrapper?.distributeSiteId)
                        jsonObject.addProperty("distributeSubBrandId", extBean?.siteWrapper?.distributeSubBrandId)
                    }
                }
                viewModel.addOrder(this, jsonObject, orderDetail?.receivableAmount ?: 0.0, action)
            }
            // Evaluation orders send psyId and pass no amount.
            2 -> {
                if(orderType==3){
                    jsonObject.addProperty("isHide", "1")
                }
                jsonObject.addProperty("psyId", extBean?.psyId)
                viewModel.createEvaluationOrder(this, jsonObject, action)
            }
            1 -> {
                // 课程
                if (!extBean?.courseId.isNullOrEmpty()) {
                    if (extBean?.courseType != null) {
                        viewModel.createCourseOrder(this, jsonObject, orderDetail?.receivableAmount ?: 0.0, action,extBean!!)
                    } else {
                        if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
                        ToastUtils2.show(this, "课程参数错误")
                    }
                } else {
                    if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
                    ToastUtils2.show(this, "课程参数错误")
                }
            }
            else -> {
                if(orderType==3){
                    jsonObject.addProperty("isHide", "1")
                }
                viewModel.addOrder(this, jsonObject, orderDetail?.receivableAmount ?: 0.0, action)
            }
        }
        // Recorded after any dispatch, including the course-parameter failure path.
        StatisticsHelper.recordAction("click_submitorder", "myorderpage")
    }


    /**
     * Recolours the action bar to white-on-background; the null-safe lookups tolerate a layout
     * without the title or back button.
     */
    override fun customizeActionBar(actionbar: View) {
        actionbar.setBackgroundResource(R.drawable.bg_order_detail)
        actionbar.findViewById<TextView>(R.id.actionbarTitle)?.setTextColor(Color.parseColor("#ffffff"))
        actionbar.findViewById<ImageView>(R.id.actionbarButtonBack)?.setImageResource(R.drawable.actionbar_button_back_white)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the delegated binding property before super.onCreate so it is initialized first.
        binding
        super.onCreate(savedInstanceState)
        initView()
        // Registration lets payResult receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // launch passes only productId and productNum, so a one-item list is built for the quote
        // request.
        if (orderList.isNullOrEmpty()) {
            orderList = arrayListOf(GoodsItemEntity(productId = productId, productNum = productNum))
        }
        viewModel.getCourseDetail(orderList!!, "", "", secChannelCode = secChannelCode)
        if ((extBean?.siteWrapper?.siteId ?: 0) > 0) {
            StatisticsHelper.recordAction("shangpin_page_show","dingdan_page","${productId},${extBean?.siteWrapper?.siteId}")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-quotes with unchanged quantities once per raised flag.
        if (pendingRefresh) {
            changeOrder(-1, -1)
            pendingRefresh = false
        }
    }

    /**
     * Delivered on the main thread. A null result is treated as a failure by types 0 and 5 and by
     * the else branch, while types 2 and 3 still finish with RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(resultBean: PayResult?) {
        // Only an explicit failed result stops types 3 and 2 here; the screen stays open.
        if ((resultBean != null && !resultBean.result && (orderType == 3 || orderType == 2))) {
            ToastUtils2.show(this, "支付失败")
            return
        }
        when (orderType) {
            // The status screen is opened whether payment succeeded or not; the toast only adds
            // the failure notice.
            0 -> {
                OrderStatusActivity.launch(activity = this, coursePurchaseNumber = bundleData, orderType = orderType)
                if (resultBean == null || !resultBean.result || isDestroyed) {
                    ToastUtils2.show(this, "支付失败")
                }
                finish()
            }
            // course
            1 -> {
                // On success, opens the course success page with pageType 2 when courseType is 2
                // and 3 otherwise; on failure, opens the status screen with extBean.
                if (resultBean != null && resultBean.result) {
                    ARouter.getInstance().build("/dailylogic/PublicCoursePaySuccessActivity")
                        .withInt("pageType", if (extBean?.courseType == 2) 2 else 3)
                        .withString("orderNo", extBean?.courseId ?: "")
                        .navigation(this)
                } else {
                    OrderStatusActivity.launch(activity = this, coursePurchaseNumber = bundleData, orderType = 1, extBean)
                }
                finish()
            }

            2 -> {
                // Waits for the order-status query on productId before returning bundleData to the
                // caller.
                viewModel.queryOrderStatus(this,productId) {
                    val intent = Intent()
                    intent.putExtra("bundleData", bundleData)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
            3 -> {
                val intent = Intent()
                intent.putExtra("bundleData", bundleData)
                setResult(RESULT_OK, intent)
                finish()
            }
            else -> {
                if (orderType == 5) {
                    // Type 5 broadcasts a refresh action before showing the status screen.
                    sendBroadcast(Intent("com.zenvetia.app.STATION_NEED_REFRESH_ACTION"))
                }
                OrderStatusActivity.launch(activity = this, coursePurchaseNumber = bundleData, orderType = orderType)
                if (resultBean == null || !resultBean.result || isDestroyed) {
                    ToastUtils2.show(this, "支付失败")
                }
                finish()
            }
        }
    }

    companion object {
        /**
         * Single-product entry. With an Activity and a requestCode, types 2 and 3 can return
         * RESULT_OK with bundleData; the default requestCode of -1 passes no request code.
         */
        fun launch(
            context: Activity,
            productId: Int,
            productNum: Int = 1,
            secChannelCode: String,
            orderType: Int = 0,
            extBean: OrderExtBean? = null,
            requestCode: Int = -1
        ) {
            ARouter.getInstance().build("/dailylogic/orderDetail").withInt("productId", productId)
                .withInt("productNum", productNum)
                .withString("secChannelCode", secChannelCode).withInt("orderType", orderType)
                .withParcelable("extBean", extBean).navigation(context, requestCode)
        }

        /**
         * Multi-product entry that passes the whole list; it has no requestCode, so no result is
         * requested.
         */
        fun launchWithOrders(
            context: Context,
            orderList: ArrayList<GoodsItemEntity>,
            secChannelCode: String = "",
            orderType: Int = 0,
            extBean: OrderExtBean? = null
        ) {
            ARouter.getInstance().build("/dailylogic/orderDetail").withSerializable("orderList", orderList)
                .withString("secChannelCode", secChannelCode).withInt("orderType", orderType)
                .withParcelable("extBean", extBean).navigation(context)
        }
    }

}
