/*
 * Shows the user's current course package, today's live courses, all courses and a live-now card.
 * onCreate wires the views and both RecyclerViews, asks the view model to load the packages and
 * the live reminder, then observes its LiveData; each observer redraws one section and rechecks
 * the empty views. When a package arrives, its id drives the course-list request, whose results
 * fill the two adapters. Taps on either list are refused with a toast while the package is
 * expired, and otherwise open through LiveRoomIntent with courseType fixed at 1 and the item's own
 * courseType passed as videoType.
 */
package com.zenvetia.applogic.mine

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.CourseListener
import com.bumptech.glide.Glide
import com.zenvetia.applogic.databinding.ActivityMyCourseBinding
import com.zenvetia.applogic.mine.adapter.LearnLiveCourseRvAdapter
import com.zenvetia.applogic.mine.adapter.LearnTodayLiveRvAdapter
import com.zenvetia.applogic.mine.bean.CoursePackageBean
import com.zenvetia.applogic.mine.bean.LivingRemindBean
import com.zenvetia.applogic.mine.bean.MyCourseBean
import com.zenvetia.applogic.mine.vm.MineViewModel
import com.zenvetia.applogic.player.LivePlayActivity
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.ItemEventListener
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.launch
import com.hi.dhl.binding.viewbind.ActivityViewBinding

/**
 * 我的课程
 */
class MyCourseActivity: BaseActivity() {

    val binding by ActivityViewBinding(ActivityMyCourseBinding::class.java, this)

