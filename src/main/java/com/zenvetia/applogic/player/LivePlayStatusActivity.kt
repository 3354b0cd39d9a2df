/*
 * Shows one fragment for a live course, picking a finished-live page or a preview page from Intent
 * extras. Callers build the Intent with one of the two companion factories. The activity reads
 * those extras lazily, with defaults when absent. onCreate inflates the view binding and, on first
 * creation only, places the chosen fragment in the container.
 */
package com.zenvetia.applogic.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.res3.ViewIds
import com.zenvetia.applogic.databinding.ActivityLivePlayStatusBinding
import com.zenvetia.calligraphy.base.BaseActivity

class LivePlayStatusActivity : BaseActivity() {

    private lateinit var binding: ActivityLivePlayStatusBinding

    /**
     * Lazy reads run on first use inside initView, after the Intent is set; a missing extra yields
     * 0, "0" or 0L.
     */
    private val status by lazy {
        intent?.getIntExtra("status", 0) ?: 0
    }
    private val courseId by lazy {
        intent?.getStringExtra("courseId") ?: "0"
    }
    private val siteId by lazy {
        intent?.getIntExtra("siteId", 0) ?: 0
    }
    private val courseType by lazy {
        intent?.getIntExtra("courseType", 0) ?: 0
    }
    private val systemTime by lazy {
        intent?.getLongExtra("systemTime", 0L) ?: 0L
    }
    private val liveStartTime by lazy {
        intent?.getLongExtra("liveStartTime", 0L) ?: 0L
    }

    companion object {

        /**
         * The default status 0 routes to the preview page, which also needs courseType and both
         * timestamps.
         */
        fun createLiveIntent(
            context: Context,
            courseId: String,
            siteId: Int,
            courseType: Int,
            systemTime: Long,
            liveStartTime: Long,
            status: Int = 0,
        ): Intent {
            return Intent(context, LivePlayStatusActivity::class.java).apply {
                putExtra("courseId", courseId)
                putExtra("siteId", siteId)
                putExtra("courseType", courseType)
                putExtra("systemTime", systemTime)
                putExtra("liveStartTime", liveStartTime)
                putExtra("status", status)
            }
        }

        /**
         * The default status 1 routes to the finished page, which reads only siteId and courseId,
         * so the other extras are not put.
         */
        fun createIntent(context: Context, courseId: String, siteId: Int, status: Int = 1) : Intent {
            return Intent(context, LivePlayStatusActivity::class.java).apply {
                putExtra("courseId", courseId)
                putExtra("siteId", siteId)
                putExtra("status", status)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityLivePlayStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // A recreated activity keeps its restored fragment, so the preview countdown goes on.
        if (savedInstanceState == null) initView()
    }


    private fun initView() {
        supportFragmentManager.beginTransaction().apply {
            // Status 1 shows the finished-live page, anything else the preview page
            if (status == 1) {
                replace(ViewIds.container, LivePlayOverFragment.newInstance(siteId, courseId))
            } else {
                replace(
                    ViewIds.container,
                    LivePlayPreviewFragment.Launcher.createFragment(
                        siteId, courseId, courseType, systemTime, liveStartTime
                    )
                )
            }
            // This commit does not throw if it happens after state has been saved; the change may
            // be lost instead.
            commitAllowingStateLoss()
        }
    }
}
