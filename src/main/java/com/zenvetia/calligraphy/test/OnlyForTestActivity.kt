/*
 * A debug screen that stores test flags in SimpleCache and changes the server, user and upload
 * setup from button clicks. Most flags are stored as the millisecond time they were set. Its
 * companion helpers let other code check whether a flag is still fresh and clear the flags.
 * onCreate wires one handler to each of the four buttons.
 */
package com.zenvetia.calligraphy.test

import android.os.Bundle
import android.view.View
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.module.core.databinding.ActivityOnlyFortestBinding
import config.Settings
import testing.TestFlag
import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import app.storage.SimpleCache
import app.storage.UserCache
import web.WebPageBuilder
import kotlin.math.abs

/**
 * 测试用Activity
 */
class OnlyForTestActivity: BaseActivity() {
    lateinit var  binding: ActivityOnlyFortestBinding

    companion object {

        /**
         * 获取标志位距离上一次修改的时间, 超过12小时(43200秒)视为标志位失效
         */
        fun isRecentlyModified(type: TestFlag): Boolean {
            // A flag that was never set reads as 0L and so fails the `last > 0` check.
            val last = SimpleCache.instance.getLong(type.name, 0L)
            // abs makes a timestamp later than now, for example after the clock is moved back,
            // count as a positive distance.
            val interval = abs(System.currentTimeMillis() - last)
            // 12 * 60 * 60 * 1000 = 43,200,000 ms, so a flag set 11 hours ago returns true and one
            // set 13 hours ago returns false.
            return last > 0 &&  interval < 12 * 60 * 60 * 1000
        }

        /**
         * 设置Server环境
         */
        fun  setupTestEnvironment() {
            RetrofitManager.instance.setBaseUrl("http://api.example")
            RetrofitManager.instance.setBaseUrl("http://api.example")
            Settings.httpFlag.set(true)
        }

        /**
         * 重置所有的标志位
         */
        fun resetFlags() {
            TestFlag.values().forEach {
                // MODIFY_USE_HTTP is skipped, so the HTTP environment flag outlives a reset.
                if (it.name != TestFlag.MODIFY_USE_HTTP.name) {
                    SimpleCache.instance.remove(it.name)
                }
            }
        }
    }

    /**
     * 修改测试标志位
     */
    private fun onTestCacheClick(view: View) {
        setupTestEnvironment()
        // The stored time lets isRecentlyModified expire the HTTP flag after 12 hours.
        SimpleCache.instance.putLong(TestFlag.MODIFY_USE_HTTP.name, System.currentTimeMillis())
    }

    private fun onUserIdClick(view: View) {
        val userId = binding.inputUserid.text.toString().toIntOrNull()
        if (userId != null) {
            // Non-numeric or out-of-range text yields null, so login status and the flag are not
            // written.
            UserCache.userId.set(userId)
            AppInfoCache.loginStatus.set(true)
            // The user flag is stamped only after the id and login status have been written.
            SimpleCache.instance.putLong(TestFlag.MODIFY_USER_ID.name, System.currentTimeMillis())
        }
    }

    private fun onHttpUrlClick(view: View) {
        val url = binding.inputUrl.text.toString()
        // Empty input skips the WebPageBuilder call.
        if (url.isNotEmpty()) {
            WebPageBuilder().url(url).build()
        }
    }

    /**
     * 上传资源时将上传环境修改为线上环境
     */
    private fun onUploadClick(view: View) {
        SimpleCache.instance.putBoolean(TestFlag.UPLOAD_USE_ONLINE.name, true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlyFortestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The current id is read once here and is not refreshed after onUserIdClick changes it.
        binding.curUserid.text = UserCache.userId.get().toString()

        binding.userHttp.setOnClickListener(::onTestCacheClick)
        binding.useridUpdate.setOnClickListener(::onUserIdClick)
        binding.webviewOpenUrl.setOnClickListener(::onHttpUrlClick)
        binding.uploadUseOnline.setOnClickListener(::onUploadClick)
    }
}
