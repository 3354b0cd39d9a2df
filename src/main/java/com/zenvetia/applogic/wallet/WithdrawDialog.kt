/*
 * Bottom-aligned dialog that lets the user request a withdrawal up to an amount passed in through
 * create(). The amount is read lazily from the arguments and shown formatted. A text watcher uses
 * it to toggle an over-limit tip, and the submit button uses it to check the input before calling
 * siteWithdraw on a MineViewModel scoped to this dialog. A true siteWithdrawResult shows a
 * confirmation alert that dismisses the dialog, and any other value shows a failure toast.
 */
package com.zenvetia.applogic.wallet

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.resources.StyleRes2
import com.zenvetia.applogic.databinding.WithdrawDialogBinding
import com.zenvetia.applogic.mine.vm.MineViewModel
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.DecimalDigitsKeyListener
import com.zenvetia.calligraphy.utils.MoneyFormatter
import com.zenvetia.calligraphy.utils.ToastUtils

/**
 * Instances should come from create(), which stores the amount in arguments where it survives
 * recreation.
 */
class WithdrawDialog : DialogFragment() {

    private lateinit var binding: WithdrawDialogBinding

    /**
     * The ViewModel is scoped to this fragment rather than the activity, so its result LiveData
     * belongs to this dialog instance.
     */
    private val viewModelLazy = kotlin.lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    val mineViewModel: MineViewModel
        get() = viewModelLazy.value

    /**
     * With no arguments the limit is 0.0, which makes every positive amount fail the submit check.
     */
    private val amountLazy = kotlin.lazy {
        arguments?.getDouble("bundleData") ?: 0.0
    }

    private val withdrawableAmount: Double
        inline get() = amountLazy.value

    private var onDismissListener: ((DialogFragment) -> Unit)? = null

    fun setOnDismissListener(cb: (DialogFragment) -> Unit) {
        onDismissListener = cb
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        dialog?.window?.apply {

            // The attributes are re-assigned so the full-width, 340dp-high, bottom-aligned layout
            // is pushed to the window, which exists by this point.
            attributes = attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = DisplayUtils.dpToPx(requireContext(), 340f).toInt()
                gravity = Gravity.BOTTOM
            }

        }

        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the theme to take effect.
        setStyle(STYLE_NORMAL, StyleRes2.CouponListDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return WithdrawDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after the framework dismissal, on every dismissal path, including the
        // close button and the confirmation alert.
        onDismissListener?.invoke(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvWithdrawValue.text = "可提现金额：￥" + MoneyFormatter.format(withdrawableAmount)

        // Replaces any filters set in the layout with one configured for two decimal places.
        binding.editAmount.filters = arrayOf<InputFilter>(

            DecimalDigitsKeyListener().setDecimalPlaces(2)

        )

        binding.btnClose.setOnClickListener {

            dismissAllowingStateLoss()

        }

        binding.tvWithdrawBtn.setOnClickListener {

            // Empty or unparsable input leaves 0.0, which fails the range check. With a limit of
            // 50.0, "50" passes, while "50.01" or "0" shows the range toast.
            var reqAmount = 0.0
            try {
                reqAmount = binding.editAmount.text.toString().toDouble()
            } catch (e: NumberFormatException) {
            }

            if (reqAmount > 0.0 && reqAmount <= withdrawableAmount) {
                mineViewModel.siteWithdraw(reqAmount)
            } else {
                ToastUtils.showToast(requireContext(), "提现金额不在可提现范围内")
            }

        }

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // A null value takes the failure branch.
        mineViewModel.siteWithdrawResult.observe(viewLifecycleOwner) {

            if (it == true) {
                // The message quotes the field text at the moment the result arrives, not an
                // amount stored at submit time.
                AlertDialogBuilder(requireContext())
                    .setMessage("您已申请提现${binding.editAmount.text}元，工作人员会在1-3个工作日后跟您联系，请耐心等待。")
                    .setMessageGravity(Gravity.START)
                    .setPositiveText("确定")
                    .setPositiveListener {
                        dismissAllowingStateLoss()
                    }
                    .create()
                    .show()
            } else {
                ToastUtils.showAppToast("提现失败，请重试")
            }

        }

        binding.editAmount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var reqAmount = 0.0
                try {
                    reqAmount = binding.editAmount.text.toString().toDouble()
                } catch (e: NumberFormatException) {
                }

                // The tip appears only above the limit. Zero, empty or unparsable text hides it,
                // and the submit check still rejects those values.
                binding.tvErrorTip.visibility = if (reqAmount > withdrawableAmount) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }

    companion object {

        fun create(
            withDrawAmount: Double,
            onDismissListener: ((DialogFragment) -> Unit)?
        ) = WithdrawDialog().also { dialog ->
            val bundle = Bundle()
            bundle.putDouble("bundleData", withDrawAmount)
            // The listener is kept only in a field, unlike the amount, which goes into the
            // arguments.
            onDismissListener?.let {
                dialog.setOnDismissListener(it)
            }
            dialog.arguments = bundle
        }

    }

}
