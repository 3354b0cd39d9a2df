/*
 * Shows one course's detail page, opened by route with the courseId, courseType and optional
 * adItem fields marked for ARouter autowiring. onCreate builds the views and registers every
 * observer, then refreshCourseData asks courseViewModel for the detail. The courseDetail observer
 * fills the banner, picture list and price, and picks one of three bottom-bar states: paid, VIP
 * prompt or unpaid. The tabs and the scroll position follow each other: a tab click scrolls to its
 * section, and scrolling checks the tab whose section holds the offset and fades the tab bar in.
 * Buy clicks go through skipOrderBuy and then buyCourse, and the results of ordering, VIP unlock
 * and teacher-QR requests come back through LiveData observers that dismiss the loading dialog and
 * navigate.
 */
package com.zenvetia.dailystudy.quality

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.adapter.ComBannerAdapter
import com.zenvetia.calligraphy.base.banner.BannerV
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseAddTeacherWXDialog
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.ui.bbs.advertise.SignExperienceCourseDataObject
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.MoneyFormatter
import price.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.isDialogShowing
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import com.zenvetia.dailystudy.learn.vm.PaySuccessViewModel
import com.zenvetia.dailystudy.quality.entity.CommentItemEntity
import com.zenvetia.dailystudy.quality.entity.CourseDetailRecommendEntity
import com.zenvetia.dailystudy.usercenter.order.OrderDetailActivity
import com.zenvetia.dailystudy.usercenter.order.OrderStatusActivity
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import com.zenvetia.mall.product.MallProductLabelAdapter
import com.zenvetia.module.dailylogic.databinding.ActivityPublicCourseDetailBinding
import home.HomeTab
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.hi.dhl.binding.viewbind.ActivityViewBinding

@Route(path = "/dailylogic/PublicCourseDetailActivity")
class PublicCourseDetailActivity : BaseActivity() {

    private val binding by ActivityViewBinding(ActivityPublicCourseDetailBinding::class.java, this)
    private val courseViewModel: PublicCourseViewModel by viewModels()
    private val qualityViewModel: QualityCourseViewModel by viewModels()

    /**
     * Pixel distance over which the tab bar fades in. It is set to 120dp in onCreate before any
     * scroll can happen; while it is 0, the check scrollY < 0 is never true, so alpha stays 1.
     */
    private var scrollFadeDistance = 0f

    private val paySuccessViewModel: PaySuccessViewModel by viewModels()
    /**
     * A single dialog instance is reused for every show. showAddTeacherDialog replaces its
     * arguments each time, and the purchased button checks isDialogShowing so that one instance is
     * never shown twice.
     */
    private val addTeacherDialog = FreeAddTeacherDialog()

    /**
     * allComments holds at most the first 10 evaluations received. displayedComments is always a
     * prefix of it, grown by the more button from 3 to 8 to all.
     */
    private val allComments = ArrayList<CommentItemEntity>()
    private val displayedComments = ArrayList<CommentItemEntity>()

    /**
     * Route argument. An empty value makes refreshCourseData fall back to the adItem path.
     */
    @JvmField
    @Autowired
    var courseId: String = ""

    /**
     * Route argument that selects behaviour across the page: 2 and 5 get statistics, comments and
     * purchased-button actions, 1001 takes the ad path in skipOrderBuy, and 0 sends
     * refreshCourseData to the adItem path.
     */
    @JvmField
    @Autowired
    var courseType: Int = 0

    /**
     * Route argument. When it is present, the buy buttons read "立即报名", and its productSkuId is
     * used when courseId or courseType is missing.
     */
    @JvmField
    @Autowired
    var adItem: AdvertiseDataObject? = null

