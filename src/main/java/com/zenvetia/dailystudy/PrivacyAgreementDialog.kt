/*
 * A consent dialog that the user cannot dismiss without choosing, showing a privacy notice whose
 * two agreement titles are clickable links. onViewCreated starts loading the agreement URLs from
 * ProtocolViewModel, builds a spannable message and wires the confirm and cancel buttons. Each
 * button reports to the explicit listener if one is set, otherwise to the host context if it
 * implements DialogActionCallback, and then dismisses the dialog.
 */
package com.zenvetia.dailystudy

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.res2.StyleIds
import app.resources.StringRes
import com.zenvetia.calligraphy.base.ProtocolViewModel
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.module.dailylogic.databinding.DialogPrivacyAgreementBinding
import web.WebPageBuilder

class PrivacyAgreementDialog : DialogFragment() {

    lateinit var mViewBinding: DialogPrivacyAgreementBinding
    private var listener: DialogActionCallback? = null // 操作回调
    private val protocolViewModel: ProtocolViewModel by viewModels()
    val serviceAgreementTitle = "《服务协议》"
    val privacyAgreementTitle = "《隐私政策》"

    fun setListener(listener: DialogActionCallback?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.commonDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the dialog theme set in onCreate controls the window.
        mViewBinding = DialogPrivacyAgreementBinding.inflate(LayoutInflater.from(requireContext()))
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // URLs are requested up front so that they are usually ready by the time a link is tapped.
        protocolViewModel.fetchProtocolUrls()
        val message = SpannableStringBuilder()
        val appName = AndroidUtils.getAppName(requireContext())
        getString(StringRes.dialog_privacy_content, appName,appName).run {
            // The message is empty before this append, so offsets found in the formatted string
            // match offsets in message.
            message.append(this)
            // 《服务协议》
            val i = this.indexOf(serviceAgreementTitle)
            if (i > -1) {
                message.setSpan(AgreementSpan {
                    // A tap before the URL has loaded starts another fetch instead of opening a
                    // page, so the user has to tap again.
                    if (protocolViewModel.serviceProtocolUrl.value.isNullOrEmpty()) {
                        protocolViewModel.fetchProtocolUrls()
                    } else {
                        // Removing the brackets turns "《服务协议》" into "服务协议" for the page title.
                        WebPageBuilder().title(serviceAgreementTitle.removePrefix("《").removeSuffix("》"))
                            .url(protocolViewModel.serviceProtocolUrl.value!!)
                            .open()
                    }
                },
                    i, i + serviceAgreementTitle.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // 《隐私政策》
            val i2 = indexOf(privacyAgreementTitle)
            if (i2 > -1) {
                message.setSpan(AgreementSpan {
                    if (protocolViewModel.privacyProtocolUrl.value.isNullOrEmpty()) {
                        protocolViewModel.fetchProtocolUrls()
                    } else {
                        WebPageBuilder().title(privacyAgreementTitle.removePrefix("《").removeSuffix("》"))
                            .url(protocolViewModel.privacyProtocolUrl.value!!)
                            .open()
                    }
                },
                    i2, i2 + privacyAgreementTitle.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        mViewBinding.contentText.run {
            text = message
            // Without LinkMovementMethod the ClickableSpans would never receive taps. A
            // transparent highlight hides the tint while a link is pressed.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        mViewBinding.confirmButton.setOnClickListener {
            // The explicit listener wins. The host context is used only when no listener was set.
            listener?.onAgreed(this) ?: (context as? DialogActionCallback)?.onAgreed(this)
            dismissAllowingStateLoss()
        }
        mViewBinding.cancelButton.setOnClickListener {
            listener?.onDeclined() ?: (context as? DialogActionCallback)?.onDeclined()
            dismissAllowingStateLoss()
        }
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        isCancelable = false
    }

    class AgreementSpan(
        private val click: () -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            click.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // The super call applies the default link style first, and the lines below then
            // replace its color and remove the underline.
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#2B82FE")
            ds.isUnderlineText = false
        }

    }

}
