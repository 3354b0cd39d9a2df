/*
 * Lets the user edit a signature of up to 30 characters and save it. The editor is prefilled from
 * UserCache. A TextWatcher keeps a remaining-character counter and cuts longer text. The save
 * button rejects empty text or text with disallowed characters before calling saveSignature. The
 * network callback writes the new value back to UserCache and closes the screen only after a
 * non-null response.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import network.JsonCallback
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.module.dailylogic.databinding.ActivitySignatureBinding
import okhttp3.Call
import org.json.JSONObject
import request.JsonRequest
import app.storage.UserCache
import com.hi.dhl.binding.viewbind.ActivityViewBinding

class SignatureActivity : BaseActivity() {

    private val binding by ActivityViewBinding(ActivitySignatureBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Access the binding before the views are set up
        binding
        initView()
    }

    private fun initView() {
        // Focuses the field and shows the soft keyboard so the user can type as soon as the screen
        // opens.
        binding.etSignature.isFocusableInTouchMode = true
        binding.etSignature.requestFocus()
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(binding.etSignature, InputMethodManager.SHOW_IMPLICIT)
        binding.etSignature.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // The remaining count is 30 minus the length, so 12 characters show 18. Longer text,
            // such as a 35-character paste, is replaced by its first 30 characters. That setText
            // call re-enters this method at exactly 30, which also leaves the counter at 0.
            override fun afterTextChanged(editable: Editable) {
                if (editable.length <= 30) {
                    binding.tvInputCount.text = (30 - editable.length).toString()
                } else {
                    binding.etSignature.setText(editable.subSequence(0, 30))
                    binding.tvInputCount.text = "0"
                }
            }
        })
        // The watcher is attached before the stored signature is loaded, so the counter reflects
        // it right away. The selection then puts the cursor at the end of the text.
        val signature: String = UserCache.getSignature().get()
        binding.etSignature.setText(signature)
        val text = binding.etSignature.text.toString()
        binding.etSignature.setSelection(text.length)
        binding.btnSaveDsc.setOnClickListener { v: View? ->
            val etText = binding.etSignature.text.toString()
            // Empty text is refused with a toast, and so is text with any disallowed character.
            // Only text that passes both checks reaches saveSignature.
            if (TextUtils.isEmpty(etText)) {
                ToastUtils2.showToast(this, "输入个性签名才可以保存哟~")
                return@setOnClickListener
            } else {
                if (containsInvalidChars(etText)) {
                    ToastUtils2.showToast(this, "输入的内容不能包含表情~")
                    return@setOnClickListener
                }
            }
            saveSignature(etText)
        }
        binding.ivClosePage.setOnClickListener { v: View? -> finish() }
    }

    private fun saveSignature(signature: String) {
        // Sends the user id and the new signature, and passes the other profile fields as null.
        JsonRequest.get()
            .url("mobile_um/userManage/userInfoManage.action")
            .param("userId", UserCache.getUserIdValue())
            .param("nickName", null)
            .param("sex", null)
            .param("birthday", null)
            .param("signature", signature)
            .param("address", null)
            .header("specifyVersion", "4.3.0")
            .build()
            .enqueue(SaveSignatureCallback(this, signature, this))
    }

    /**
     * Holds the activity so that a successful save can update the cache, show a toast and finish
     * the screen. On error the exception message is shown and the screen stays open.
     */
    private class SaveSignatureCallback(
        context: Context, signature: String,
        activity: SignatureActivity
    ) : JsonCallback() {
        private val mContext = context
        private val mSignature = signature
        private val activity = activity
        override fun onError(call: Call, e: java.lang.Exception, id: Int) {
            ToastUtils2.showToast(mContext, e.message)
        }

        override fun onSuccess(response: JSONObject?, id: Int) {
            // A null response leaves the cache unchanged and the screen open, with no toast.
            if (response == null) {
                return
            }
            UserCache.getSignature().set(mSignature)
            ToastUtils2.showToast(activity, "保存成功")
            activity.finish()
        }
    }

    /**
     * Returns true at the first character that isValidChar rejects, so an empty string gives
     * false.
     */
    fun containsInvalidChars(source: String): Boolean {
        for (element in source) {
            if (!isValidChar(element)) {
                return true
            }
        }
        return false
    }

    /**
     * A Kotlin Char is one UTF-16 unit, so emoji arrive as surrogate halves in 0xD800–0xDFFF,
     * which fall outside every accepted range. Control characters other than NUL, tab, LF and CR
     * are rejected too, and so are 0xFFFE and 0xFFFF.
     */
    private fun isValidChar(ch: Char): Boolean {
        return (ch == '\u0000') || (ch.code == 0x9) || (ch.code == 0xA) || (ch.code == 0xD) ||
                (0x20 <= ch.code && ch.code <= 0xD7FF) ||
                (0xE000 <= ch.code && ch.code <= 0xFFFD) ||
                (0x10000 <= ch.code && ch.code <= 0x10FFFF)
    }
}
