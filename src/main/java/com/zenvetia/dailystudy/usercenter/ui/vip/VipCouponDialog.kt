/*
 * Shows a coupon-amount popup with a close button and a member button, and logs a "show" event
 * plus member-button taps for the memberpage_popup page. The caller builds it with newInstance,
 * which takes the member callback, and calls setBundleData with the amount text before the view is
 * created. initView reads that text once. Close dismisses the dialog itself and then calls
 * closeClickListener. A member tap only logs the event and hands the dialog to the caller, which
 * decides whether to dismiss it.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources.StyleRes2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.dailylogic.databinding.DialogVipCouponBinding

class VipCouponDialog : DialogFragment() {

    /**
     * Assigned in onCreateView. initView runs only after that point, from onViewCreated.
     */
    private lateinit var binding: DialogVipCouponBinding

    private var memberClickListener: ((view:VipCouponDialog) -> Unit)? = null
    var closeClickListener: (() -> Unit)? = null

    private fun DialogVipCouponBinding.onCloseClicked(view: View) {
        // Dismisses the dialog even if the host state has already been saved, instead of throwing.
        dismissAllowingStateLoss()
        closeClickListener?.invoke()
    }

    private fun DialogVipCouponBinding.onMemberClicked(view: View) {
        StatisticsHelper.recordPage("getmember_btn_click", "memberpage_popup")
        // Passes the dialog itself so the caller can dismiss it or use it as a context, since this
        // method does not close it.
        memberClickListener?.invoke(this@VipCouponDialog)
    }

    private fun DialogVipCouponBinding.initView() {
        closeView.setOnClickListener {
            onCloseClicked(it)
        }
        memberView.setOnClickListener {
            onMemberClicked(it)
        }
        val amount = arguments?.getString("bundleData")
        amountView.text = amount

        // A missing amount counts as length 0.
        val maxLength = amount?.length ?: 0
        // The font shrinks only for long amounts. For example, "99.9" has length 4 and gets 36dp,
        // while "128.50" has length 6 and gets 30dp.
        amountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (maxLength > 4) 30f else 36f)
    }

    fun setBundleData(value:String){
        val bundle = Bundle()
        bundle.putString("bundleData",value)
        // Replaces any earlier arguments, so only the last value set is shown.
        arguments = bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog window is created.
        setStyle(STYLE_NO_TITLE, StyleRes2.DialogActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVipCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatisticsHelper.recordPage("show", "memberpage_popup")
        binding.initView()
    }

    companion object {
        fun newInstance(bindView: ((view: VipCouponDialog) -> Unit)? = null): VipCouponDialog {
            val dialog = VipCouponDialog()
            dialog.memberClickListener = bindView
            return dialog
        }
    }
}
