/*
 * Builds a four-slot code entry widget from one inflated layout. The edit field etCode takes each
 * keystroke, adds the text to the codes list and then empties itself, while four text views show
 * the list. Every change to codes goes through update, which redraws the slots and underlines and
 * then tells the listener whether the code is complete. The delete key removes the last entry, and
 * clearCodes removes all of them. initView must run first, because every other method reads
 * mViewBinding.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.zenvetia.calligraphy.utils.CollectionUtils
import com.zenvetia.module.dailylogic.databinding.VerificationCodeBinding
import app.resources.StringRes

/**
 * 验证码输入控件,用于4位验证码输入
 * 用法：
 *  - 在对应类implements VerificationCodeView#OnInputListener并重写接口
 *  - 获取VerificationCodeView对象，并设置输入监听setOnInputListener(listener)
 *  - 清空验证码对象，clearCodes()
 *  - 输入完成或者有变化的时候会回调接口OnInputListener的onSuccess/onIncomplete方法
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Holds one entry per accepted input event, with at most four entries. Entry i is shown in
     * slot i+1, and the entries joined in order form the reported code.
     */
    private val codes: ArrayList<String> = ArrayList<String>()
    private var mInputMethodManager: InputMethodManager? = null
    private var listener: OnInputListener? = null

    private fun notifyInputResult() {
        val l = listener
        if (l != null) {
            // Only exactly four entries produce onSuccess, and nothing is reported while no
            // listener is set.
            if (codes.size == 4) {
                l.onSuccess(phoneCode)
            } else {
                l.onIncomplete()
            }
        }
    }

    private val phoneCode: String
        get() {
            val sb = StringBuilder()
            for (s in codes) {
                sb.append(s)
            }
            return sb.toString()
        }

    private fun setupListeners() {
        mViewBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Emptying the field fires this callback again with empty text, which skips the
                // branch and only refreshes the hint. Each entry is whatever text arrived, so
                // pasting several characters fills a single slot.
                if (s?.length ?: 0 > 0) {
                    mViewBinding.etCode.setText("")
                    // Once four entries exist, further input is dropped, although the field is
                    // still emptied.
                    if (codes.size < 4) {
                        codes.add(s.toString())
                        update()
                    }
                }
                updateHint()
            }
        })
        mViewBinding.etCode.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // The delete key is consumed only when there is an entry to remove; with an empty
                // list the method returns false and the field handles the key normally.
                if (codes.size > 0) {
                    codes.removeAt(codes.size - 1)
                    updateHint()
                    update()
                    return@setOnKeyListener true
                }
            }
            false
        }
        mViewBinding.etCode.setOnFocusChangeListener { _, hasFocus ->
            listener?.onFocusChanged(hasFocus)
        }
    }
    
    lateinit var mViewBinding: VerificationCodeBinding

    private fun initView() {
        mInputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mViewBinding = VerificationCodeBinding.inflate(LayoutInflater.from(context), this, true)
        setupListeners()
    }

    private fun updateUnderline() {
        val lightGrey = Color.parseColor("#CCCCCC")
        val grey = Color.parseColor("#888888")
        mViewBinding.line1.setBackgroundColor(lightGrey)
        mViewBinding.line2.setBackgroundColor(lightGrey)
        mViewBinding.line3.setBackgroundColor(lightGrey)
        mViewBinding.line4.setBackgroundColor(lightGrey)
        // The grey underline marks the next slot to fill: 0 entries highlights line1 and 2 entries
        // highlight line3. Both 3 and 4 entries highlight line4, so a complete code keeps the last
        // line marked.
        if (codes.size == 0) {
            mViewBinding.line1.setBackgroundColor(grey)
        }
        if (codes.size == 1) {
            mViewBinding.line2.setBackgroundColor(grey)
        }
        if (codes.size == 2) {
            mViewBinding.line3.setBackgroundColor(grey)
        }
        if (codes.size >= 3) {
            mViewBinding.line4.setBackgroundColor(grey)
        }
    }

    private fun updateHint() {
        mViewBinding.etCode.hint =
            if (CollectionUtils.isEmpty(codes)) context.getString(StringRes.verification_code_hint) else ""
    }

    /**
     * Missing entries render as empty text, so trailing slots are blanked; for example, two
     * entries fill tvCode1 and tvCode2 and clear the other two.
     */
    private fun update() {
        var code1 = ""
        var code2 = ""
        var code3 = ""
        var code4 = ""
        if (codes.size >= 1) {
            code1 = codes.get(0)
        }
        if (codes.size >= 2) {
            code2 = codes.get(1)
        }
        if (codes.size >= 3) {
            code3 = codes.get(2)
        }
        if (codes.size >= 4) {
            code4 = codes.get(3)
        }
        mViewBinding.tvCode1.text = code1
        mViewBinding.tvCode2.text = code2
        mViewBinding.tvCode3.text = code3
        mViewBinding.tvCode4.text = code4
        updateUnderline()
        notifyInputResult()
    }

    /**
     * This also triggers onIncomplete through update, because the list is then empty.
     */
    fun clearCodes() {
        codes.clear()
        update()
        updateHint()
    }

    /**
     * Does nothing when the input method service was not obtained; otherwise it shows the keyboard
     * for etCode 200 ms later.
     */
    fun showKeyboardDelayed() {
        if (mInputMethodManager != null) {
            mViewBinding.etCode.postDelayed({ showKeyboard() }, 200)
        }
    }

    private fun showKeyboard() {
        mInputMethodManager?.showSoftInput(
            mViewBinding.etCode,
            0
        )
    }

    /**
     * Runs after the property initializers declared above it, so codes exists before any listener
     * can use it.
     */
    init {
        initView()
    }

    interface OnInputListener {
        /**
         * 输入验证码结束
         * @verifyCode 验证码
         */
        fun onSuccess(verifyCode: String)

        /**
         * 验证码未输入完整
         */
        fun onIncomplete()

        /**
         * 焦点状态改变
         */
        fun onFocusChanged(hasFocus: Boolean)
    }

    /**
     * 设置输入监听事件
     * @onInputListener 监听回调
     */
    fun setOnInputListener(onInputListener: OnInputListener) {
        this.listener = onInputListener
    }
}
