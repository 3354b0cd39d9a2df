/*
 * Shows the end-of-live screen with a duration passed in as an int extra, and offers back and home
 * navigation; callers build the launch intent with createIntent so the extra key matches.
 */
package com.zenvetia.applogic.pushlive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.res3.LayoutIds
import com.zenvetia.applogic.databinding.ActivityPushLiveResultBinding
import com.zenvetia.applogic.home.HomeActivity
import com.zenvetia.calligraphy.base.BaseActivity

class PushLiveResultActivity : BaseActivity() {
    private lateinit var binding: ActivityPushLiveResultBinding
    /**
     * A missing extra defaults to 0, shown as 00:00:00.
     */
    private val bundleData by lazy { intent.getIntExtra(KEY_BUNDLE_DATA_EXT, 0) }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.homeButton.setOnClickListener {
            // Opens HomeActivity with targetIndex 0 without finishing this screen.
            val intent = Intent().setClass(this, HomeActivity::class.java)
            intent.putExtra("targetIndex", 0)
            startActivity(intent)
        }
    }

    /**
     * Splits bundleData seconds into hours, minutes and seconds, zero-padding each to two digits:
     * 3725 gives 1, 2 and 5, shown as 01:02:05. Hours above 99 print all their digits.
     */
    private fun updateDurationText() {
        val hour = bundleData / 3600
        val minute = (bundleData - hour * 3600) / 60
        val sec = (bundleData - hour * 3600 - minute * 60)
        var value = "直播时长："
        value += if (hour > 9) "$hour:" else "0$hour:"
        value += if (minute > 9) "$minute:" else "0$minute:"
        value += if (sec > 9) sec else "0$sec"
        binding.durationText.text = value
    }

    companion object {
        private const val KEY_BUNDLE_DATA_EXT = "bundleDataExt"
        fun createIntent(context: Context, bundleData: Int): Intent {
            val intent = Intent()
            intent.setClass(context, PushLiveResultActivity::class.java)
            intent.putExtra(KEY_BUNDLE_DATA_EXT, bundleData)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_push_live_result)
        super.onCreate(savedInstanceState)
        bindClickListeners()
        updateDurationText()
    }
}
