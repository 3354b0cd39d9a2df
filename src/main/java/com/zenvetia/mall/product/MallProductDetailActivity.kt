/*
 * Shows one mall product: the entry id, source site and mode come in through the intent, the view
 * model loads the product, and observers push the result into the binding and into hand-built
 * views (attribute rows, description images, service text, coupon and label lists). Buy, cart,
 * specs, coupon, customer and service taps go through login checks and dialogs, and a chosen SKU
 * observed from the view model opens the order page. A scroll listener shows the sticky tab and
 * back-to-top button, using positions measured after the first layout pass. Mode 5 hides the cart,
 * customer service and add-to-cart controls and skips loading the cart count.
 */
package com.zenvetia.mall.product

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.banner.BannerV
import com.zenvetia.calligraphy.base.bean.SiteWrapper
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CollectionUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.dailystudy.usercenter.order.OrderDetailActivity
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.mall.MallRepository
import com.zenvetia.mall.cart.ShoppingCartActivity
import com.zenvetia.mall.dialog.CustomerInfoDialog
import com.zenvetia.mall.dialog.SpecsDialogFragment
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.mall.gooddetail.GoodServiceInfoDialog
import com.zenvetia.module.dailylogic.databinding.ActivityMallProductDetailBinding
import com.zenvetia.module.dailylogic.databinding.ItemMallProductDetailAttrBinding

import app.resources.DrawableRes2
import app.resources.LayoutIds
import app.storage.AppInfoCache

import android.text.style.ImageSpan

import org.json.JSONArray

@Route(path = "/dailylogic/MallProductDetailActivity")
open class MallProductDetailActivity : BaseActivity() {

    /**
     * Assigned in onCreate before super.onCreate and before any listener, observer or adapter
     * touches it.
     */
    lateinit var binding: ActivityMallProductDetailBinding

    /**
     * Created with the activity, so every observer in bindListeners and every dialog callback
     * shares this one instance.
     */
    private val viewModel = MallProductDetailViewModel(MallRepository.getInstance())

    private var bannerAdapter: MallProductDetailBannerAdapter? = null
    private var couponAdapter: MallProductCouponAdapter? = null
    private var labelAdapter: MallProductLabelAdapter? = null
    /**
     * Read again when buy events are recorded and when the order page opens; null means no source,
     * and then neither stats nor OrderExtBean carry it.
     */
    private var site: SiteWrapper ?= null // 来源信息
    private var entryId = 0 // 来源Id
    /**
     * Must be read from the intent before bindListeners runs, because that method hides the cart
     * and service controls when it equals 5.
     */
    private var mode = 0

