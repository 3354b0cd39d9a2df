/*
 * Runs the app's main screen after login: a three-page pager with custom tabs, a bottom card for
 * an ongoing live class, a daily station recommendation dialog and announcement toasts. onCreate
 * wires everything in a fixed order: deep link, IM logout broadcast, event bus, push setup,
 * notification prompt, tabs, IM login or cached push handling, then site-master and live-remind
 * data. onStart refreshes login-dependent data each time the screen becomes visible. The IM login
 * path in setupImInfo shares the cached "push_data" entry with onCreate, and whichever path runs
 * consumes it and removes it. Tab order in tabs drives page indexes, tab icons, statistics names
 * and the targetIndex extra.
 */
package com.zenvetia.applogic.home

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.zenvetia.applogic.databinding.HomeActivityBinding
import com.zenvetia.applogic.databinding.ItemMainTabBinding
import com.zenvetia.applogic.im.IMLogoutReceiver
import com.zenvetia.applogic.im.IMLogoutManager
import com.zenvetia.applogic.mine.bean.LivingRemindBean
import com.zenvetia.applogic.mine.vm.MineViewModel
import com.zenvetia.applogic.player.LivePlayActivity
import com.zenvetia.calligraphy.base.BaseNeedLoginActivity
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.NotificationHelper
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.isDialogShowing
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.dailystudy.usercenter.ui.userinfo.AccountInfoViewModel
import com.zenvetia.dailystudy.CommonConfigManager
import com.zenvetia.applogic.home.DeepLinkHandler
import com.zenvetia.applogic.home.StationRecommendModel
import com.zenvetia.applogic.home.StationRecommendListDialog
import app.push.PushRegistrar
import app.storage.AppInfoCache
import app.storage.DeviceCache
import app.storage.UserCache
import app.res3.ViewIds
import navigation.MainTab
import event.AppEvent
import chat.OfflinePushHelper
import offline.OfflinePushManager
import announcement.AnnouncementHelper
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean
import com.tencent.imsdk.base.ThreadUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.util.ToastUtil

import kotlinx.coroutines.launch

import java.util.ArrayList

@Route(path = "/app/HomeActivity")
class HomeActivity : BaseNeedLoginActivity() {

    private lateinit var binding: HomeActivityBinding
    private lateinit var pagerAdapter: MainPagerAdapter

    /**
     * Page order depends on the app flavor: DISCOVER, STATION, SMINE when isHyApp is true,
     * otherwise STATION, DISCOVER, SMINE. Every position-based lookup in this class indexes into
     * this list, so positions mean different tabs per flavor.
     */
    private val tabs: ArrayList<MainTab> = arrayListOf<MainTab>().apply {
        if (AppConfig.isHyApp()) {
            add(MainTab.DISCOVER)
            add(MainTab.STATION)
        } else {
            add(MainTab.STATION)
            add(MainTab.DISCOVER)
        }
        add(MainTab.SMINE)
    }

    /**
     * Both are lazy, so registerLogoutReceiver and unregisterLogoutReceiver get the same receiver
     * instance, which unregisterReceiver needs in order to find the registration.
     */
    private val intentFilter by lazy { IntentFilter("com.zenvetia.nanshan.IM_LOGOUT_ACTION") }
    private val logoutReceiver by lazy { IMLogoutReceiver() }

    private val accountInfoViewModel: AccountInfoViewModel by viewModels()
    /**
     * ViewModelProvider(this) uses the activity's own store, so this is the same MineViewModel
     * instance that fragments scoped to this activity would get.
     */
    val mineViewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    val stationRecommendModel by lazy {
        ViewModelProvider(this).get(StationRecommendModel::class.java)
    }

    /**
     * Kept so a new recommendation emission can check whether the previous dialog is still on
     * screen before opening another.
     */
    private var recommendDialog: StationRecommendListDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Handled before the rest of setup, so a VIEW intent that launched the activity is
        // processed on first creation; later intents arrive through onNewIntent.
        DeepLinkHandler.handleViewIntent(this, intent)

        registerLogoutReceiver()
        initEventSubscribe()
        initPushRegistrar()

