package com.zenvetia.calligraphy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.module.core.R

/**
 * Activity的基类: a loading dialog on demand, the @Autowired extras injected by ARouter, and
 * initViews once onCreate has run, so a subclass that sets its content view before super.onCreate
 * finds its views there. A screen that names a toolbar layout gets it inflated into its view with
 * id "toolbar".
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * One loading dialog per activity, created on first use.
     */
    private val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        putActionBar()
        initViews()
    }

    /**
     * The custom action bar of a screen that names one in getActionBarLayout (0 for none): put
     * above the content it has set, then set up by initActionBar.
     */
    @JvmField
    protected var actionBarView: View? = null

    protected open fun getActionBarLayout(): Int = 0

    protected open fun initActionBar() {}

    private fun putActionBar() {
        val layoutId = getActionBarLayout()
        if (layoutId == 0) return
        val content = findViewById<ViewGroup>(android.R.id.content)!!
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        actionBarView = layoutInflater.inflate(layoutId, column, false).also { column.addView(it) }
        while (content.childCount > 0) {
            val page = content.getChildAt(0)
            content.removeViewAt(0)
            column.addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        content.addView(column)
        initActionBar()
    }

    /**
     * The layout put into the screen's toolbar; 0 for none.
     */
    protected open fun getToolbarLayoutId(): Int = 0

    protected open fun initViews() {
        val layoutId = getToolbarLayoutId()
        val toolbar = findViewById<ViewGroup?>(R.id.toolbar)
        if (layoutId != 0 && toolbar != null) {
            LayoutInflater.from(this).inflate(layoutId, toolbar, true)
        }
        if (toolbar != null) customizeActionBar(toolbar)
    }

    /**
     * Styles the screen's toolbar (its background, title and back button); called once the
     * content view is set.
     */
    protected open fun customizeActionBar(view: View) {}

    /**
     * The back arrow of the screen's toolbar closes the screen.
     */
    fun initToolbar() {
        findViewById<Toolbar?>(R.id.toolbar)?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The screen's title, shown in its toolbar when it has one.
     */
    fun setToolbarTitle(title: CharSequence?) {
        val toolbar = findViewById<Toolbar?>(R.id.toolbar)
        if (toolbar != null) {
            toolbar.title = title
        } else {
            setTitle(title)
        }
    }

    fun setTitleText(title: CharSequence?) = setToolbarTitle(title)

    fun setPageTitle(title: CharSequence?) = setToolbarTitle(title)

    fun setActionbarTitle(title: CharSequence?) = setToolbarTitle(title)

    fun showLoading() {
        // A second call while the dialog is up, or after the state is saved, shows nothing. showNow
        // adds it at once, so a call right after this one sees it added.
        if (loadingDialog.isAdded || supportFragmentManager.isStateSaved) {
            return
        }
        loadingDialog.showNow(supportFragmentManager, "CommonLoadingDialog")
    }

    fun dismissLoading() {
        // Every loading dialog, this one and one restored after a rotation.
        supportFragmentManager.fragments.forEach { if (it.tag == "CommonLoadingDialog") (it as? DialogFragment)?.dismissAllowingStateLoss() }
    }
}
