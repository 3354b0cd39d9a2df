/*
 * Inflates generated bindings from the login, account and address screens, from two dialogs and
 * from a row layout under Robolectric, all through one themed inflater. The first test puts each
 * view's actual id and the id it should carry into two parallel lists and compares them once at
 * the end, so a run reports every mismatch together instead of stopping at the first. The second
 * test sets data-binding variables, flushes them with executePendingBindings and reads back the
 * text the layouts put into their TextViews.
 */
package com.zenvetia.module

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.res3.BindingIds
import app.resources.ViewIds
import com.zenvetia.applogic.R
import com.zenvetia.applogic.databinding.IncludePushLiveResultDataItemBinding
import com.zenvetia.calligraphy.ui.bbs.advertise.SignExperienceCourseDataObject
import com.zenvetia.calligraphy.ui.vip.PaintingGiftCourseDataObject
import com.zenvetia.module.core.databinding.DialogAdvertiseAddTeacherWxBinding
import com.zenvetia.module.core.databinding.DialogPaintingGiftCourseBinding
import com.zenvetia.module.dailylogic.databinding.ActivityAddressEditBinding
import com.zenvetia.module.dailylogic.databinding.ActivityChangePhoneBinding
import com.zenvetia.module.dailylogic.databinding.ActivityFindAccountBinding
import com.zenvetia.module.dailylogic.databinding.ActivityForgetPassWordBinding
import com.zenvetia.module.dailylogic.databinding.ActivityFreeLoginBinding
import com.zenvetia.module.dailylogic.databinding.ActivityPasswordLoginBinding
import com.zenvetia.module.dailylogic.databinding.ActivitySubmitAppealBinding
import com.zenvetia.module.dailylogic.databinding.ActivityWxPhoneBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.zenvetia.module.dailylogic.R as DailyR