        showNotificationDialog()

        initView()
        // When IM is not logged in yet, cached push data is handled in setupImInfo's onSuccess
        // after login. When IM is already logged in, it is handled here at once. Either way the
        // entry is removed after one use.
        if (!TUILogin.isUserLogined()) {
            setupImInfo()
        } else {
            val pushBean = DeviceCache
                .getObject("push_data", OfflineMessageBean::class.java)
            if (pushBean != null) {
                OfflinePushHelper.handleOfflineMessage(pushBean, this)
                DeviceCache.remove("push_data")
            }
        }
        initData()
        // Logged-out users start on DISCOVER. This runs after initView has added the tab listener,
        // so the icon swap from the first tab to DISCOVER goes through updateTabIcon.
        if (!AppInfoCache.loginState.get()) {
            binding.mainViewPager.currentItem = tabs.indexOf(MainTab.DISCOVER)
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so returning from the background refreshes the
        // mall user id, the station recommendation and the announcement.
        if (AppInfoCache.loginState.get()) {
            lifecycleScope.launch(CoroutineErrorHandler.handler) {
                CommonConfigManager.getMallUserId(true)
            }
            initStationRecommend()
            initAnnouncement()
        }
    }

    override fun onLoginChanged() {
        super.onLoginChanged()
    }

    override fun onRestart() {
        super.onRestart()
        if (!TUILogin.isUserLogined()) {
            setupImInfo()
        }
    }

    private fun initStationRecommend() {
        // A stored value of 0 means no earlier request time, and the request is sent. This method
        // only reads the key; when the stored time falls on today, the request is skipped.
        val last = DeviceCache.getLong("home_station_recommend_last_time", 0L)
        if (!TimeUtils.isSameDay(last, System.currentTimeMillis())) {
            stationRecommendModel.getHomeRecommend()
        }
    }

    private fun initAnnouncement() {
        accountInfoViewModel.fetchAnnouncement()
    }

    private fun setupImInfo() {
        // Without an app login there are no credentials to exchange for an IM session, so IM login
        // is not attempted.
        if (!AppInfoCache.loginState.get()) {
            return
        }

        lifecycleScope.launch {
            val lastUpdateImInfoTime = DeviceCache.getLong("lastUpdateImInfoTime", 0L)
            /* 缓存超过五天或为空时重新获取IM信息 */
            val shouldUpdateImInfo =
                System.currentTimeMillis() - lastUpdateImInfoTime > 5 * 24 * 60 * 60 * 1000
                        || UserCache.imUserId.get().isNullOrEmpty()
                        || UserCache.imUserSig.get().isNullOrEmpty()

            if (shouldUpdateImInfo) {
                // The time is written before the fetch. If getImInfo returns null, the coroutine
                // ends here without any IM login attempt.
                DeviceCache.putLong("lastUpdateImInfoTime", System.currentTimeMillis())
                val imInfo = CommonConfigManager.getImInfo() ?: return@launch
                // Null fields are stored as empty strings. The isNullOrEmpty checks above then
                // force a refetch on the next call.
                UserCache.imUserId.set(imInfo.imUserId ?: "")
                UserCache.imUserSig.set(imInfo.imUserSig ?: "")
            }

            println("userId ${UserCache.userId.get()}")
            println("imUserId ${UserCache.imUserId.get()}")

            IMLogoutManager.login(
                UserCache.imUserId.get(),
                UserCache.imUserSig.get(), object : V2TIMCallback {
                    override fun onError(errCode: Int, errInfo: String) {
                        // The callback may arrive off the main thread, so the toast is posted to
                        // the UI thread.
                        ThreadUtils.runOnUiThread {
                            ToastUtil.toastLongMessage(errInfo)
                        }

                        println("IM登录失败   imid = ${UserCache.imUserId.get()} errCode = $errCode errInfo = $errInfo")
                    }

                    override fun onSuccess() {
                        println("IM登录成功  imid = ${UserCache.imUserId.get()}")
                        // After IM login succeeds, offline push is bound to the IM user id, then
                        // any push payload cached before login is opened.
                        OfflinePushManager.bindUser(UserCache.imUserId.get())

                        val pushBean = DeviceCache
                            .getObject("push_data", OfflineMessageBean::class.java)
                        if (pushBean != null) {
                            OfflinePushHelper.handleOfflineMessage(pushBean, this@HomeActivity)
                            DeviceCache.remove("push_data")
                        }
                    }
                }
            )
        }
    }