    /**
     * Created on first use and not cancelable. It is shown before a zero-price order or a VIP
     * unlock, and the orderNo or unlockResult observer dismisses it.
     */
    val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance(cancelable = false)
    }

    /**
     * 免费课直接报名，其余跳转订单详情页
     */
    private fun buyCourse() {
        // For courseType 2, a payPrice under 0.001 counts as free: a zero-price order is placed
        // and the orderNo observer handles the result. skipOrderBuy only gets here after checking
        // that itemNo and payPrice are non-null, which the !! rely on.
        if (courseType == 2) {
            if (courseViewModel.courseDetail.value!!.payPrice!! < 0.001) {
                courseViewModel.trailZeroOrder(courseId, courseViewModel.courseDetail.value!!.itemNo!!)
                loadingDialog.showDialog(supportFragmentManager)
                return
            }
        }
        // Every other case opens the order page. itemNo is parsed as an Int, and courseId and
        // courseType travel in OrderExtBean.
        courseViewModel.courseDetail.value?.itemNo?.let {
            OrderDetailActivity.launch(
                this, Integer.parseInt(it.toString()), 0, "COURSE_DETAIL_PAGE", 1,
                OrderExtBean(courseId = courseId, courseType = courseType)
            )
        }
    }

    private fun setupViews() {
        // Styles the tabs once with rbIntroduce as the checked one, before any scroll event has
        // picked a tab.
        updateTabColors(binding.radioGroup, binding.rbIntroduce.id)

        binding.rvCommentTag.layoutManager = FlexboxLayoutManager(this)
        val commentTagAdapter = CommentTagAdapter(emptyList())
        binding.rvCommentTag.adapter = commentTagAdapter

        binding.rvComment.layoutManager = LinearLayoutManager(this)
        val commentItemAdapter = CommentItemAdapter(emptyList())
        binding.rvComment.adapter = commentItemAdapter

        binding.rvRecommend.layoutManager = LinearLayoutManager(this)
        // Each recommended item carries a tag set in the recommend observer below: 0 for the
        // experience list and 1 for the public list. Tag 0 reopens this page with courseType 2,
        // tag 1 with courseType 5, and any other tag (2, the advanced list) goes to the mall
        // detail route with type "3".
        val recommendCourseItemAdapter = RecommendCourseItemAdapter(emptyList()) {
            when (it.courseType) {
                0 -> {
                    ARouter.getInstance()
                        .build("/dailylogic/PublicCourseDetailActivity")
                        .withString("courseId", it.courseId)
                        .withInt("courseType", 2)
                        .navigation(this)
                }

                1 -> {
                    ARouter.getInstance()
                        .build("/dailylogic/PublicCourseDetailActivity")
                        .withString("courseId", it.courseId)
                        .withInt("courseType", 5)
                        .navigation(this)
                }

                else -> {
                    ARouter.getInstance()
                        .build("/mall/NewCourseDetailActivity")
                        .withString("courseId", it.courseId)
                        .withString("type", "3")
                        .navigation(this)
                }
            }
        }
        binding.rvRecommend.adapter = recommendCourseItemAdapter

        // Fires both for user taps and for the scroll listener setting isChecked, so the text
        // style always follows the checked tab.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            updateTabColors(radioGroup, i)
        }

        // Each tab records a statistics action with its position, "1" to "3", only for courseType
        // 2 or 5. It then scrolls, and the scroll listener confirms the checked tab.
        binding.rbIntroduce.setOnClickListener {
            if (courseType == 2) {
                StatisticsHelper.recordAction("BFcourse_detail_page_Tab_click", "BFcourse_detail_page", "1")
            } else if (courseType == 5) {
                StatisticsHelper.recordAction("opencourse_detail_page_Tab_click", "opencourse_detail_page", "1")
            }
            scrollToView(binding.layoutIntroduce)
        }

        binding.rbComment.setOnClickListener {
            if (courseType == 2) {
                StatisticsHelper.recordAction("BFcourse_detail_page_Tab_click", "BFcourse_detail_page", "2")
            } else if (courseType == 5) {
                StatisticsHelper.recordAction("opencourse_detail_page_Tab_click", "opencourse_detail_page", "2")
            }
            scrollToView(binding.layoutComment)
        }

        binding.rbRecommend.setOnClickListener {
            if (courseType == 2) {
                StatisticsHelper.recordAction("BFcourse_detail_page_Tab_click", "BFcourse_detail_page", "3")
            } else if (courseType == 5) {
                StatisticsHelper.recordAction("opencourse_detail_page_Tab_click", "opencourse_detail_page", "3")
            }
            scrollToView(binding.layoutRecommend)
        }

        // Alpha rises linearly with scroll. With a distance of 360px, scrollY 90 gives 0.25 and
        // scrollY 400 gives 1. The checked tab is the first section whose bottom lies below
        // scrollY, so a hidden section with a bottom of 0 is passed over.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY < scrollFadeDistance) {
                binding.radioGroup.alpha = scrollY / scrollFadeDistance
            } else {
                binding.radioGroup.alpha = 1f
            }
            if (scrollY < binding.layoutIntroduce.bottom) {
                binding.rbIntroduce.isChecked = true
            } else if (scrollY < binding.layoutComment.bottom) {
                binding.rbComment.isChecked = true
            } else {
                binding.rbRecommend.isChecked = true
            }
        })

        // The button is only visible when there are more than 3 comments. With 10 comments, the
        // first click adds indices 3..7 (8 shown) and the second adds 8..9 (10 shown). With 6
        // comments, one click shows all 6. The button hides once both lists have the same size.
        binding.tvCommentMore.setOnClickListener {
            val currentSize = displayedComments.size
            // 分批展开评论：3 条 → 8 条 → 全部
            if (currentSize == 3) {
                displayedComments.addAll(
                    if (allComments.size <= 8) {
                        allComments.subList(3, allComments.size)
                    } else {
                        allComments.subList(3, 8)
                    }
                )
            } else if (displayedComments.size == 8) {
                displayedComments.addAll(allComments.subList(8, allComments.size))
            }
            commentItemAdapter.updateItems(displayedComments)
            binding.tvCommentMore.visibility = if (allComments.size == displayedComments.size) {
                View.GONE
            } else View.VISIBLE
        }

        // With no data, or neither a title nor a list, the comment tab and section are hidden and
        // nothing else is set.
        courseViewModel.comments.observe(this) {
            if (it == null || (it.evaluateTitle == null && it.evaluateInfos == null)) {
                binding.rbComment.visibility = View.GONE
                binding.layoutComment.visibility = View.GONE
                return@observe
            }

            binding.rbComment.visibility = View.VISIBLE
            binding.layoutComment.visibility = View.VISIBLE

            // getStarScore gets starRateAvg, or 0 when it is null. With no title, the score is
            // 0.0.
            val starScore = it.evaluateTitle?.run {
                this.getStarScore(this.starRateAvg ?: 0)
            } ?: 0.0
            binding.tvCommentScore.text = starScore.toString()
            binding.tvCommentCount.text = "${it.evaluateTitle?.evaluateCount ?: 0}人评价"
            binding.starView.setStarSize(18, 16)
            // Scores of 4.8 or more show 5 stars. Scores from 4.5 up to 4.8 show 4 with the flag
            // set, and lower scores show 4 with it cleared.
            if (starScore >= 4.8) {
                binding.starView.setStarRate(5, false)
            } else if (starScore >= 4.5) {
                binding.starView.setStarRate(4, true)
            } else {
                binding.starView.setStarRate(4, false)
            }

            // Each tag is shown as "key (count)", for example "key (12)". The order follows
            // HashMap iteration, not the JSON order, and an empty or missing map leaves the tag
            // list unchanged.
            val tagsMap = parseTabContentMap(it.evaluateTitle?.tabContentMap)
            tagsMap?.let { map ->
                if (map.isNotEmpty()) {
                    val tagsList = ArrayList<String>()
                    map.forEach { (key, value) ->
                        val s = "$key ($value)"
                        tagsList.add(s)
                    }
                    commentTagAdapter.setList(tagsList)
                }
            }
            it.evaluateInfos?.let { infos ->
                if (infos.isNotEmpty()) {
                    // Only the first 10 evaluations are kept, and they are appended to
                    // allComments, which is never cleared. The first 3 are shown.
                    allComments.addAll(if (infos.size > 10) infos.subList(0, 10) else infos)
                    binding.tvCommentMore.visibility = if (allComments.size <= 3) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    displayedComments.addAll(
                        if (allComments.size > 3) {
                            allComments.subList(0, 3)
                        } else {
                            allComments
                        }
                    )
                    commentItemAdapter.updateItems(displayedComments)
                }
            }
        }

        // Merges the three course lists into one list, tagging them 0, 1 and 2 for the click
        // handler above. Missing ids become "0", and the public list's ids are turned into strings
        // to match courseId.
        qualityViewModel.getAllQualityCourseLiveData().observe(this) { allCourse ->
            val items = mutableListOf<CourseDetailRecommendEntity>()

            allCourse.baseExperienceCourseInfoList?.forEach {
                items.add(
                    CourseDetailRecommendEntity(
                        it.id ?: "0",
                        it.itemName ?: "",
                        it.signUpCount ?: 0,
                        it.coverPic ?: "",
                        it.payPrice ?: 0.0,
                        0
                    )
                )
            }
            allCourse.basePublicCourseInfoList?.forEach {
                items.add(
                    CourseDetailRecommendEntity(
                        it.id?.toString() ?: "0",
                        it.itemName ?: "",
                        it.saleCount ?: 0,
                        it.headImg ?: "",
                        it.payPrice ?: 0.0,
                        1
                    )
                )
            }
            allCourse.baseAdvancedCourseInfoList?.forEach {
                items.add(
                    CourseDetailRecommendEntity(
                        it.id ?: "0",
                        it.itemName ?: "",
                        it.signUpCount ?: 0,
                        it.realPic ?: "",
                        it.price ?: 0.0,
                        2
                    )
                )
            }
            // 剔除当前课程，最多取四条
            val selectedItems = items.filter { it.courseId != courseId }
            // After the current course is removed by id, the first 4 are shown. If none are left,
            // the recommend tab and section are hidden.
            if (selectedItems.isNotEmpty()){
                binding.rbRecommend.visibility = View.VISIBLE
                binding.layoutRecommend.visibility = View.VISIBLE
                val show = if (selectedItems.size > 4) selectedItems.subList(0, 4) else selectedItems
                recommendCourseItemAdapter.setItems(show)
            } else {
                binding.rbRecommend.visibility = View.GONE
                binding.layoutRecommend.visibility = View.GONE
            }
        }
        // Comments are requested only for courseType 2.
        if (courseType == 2) {
            courseViewModel.getComments(courseId)
        }
    }

    /**
     * Full width and wrap height with adjustViewBounds, so each picture's height follows its
     * aspect ratio. The Glide load is tied to this activity.
     */
    private fun createCoverImageView(url: String): ImageView {
        return ImageView(this).apply {
            this.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            adjustViewBounds = true
            Glide.with(this@PublicCourseDetailActivity).load(url).into(this)
        }
    }

    private fun initView() {
        setToolbarTitle("课程详情")
        val labelAdapter = MallProductLabelAdapter(this)
        binding.rvLabel.adapter = labelAdapter
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP
        binding.rvLabel.layoutManager = layoutManager

        // Must run before the observers below because it creates the adapters and listeners that
        // the courseDetail observer does not touch.
        setupViews()
        adItem?.let {
            binding.btnBuy.text = "立即报名"
            binding.btnBuyNow.text = "立即报名"
        }
        val bannerAdapter = ComBannerAdapter()
        binding.banner.setAdapter(bannerAdapter)
        binding.banner.addOnPageChangeListener(object : BannerV.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Position is 0-based, so page 0 shows "1". The total comes from the adapter, for
            // example "/3".
            override fun onPageSelected(position: Int) {
                binding.tvBannerIndex.text = "${position + 1}"
                binding.tvBannerTotal.text = "/${bannerAdapter.getCount()}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Needs courseId and skuId. With vipStatus 1 the course is unlocked in place and the
        // result arrives in the unlockResult observer; any other status opens the VIP purchase
        // page for that skuId.
        binding.layoutBuyVip.setOnClickListener {
            val courseDetail = courseViewModel.courseDetail.value
            if (courseDetail?.courseId == null || courseDetail.skuId == null) return@setOnClickListener
            AndroidUtils.hideSoftKeyboard(it)
            val vipStatus = courseDetail.vipStatus
            if (vipStatus == 1) {
                // 当前用户为会员 解锁
                loadingDialog.showDialog(supportFragmentManager)
                courseViewModel.unlockVipCourse(courseDetail.courseId!!, courseDetail.skuId!!)
            } else {
                // 非会员、续费会员、非会员不可用
                startActivity(BuyVipActivity.createIntent(this, courseDetail.skuId!!))
            }
        }

        binding.btnPurchased.setOnClickListener {
            AndroidUtils.hideSoftKeyboard(it)
            // For courseType 2, the dialog opens at once if QR data is already loaded. Otherwise
            // it is fetched by orderNumber, and the teacherQrCodeData observer opens it when the
            // data arrives. For 5, the home screen opens on the learn tab, and other types do
            // nothing.
            when(courseType) {
                2 -> {
                    if (addTeacherDialog.isDialogShowing()) return@setOnClickListener
                    if (paySuccessViewModel.teacherQrCodeData.value != null) {
                        showAddTeacherDialog()
                    } else {
                        courseViewModel.courseDetail.value?.orderNumber?.let { orderNo ->
                            paySuccessViewModel.getTeacherQrInfo(orderNo)
                        }
                    }
                }
                5 -> {
                    ARouter.getInstance()
                        .build("/app/HomeActivity")
                        .withBoolean("isSwitchTab", true)
                        .withInt("targetIndex", HomeTab.LEARN.ordinal)
                        .withInt("learnType", 2)
                        .navigation(this)
                }
            }
        }

        // Both buy buttons share the same path. Which one is visible depends on the bottom-bar
        // state.
        binding.btnBuyNow.setOnClickListener {
            AndroidUtils.hideSoftKeyboard(it)
            skipOrderBuy()
        }

        binding.btnBuy.setOnClickListener {
            AndroidUtils.hideSoftKeyboard(it)
            skipOrderBuy()
        }

        /**
         * 会员解锁后重新查询课程，按返回的订单号跳转结果页
         */
        courseViewModel.unlockResult.observe(this) { unlockResult ->
            loadingDialog.dismissAllowingStateLoss()
            // A null result counts as a failure here, just like false.
            if (unlockResult != true) {
                ToastUtils2.showToast(this, "解锁失败")
                return@observe
            }
            // Course detail is queried again to get the order number created by the unlock. With
            // no order number, or on any exception, courseId is passed instead, so the result page
            // opens once the unlock succeeded.
            lifecycleScope.launch {
                try {
                    val courseResult = courseViewModel.getCalorieListReq(courseId, courseType)
                    if (courseResult.isSuccessDataNotNull && !courseResult.data?.orderNumber.isNullOrEmpty()) {
                        PublicCoursePaySuccessActivity.Navigator
                            .start(this@PublicCourseDetailActivity, PublicCoursePaySuccessActivity.typeMemberFree, courseResult.data!!.orderNumber!!)
                    } else {
                        PublicCoursePaySuccessActivity.Navigator
                            .start(this@PublicCourseDetailActivity, PublicCoursePaySuccessActivity.typeMemberFree, courseId)
                    }
                } catch (e: Exception) {
                    // 异常兜底
                    PublicCoursePaySuccessActivity.Navigator
                        .start(this@PublicCourseDetailActivity, PublicCoursePaySuccessActivity.typeMemberFree, courseId)
                }
            }
        }

        // Runs on every refresh, including the one from onRestart, so each step overwrites the
        // views instead of appending. Each emission also reloads the recommendations for the
        // course's skuId.
        courseViewModel.courseDetail.observe(this) {
            if (it == null) return@observe
            qualityViewModel.getAllQualityCourseData(it?.skuId)
            binding.layoutBottom.visibility = View.VISIBLE
            it?.label?.let { labels ->
                labelAdapter.setLabels(labels)
            }
            // coverPic is a comma-separated list: "a.jpg,b.jpg" gives 2 pages and "/2". The banner
            // is stopped and started again so it restarts from the new data.
            it?.coverPic?.split(",")?.let { pictures ->
                bannerAdapter.setData(pictures)
                bannerAdapter.notifyDataSetChanged()
                binding.banner.stop()
                binding.banner.start()
                binding.tvBannerIndex.text = "1"
                binding.tvBannerTotal.text = "/${pictures.size}"
            }
            val itemPicList = it?.itemPic?.split(",")
            // A non-empty itemPic always splits into at least one entry. A missing or empty value
            // shows the placeholder instead of the pictures.
            if (!it?.itemPic.isNullOrEmpty() && itemPicList != null && itemPicList.isNotEmpty()) {
                binding.llPics.visibility = View.VISIBLE
                binding.introPlaceholder.visibility = View.GONE

                // 避免重复添加 在循环之前先清空整个列表
                if (binding.llPics.childCount > 0) {
                    binding.llPics.removeAllViews()
                }

                itemPicList.forEach { imgUrl ->
                    binding.llPics.addView(createCoverImageView(imgUrl))
                }
            } else {
                binding.llPics.visibility = View.GONE
                binding.introPlaceholder.visibility = View.VISIBLE
            }
            binding.tvCourseName.text = it?.itemName
            // Exactly 0.0 counts as free. Otherwise the price is shown, and the credit line
            // appears only when the switch is 1 and creditPrice is above 0.001.
            if ((it?.payPrice ?: 0.0) == 0.0) {
                binding.layoutFree.visibility = View.VISIBLE
                binding.layoutPrice.visibility = View.GONE
                binding.tvFreeSignUpCount.text = "${MoneyFormatter.formatCount(it?.signUpCount)}人已报名"
            } else {
                binding.layoutPrice.visibility = View.VISIBLE
                binding.layoutFree.visibility = View.GONE
                binding.tvPrice.text = PriceFormatter.formatPrice(it?.payPrice)
                if (it?.creditDeductionSwitch == 1 && it.creditPrice != null && it.creditPrice!! > 0.001) {
                    binding.tvCreditPrice.visibility = View.VISIBLE
                    binding.tvCreditPrice.text = PriceFormatter.formatCredit(it.creditPrice)
                } else {
                    binding.tvCreditPrice.visibility = View.GONE
                }
                binding.tvSignUpCount.text = "${MoneyFormatter.formatCount(it?.signUpCount)}人已报名"
            }

            binding.layoutBottom.visibility = View.VISIBLE

            // A paid order wins over everything else. For member-free courses, vipStatus 1 with
            // unlockStatus 1 counts as paid, and vipStatus 1 (still locked), 0 or 2 show a prompt
            // with its own text. Any other vipStatus changes nothing, so the previous bottom-bar
            // state stays.
            when {
                it?.orderStatus == "PAID" -> showPaidState()
                it?.memberFreeFlag == 1 -> {
                    when (it.vipStatus) {
                        1 -> {
                            if (it.unlockStatus == 1) {
                                showPaidState() // 会员专享 已解锁
                            } else {
                                showVipPrompt("${it.skuName}会员免费看", false) // 会员专享 未解锁
                            }
                        }
                        0 -> {
                            // 会员专享 开通
                            showVipPrompt("开通${it.skuName}会员免费看", false)
                        }
                        2 -> {
                            // 会员专享 续费
                            showVipPrompt("续费${it.skuName}会员免费看", false)
                        }
                    }

                }

                else -> showUnpaidState()
            }
        }

        // Receives the result of the zero-price order from buyCourse. An empty number shows a
        // toast, and any other number opens the success page with the contact-teacher type.
        courseViewModel.orderNo.observe(this) {
            loadingDialog.dismissAllowingStateLoss()
            if (it.isNullOrEmpty()) {
                ToastUtils2.showToast(this, "购买失败")
            } else {
                PublicCoursePaySuccessActivity.Navigator
                    .start(this, PublicCoursePaySuccessActivity.typeContactTeacher, it)
            }
        }

        // Only non-null data opens the dialog. This completes the fetch started by the purchased
        // button.
        paySuccessViewModel.teacherQrCodeData.observe(this) {
            when {
                it != null -> showAddTeacherDialog()
            }
        }

    }

    /**
     * view.top is relative to the view's parent, so it matches the scroll offset only when the
     * section sits directly in the scroll view's content layout.
     */
    private fun scrollToView(view: View) {
        binding.scrollView.smoothScrollTo(0, view.top)
    }

    /**
     * The dialog reads the chat id and code from "bundleData" and "bundleDataExt". Both are null
     * when no QR data is loaded.
     */
    private fun showAddTeacherDialog() {
        val bundle = Bundle()
        bundle.putString("bundleData", paySuccessViewModel.teacherQrCodeData.value?.wxChatId)
        bundle.putString("bundleDataExt", paySuccessViewModel.teacherQrCodeData.value?.wxChatCode)
        addTeacherDialog.arguments = bundle
        addTeacherDialog.showDialog(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touching binding first makes the delegate create the view binding before super.onCreate
        // and any later view access.
        binding
        super.onCreate(savedInstanceState)
        // Must be set before initView attaches the scroll listener that divides by it.
        scrollFadeDistance = PhoneUtils.dpToPx(this, 120f)
        initView()
        // Runs after initView, so the observers are registered before the detail is requested.
        refreshCourseData()
        if (courseType == 2) {
            StatisticsHelper.recordAction("BFcourse_detail_page_view", "BFcourse_detail_page", "-1")
        } else if (courseType == 5){
            StatisticsHelper.recordAction("opencourse_detail_page_view", "opencourse_detail_page", "-1")
        }
    }

    /**
     * 刷新详情
     */
    fun refreshCourseData() {
        // The detail route needs both a non-empty courseId and a non-zero courseType. Otherwise
        // the ad product is loaded through adItem's productSkuId, and nothing is loaded when that
        // is missing.
        if (courseId.isNotEmpty() && courseType != 0) {
            courseViewModel.calorieList(courseId, courseType)
        } else {
            adItem?.let {
                adItem?.productSkuId?.let { id ->
                    courseViewModel.getAdProdDetail(id)
                }
            }
        }
    }


    /**
     * Each of the three bottom-bar states sets all four of layoutBuyVip, btnBuyNow, btnPurchased
     * and btnBuy, so the last call alone decides what is visible.
     */
    private fun showUnpaidState() {
        binding.layoutBuyVip.visibility = View.GONE
        binding.btnBuyNow.visibility = View.GONE
        binding.btnPurchased.visibility = View.GONE
        binding.btnBuy.visibility = View.VISIBLE
    }

    private fun showPaidState() {
        binding.layoutBuyVip.visibility = View.GONE
        binding.btnBuyNow.visibility = View.GONE
        // Only courseType 2 and 5 set a label, and any other type keeps the button's current text.
        when (courseType) {
            2 -> binding.btnPurchased.text = "已购买 添加老师微信"
            5 -> binding.btnPurchased.text = "已购买 去看课"
        }
        binding.btnPurchased.visibility = View.VISIBLE
        binding.btnBuy.visibility = View.GONE
    }

    private fun showVipPrompt(text: String, showSubText: Boolean) {
        binding.tvBuyVip.text = text
        // Every call in this activity passes false, so the sub-text stays hidden.
        binding.buyVipDesc.visibility = if (showSubText) View.VISIBLE else View.GONE
        binding.layoutBuyVip.visibility = View.VISIBLE
        binding.btnBuyNow.visibility = View.VISIBLE
        binding.btnPurchased.visibility = View.GONE
        binding.btnBuy.visibility = View.GONE

    }

    // 按选中项更新 Tab 文字颜色和大小
    private fun updateTabColors(radioGroup: RadioGroup, checkedId: Int) {
        // The checked tab gets #222222 at 18sp and the others #666666 at 16sp. Children that are
        // not RadioButtons are skipped.
        for (i in 0 until radioGroup.childCount) {
            (radioGroup.getChildAt(i) as? RadioButton)?.apply {
                setTextColor(
                    Color.parseColor(if (checkedId == radioGroup.getChildAt(i).id) "#222222" else "#666666")
                )
                textSize = if (checkedId == radioGroup.getChildAt(i).id) 18f else 16f
            }
        }
    }

    /**
     * A null input gives null, and an empty object gives an empty map, which the caller skips.
     * optInt yields 0 for a value that is not a number.
     */
    private fun parseTabContentMap(json: JSONObject?): HashMap<String, Int>? {
        json ?: return null
        val map = HashMap<String, Int>()
        val iterator = json.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = json.optInt(key)
            map[key] = value
        }
        return map
    }

    // 回到页面时刷新数据
    override fun onRestart() {
        super.onRestart()
        // Reloads the detail whenever the page comes back into view, so the order or VIP state
        // changed elsewhere shows up in the bottom bar.
        refreshCourseData()
    }

    fun skipOrderBuy() {
        // 广告入口：展示添加老师微信弹窗
        if(courseType == 1001) {
            adItem?.let { item ->
                lifecycleScope.launch {
                    courseViewModel.getAdTeacherQr(item).let { result ->
                        if (result.isSuccessDataNotNull) {
                            AdvertiseAddTeacherWXDialog.WXDialogHelper
                                .show(
                                    supportFragmentManager,
                                    SignExperienceCourseDataObject(
                                        wxChatCode = result.data?.groupUserQrCode,
                                        wxChatId = result.data?.groupUserWx
                                    )
                                )
                        }
                    }
                }
            }
        } else {
            // Both itemNo and payPrice must be loaded before buying, and buyCourse relies on this.
            // Until the detail arrives, clicks do nothing.
            if (courseViewModel.courseDetail.value?.itemNo != null && courseViewModel.courseDetail.value?.payPrice != null){
                val orderDetail = courseViewModel.courseDetail.value
                // An existing unpaid order must be viewed or cancelled before buying again. If
                // cancelling fails, a toast is shown and buyCourse does not run.
                if (orderDetail?.orderStatus == "UNPAID") {
                    MaterialDialog(this).show {
                        message(text = "此商品存在待支付订单！")
                        // Opens the order status page for the pending order, using "" when the
                        // order number is missing.
                        positiveButton(text = "查看") {
                            OrderStatusActivity.launch(this@PublicCourseDetailActivity, courseViewModel.courseDetail.value?.orderNumber ?: "", 1, OrderExtBean(courseId = courseId, courseType = courseType))
                        }
                        negativeButton(text = "取消待支付订单并购买") {
                            lifecycleScope.launch {
                                // The order number is read again when the button is tapped, so it
                                // reflects the latest detail rather than the one present when the
                                // dialog opened.
                                courseViewModel.cancelOrder(courseViewModel.courseDetail.value?.orderNumber.toString()).let {
                                    if (!it.isSuccessDataNotNull) {
                                        ToastUtils2.showToast(this@PublicCourseDetailActivity, "取消订单失败")
                                    } else {
                                        buyCourse()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    buyCourse()
                }
            }
        }
    }

}
