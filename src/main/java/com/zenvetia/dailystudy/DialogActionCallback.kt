package com.zenvetia.dailystudy

import androidx.fragment.app.DialogFragment

/**
 * Lets a dialog report a user action and its own display back to its host.
 */
interface DialogActionCallback {

    fun onAction()
    /**
     * 通知 外部 dialog 显示了
     */
    fun onDialogShown(dialog: DialogFragment)
}
