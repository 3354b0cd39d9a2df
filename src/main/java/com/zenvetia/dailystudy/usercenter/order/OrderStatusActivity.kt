/*
 * Shows one order's detail screen. After the launch extras are injected, it asks
 * OrderStatusViewModel to load the order by orderNo. On each LiveData emission it rebuilds the
 * adapter's list of typed MultiOrderBean rows, the status header and the bottom action bar. The
 * bottom buttons call OrderViewModel to cancel, confirm receipt, pay or add items to the cart, and
 * successful cancel and receipt callbacks reload the detail so the screen redraws from fresh data.
 * An unpaid order runs a CountDownTimer that rewrites the header each second and reloads when it
 * ends, while payment results reach payResult through EventBus; onDestroy cancels the timer and
 * unregisters from EventBus.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.storage.AppInfoCache
import app.storage.UserCache
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.user.PayResult
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.awaitConfirmDialog
import com.zenvetia.calligraphy.utils.dp2px
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.calligraphy.utils.toRoundDrawable
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean
import com.zenvetia.dailystudy.usercenter.order.adapter.OrderStatusAdapter
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import com.zenvetia.mall.dialog.CustomerInfoDialog
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActivityOrderStatusBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import price.PriceFormatter
import com.hi.dhl.binding.viewbind.ActivityViewBinding

/**
 * 订单状态页
 */
@Route(path = "/dailylogic/orderStatus")
class OrderStatusActivity : BaseActivity() {
    /**
     * Filled under the same key that launch writes, but by OrderStatusActivityAutowired.inject in
     * onCreate, so it stays empty until then.
     */
    @Autowired
    @JvmField
    var orderNo: String = ""

    /**
     * Copied in onCreate; the adapter reads it once when created, and bindOrderItems,
     * bindStatusView and payResult branch on the values 0, 1 and 5.
     */
    @Autowired
    @JvmField
    var orderType: Int = 0

    /**
     * Optional extra stored under the key extBean; only payResult reads it, for courseType and
     * courseId.
     */
    @Autowired(name = "extBean")
    @JvmField
    var orderExt: OrderExtBean? = null

    // 申请退款/售后时弹出的对话框
    private val customerInfoDialog: CustomerInfoDialog by lazy {
        CustomerInfoDialog.newInstance()
    }

    /**
     * Source of the order detail: loadOrderDetail starts a fetch and orderDetailLiveData delivers
     * each result to the observer set in onCreate.
     */
    val statusViewModel: OrderStatusViewModel by viewModels()
    /**
     * Runs the user actions addShop, cancelOrder, confirmGoods and payOrder, each called with a
     * completion callback.
     */
    private val orderViewModel: OrderViewModel by viewModels()

