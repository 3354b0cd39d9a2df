package com.zenvetia.dailystudy

import androidx.fragment.app.DialogFragment

/**
 * Lets a dialog report whether the user agreed or declined back to its host.
 */
interface DialogActionCallback {

    fun onDeclined()
    /**
     * 通知 外部 用户同意了隐私协议
     */
    fun onAgreed(dialog: DialogFragment)
}
