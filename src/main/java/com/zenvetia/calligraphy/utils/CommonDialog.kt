/*
 * A DialogFragment whose layout, cancelability and post-inflation hook all come from a Builder
 * given at construction. onCreate copies the builder's cancelable flag and applies a no-title
 * style, onCreateView inflates the builder's layout, and onViewCreated hands the fragment to the
 * builder's callback. Each step reads through getBuilder, which is open, so a subclass that
 * overrides it changes what every step sees.
 */
package com.zenvetia.calligraphy.utils

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.res2.StyleIds

open class CommonDialog(
    private val builder: Builder = CommonDialog.Builder()
) :
    DialogFragment(builder.getLayoutRes()) {

    open fun getBuilder(): Builder {
        return builder
    }

    /**
     * Returns early when the fragment is already added, because adding the same fragment again
     * would throw. showNow commits at once, with an empty tag.
     */
    fun showIfNotAdded(manager: FragmentManager) {
        if (isAdded) return
        super.showNow(manager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = getBuilder().isCancelable()
        setStyle(STYLE_NO_TITLE, StyleIds.shareDialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getBuilder().getLayoutRes(), container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBuilder().getOnViewCreated()?.invoke(this)
    }

    class Builder {
        /**
         * Stays 0 until setLayoutRes is called. The constructor passes it to DialogFragment when
         * the dialog is built, so set it before handing the builder over.
         */
        private var layoutRes: Int = 0
        private var onViewCreated: ((DialogFragment) -> Unit)? = null
        private var cancelable = true
        fun getOnViewCreated(): ((DialogFragment) -> Unit)? {
            return onViewCreated

        }

        fun isCancelable(): Boolean {
            return cancelable
        }

        fun getLayoutRes(): Int {
            return layoutRes
        }

        /**
         * Returns the same builder so that calls can be chained.
         */
        fun setLayoutRes(layoutRes: Int): Builder {
            this.layoutRes = layoutRes

            return this
        }
    }
}