    val binding: ActivityOrderStatusBinding by ActivityViewBinding(ActivityOrderStatusBinding::class.java, this)
    /**
     * Created lazily on first access in initView, after injection, so it gets the injected
     * orderType; its click listener shows a new CustomerInfoDialog only when checkLoginOrPrompt
     * returns false.
     */
    val adapter by lazy {
        OrderStatusAdapter(this, orderType).apply {
            setClickListener {
                if (!LoginChecker.checkLoginOrPrompt(this@OrderStatusActivity)) {
                    CustomerInfoDialog.newInstance().show(supportFragmentManager,
                        "CustomerInfoDialog"
                    )
                }
            }
        }
    }
    /**
     * Held so onDestroy, the cancel callback and payResult can stop the running countdown; only
     * startCountdown assigns it.
     */
    var countDownTimer: CountDownTimer? = null
        private set
    /**
     * One loading dialog reused across pay taps; onPayClick shows it and the payOrder callback
     * dismisses it.
     */
    private val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance() }

    /**
     * Gives the action bar the order background with a white title and a white back icon.
     */
    override fun customizeActionBar(view: View) {
        view.setBackgroundResource(R.drawable.bg_order_detail)
        view.findViewById<TextView>(R.id.actionbarTitle)
            ?.setTextColor(Color.parseColor("#ffffff"))
        view.findViewById<ImageView>(R.id.actionbarButtonBack)
            ?.setImageResource(R.drawable.actionbar_button_back_white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading the delegated binding before super.onCreate makes the delegate create it ahead
        // of the base class's own setup.
        binding
        super.onCreate(savedInstanceState)
        // Injection must come before initView, because the lazy adapter captures orderType when it
        // is first created.
        OrderStatusActivityAutowired().inject(this)

        initView()
        EventBus.getDefault().register(this)
        // LiveData hands its latest value to a new observer, so observing after starting the load
        // still receives the result.
        statusViewModel.loadOrderDetail(orderNo)
        statusViewModel.orderDetailLiveData.observe(this) {
            // Every emission, including reloads after actions or when the countdown ends, rebuilds
            // both the list and the status area.
            bindOrderItems(it)
            bindStatusView(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending countdown so its onFinish cannot reload after the screen is gone.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds rows in display order: a contact row chosen by addressCheckRule, logistics, one row
     * per split product, the amounts row, the order number row and, for orderType 0, one extra
     * row; the adapter then takes the whole list.
     */
    private fun bindOrderItems(bean: OrderStatusBean) {
        val data = mutableListOf<MultiOrderBean<CommonStatus>>()
        // 校验规则为ALL，则添加收货信息item
        if (bean.addressCheckRule == "ALL") {
            // A missing address still yields a row, backed by an empty AddressBean.
            MultiOrderBean<CommonStatus>(2).apply {
                this.data = bean.address ?: OrderStatusBean.AddressBean()
                data.add(this)
            }
        } else {
            // 校验规则为PHONE，则添加联系电话item
            if (bean.addressCheckRule == "PHONE") {
                MultiOrderBean<CommonStatus>(7).apply {
                    // Only the phone number is carried into a fresh AddressBean; other address
                    // fields keep their defaults.
                    val addressBean = OrderStatusBean.AddressBean()
                    addressBean.telNumber = bean.address?.telNumber
                    this.data = addressBean
                    data.add(this)
                }
            }
        }

        // 添加物流信息item
        if (!bean.expressList.isNullOrEmpty()) {
            MultiOrderBean<CommonStatus>(5).apply {
                this.data = OrderStatusBean.ExpressList().apply {
                    expressList = bean.expressList
                }
                data.add(this)
            }
        }

        // 商品item
        bean.splitProductList?.forEach { splitBean ->
            MultiOrderBean<CommonStatus>(4).apply {
                // Type 4 rows carry the split product beans, which onAddToCartClick later finds by
                // this type and casts to SplitProductListBean.
                this.data = splitBean
                data.add(this)
            }
        }

        // 订单信息item
        MultiOrderBean<CommonStatus>(3).apply {
            this.data = MultiOrderBean.OrderTail().apply {
                // Null amounts become 0.0, except expressAmount, which is passed through
                // unchanged.
                expressAmount = bean.expressAmount
                productAmount = bean.productAmount ?: 0.0
                totalAmount = bean.totalAmount ?: 0.0
                totalOfferAmount = bean.totalOfferAmount ?: 0.0
                receivableAmount = bean.receivableAmount ?: 0.0
                creditDeductionAmount = bean.creditDeductionAmount ?: 0.0
                offerAmount = bean.offerAmount ?: 0.0
            }
            data.add(this)
        }

        // 订单号item
        MultiOrderBean<CommonStatus>(6).apply {
            this.data = MultiOrderBean.OrderHead().apply {
                orderNo = bean.orderNo
                createTime = bean.createTime
                paidTime = bean.paidTime
            }
            data.add(this)
        }

        if (orderType == 0) {
            // Added only when orderType is 0, with no data attached.
            data.add(MultiOrderBean(8))
        }

        adapter.setData(data)
    }

    /**
     * The bottom bar is emptied first, so an unmatched status leaves contentView null and no bar.
     * Each match also shows a toast on every reload.
     */
    private fun bindStatusView(bean: OrderStatusBean) {
        binding.llOrderCommit.removeAllViews()
        // The REFUND branch also inflates nothing and hides the bar, leaving this null.
        var contentView: View? = null
        when (bean.orderStatus) {
            "CLOSED" -> { //订单关闭
                toastLong("订单已关闭")
                binding.ivOrderDetailStatus.setBackgroundResource(R.drawable.iv_order_closed)
                binding.tvTitle1.text = "订单已关闭"
                binding.tvTitle2.visibility = View.GONE
                (binding.ivOrderDetailStatus.layoutParams)
                    .run {
                        this.width = 81.dp2px().toInt()
                        this.height = 60.dp2px().toInt()
                    }
                (binding.tvTitle1.layoutParams as ConstraintLayout.LayoutParams)
                    .run {
                        this.topMargin = 10.dp2px().toInt()
                    }

                // With attachToRoot true, inflate returns the parent llOrderCommit rather than the
                // inflated layout, so the findViewById calls below search the whole bar.
                contentView = layoutInflater.inflate(R.layout.layout_bottom_other,
                    binding.llOrderCommit,
                    true
                )
                // Closed orders offer only the add-to-cart button, and the whole bar is then
                // hidden for orderType 1 or a site app.
                contentView.findViewById<TextView>(R.id.tv_cancel)!!.visibility = View.GONE
                contentView.findViewById<TextView>(R.id.tv_commit)!!.text = "加入购物车"
                contentView.findViewById<View>(R.id.tv_commit)!!
                    .setOnClickListener { onAddToCartClick(it) }

                if (orderType == 1) {
                    binding.llOrderCommit.visibility = View.GONE
                }
                if (AppConfig.isSiteApp()) { // 站点app移除加入购物车
                    binding.llOrderCommit.visibility = View.GONE
                }
            }
            "WAIT_DELIVER", "PAID" -> { //待商家发货
                // 申请退款
                val orderStatus = "申请退款"
                toastLong("待商家发货")
                binding.ivOrderDetailStatus.setBackgroundResource(R.drawable.iv_order_wait_delivery)
                binding.tvTitle1.text = "待商家发货"
                binding.tvTitle2.visibility = View.VISIBLE
                binding.tvTitle2.text = "已付款待商家发货"
                binding.tvTitle2.visibility = View.VISIBLE
                (binding.tvTitle1.layoutParams as ConstraintLayout.LayoutParams)
                    .run {
                        this.bottomMargin = 15.dp2px().toInt()
                    }
                (binding.ivOrderDetailStatus.layoutParams)
                    .run {
                        this.width = 72.dp2px().toInt()
                        this.height = 60.dp2px().toInt()
                    }
                contentView = layoutInflater.inflate(R.layout.layout_bottom_other,
                    binding.llOrderCommit,
                    true
                )
                // The left button becomes the refund request and the right one is hidden; for
                // orderType 1 the refund button is hidden too.
                contentView.findViewById<TextView>(R.id.tv_cancel)!!.text = orderStatus
                contentView.findViewById<TextView>(R.id.tv_commit)!!.visibility = View.GONE
                contentView.findViewById<View>(R.id.tv_cancel)!!
                    .setOnClickListener { onRefundClick(it) }
                if (orderType == 1) {
                    contentView.findViewById<TextView>(R.id.tv_cancel)!!.visibility = View.GONE
                }

            }
            "WAIT_RECEIVING", "DELIVERED" -> { // 待买家收货
                // 申请退货(站点端显示申请退款) 确定收货
                val orderStatus = if (AppConfig.isSiteApp()) "申请退款" else "申请退货"
                toastLong("待买家收货")
                binding.ivOrderDetailStatus.setBackgroundResource(R.drawable.iv_order_delivery)
                binding.tvTitle1.text = "待买家收货"
                binding.tvTitle2.visibility = View.GONE
                (binding.ivOrderDetailStatus.layoutParams)
                    .run {
                        this.width = 72.dp2px().toInt()
                        this.height = 60.dp2px().toInt()
                    }
                (binding.tvTitle1.layoutParams as ConstraintLayout.LayoutParams)
                    .run {
                        this.topMargin = 10.dp2px().toInt()
                    }
                contentView = layoutInflater.inflate(R.layout.layout_bottom_other,
                    binding.llOrderCommit,
                    true
                )
                // Left button opens the return or refund dialog and the right one confirms
                // receipt; site apps label the left one as a refund.
                contentView.findViewById<TextView>(R.id.tv_cancel)!!.text = orderStatus
                contentView.findViewById<TextView>(R.id.tv_commit)!!.text = "确定收货"

                contentView.findViewById<View>(R.id.tv_cancel)!!
                    .setOnClickListener { onReturnClick(it) }
                contentView.findViewById<View>(R.id.tv_commit)!!
                    .setOnClickListener { onReceiveClick(it) }

            }

            "COMPLETE" -> { //交易完成

                StatisticsHelper.recordAction("ordertetailpage_page_show", "ordertetailpage_page")
                // 申请退货(站点端是申请退款)
                val orderStatus = if (AppConfig.isSiteApp()) "申请退款" else "申请退货"
                toastLong("交易完成")
                binding.ivOrderDetailStatus.setBackgroundResource(R.drawable.iv_order_success)
                binding.tvTitle1.text = "交易完成"
                binding.tvTitle2.visibility = View.GONE
                (binding.ivOrderDetailStatus.layoutParams)
                    .run {
                        this.width = 81.dp2px().toInt()
                        this.height = 60.dp2px().toInt()
                    }
                (binding.tvTitle1.layoutParams as ConstraintLayout.LayoutParams)
                    .run {
                        this.topMargin = 10.dp2px().toInt()
                    }

                contentView = layoutInflater.inflate(R.layout.layout_bottom_other,
                    binding.llOrderCommit,
                    true
                )
                contentView.findViewById<TextView>(R.id.tv_cancel)!!.text = orderStatus
                contentView.findViewById<TextView>(R.id.tv_commit)!!.visibility = View.GONE

                contentView.findViewById<View>(R.id.tv_cancel)!!
                    .setOnClickListener { onReturnClick(it) }
            }
            "REFUND" -> {
                //退款成功
                toastLong("退款成功")
                binding.ivOrderDetailStatus.setBackgroundResource(R.drawable.iv_order_refund)
                binding.tvTitle1.text = "退款成功"
                binding.tvTitle2.visibility = View.GONE
                (binding.tvTitle1.layoutParams as ConstraintLayout.LayoutParams)
                    .run {
                        this.topMargin = 10.dp2px().toInt()
                    }
                (binding.ivOrderDetailStatus.layoutParams)
                    .run {
                        this.width = 81.dp2px().toInt()
                        this.height = 60.dp2px().toInt()
                    }
                // Refunded orders have no actions, so the bar is hidden.
                binding.llOrderCommit.visibility = View.GONE
            }
            "UNPAID" -> { //待付款
                // 取消订单和付款
                toastLong("待付款")
                binding.ivOrderDetailStatus.setBackgroundResource(R.drawable.iv_order_wait_pay)
                binding.tvTitle1.text = "待付款"

                binding.tvTitle2.visibility = View.VISIBLE
                // Remaining time is the server's expiry minus its current time, clamped at zero;
                // for example expiredTime 1,000,000 and currentTime 400,000 give 600,000 ms, shown
                // as 00:10:00.
                val expiredTime = bean.expiredTime ?: 0L
                val remain = maxOf(0L, expiredTime - (bean.currentTime ?: 0L))

                // A zero remainder starts no timer, so the header keeps showing 00:00:00 until
                // another reload.
                if (remain > 0) {
                    startCountdown(remain)
                }

                binding.tvTitle2.text = "${formatCountdown(remain)} 后订单将关闭"
                (binding.tvTitle1.layoutParams as ConstraintLayout.LayoutParams)
                    .run {
                        this.bottomMargin = 15.dp2px().toInt()
                    }
                contentView = layoutInflater.inflate(R.layout.layout_bottom_wait_pay,
                    binding.llOrderCommit,
                    true
                )
                contentView.findViewById<View>(R.id.tv_commit)!!
                    .setOnClickListener { onPayClick(it) }
                contentView.findViewById<View>(R.id.tv_cancel)!!
                    .setOnClickListener { onCancelOrderClick(it) }
                // A null receivableAmount sets the amount text to null.
                contentView.findViewById<TextView>(R.id.tv_money)!!.text =
                    bean.receivableAmount?.let { PriceFormatter.format(it) }
                if (orderType == 1) {
                    contentView.findViewById<View>(R.id.tv_cancel)!!.visibility =
                        View.GONE
                }
            }
        }
        // Gives the commit button of whichever bar was inflated a red rounded background; nothing
        // happens when contentView is null.
        contentView?.findViewById<View>(R.id.tv_commit)?.background =
            Color.parseColor("#FF3145").toRoundDrawable(21.dp2px())
    }

    /**
     * Counts down from millis in one-second ticks, rewriting the header on each tick, then reloads
     * the detail when done so the status is rebound from the server's new state; the started timer
     * is stored in countDownTimer.
     */
    private fun startCountdown(millis: Long) {
        countDownTimer =
            object : CountDownTimer(millis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 每秒更新倒计时
                    val formattedTime = formatCountdown(millisUntilFinished)
                    binding.tvTitle2.text = "$formattedTime 后订单将关闭"
                }

                override fun onFinish() {
                    // Reloading after expiry rebinds the screen from whatever status the server
                    // now returns.
                    statusViewModel.loadOrderDetail(orderNo)

                    countDownTimer?.cancel()
                }
            }.start()
    }

    private fun initView() {
        // This assignment is the adapter's first access, which creates it.
        binding.rvOrderList.adapter = adapter
    }

    // 申请退款
    private fun onRefundClick(view: View) {
        AndroidUtils.triggerThrottle(view)
        StatisticsHelper.recordAction("click_refund", "orderdetailpage")
        // Reuses the single lazy customerInfoDialog, whereas the adapter's listener creates a new
        // dialog each time.
        customerInfoDialog.showIfNotAdded(supportFragmentManager)
    }

    // 申请售后
    private fun onReturnClick(view: View) {
        AndroidUtils.triggerThrottle(view)
        customerInfoDialog.showIfNotAdded(supportFragmentManager)

        StatisticsHelper.recordAction("click_return", "ordertetailpage_page", orderNo)
    }

    // 加入购物车
    private fun onAddToCartClick(view: View) {
        AndroidUtils.triggerThrottle(view)
        // Turns each product of the first type 4 row into one JSON object with brand id, user id,
        // product id, count and fixed channel codes; products in later type 4 rows are not read,
        // and with no such row an empty array is still sent.
        val jsonArray = JsonArray()
        (adapter.all.firstOrNull { (it as MultiOrderBean<*>).type == 4 } as? MultiOrderBean<*>)?.data?.let { bean ->
            (bean as? OrderStatusBean.SplitProductListBean)?.productInfoList?.forEach { item ->
                JsonObject().apply {
                    addProperty("brandId", AppInfoCache.instance.getApiMallBrandId().id)
                    addProperty("userId", UserCache.getInstance().getMallUserId().id)
                    addProperty("productId", item.productId)
                    addProperty("productNum", item.productNum)
                    addProperty("channelCode", "APP")
                    addProperty("secChannelCode", "MY_INFO_PAGE")
                }.let { jsonObject ->
                    jsonArray.add(jsonObject)
                }
            }
        }
        // The success toast runs in addShop's callback, while the click event is recorded right
        // away, whatever the outcome.
        orderViewModel.addShop(jsonArray) {
            ToastUtils.showToast(this, "添加成功")
        }

        StatisticsHelper.recordAction("click_addtocart_orderdetail", "orderdetailpage")
    }


    //取消订单
    private fun onCancelOrderClick(view: View) {
        AndroidUtils.triggerThrottle(view)

        // The confirm dialog suspends on the main thread until answered; only a true answer
        // cancels the order and records the click.
        CoroutineScope(Dispatchers.Main).launch {
            if (this@OrderStatusActivity.awaitConfirmDialog(
                    "确定取消",
                    "不取消",
                    "您是否要取消订单"
                )
            ) {
                orderViewModel.cancelOrder(orderNo) {
                    // The callback can run after the activity is destroyed, so it returns early
                    // rather than reloading.
                    if (isDestroyed) return@cancelOrder
                    statusViewModel.loadOrderDetail(orderNo)
                    // Stops the countdown, since the cancelled order no longer waits for payment.
                    countDownTimer?.cancel()
                }

                StatisticsHelper.recordAction("click_cancel_orderdetail", "orderdetailpage")
            }
        }
    }

    //确定收货
    private fun onReceiveClick(view: View) {
        AndroidUtils.triggerThrottle(view)

        // After confirmation the detail reloads and rebinds status and buttons, unless the
        // activity is already destroyed.
        orderViewModel.confirmGoods(orderNo) {
            if (isDestroyed) return@confirmGoods
            statusViewModel.loadOrderDetail(orderNo)
        }
        StatisticsHelper.recordAction("click_receive", "orderdetailpage")
    }

    private fun onPayClick(view: View) {
        AndroidUtils.triggerThrottle(view)
        // Shows the loading dialog only when it has no dialog yet or that dialog is not showing,
        // so repeated taps do not stack it.
        if (loadingDialog.dialog == null || !loadingDialog.dialog!!.isShowing) {
            loadingDialog.showDialog(supportFragmentManager)
        }

        // The callback only dismisses the loading dialog; success handling lives in payResult,
        // which reacts to PayResult events.
        orderViewModel.payOrder(this, orderNo) {
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
        }
        StatisticsHelper.recordAction("click_pay_orderdetail", "orderdetailpage")
    }

    /**
     * Receives PayResult events on the main thread while registered. A null or failed result, or a
     * destroyed activity, gives a failure toast through the app context; otherwise orderType 5
     * sends a refresh broadcast, orderType 0 opens the pay success page, and every other type, 5
     * included, stops the countdown and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun payResult(result: PayResult?) {
        if (result == null || !result.result || isDestroyed) {
            ToastUtils.showToast(AppContextHolder.getContext(), "支付失败")
            return
        }

        if (orderType == 5) {
            sendBroadcast(Intent("com.zenvetia.app.STATION_NEED_REFRESH_ACTION"))
        }

        if (orderType == 0) {
            // pageType is 2 when the ext bean's courseType is 2 and 3 otherwise, and the course
            // id, not the order number, goes into the orderNo extra.
            ARouter.getInstance().build("/dailylogic/PublicCoursePaySuccessActivity")
                .withInt("pageType", if (orderExt?.courseType == 2) 2 else 3)
                .withString(
                    "orderNo",
                    orderExt?.courseId ?: ""
                ).navigation(this)
        } else {
            countDownTimer?.cancel()
            statusViewModel.loadOrderDetail(orderNo)
        }

    }

    /**
     * Formats milliseconds as HH:mm:ss after removing whole days, so hours run 00 to 23; for
     * example 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05, and leftover
     * milliseconds are dropped.
     */
    private fun formatCountdown(milliseconds: Long): String {
        var totalSeconds = milliseconds
        val millisecondsInDay = 1000 * 60 * 60 * 24L
        val millisecondsInHour = 1000 * 60 * 60L
        val millisecondsInMinute = 1000 * 60L
        totalSeconds %= millisecondsInDay

        val hours = totalSeconds / millisecondsInHour
        totalSeconds %= millisecondsInHour

        val minutes = totalSeconds / millisecondsInMinute
        val seconds = (totalSeconds % millisecondsInMinute) / 1000

        val formattedHours = if (hours < 10) "0$hours" else hours.toString()
        val formattedMinutes = if (minutes < 10) "0$minutes" else minutes.toString()
        val formattedSeconds = if (seconds < 10) "0$seconds" else seconds.toString()

        return "$formattedHours:$formattedMinutes:$formattedSeconds"
    }

    companion object Launcher {
        /**
         * @param orderNo 订单号
         * @param orderType 订单类型
         */
        fun launch(activity: Context, coursePurchaseNumber: String, orderType: Int = 0, bean: OrderExtBean? = null) {
            // The keys orderNo, orderType and extBean must match what OrderStatusActivityAutowired
            // reads; coursePurchaseNumber is what lands in orderNo.
            ARouter.getInstance().build("/dailylogic/orderStatus")
                .withString("orderNo", coursePurchaseNumber)
                .withInt("orderType", orderType)
                .withParcelable("extBean", bean)
                .navigation(activity)
        }
    }
}