    /**
     * Loaded and sized on the first non-empty bindServiceInfo call, then reused for every later
     * bind.
     */
    private var serviceIcon: Drawable? = null //服务
    companion object IntentLauncher {


        /**
         * Writes the three extras under the same keys that onCreate reads back: "bundleDataExt"
         * for entryId, "bundleDataExt1" for site and "bundleDataExt2" for mode. A missing site
         * stays null, and a missing int extra reads back as 0.
         */
        fun createIntent(
            context: Context,
            entryId: Int,
            site: SiteWrapper? = null,
            mode: Int = 0,
        ): Intent {
            val intent = Intent(context, MallProductDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("bundleDataExt", entryId)
            bundle.putParcelable("bundleDataExt1", site)
            bundle.putInt("bundleDataExt2", mode)
            intent.putExtras(bundle)
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_mall_product_detail)
        super.onCreate(savedInstanceState)

        // 1. 设置标题
        setTitleText("商品详情")

        site = intent.getParcelableExtra("bundleDataExt1")
        entryId = intent.getIntExtra("bundleDataExt", 0)
        // Copied into locals so the nullable site can be smart-cast in the null check below; a
        // mutable property cannot be smart-cast.
        val entryId = entryId
        val site = site

        if (site != null) {
            StatisticsHelper.recordEvent(
                "shangpin_details_page_show",
                "shangpin_details_page",
                "$entryId,${site.siteId}"
            )
        }

        mode = intent.getIntExtra("bundleDataExt2",0)

        binding.setVm(viewModel)
        binding.lifecycleOwner = this

        // The launch mode is also written into couponCount, so any binding expression reading
        // couponCount sees the mode value.
        viewModel.couponCount.value = mode

        // 3. 绑定数据和事件监听
        bindListeners()
        // Only posts work; the real listener is attached after layoutDetail has been laid out and
        // has a y position.
        setupScrollListener()

        // 4. 加载商品数据
        viewModel.loadProductData(entryId)

        // 5. 设置Banner Adapter
        bannerAdapter = MallProductDetailBannerAdapter(this, viewModel)
        binding.banner.setAdapter(bannerAdapter!!)

        // 6. 开启Banner自动播放
        binding.banner.startAutoPlay()

        // 7. 测量并缓存滚动容器高度
        binding.scrollView.post {
            // Posted so the scroll view has been measured; until then headerHeight stays -1.
            measureHeaderHeight()
        }

        //8.价格渲染
        binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        //9.页面埋点
        StatisticsHelper.recordEvent("goodsdetailpage_show", "goodsdetailpage")

    }

    override fun onStart() {
        super.onStart()
        //已登录且mode不为5时，加载购物车数量
        if (AppInfoCache.getLoginStatus().get() && mode != 5) {
            // Runs on every start, not only on creation, so the cart badge is refreshed when the
            // user comes back, for example from the cart screen.
            viewModel.loadShoppingCartCount()
        }
    }

    // 动态添加attribute行
    private fun addAttrRow(key: String, value: String) {
        // Inflated with attachToParent false and then added by hand, so each call appends exactly
        // one row after any existing rows.
        val attrItemBinding = ItemMallProductDetailAttrBinding.inflate(
            LayoutInflater.from(this),
            binding.llAttrContainer, false
        )
        attrItemBinding.tvAttrKey.text = key
        attrItemBinding.tvAttrValue.text = value
        binding.llAttrContainer.addView(attrItemBinding.root)
    }

    // 滚动监听
    private var headerHeight = -1 // 滚动容器高度
    /**
     * Falls back to 1000 px until attachScrollListener replaces it with the measured top of
     * layoutDetail.
     */
    private var scrollThreshold = 1000 // 商品信息区块的顶部位置（Y轴坐标）

    private fun setupScrollListener() {
        // 1. 获取并记录商品信息区块的顶部位置
        binding.layoutDetail.post {
            attachScrollListener()
        }
    }

    //2. 测量scrollview滚动阈值（商品信息的top位置）
    private fun attachScrollListener() {
        // 3. 获取商品信息区块的顶部Y坐标
        scrollThreshold = binding.layoutDetail.y.toInt()

        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            updateStickyViews(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    //3. 滚动监听，头部元素层叠视图
    private fun updateStickyViews(
        v: NestedScrollView,
        scrollX: Int, scrollY: Int,
        oldScrollX: Int, oldScrollY: Int
    ) {
        // 4. 判断是否滚动到商品信息区块
        if (scrollY < scrollThreshold) {
            // The two checks are independent. For example, with threshold 800 and headerHeight
            // 1600, scrollY 900 shows the tab but not the back-to-top button, while scrollY 1700
            // shows both.
            binding.layoutStickyTab.visibility = View.GONE        // 滚动高度小于商品信息区块顶部，隐藏
        } else {
            binding.layoutStickyTab.visibility = View.VISIBLE      // 滚动高度大于或等于商品信息区块顶部，显示
        }
        // 5. 判断是否显示回到顶部按钮
        if (scrollY < headerHeight) {
            binding.ivBackTop.visibility = View.GONE        // 滚动高度小于滚动容器高度，隐藏
        } else {
            binding.ivBackTop.visibility = View.VISIBLE      // 滚动高度大于或等于滚动容器高度，显示
        }
    }

    //4.测量及缓存滚动容器高度
    private fun measureHeaderHeight() {
        headerHeight = binding.scrollView.height
    }

    //5.数据绑定
    private fun bindListeners() {
        // Toast 消息监听
        viewModel.toastMessage.observe(this@MallProductDetailActivity) { message ->
            showMessage(message)
        }

        // 商品详情数据监听
        viewModel.productDetail.observe(this@MallProductDetailActivity) { detail ->
            onProductLoaded(detail)
        }

        // Banner滑动监听
        binding.banner.addOnPageChangeListener(object : BannerV.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                Log.e("mall_dev", "onPageSelected: position=$position", )
                // Page indices start at 0, so page 0 writes "1" and page 2 writes "3" into
                // quantityInput.
                val quantity = position+1
                viewModel.quantityInput.value = quantity.toString()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // 返回顶部
        binding.tvTabGoods.setOnClickListener {
            scrollToTopClick(it)
        }

        // 商品详情悬停按钮
        binding.tvTabDetail.setOnClickListener {
            scrollToDescriptionClick(it)
        }

        // 点击回到顶部
        binding.ivBackTop.setOnClickListener {
            scrollToTopAnchorClick(it)
        }

        // 客服按钮
        binding.layoutService.setOnClickListener {
            onCustomerClick(it)
        }

        // 服务按钮
        binding.layoutServiceInfo.setOnClickListener {
            onServiceClick(it)
        }

        // 用于监听来自 规格弹窗的"购买"模式，跳到订单确认页面
        viewModel.selectedSkuId.observe(this){
            // Every value the view model posts to selectedSkuId, including null, goes straight to
            // the order page.
            openOrderPage(it)
        }

        // 弹窗
        viewModel.showSpecDialog.observe(this){
            showSpecsDialogForBuy(it)
        }
        // 立即购买
        binding.tvBuyNow.setOnClickListener {
            onBuyClick(it)
        }
        // 加入购物车
        binding.tvAddCart.setOnClickListener {
            onAddCartClick(it)
        }
        // 购物车
        binding.layoutCart.setOnClickListener {
            onCartClick(it)
        }
        // 规格选择点击监听
        binding.layoutSpecs.setOnClickListener {
            onSpecsClick(it)
        }

        // Mode 5 hides these four controls once, at setup; onStart also skips the cart count for
        // this mode.
        if(mode == 5){
            binding.layoutService.visibility = View.GONE
            binding.layoutCart.visibility = View.GONE
            binding.tvCartCount.visibility = View.GONE
            binding.tvAddCart.visibility = View.GONE
        }
    }

    /**
     * The screen's back click; a subclass adds its own handling.
     */
    protected open fun onBackClick() {}

    /**
     * A null message is passed through to ToastUtils2 unchanged.
     */
    private fun showMessage(message: String?) {
        ToastUtils2.showToast(this@MallProductDetailActivity, message)
    }

    //立即购买按钮点击：立即购买
    private fun onBuyClick(view: View) {
        val site = site
        if (site != null) {
            // Recorded before the double-click guard and the login check, so a tap from a
            // logged-out user is still counted.
            StatisticsHelper.recordEvent(
                "click_buy",
                "shangpin_details_page",
                "$entryId,${site.siteId}"
            )
        }

        AndroidUtils.preventDoubleClick(view)

        // 登录校验
        if (LoginChecker.checkLoginOrPrompt(this)) {
            return
        }
        // The view model decides what happens next, for example whether to post showSpecDialog or
        // selectedSkuId.
        viewModel.onBuyNowClick()
    }

    //加入购物车：点击加入购物车
    private fun onAddCartClick(view: View) {
        AndroidUtils.preventDoubleClick(view)
        // 登录校验
        if (LoginChecker.checkLoginOrPrompt(this)) {
            return
        }

        viewModel.onAddCartClick()
    }

    //购物车：点击购物车
    private fun onCartClick(view: View) {
        // 登录校验
        if (LoginChecker.checkLoginOrPrompt(this)) {
            return
        }
        val intent = Intent()
        intent.setClass(this, ShoppingCartActivity::class.java)
        startActivity(intent)

        StatisticsHelper.recordEvent(
            "click_shoppingcart_detail",
            "goodsdetailpage",
        )
    }

    //规格选择：点击规格选择
    private fun onSpecsClick(view: View) {
        // 登录校验
        if (LoginChecker.checkLoginOrPrompt(this)) {
            return
        }
        val specsDetail = viewModel.specsDetail.value
        val productDetail = viewModel.productDetail.value
        // Opens in non-buy mode (showBuy false). A missing product passes SPU id 0. The last
        // selected spec is passed in, so the dialog reopens on it.
        val fragment = SpecsDialogFragment.Factory.newInstance(specsDetail, productDetail?.productSpuId ?:0, "PRODUCT_PAGE",
            false,viewModel.selectedSpec.value, {res->
            //点击加入购物车
            viewModel.cartCount.value = (viewModel.cartCount.value?: 0) + res
        }, {res -> //更新UI显示
            viewModel.selectedSpec.value = res
        })
        fragment.show(supportFragmentManager, "SpecsDialogFragment")

        StatisticsHelper.recordEvent(
            "click_specselsction",
            "goodsdetailpage",
        )
    }

    /**
     * Runs on every productDetail emission. Each binder below clears or toggles its own views, so
     * a reload replaces the previous content instead of adding to it.
     */
    private fun onProductLoaded(productDetail: ProductDetailDataObject) {
        // 绑定商品信息到UI
        binding.setProduct(productDetail)

        // 动态添加描述图片
        bindDescImages(productDetail)

        addAttrRows(productDetail.productAttrs)

        bindServiceInfo(productDetail.otherAttrs)

        //优惠劵列表
        bindCoupons(productDetail)

        //标签栏
        bindLabels(productDetail)
    }

    //点击回到顶部
    private fun scrollToTopClick(view: View) {
        binding.scrollView.smoothScrollTo(0, 0)
    }
    //点击商品详情：跳转到商品详情
    private fun scrollToDescriptionClick(view: View?) {
        // Reads layoutDetail.y at click time, so it scrolls to where the detail block is after any
        // layout change.
        binding.scrollView.smoothScrollTo(0, binding.layoutDetail.y.toInt())
    }

    //点击回到顶部
    private fun scrollToTopAnchorClick(view: View?) {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    //客服
    private fun onCustomerClick(view: View?) {
        if (LoginChecker.checkLoginOrPrompt(this@MallProductDetailActivity)) {
            return
        }
        val dialog = CustomerInfoDialog.newInstance()
        dialog.show(supportFragmentManager, "CustomerInfoDialog")

        StatisticsHelper.recordEvent(
            "click_customer",
            "goodsdetailpage",
        )
    }

    //服务
    private fun onServiceClick(view: View?) {
        // The dialog opens only when the list is non-empty; the stats event is recorded either
        // way.
        if(!CollectionUtils.isEmpty(viewModel.productDetail.value?.otherAttrsList)){
            val fragment = GoodServiceInfoDialog.newInstance(viewModel.productDetail.value!!.otherAttrsList!!)
            fragment.show(supportFragmentManager, "GoodServiceInfoDialog")
        }

        StatisticsHelper.recordEvent(
            "click_service",
            "goodsdetailpage",
        )
    }

    //购买结算
    private fun openOrderPage(selectedSkuId: Int?) {
        //跳转页面
        val skuId = selectedSkuId?:0

        // One line item with quantity 1. A null SKU becomes product id 0, and mode and the source
        // site are passed through to the order page.
        val cartItem = GoodsItemEntity(productId = skuId, productNum = 1)
        val carts = arrayListOf(cartItem)
        // 跳转到确认订单页面
        OrderDetailActivity.launchWithOrders(this, carts,"ITEM_PAGE", mode,
            if (site != null) OrderExtBean(siteWrapper = site) else null)
    }

    //弹窗（立即购买、加入购物车）
    private fun showSpecsDialogForBuy(showBuy: Boolean?) {
        val specsDetail = viewModel.specsDetail.value
        val productDetail = viewModel.productDetail.value
        val fragment = SpecsDialogFragment.Factory.newInstance(specsDetail, productDetail?.productSpuId ?:0, "PRODUCT_PAGE",
            showBuy,viewModel.selectedSpec.value, {res->
                //点击加入购物车
                viewModel.cartCount.value = (viewModel.cartCount.value?: 0) + res
            }, {res -> //更新UI显示
                viewModel.selectedSpec.value = res
            })
        fragment.show(supportFragmentManager, "SpecsDialogFragment")
    }

    //属性列表
    private fun addAttrRows(attrsString: String?) {
        // Cleared first so that reloading the product does not append duplicate rows; on an empty
        // string or a parse failure the container stays empty and layoutAttrs keeps its previous
        // visibility.
        binding.llAttrContainer.removeAllViews()
        if (attrsString.isNullOrEmpty()) return

        val jsonArray = try {
            JSONArray(attrsString)
        } catch (e: Exception) {
            // 解析失败直接返回
            return
        }

        // Only a successfully parsed array decides whether the attributes section is shown.
        if(jsonArray.length() == 0){
            binding.layoutAttrs.visibility = View.GONE
        }else{
            binding.layoutAttrs.visibility = View.VISIBLE
        }

        for (i in 0..jsonArray.length()) {
            // optJSONObject returns null for entries that are not objects, so those are skipped.
            // Missing keys become empty strings through optString.
            val item = jsonArray.optJSONObject(i)
            item?.let {
                val key = it.optString("attr_key")
                val value = it.optString("attr_value")
                addAttrRow(key, value)
            }
        }
    }

    //优惠劵列表
    private fun bindCoupons(productDetail: ProductDetailDataObject){
        if(productDetail.couponList.isNullOrEmpty()){
            binding.layoutCoupon.visibility = View.GONE
        }else{
            binding.layoutCoupon.visibility = View.VISIBLE
            // The adapter and a single-line wrapping flex layout manager are created only on the
            // first non-empty bind; later binds only replace the adapter's prices list.
            if(couponAdapter == null){
                couponAdapter = MallProductCouponAdapter(this@MallProductDetailActivity)
                binding.rvCoupons.adapter = couponAdapter

                val couponManager = FlexBoxLayoutManagerMaxLines(this@MallProductDetailActivity)
                couponManager.maxLines = 1
                couponManager.flexWrap = FlexWrap.WRAP
                binding.rvCoupons.layoutManager = couponManager
            }

            // The list is refilled in place; no notify call is made here, so redrawing depends on
            // the adapter.
            couponAdapter!!.prices.clear()
            couponAdapter!!.prices.addAll(productDetail.couponList!!)

            // Set again on every bind, replacing the earlier listener, so only one handler is ever
            // active.
            binding.layoutCoupon.setOnClickListener {
                onCouponsClick(it)
            }
        }
    }

    //优惠，点击查看优惠劵
    private fun onCouponsClick(view: View) {
        // 登录校验
        if (LoginChecker.checkLoginOrPrompt(this)) {
            return
        }

        // The dialog lists viewModel.coupons, not the product's couponList used for the chips, and
        // opens only when that list is non-empty.
        if(!viewModel.coupons.isNullOrEmpty()){
            val dialog = CouponListDialog.newInstance(viewModel.coupons)
            dialog.show(supportFragmentManager, "CouponListDialog")
        }
    }

    //商品标签
    private fun bindLabels(productDetail: ProductDetailDataObject){
        if(productDetail.labels.isNullOrEmpty()){
            binding.rvLabels.visibility = View.GONE
        }else{
            binding.rvLabels.visibility = View.VISIBLE
            // Created on first use only; later binds pass the new labels to the same adapter.
            if(labelAdapter == null){
                labelAdapter = MallProductLabelAdapter(this@MallProductDetailActivity)
                binding.rvLabels.adapter = labelAdapter

                val itemManager = FlexboxLayoutManager(this@MallProductDetailActivity)
                itemManager.setFlexWrap(FlexWrap.WRAP)
                binding.rvLabels.layoutManager = itemManager
            }

            labelAdapter!!.setLabels(productDetail.labels)
        }
    }

    //描述图片：动态添加描述图片
    private fun bindDescImages(productDetail: ProductDetailDataObject) {
        binding.llDescImages.removeAllViews()

        // A null descInfoImgs adds nothing. Otherwise each comma-separated part becomes a
        // full-width ImageView, added in order before its image loads.
        productDetail.descInfoImgs?.split(",")?.forEach { imgUrl ->
            val imageView = ImageView(this@MallProductDetailActivity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            binding.llDescImages.addView(imageView)

            // 使用Glide设置图片宽度100%，并自动按比例缩放高度
            Glide.with(imageView)
                .asBitmap()
                .load(imgUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        imageView.setImageBitmap(resource)
                        // Posted so the ImageView has a measured width before its height is
                        // computed from the bitmap.
                        imageView.post {
                            updateImageHeight(resource, imageView)
                        }
                    }
                })
        }
    }

    //更新图片高度：
    private fun updateImageHeight(resource: Bitmap, imageView: ImageView) {
        val imageWidth = resource.width

        val imageHeight = resource.height

        Log.e("mall_dev", "onResourceReady: width=$imageWidth, height=$imageHeight", )
        // 获取当前的LayoutParams
        val params = imageView.layoutParams
        // The 0.1 factors cancel out, so scale is view width divided by bitmap width. For example,
        // a view 1080 px wide and a 720×1440 bitmap give scale 1.5 and height 2160.
        val scale = (imageView.width * 0.1).toFloat() / (imageWidth * 0.1).toFloat()
        // 高度按比例计算
        params.height = (imageHeight * scale).toInt()
        imageView.layoutParams = params
    }

    //服务到店信息
    private fun bindServiceInfo(serviceInfo: String?){
        if(TextUtils.isEmpty(serviceInfo)){
            binding.tvServiceTitle.visibility = View.GONE
            binding.layoutServiceInfo.visibility = View.GONE
            binding.tvServiceInfo.visibility = View.GONE
        }else{
            binding.tvServiceTitle.visibility = View.VISIBLE
            binding.layoutServiceInfo.visibility = View.VISIBLE
            binding.tvServiceInfo.visibility = View.VISIBLE
            
            // The bounds make the icon a 14 dp square pushed down by 1 px, which an ImageSpan
            // needs in order to draw.
            if(serviceIcon == null){
                serviceIcon = resources.getDrawable(DrawableRes2.activity_mall_product_detail_icon_service)
                serviceIcon?.setBounds(0,1, DisplayUtils.dpToPx(this, 14f).toInt(), DisplayUtils.dpToPx(this, 14f).toInt()+1)
            }

            val spannableStringBuilder = SpannableStringBuilder()

            // Each non-empty comma-separated entry becomes "a <info>  ", and the span replaces the
            // leading "a" with the icon. For example, two entries give two icon-led items
            // separated by double spaces.
            serviceInfo?.split(",")?.forEach { info ->
                if(!TextUtils.isEmpty(info)){
                    val start: Int = spannableStringBuilder.length

                    (spannableStringBuilder).append("a ${info}  ")
                    // One span object is created per entry, but every span shares the same cached
                    // serviceIcon drawable.
                    val drawableSpan = ImageSpan(serviceIcon!! )
                    spannableStringBuilder.setSpan(
                        drawableSpan,
                        start, (start) + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE //显示在图标首部
                    )
                }
            }

            binding.tvServiceInfo.text = spannableStringBuilder
        }
    }
}