    /**
     * Created on first access of viewModel and scoped to this activity, so every observer and
     * click handler here reads the same LiveData.
     */
    private val viewModelLazy: Lazy<MineViewModel> = lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }
    val viewModel get() = viewModelLazy.value
    /**
     * Both adapters stay null until initView runs initTodayRv and initAllCourse; any update before
     * that is dropped by the safe calls.
     */
    private var todayAdapter: LearnTodayLiveRvAdapter? = null
    private var allCourseAdapter: LearnLiveCourseRvAdapter? = null



    /**
     * 初始化所有课程 rv
     */
    private fun initAllCourse() {
        binding.allCourseRv.run {
            layoutManager = LinearLayoutManager(this@MyCourseActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            allCourseAdapter = LearnLiveCourseRvAdapter()
            adapter = allCourseAdapter
            // Unlike the today list, this click only gets a position and looks the bean up in
            // viewModel.allCourses, which relies on updateAllCourses keeping the adapter items
            // equal to that list.
            allCourseAdapter?.callback = object : ItemEventListener {
                override fun onItemClick(view: View, position: Int) {
                    //点击进入当前课程
                    lifecycleScope.launch {
                        if (viewModel.coursePackage.value?.expireFlag == 1){
                            ToastUtils.showToast("课程已过期")
                            return@launch
                        }
                        // A null course list ends the click with no action.
                        val bean = viewModel.allCourses.value?.get(position) ?: return@launch
                        val courseId = bean.courseId ?: ""
                        // When no package has loaded yet, siteId falls back to -1; a missing
                        // courseId becomes "" and a missing courseType becomes 0.
                        val siteId = viewModel.coursePackage.value?.siteId ?: -1
                        val courseType = bean.courseType ?: 0
                        LiveRoomIntent.onClickCourseItem(this@MyCourseActivity,
                            courseId = courseId,
                            siteId = siteId,
                            courseType = 1,
                            videoType = courseType,
                            recordLastStudy = true)
                    }
                }

                // Long presses are consumed and do nothing.
                override fun onItemLongClick(view: View, position: Int): Boolean {
                    return true
                }
            }
        }
    }

    /**
     * Only the package and the live reminder are requested here; the course lists follow once
     * bindCoursePackage sees a package.
     */
    private fun refreshData() {
        viewModel.getCoursePackageList()
        viewModel.getLivingRemind()
    }

    /**
     * Observers are bound to this activity's lifecycle and receive the latest value on
     * registration, so data loaded before this call is still shown.
     */
    private fun observeData() {
        viewModel.livingRemind.observe(this) {
            showLiveCard(it)
        }
        viewModel.allCourses.observe(this) {
            updateAllCourses(it)
        }
        viewModel.coursePackage.observe(this) {
            bindCoursePackage(it)
        }
        viewModel.todayCourses.observe(this) {
            updateTodayCourses(it)
        }
    }

    /**
     * 显示正在直播卡片
     */
    private fun showLiveCard(bean: LivingRemindBean?) {
        // The card appears only for liveStatus 1; a null bean or any other status hides it.
        if (bean == null || bean.liveStatus != 1) {
            binding.bottomLayout.root.visibility = View.GONE
        } else {
            //统计 展示
            val liveId = bean.liveId
            val siteId = bean.siteId
            // The detail is "liveId,siteId", for example liveId 12 and siteId 3 give "12,3".
            StatisticsHelper.recordActionWithDetail("class_live_card_show", "APP",
                "$liveId,$siteId")

            binding.bottomLayout.root.visibility = View.VISIBLE
            binding.bottomLayout.ivImg.setImageURI(bean.coverPic)
            // For a PAY live the title is "siteName-coursePackageName" and the info line is
            // courseName; otherwise the title is siteName alone and the info line is liveName.
            binding.bottomLayout.tvTitle.text = if (bean.payType == "PAY") bean.siteName + "-" + bean.coursePackageName else bean.siteName
            binding.bottomLayout.tvInfo.text = if (bean.payType == "PAY") bean.courseName else bean.liveName
            // The card animation starts 100 ms after the card is made visible.
            Handler().postDelayed({
                run {
                    startCardAnimation()
                }
            }, 100); // 延迟 100ms

            binding.bottomLayout.tvLiveStatus.text = "正在直播"
        }
    }

    private fun startCardAnimation() {
        binding.bottomLayout.liveAnim.playAnimation()
    }

    /**
     * 更新全部课程
     */
    private fun updateAllCourses(list: List<MyCourseBean>?) {
        // Runs first so the empty views always reflect the latest lists; a null or empty list
        // clears the adapter's items.
        updateEmptyViews()
        allCourseAdapter?.setItems(list.orEmpty())
        allCourseAdapter?.notifyDataSetChanged()
    }

    /**
     * 当前课程套餐信息
     */
    private fun bindCoursePackage(bean: CoursePackageBean) {
        // Every package emission requests that package's course list, with id 0 when the id is
        // null, so switching packages reloads both lists.
        updateEmptyViews()
        viewModel.getMyCourseList(bean.id ?: 0)
        binding.courseName.text = bean.coursePackageName //课程套餐名称
        binding.userAvatar.setImageURI(bean.coverPic) ///套餐图片
        //使用 Glide 加载网络图片并创建模糊效果
        Glide.with(this)
            .asBitmap()
            .load(bean.coverPic)
            .into(object : com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // 加载成功，创建模糊效果
                    jp.wasabeef.blurry.Blurry.with(this@MyCourseActivity)
                        .color(Color.argb(128, 0, 0, 0))
                        .radius(2)
                        .from(resource)
                        .into(binding.ivImgBg)

                }

            })
        binding.courseInfo.text = bean.siteName //站点名称
        binding.courseTotal.text = "共" + bean.courseNum + "节" //课程总数
    }


    /**
     * 今日课程直播
     */
    private fun updateTodayCourses(list: List<MyCourseBean>?) {
        updateEmptyViews()
        // Same rule as updateAllCourses: the empty views update first, and an empty list hides the
        // today row.
        if (list.isNullOrEmpty()) {
            // The list, its title and the divider line are hidden and shown together.
            binding.todayCourseRv.visibility = View.GONE
            binding.todayCourseTv.visibility = View.GONE
            binding.line.visibility = View.GONE
        } else {
            binding.todayCourseRv.visibility = View.VISIBLE
            binding.todayCourseTv.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
            // Items are handed to the adapter only when the list is non-empty, so an empty
            // emission leaves the previous items in the hidden list.
            todayAdapter?.setCourses(list)
        }
    }


    /**
     * 今日 直播 rv
     */
    private fun initTodayRv() {
        binding.todayCourseRv.run {
            layoutManager = LinearLayoutManager(this@MyCourseActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            todayAdapter = LearnTodayLiveRvAdapter(this@MyCourseActivity)
            adapter = todayAdapter
            // Here the listener receives the tapped entity itself, so no lookup by position is
            // needed.
            todayAdapter?.setOnCourseClickListener(object : CourseListener {
                override fun onCoursesLoaded(entity: MyCourseBean) {
                    //进入直播间相关操作
                    lifecycleScope.launch {
                        if (viewModel.coursePackage.value?.expireFlag == 1) {
                            ToastUtils.showToast("课程已过期")
                            return@launch
                        }
                        val courseId = entity.courseId ?: ""
                        val siteId = viewModel.coursePackage.value?.siteId ?: -1
                        val courseType = entity.courseType ?: 0
                        LiveRoomIntent.onClickCourseItem(this@MyCourseActivity,
                            courseId = courseId,
                            siteId = siteId,
                            courseType = 1,
                            videoType = courseType,
                            recordLastStudy = true)
                    }
                }
            })
        }
    }

    /**
     * 点击隐藏正在直播的卡片
     */
    private fun hideLiveCard(view: View) {
        binding.bottomLayout.root.visibility = View.GONE
    }


    private fun onLiveCardClick(view: View) {
        // Whatever reminder the view model currently holds is used; if it is null, the statistics
        // detail reads "null,null" and the course id falls back to "".
        val data = viewModel.livingRemind.value
        // The click is recorded before the login check, so taps by logged-out users are counted
        // too.
        StatisticsHelper.recordActionWithDetail("click_class_live_card_show", "APP",
            "${data?.liveId},${data?.siteId}")
        if (LoginChecker2.needLogin(this@MyCourseActivity)) {//未登录
            return
        }
        val courseId = data?.courseId ?: ""
        // PAY lives open with 1 as the second argument and any other payType with 0; the card is
        // hidden after launching.
        startActivity(
            LivePlayActivity.createIntent(
                this@MyCourseActivity,
                courseId,
                if (data?.payType == "PAY") 1 else 0,
                1
            )
        )
        binding.bottomLayout.root.visibility = View.GONE
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onChangeCourseClick(view: View) {
        val id = viewModel.coursePackage.value?.id
        // Detail is the current package id, or "null" when none is loaded.
        StatisticsHelper.recordActionWithDetail("clck_mycalss_change", "myclass_page","${id}")
        val dialog = ChangeCourseDialog.newInstance(null)
        dialog.show(supportFragmentManager, "CouponListDialog")
    }

    private fun updateEmptyViews() {
        // The course empty layout shows only when both today's and all courses are null or empty;
        // the package empty layout depends on the coursePackages list, not on the single
        // coursePackage.
        val courseEnabled = viewModel.todayCourses.value.isNullOrEmpty() && viewModel.allCourses.value.isNullOrEmpty()
        binding.courseEmptyLayout.root.visibility = if (courseEnabled) View.VISIBLE else View.GONE

        val coursePackageEnabled = viewModel.coursePackages.value.isNullOrEmpty()
        binding.coursePackageEmptyLayout.root.visibility = if (coursePackageEnabled) View.VISIBLE else View.GONE
    }

    private fun initView() {

        // Runs before any data arrives, so on a fresh view model both empty layouts start visible.
        updateEmptyViews()

        binding.bottomLayout.ivClose.setOnClickListener { hideLiveCard(it) }
        //正在直播卡片点击事件
        binding.bottomLayout.root.setOnClickListener { onLiveCardClick(it) }

        binding.backBtn.setOnClickListener { onBackClick(it) }

        //更换课程
        binding.courseChange.setOnClickListener { onChangeCourseClick(it) }

        //今日直播课程
        initTodayRv()

        //所有课程
        initAllCourse()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 view binding
        binding

        // Read before refreshData runs, so this id is only set if the view model already held a
        // package; otherwise the detail is "null".
        val id = viewModel.coursePackage.value?.id
        StatisticsHelper.recordActionWithDetail("myclass_page_show", "myclass_page","${id}")
        initView()
        // Loading starts before observers attach; LiveData redelivers the latest value on observe,
        // so early results are not lost.
        refreshData()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every all-courses row each time the activity returns to the foreground.
        allCourseAdapter?.notifyDataSetChanged()
    }

}
