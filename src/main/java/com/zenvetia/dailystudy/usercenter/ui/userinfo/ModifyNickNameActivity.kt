/*
 * Lets the user edit their nickname, pre-filled from UserCache, and save it through
 * PersonInfoModel. The confirm button runs validateNickname and, only if every check passes,
 * modifyNickname. On success the cache is updated, RESULT_OK is returned to the caller and the
 * screen closes. Other outcomes show a toast and keep the screen open.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.resources.StringRes
import app.storage.UserCache
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.module.dailylogic.databinding.ActivityModifyNickNameBinding
import kotlinx.coroutines.launch
import com.hi.dhl.binding.viewbind.ActivityViewBinding

class ModifyNickNameActivity : BaseActivity() {

    private val bindingDelegate = ActivityViewBinding(ActivityModifyNickNameBinding::class.java, this)
    val mViewBinding: ActivityModifyNickNameBinding by bindingDelegate
    /**
     * Created on first access from the activity's ViewModelProvider.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(PersonInfoModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the binding property once so the delegate creates it before initView uses it.
        mViewBinding
        initView()
    }

    private fun initView() {
        mViewBinding.etNickname.setText(UserCache.getNickName().get())
        mViewBinding.ivBack.setOnClickListener(::onBackClick)
        mViewBinding.ivClear.setOnClickListener(::onClearClick)
        mViewBinding.modifyComplete.setOnClickListener(::onConfirmClick)
    }


    private fun onBackClick(v: View){
        finish()
    }

    private fun onClearClick(v: View){
        mViewBinding.etNickname.setText("")
    }
    private fun onConfirmClick(v: View){
        val newName = mViewBinding.etNickname.text.toString()
        if (validateNickname(newName)) {
            modifyNickname(newName)
        }
    }
    
    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty, then more
     * than 10 chars (an 11 character name is rejected), then PhoneUtils.isValidNickname.
     */
    private fun validateNickname(nickname: String): Boolean {
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils2.show(this, getString(StringRes.nickname_cannot_empty))
            return false
        }
        
        if (nickname.length > 10) {
            ToastUtils2.show(this, "昵称不能超过10个字哦")
            return false
        }
        
        if (!PhoneUtils.isValidNickname(nickname)) {
            ToastUtils2.show(this, "昵称包含非法字符，请重新输入")
            return false
        }
        
        return true
    }
    
    private fun modifyNickname(nickname: String) {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            try {
                val result = viewModel.updateUserInfo(nickname)
                // Only a success with non-null data counts; otherwise the result's error is shown
                // and nothing is cached.
                if (result.isSuccessDataNotNull) {
                    UserCache.getNickName().set(nickname)
                    setResult(RESULT_OK)
                    finish()
                } else {
                    ToastUtils2.show(this@ModifyNickNameActivity, result.error)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils2.show(this@ModifyNickNameActivity, "网络连接异常")
            }
        }
    }
}