/**
 * The login, account and address screens share one click or check listener and tell the views
 * apart by id. The views their bindings hold must carry the ids those listeners switch on.
 * Data bindings show the variables they are given.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleBindingsTest {
    /**
     * Wrapping the application context in AppTheme makes the theme attributes the layouts use
     * resolve against that theme, whatever theme the application context itself carries.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    )

    @Test
    fun boundViewsCarryTheIdsTheirScreensDispatchOn() {
        // Each check call adds one entry to found and one to expected, so index i of both lists
        // refers to the same view, in the order the checks below are written.
        val found = mutableListOf<Int>()
        val expected = mutableListOf<Int>()
        fun check(view: View, id: Int) {
            found += view.id
            expected += id
        }
        ActivityFreeLoginBinding.inflate(inflater).run {
            check(btnSmsCode, DailyR.id.btn_sms_code); check(checkSwitchAbroad, DailyR.id.check_switch_abroad)
            check(ibClear, DailyR.id.ib_clear); check(ivBack, DailyR.id.iv_back)
            check(tvCountryShort, DailyR.id.tv_country_short); check(tvPasswordLogin, DailyR.id.tv_password_login)
            check(tvTourist, DailyR.id.tv_tourist); check(tvWxLogin, DailyR.id.tv_wx_login)
        }
        ActivityPasswordLoginBinding.inflate(inflater).run {
            check(ibClear, DailyR.id.ib_clear); check(tvForgetPassword, DailyR.id.tv_forget_password)
            check(btnStartLearn, DailyR.id.btn_start_learn); check(tvFreePasswordLogin, DailyR.id.tv_free_password_login)
            check(tvWxLogin, DailyR.id.tv_wx_login); check(tvCountryShort, DailyR.id.tv_country_short)
            check(checkSwitchAbroad, DailyR.id.check_switch_abroad)
        }
        // From here the expected ids come from ViewIds instead of the dailylogic R, so these views
        // must carry the ids declared there.
        ActivityForgetPassWordBinding.inflate(inflater).run {
            check(btnNextStep, ViewIds.btn_next_step); check(checkSwitchAbroad, ViewIds.check_switch_abroad)
            check(etUserNum, ViewIds.et_user_num); check(ivBack, ViewIds.iv_back)
            check(ivClearCode, ViewIds.iv_clear_code); check(ivClearUser, ViewIds.iv_clear_user)
            check(tvCountryShort, ViewIds.tv_country_short); check(tvFindAccount, ViewIds.tv_find_account)
            check(tvGetIdentityCode, ViewIds.tv_get_identity_code)
        }
        ActivityWxPhoneBinding.inflate(inflater).run {
            check(btnSmsCode, ViewIds.btn_sms_code); check(checkSwitchAbroad, ViewIds.check_switch_abroad)
            check(ibClear, ViewIds.ib_clear); check(ivBack, ViewIds.iv_back); check(tvCountryShort, ViewIds.tv_country_short)
        }
        ActivityFindAccountBinding.inflate(inflater).run {
            check(btnFindAccount, ViewIds.btn_find_account); check(btnSendVerifyCode, ViewIds.btn_sendVerifyCode)
            check(tvVoiceVerifyCode, ViewIds.tv_voice_verify_code)
            check(etOldPhoneNum, ViewIds.et_old_phone_num); check(ibOldClear, ViewIds.ib_old_clear)
            check(etUserName, ViewIds.et_user_name); check(ibNameClear, ViewIds.ib_name_clear)
            check(etIdNumber, ViewIds.et_id_number); check(ibIdClear, ViewIds.ib_id_clear)
            check(etNewPhoneNum, ViewIds.et_new_phone_num); check(ibNewClear, ViewIds.ib_new_clear)
            check(etVerificationCode, ViewIds.et_verification_code); check(ibCodeClear, ViewIds.ib_code_clear)
        }
        ActivitySubmitAppealBinding.inflate(inflater).run {
            check(btnSubmit, ViewIds.btn_submit); check(tvAddPositive, ViewIds.tv_add_positive)
            check(tvAddNegative, ViewIds.tv_add_negative)
            check(btnUploadAgainPositive, ViewIds.btn_upload_again_positive)
            check(btnUploadAgainNegative, ViewIds.btn_upload_again_negative)
        }
        ActivityChangePhoneBinding.inflate(inflater).run { check(checkSwitchAbroad, ViewIds.check_switch_abroad) }
        // Children are taken by position, so the man button must stay first and the woman button
        // second in the group; reordering them fails here even if both ids are kept.
        ActivityAddressEditBinding.inflate(inflater).run {
            // The sex group reports its checked button by id.
            check(rgSex.getChildAt(0), ViewIds.rb_man); check(rgSex.getChildAt(1), ViewIds.rb_woman)
        }
        // Comparing whole lists gives one failure that prints both sequences, so a single wrong id
        // shows up as one differing element among all the others.
        assertEquals(expected, found)
    }

    @Test
    fun dataBindingsShowTheirVariables() {
        val gift = DialogPaintingGiftCourseBinding.inflate(inflater)
        // Only the second and fourth arguments are asserted: the name must appear verbatim, and
        // the count 12 must lead the sign-up text.
        gift.giftCourse = PaintingGiftCourseDataObject("cover.png", "国画入门", 7, 12)
        val wx = DialogAdvertiseAddTeacherWxBinding.inflate(inflater)
        wx.sign = SignExperienceCourseDataObject("SO1", "zv_teacher01", "qr.png")
        // Data binding applies variable changes on a later frame; without these calls the
        // TextViews would still hold whatever text the layouts set statically.
        gift.executePendingBindings(); wx.executePendingBindings()
        assertEquals("国画入门", gift.tvCourseName.text.toString())
        assertEquals("12人已报名", gift.tvSignUpCount.text.toString())
        // contains only requires the id to appear somewhere in the shown text, so any text the
        // layout puts around it may change freely.
        assertTrue(wx.tvWxid.text.contains("zv_teacher01"))

        // set by variable id, as an including layout's generic binding code does
        val row = IncludePushLiveResultDataItemBinding.inflate(inflater)
        // setVariable returns false and sets nothing for an id the binding does not declare; that
        // return is ignored here, so an unknown id surfaces only as a failed comparison below.
        row.setVariable(BindingIds.dataLabel, "观看人数"); row.setVariable(BindingIds.dataValue, "12")
        row.executePendingBindings()
        // Pairing label and value checks both in one assertion and shows both texts when either
        // differs.
        assertEquals("观看人数" to "12", row.labelView.text.toString() to row.valueView.text.toString())
    }
}
