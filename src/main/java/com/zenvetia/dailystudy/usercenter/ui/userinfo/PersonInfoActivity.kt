/*
 * Shows the signed-in user's profile screen and lets the user edit nickname, gender, birthday and
 * avatar, link out to account, address, feedback and notification screens, check for an app
 * update, and log out. onCreate wires it in a fixed order: initView sets titles and registers the
 * WeChat-login receiver, bindUserInfo fills values from UserCache and the view model, bindClicks
 * attaches the handlers, and checkUpdate starts an update query. Edits are sent through
 * PersonInfoModel, written to UserCache, and then shown in the rows. The update result is kept in
 * two fields that the check-update row reads later.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.BaseActions
import com.zenvetia.calligraphy.base.FreeStudyBroadcastReceiver
import com.zenvetia.calligraphy.base.GlideImageLoader
import com.zenvetia.calligraphy.base.OptionDialog
import com.zenvetia.calligraphy.base.StringMasker
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.dailystudy.usercenter.ui.feedback.FeedBackActivity
import com.zenvetia.dailystudy.usercenter.ui.setting.ChangePassWordActivity
import com.zenvetia.mall.address.AddressListActivity
import com.zenvetia.module.dailylogic.databinding.ActivityPersonInfoNewBinding
import app.resources.StringRes
import app.storage.AppInfoCache
import app.storage.UserCache
import update.AppUpdateManager

open class PersonInfoActivity : BaseActivity() {

    /**
     * All row views are reached through this binding, and each row is an included layout with
     * title, value and root.
     */
    private val mViewBinding: ActivityPersonInfoNewBinding by com.hi.dhl.binding.viewbind.ActivityViewBinding(ActivityPersonInfoNewBinding::class.java, this)
    /**
     * The model is created lazily and scoped to this activity, so the receiver callback, the
     * observers and the click handlers share one instance.
     */
    val viewModel by lazy { ViewModelProvider(this@PersonInfoActivity)[PersonInfoModel::class.java] }
    /**
     * When a broadcast delivers a non-null WeChat code, the receiver passes it to
     * viewModel.bindWx; a null code is dropped.
     */
    private val receiver = FreeStudyBroadcastReceiver(object : FreeStudyBroadcastReceiver.OnWeChatLoginListener {
        override fun onWeChatLogin(code: String?) {
            code?.let { viewModel.bindWx(it) }
        }
    })

    /**
     * Stays false until the update callback runs, so tapping the check-update row before then
     * shows the up-to-date toast.
     */
    private var hasNewVersion = false
    /**
     * Set only by the update callback and later handed to the update dialog when hasNewVersion is
     * true.
     */
    private var appUpdateManager: AppUpdateManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 埋点
        StatisticsHelper.recordPage("gerenziliao_page_show", "gerenziliao_page")

        initView()
        bindUserInfo()
        bindClicks()
        checkUpdate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching swallows any exception from unregistering, so destroy still completes if the
        // receiver was never registered.
        runCatching { unregisterReceiver(receiver) }
    }

    private fun bindUserInfo() {
        // The avatar is the only row driven by LiveData; the other rows are filled once, here,
        // from the cache.
        viewModel.avatarUrl.observe(this) {
            mViewBinding.avatar.setImageURI(it)
        }
        mViewBinding.nickName.value.text = UserCache.nickName.get()
        mViewBinding.realName.value.text = UserCache.realName.get()
        mViewBinding.gender.value.text = viewModel.sexText
        // The signature value is always hidden, so returning from the signature screen needs no
        // refresh.
        mViewBinding.sign.value.visibility = View.GONE
        mViewBinding.birthday.value.text = UserCache.birthday.get()
        mViewBinding.phone.value.text = StringMasker.maskMiddle(UserCache.loginPhone.get())
    }

    @SuppressLint("SetTextI18n")
    private fun bindClicks() {
        mViewBinding.back.setOnClickListener { finish() }
        // Quit logs out and closes this screen, while switchAccount logs out and opens a login
        // route without finishing.
        mViewBinding.quit.setOnClickListener {
            StatisticsHelper.recordPage("click_quit_btn", "gerenziliao_page")
            logoutUser()
            finish()
        }
        mViewBinding.sign.root.setOnClickListener {
            // Request codes 3 and 4 are matched in onActivityResult, where only 4 triggers a
            // refresh.
            startActivityForResult(Intent(this, SignatureActivity::class.java), 3)
        }
        mViewBinding.nickName.root.setOnClickListener {
            startActivityForResult(Intent(this, ModifyNickNameActivity::class.java), 4)
        }
        mViewBinding.gender.root.setOnClickListener {
            val dialog = OptionDialog.OptionDialogBuilder(this)
                .setCancelText(getString(StringRes.cancel))
                .setItems(getString(StringRes.option_menu_man_text), getString(StringRes.option_menu_woman_text))
                .setCheckable(true)
                .setListener(object : OptionDialog.OptionDialogListener {
                    @SuppressLint("SetTextI18n")
                    override fun onItemClick(index: Int) {
                        // The dialog index is zero-based and the stored gender is one-based: the
                        // first item gives 0 + 1 = 1 and the second gives 2.
                        val gender = index + 1
                        // The new value is sent to the model first and then cached, and the label
                        // is refreshed from sexText after the cache write.
                        viewModel.syncUserInfo(gender = gender)
                        UserCache.sex.set(gender)
                        mViewBinding.gender.value.text = viewModel.sexText
                    }

                    override fun onDismiss() {}
                })
                .build()
            dialog.show()
        }
        mViewBinding.birthday.root.setOnClickListener {
            // The picked date is formatted once, and the same string is synced to the model,
            // cached, and then read back from the cache for display.
            picker.TimePickerBuilder(this) { date, _ ->
                val birthDay = TimeUtils.formatDateValue(date)
                viewModel.syncUserInfo(birthday = birthDay)
                UserCache.birthday.set(birthDay)
                mViewBinding.birthday.value.text = UserCache.birthday.get()
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确定")
                .isDialog(false)
                .build()
                .show()
        }
        mViewBinding.avatar.setOnClickListener {
            val dialog = OptionDialog.OptionDialogBuilder(this)
                .setCancelText(getString(StringRes.cancel))
                .setItems(getString(StringRes.dialog_menu_camera), getString(StringRes.dialog_menu_gallery))
                .setListener(object : OptionDialog.OptionDialogListener {
                    override fun onItemClick(index: Int) {
                        // Index 0 is the camera, and any other index, including the gallery item,
                        // opens the album.
                        when (index) {
                            0 -> takePhotoFromCamera()
                            else -> pickFromGallery()
                        }
                    }

                    override fun onDismiss() {
                    }
                })
                .build()
            dialog.show()
        }
        mViewBinding.changePassword.root.setOnClickListener {
            startActivity(Intent(this, ChangePassWordActivity::class.java))
        }
        mViewBinding.switchAccount.setOnClickListener {
            logoutUser()
            // The route depends on the cached canLoginFast flag, and the login screen receives
            // transmit_action 0.
            val quickLoginPath = if (AppInfoCache.canLoginFast.get()) {
                "/dailylogic/OneClickLoginActivity"
            }else {
                "/dailylogic/freeloginactivity"
            }
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(quickLoginPath)
                .withInt("transmit_action", 0)
                .navigation(this)
        }
        mViewBinding.phone.root.setOnClickListener {
            startActivity(Intent(this, VerifyPhoneActivity::class.java))
        }
        // When the flag is off, the row is hidden and no observer is attached, so wxBound is never
        // read.
        if (AppConfig.isUserinfoWxBindVisible) {
            mViewBinding.bindWx.root.setOnClickListener {
                BaseActions.showTip(this, getString(StringRes.wx_app_not_installed_tips))
            }
            // Each wxBound emission refreshes the label, but the text is chosen from
            // UserCache.wxBind rather than from the emitted value.
            viewModel.wxBound.observe(this) {
                this.mViewBinding.bindWx.value.setText(
                    getString(if (UserCache.wxBind.get()) StringRes.wxauth_bind_user else StringRes.wxauth_nobind_user)
                )
            }
        }else {
            mViewBinding.bindWx.root.visibility = View.GONE
        }

        mViewBinding.address.root.setOnClickListener {
            StatisticsHelper.recordPage("click_myaddress", "mine")
            startActivity(AddressListActivity.createIntent(this))
        }

        mViewBinding.checkUpdate.root.setOnClickListener {
            if (hasNewVersion) {
                AppUpdateManager.showUpdateDialog(this, appUpdateManager)
            }else {
                ToastUtils2.showToast(this, "已经是最新版本")
            }
        }
        mViewBinding.cancelAccount.root.setOnClickListener {
            startActivity(Intent(this, CancelAccountActivity::class.java))
        }
        mViewBinding.feedback.root.setOnClickListener {
            startActivity(FeedBackActivity.createIntent(this))
        }
        mViewBinding.msgSetting.root.setOnClickListener {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/NotificationSettingActivity")
                .navigation(this)
        }
    }

    private fun initView() {
        // Address and notification settings are shown only when the app is not a site app.
        mViewBinding.address.root.isVisible = !AppConfig.isSiteApp
        mViewBinding.msgSetting.root.isVisible = !AppConfig.isSiteApp

        mViewBinding.nickName.title.text = resources.getString(StringRes.person_info_nick_name)
        mViewBinding.realName.title.text = resources.getString(StringRes.person_info_real_name)
        mViewBinding.gender.title.text = resources.getString(StringRes.person_info_gender)
        mViewBinding.birthday.title.text = resources.getString(StringRes.person_info_birthday)
        mViewBinding.sign.title.text = resources.getString(StringRes.person_info_sign)
        mViewBinding.phone.title.text = resources.getString(StringRes.person_info_phone)
        mViewBinding.bindWx.title.text = resources.getString(StringRes.person_info_bindwx)
        mViewBinding.changePassword.title.text = resources.getString(StringRes.person_info_change_passwd)

        mViewBinding.address.title.text = "收货地址"
        mViewBinding.checkUpdate.title.text = "检测更新"
        mViewBinding.cancelAccount.title.text = "注销账号"
        mViewBinding.feedback.title.text = "意见反馈"
        mViewBinding.msgSetting.title.text = "通知设置"

        // The version value starts as the installed version and is replaced by the new-version
        // text if the update callback finds one.
        mViewBinding.checkUpdate.value.text = "V" + PhoneUtils.getVersionName()

        val filter = IntentFilter().apply {
            addAction("com.freestudy.app.ACTION_WE_CHAT_LOGIN")
        }
        // Registering as not exported limits delivery of this action to broadcasts from this app,
        // and the receiver is unregistered in onDestroy.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    private fun checkUpdate() {
        try {
            // The callback may arrive after the user leaves, so it returns early when the activity
            // is finishing instead of touching the views.
            AppUpdateManager.fetchUpdateInfo(this) {
                if (isFinishing) {
                    return@fetchUpdateInfo
                }
                // status 2 means there is no newer version
                hasNewVersion = it.updateStatus != 2
                appUpdateManager = it
                if (hasNewVersion) {
                    mViewBinding.checkUpdate.value.text = "新版本 V${it.versionName}"
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pickFromGallery() {
        album.EasyPhotosHelper.createAlbum(this, false, GlideImageLoader)
            .setFileProviderAuthority("${AndroidUtils.getPackageName(this@PersonInfoActivity)}.fileprovider")
            .start(object : callback.OnPhotoSelectListener {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    // Only the first photo's path is used, and a null list yields a null path that
                    // onAvatarPicked ignores.
                    onAvatarPicked(photos?.get(0)?.path)
                }
            })
    }

    private fun takePhotoFromCamera() {
        album.EasyPhotosHelper.createCamera(this)
            .setFileProviderAuthority("${AndroidUtils.getPackageName(this@PersonInfoActivity)}.fileprovider")
            .start(object : callback.OnPhotoSelectListener {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    // As with the gallery, the first result's path is forwarded, and a null result
                    // is passed on as null.
                    onAvatarPicked(photos?.get(0)?.path)
                }
            })
    }

    private fun onAvatarPicked(picUrl: String?) {
        // A null path means nothing was picked, so no upload starts and the avatar stays
        // unchanged.
        if (picUrl == null) {
            return
        }
        // The new image reaches the screen only through the avatarUrl observer set up in
        // bindUserInfo.
        viewModel.uploadAvatar(picUrl)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful nickname edit (request 4) refreshes a row, re-reading the nickname
        // from UserCache, which the edit screen is expected to have updated.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            mViewBinding.nickName.value.text = UserCache.nickName.get()
        }
    }

    /**
     * Open so subclasses can change logout; both quit and switchAccount go through it, resetting
     * OnlyForTestActivity flags before clearing the user cache.
     */
    open fun logoutUser() {
        OnlyForTestActivity.resetFlags()
        UserCache.logout()
    }

    companion object
}
