/*
 * Hosts a vertically swiping pager of LivePlayFragment pages, one per live id. When courseType is
 * 1 or liveType is 2, a single page is built from the intent's courseId; otherwise the view model
 * fetches a list that arrives through tags and becomes one page per string. The page-change
 * callback ends the previously selected page, loads the new one and records currentPosition, which
 * back presses also use. The window is drawn edge to edge with transparent bars and kept awake,
 * and a touch-down outside the focused input's vertical range hides the soft keyboard.
 */
package com.zenvetia.applogic.player

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.applogic.databinding.ActivityPlayBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.ToastUtils

@Route(path = "/app/LivePlayActivity")
class LivePlayActivity : BaseActivity() {
    companion object {
        fun createIntent(
            context: Context,
            courseId: String,
            courseType: Int,
            liveType: Int
        ): Intent {
            // These extra keys must match the ones read by the lazy properties below.
            return Intent(context, LivePlayActivity::class.java).apply {
                putExtra("courseId", courseId)
                putExtra("courseType", courseType)
                putExtra("liveType", liveType)
            }
        }
    }

    private lateinit var binding: ActivityPlayBinding
    private val viewModel by viewModels<LivePlayViewModel>()

    private val pagerAdapter by lazy {
        PlayFragmentPagerAdapter(this@LivePlayActivity)
    }
    private val courseId by lazy {
        // A missing courseId falls back to "0" rather than null.
        intent?.getStringExtra("courseId") ?: "0"
    }
    private val courseType by lazy {
        intent?.getIntExtra("courseType", 0) ?: 0
    }
    private val liveType by lazy {
        intent?.getIntExtra("liveType", 0) ?: 0
    }
    /**
     * -1 means no page has been selected yet; both the page callback and back handling check for
     * it.
     */
    private var currentPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setupWindow()
        binding = ActivityPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewPager()
        initData()
    }

    private fun initData() {
        // Each emitted list is appended as new pages, and a null or empty list only shows a
        // failure toast.
        viewModel.tags.observe(this) {
            setFragments(it)
        }
        // This direct single-page path never calls fetchAllLiveList.
        if (courseType == 1 || liveType == 2) {
            val fragment = LivePlayFragment.newInstance(courseId)
            pagerAdapter.addFragment(fragment)
        } else {
            viewModel.fetchAllLiveList(courseId)
        }
    }

    private fun setFragments(list: List<String>?) {
        if (list.isNullOrEmpty()) {
            ToastUtils.showShort(this, "获取直播信息失败")
        } else {
            val fragments = mutableListOf<Fragment>()
            list.forEach {
                fragments.add(LivePlayFragment.newInstance(it))
            }
            pagerAdapter.addFragments(fragments)
        }
    }

    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val manager: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 是否需要隐藏软键盘。点击位置在当前获得焦点的输入框纵向范围内时不需要隐藏软键盘。
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Only the vertical range is compared, in window coordinates. For example, with top
            // 800 and height 120, touches with y strictly between 800 and 920 keep the keyboard,
            // while y equal to 800 counts as outside.
            return !(event.y > top && event.y < bottom)
        }
        // Null or non-EditText focus returns false, so the v!! in dispatchTouchEvent is only
        // reached with a non-null view.
        return false
    }

    private fun setupWindow() {
        // Content is laid out behind the status and navigation bars; this runs before the layout
        // is inflated and set.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.apply {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                navigationBarDividerColor = Color.TRANSPARENT
            }
        }
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            // -1 is ViewPager2's default limit, leaving offscreen caching to the underlying
            // RecyclerView.
            offscreenPageLimit = -1
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    Log.e("ykn", "position:$position")
                    // Reselecting the same position is ignored, so loadLiveInfo runs once per
                    // change. The casts rely on every page being a LivePlayFragment, which both
                    // page-building paths here ensure.
                    if (currentPosition != position) {
                        // On the first selection there is no previous page to end.
                        if (currentPosition != -1)
                            (pagerAdapter.getFragment(currentPosition) as LivePlayFragment).onLiveEnded()
                        (pagerAdapter.getFragment(position) as LivePlayFragment).loadLiveInfo()
                        currentPosition = position
                    }
                }
            })
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, and the event is always passed on to normal dispatch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // Once a page is selected, the back press goes to that fragment instead and super is not
        // called here.
        if (currentPosition == -1) {
            super.onBackPressed()
        } else {
            (pagerAdapter.getFragment(currentPosition) as LivePlayFragment).onBackPressedLive()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        "onConfigurationChanged newConfig:$newConfig"
    }
}
