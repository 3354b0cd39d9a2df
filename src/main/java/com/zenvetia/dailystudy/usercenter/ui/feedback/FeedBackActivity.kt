/*
 * Feedback screen that sends the text typed into the input box to the server and reports the
 * result with a toast. It also has a hidden tap sequence. More than ten taps on the debug entry
 * fill the test text with cached user and device identifiers. Once that text is non-empty, more
 * than five taps on it open a test activity. The two tap counters are fields of the activity
 * instance and nothing here resets them, so each threshold counts taps over the activity's whole
 * lifetime.
 */
package com.zenvetia.dailystudy.usercenter.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import app.oaid.OaidHelper
import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import app.storage.UserCache
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.dailylogic.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class FeedBackActivity : BaseActivity() {

    companion object Navigator {
        /**
         * Returns an explicit intent for this screen and does not start it; the caller starts it
         * from its own context.
         */
        fun createIntent(mContext: Context): Intent {
            return Intent(mContext, FeedBackActivity::class.java)
        }
    }

    private val binding: ActivityFeedbackBinding by ActivityViewBinding(ActivityFeedbackBinding::class.java, this)

    private var userIdTapCount = 0
    private var testTapCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is accessed once before super.onCreate.
        binding
        super.onCreate(savedInstanceState)
        setPageTitle("意见反馈")
        initView()
    }

    private fun initView() {
        binding.submitButton.setOnClickListener {//提交
            val mInputContent = binding.feedbackInput.text.toString()
            // Length counts UTF-16 chars: "abcd" (4) only shows the too-short toast, while "abcde"
            // (5) goes on to submit.
            if (mInputContent.length < 5){
                ToastUtils.show(this, "输入内容字数过少")
            }else {
                submitContent(mInputContent)
            }
        }

        binding.debugEntry.setOnClickListener{

            // The count goes up on every tap. From the 11th tap on, each tap shows the toast again
            // and rebuilds the text from the caches, so the text shows the latest values.
            userIdTapCount++
            if (userIdTapCount > 10){

                ToastUtils.show(this, "userid:${UserCache.getUserId().get()}")
                // trimMargin drops the blank first and last lines of the raw string before it is
                // shown.
                binding.testText.text =
                    """
userid:${UserCache.getUserId().get()}
extUserId:${UserCache.getExtUserId().get()}
mallUserId:${UserCache.getMallUserId().get()}
deviceUUID:${AppInfoCache.getDeviceUuid().get()}
phone:${UserCache.getUserPhone().get()}
jointBrandId:${AppInfoCache.getJointMallBrandId().get()}
mallBrandId:${AppInfoCache.getApiMallBrandId().get()}
oaid:${OaidHelper.getOaid()}
pushkey:${AppInfoCache.getPushRegId().get()}
brandPushToken:${AppInfoCache.getBrandPushToken().get()}
                    """.trimMargin()
            }
        }

        binding.testText.setOnClickListener {
            // Taps before the debug text is filled are ignored, so the test-activity count only
            // starts after the debug entry has been unlocked.
            if (binding.testText.text.isNotEmpty()){
                ++testTapCount
                if (testTapCount>5){
                    startActivity(Intent(this, OnlyForTestActivity::class.java))
                }
            }
        }
    }


    private fun submitContent(mInputContent: String) {

        val param = JsonObject().apply {
            addProperty("content", mInputContent)
        }

        // The coroutine is bound to the activity's lifecycle, so leaving the screen cancels a
        // request that is still in flight.
        lifecycleScope.launch {
            val apiService = RetrofitManager.createService(ApiClient::class.java)
            // Exceptions from the call are caught here, and a failed request shows an error toast.
            runCatching {
                val result = apiService.submitFeedback(param)
                // The server answered, but only code 20000 counts as success; any other code shows
                // the server-error toast.
                if (result.code == 20000){
                    ToastUtils.show(this@FeedBackActivity, "提交成功")
                }else{
                    ToastUtils.show(this@FeedBackActivity, "服务器异常")
                }
            }.onFailure {
                // runCatching also catches cancellation. Rethrowing it lets the coroutine end
                // normally instead of showing the failure toast after the screen is gone.
                if (it is CancellationException) throw it
                ToastUtils.show(this@FeedBackActivity, "提交失败")
            }
        }
    }
}