    private fun initEventSubscribe() {
        try {
            AppEvent.subscribe(this) { event ->
                AppEvent.handle(this, event)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initData() {
        mineViewModel.isSiteMaster()

        // The live-remind request is chained behind the site-master result. Each siteMasterStatus
        // emission calls observeLivingRemind again and requests a fresh remind.
        mineViewModel.siteMasterStatus.observe(this) {
            observeLivingRemind()
        }
    }

    private fun observeLivingRemind() {
        mineViewModel.livingRemind.observe(this) {
            showLivingRemind(it)
        }
        mineViewModel.getLivingRemind()
    }

    private fun showLivingRemind(livingRemindBean: LivingRemindBean?) {
        // The card is shown only when liveStatus equals 1; a null bean or any other status hides
        // it.
        if (livingRemindBean == null || livingRemindBean.liveStatus != 1) {
            binding.myCourseBottomLayout.root.isVisible = false
            return
        }

        val liveId = livingRemindBean.liveId
        val siteId = livingRemindBean.siteId
        StatisticsHelper.recordAction("class_live_card_show", "APP", "${liveId},${siteId}")
        binding.myCourseBottomLayout.root.isVisible = true
        binding.myCourseBottomLayout.ivImg.setImageURI(livingRemindBean.coverPic)
        // For paid classes the title joins site and package, for example site "A" and package "B"
        // give "A-B". Free classes show the site name and the live name instead.
        binding.myCourseBottomLayout.tvTitle.text =
            if (livingRemindBean.payType == "PAY") "${livingRemindBean.siteName}-${livingRemindBean.coursePackageName}" else livingRemindBean.siteName
        binding.myCourseBottomLayout.tvInfo.text =
            if (livingRemindBean.payType == "PAY") livingRemindBean.courseName else livingRemindBean.liveName
        // The animation starts 100 ms after the card is made visible, on the thread that called
        // this method.
        Handler().postDelayed({ binding.myCourseBottomLayout.liveAnim.playAnimation() }, 100)
        binding.myCourseBottomLayout.tvLiveStatus.text = "正在直播"
    }

    private fun initPushRegistrar() {
        PushRegistrar.initPush(this)
    }

    private fun showNotificationDialog() {
        // The prompt appears only when notifications are disabled, so it shows on each creation of
        // this activity until the user enables them.
        if (NotificationHelper.isEnabled(this)) return
        AlertDialogBuilder(this)
            .setTitle("开启消息推送")
            .setMessage("开启通知，接受老师上课提醒！")
            .setPositiveText("确认开启")
            .setPositiveClick {
                NotificationHelper.openSettings(this)
            }
            .setNegativeText("知道了")
            .build()
            .show()
    }

    /**
     * 初始化tab
     */
    private fun initView() {
        pagerAdapter = MainPagerAdapter(supportFragmentManager, tabs)
        binding.mainViewPager.adapter = pagerAdapter
        binding.mainTabLayout.setupWithViewPager(binding.mainViewPager)
        // Keeping as many offscreen pages as there are tabs keeps all three fragments alive, so
        // switching tabs does not recreate them.
        binding.mainViewPager.offscreenPageLimit = tabs.size
        binding.mainViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // This when covers every MainTab, so adding a MainTab value needs a branch here.
                val statisticsName = when (tabs[position]) {
                    MainTab.STATION -> "click_xiaozhan_tab"
                    MainTab.DISCOVER -> "click_faxian_tab"
                    MainTab.SMINE -> "click_wode_tab"
                }
                StatisticsHelper.recordAction(statisticsName, "app")
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.mainTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                println("onTabSelected ${tab?.position}")
                updateTabIcon(tab, isSelected = true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                println("onTabUnselected ${tab?.position}")
                updateTabIcon(tab, isSelected = false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Each tab gets a custom view from ItemMainTabBinding. Only index 0 starts with the
        // selected icon because the pager starts at item 0. Later changes go through
        // updateTabIcon.
        tabs.indices.forEach { index ->
            val tab = binding.mainTabLayout.getTabAt(index)
            tab?.let {
                val itemMainTabBinding =
                    ItemMainTabBinding.inflate(LayoutInflater.from(this))
                itemMainTabBinding.tabText.text = tabs[index].title
                itemMainTabBinding.tabImage.setImageResource(
                    if (index == 0) tabs[index].selectedIcon else tabs[index].normalIcon
                )
                tab.customView = itemMainTabBinding.root
            }
        }
        binding.myCourseBottomLayout.ivClose.setOnClickListener {
            binding.myCourseBottomLayout.root.isVisible = false
        }
        binding.myCourseBottomLayout.root.setOnClickListener {
            // The bean is read at click time from the LiveData. It can be null, which leads to an
            // empty course id and the free course type.
            val livingRemindBean = mineViewModel.livingRemind.value
            val liveId = livingRemindBean?.liveId
            val siteId = livingRemindBean?.siteId
            StatisticsHelper.recordAction(
                "click_class_live_card_show",
                "APP",
                "${liveId},${siteId}"
            )
            // The click is recorded before the login check, so logged-out users are counted even
            // though no live page opens.
            if (LoginChecker2.navigateToLogin(this)) return@setOnClickListener
            startActivity(
                LivePlayActivity.createIntent(
                    this,
                    livingRemindBean?.courseId ?: "",
                    if (livingRemindBean?.payType == "PAY") 1 else 0,
                    1
                )
            )
            binding.myCourseBottomLayout.root.isVisible = false
        }
        stationRecommendModel.getHomeRecommends().observe(this) { list ->
            val dialogIsShowing = recommendDialog?.isDialogShowing == true
            if (dialogIsShowing) return@observe

            // The list is copied into an ArrayList because newInstance takes that type.
            val arrayList = list
                ?.let { ArrayList(it) }

            if (arrayList.isNullOrEmpty()) return@observe
            val dialog = StationRecommendListDialog.newInstance(arrayList)
            dialog.showDialog(supportFragmentManager, "StationRecommendListDialog")
            recommendDialog = dialog
            StatisticsHelper.recordAction("tuijian_pop_show", "APP")
        }
        accountInfoViewModel.announcement.observe(this) {
            AnnouncementHelper.showAnnouncementToast(it, this, true)
        }
    }

    private fun updateTabIcon(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab == null) return
        // The image is found by id inside the custom view set in initView. A tab without that view
        // is left unchanged.
        val tabIcon = tab.customView?.findViewById<ImageView>(ViewIds.item_tab_img)
        tabIcon?.setImageResource(
            if (isSelected) tabs[tab.position].selectedIcon else tabs[tab.position].normalIcon
        )
    }

    /**
     * 注册IM退出登录的广播
     */
    private fun registerLogoutReceiver() {
        registerReceiver(logoutReceiver, intentFilter)
    }

    /**
     * 注销IM退出登录的广播
     */
    private fun unregisterLogoutReceiver() {
        unregisterReceiver(logoutReceiver)
    }

    override fun onDestroy() {
        // The "end" action is recorded before super.onDestroy. The receiver is unregistered
        // afterwards; it was registered once in onCreate.
        StatisticsHelper.recordAction("end", "app")
        super.onDestroy()
        unregisterLogoutReceiver()
    }

    // 屏蔽返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // home screen is kept when the user returns.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        DeepLinkHandler.handleViewIntent(this, intent)

        // A missing extra or a null intent gives -1, which leaves the page unchanged. The index
        // follows tabs order, so 1 opens STATION when isHyApp is true and DISCOVER otherwise.
        val targetIndex = intent?.getIntExtra("targetIndex", -1) ?: -1
        if (targetIndex > -1) {
            binding.mainViewPager.currentItem = targetIndex
        }
    }
}
