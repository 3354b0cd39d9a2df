/*
 * Extension helpers for showing and dismissing DialogFragments according to whether their dialog
 * is currently displayed, plus small helpers for strings and view visibility. Showing adds the
 * fragment in a transaction committed immediately, even after state is saved. Dismissing and
 * show-if-not-showing both check isDialogShowing first, so a fragment with no dialog yet counts as
 * not showing.
 */
package com.zenvetia.calligraphy.utils

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.isDialogShowing() = this.dialog?.isShowing ?: false

@get:JvmName("dialogShowing")
val DialogFragment.isDialogShowing: Boolean
   get() = isDialogShowing()

@JvmName("isShowing")
fun isDialogShowing(dialog: DialogFragment): Boolean = dialog.isDialogShowing()

fun <T : DialogFragment> T.showDialog(manager: FragmentManager, tag: String? = null): T =
   this.also { manager.beginTransaction().add(it,tag).commitNowAllowingStateLoss() }


fun <T : DialogFragment> showDialog(dialog: T, manager: FragmentManager): T = dialog.showDialog(manager)

@JvmName("dismiss")
fun <T : DialogFragment> dismissDialog(dialog: T): T = dialog.dismissDialog()

fun <T : DialogFragment> T.dismissDialog(): T =
   this.also {
      if (it.isDialogShowing()) it.dismissAllowingStateLoss()
   }


fun <T : DialogFragment> T.showDialogIfNotShowing(
   manager: FragmentManager,
   tag: String? = null
): T =
   this.also {
      if (!it.isDialogShowing()) it.showDialog(manager, tag)
   }

fun String?.firstSegment(): String {
   if (this.isNullOrEmpty()) return ""
   // For "a,b" this returns "a"; a string without commas is returned whole.
   return split(",")[0]
}

fun View.setVisible(visible: Boolean): View {
   visibility = if (visible) View.VISIBLE else View.GONE
   return this
}
