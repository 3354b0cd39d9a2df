/*
 * A bottom DialogFragment that shares a web page to a WeChat chat or to the timeline. create
 * stores every parameter in the arguments Bundle. onCreate applies the theme, and onViewCreated
 * sizes the window, binds the views, turns the arguments into fields with defaults and wires the
 * buttons. Each share click runs a coroutine that calls the optional callback, loads the icon
 * bitmap off the main thread, calls WeChatShareHelper and then dismisses the dialog.
 */
package com.zenvetia.calligraphy.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.WeChatShareHelper
import com.zenvetia.module.core.databinding.CommonShareDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.res2.DrawableRes2
import app.res2.LayoutIds
import app.res2.StyleIds

/**
 * Build through create. A bare instance has no arguments, so every field falls back to its
 * default.
 */
class CommonShareDialog : DialogFragment(LayoutIds.common_share_dialog) {
    private var binding: CommonShareDialogBinding? = null
    /**
     * This throws if it is used before onViewCreated has set binding.
     */
    private val getBinding: CommonShareDialogBinding get() = binding!!
    private var wxCallback: (() -> Unit)? = null
    private var timelineCallback: (() -> Unit)? = null

    private var pageUrl = ""
    private var content = ""
    private var title = ""
    /**
     * -1 means no icon was given, and initData swaps it for the default drawable.
     */
    private var iconId: Int = -1
    private var iconUrl: String = ""

    /**
     * With no arguments the default theme is used. If arguments exist but lack the key,
     * Bundle.getInt yields 0.
     */
    private val themeResId: Int by lazy {
        arguments?.getInt("themeResId") ?: StyleIds.NoDimBottomDialogTheme
    }

    companion object {
        fun create(
            title: String = "",
            content: String = "",
            pageUrl: String = "",
            iconId: Int = -1,
            iconUrl: String = "",
            @StyleRes themeResId: Int = StyleIds.NoDimBottomDialogTheme
        ): CommonShareDialog {
            return CommonShareDialog().apply {
                val bundle = bundleOf(
                    "title" to title,
                    "content" to content,
                    "pageUrl" to pageUrl,
                    "iconId" to iconId,
                    "iconUrl" to iconUrl,
                    "themeResId" to themeResId
                )
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, themeResId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By onViewCreated the dialog and its window exist, so their attributes can be changed
        // here.
        setWindowLayout()
        binding = CommonShareDialogBinding.bind(view)
        initView()
        // The fields are filled before the listeners are bound, so the click handlers share the
        // resolved defaults.
        initData()
        bindListeners()
    }

    private fun initView() {
    }

    private fun initData() {
        title = arguments?.getString("title", "") ?: ""
        if (title.isEmpty()) {
            // An empty title becomes a fixed sentence that includes the app's name.
            title = "我正在" + AndroidUtils.getAppName(requireContext()) + "看直播，快来一起看直播吧！"
        }
        content = arguments?.getString("content", "") ?: ""
        pageUrl = arguments?.getString("pageUrl", "") ?: ""
        if (pageUrl.isEmpty()) {
            // An empty page URL defaults to a share page keyed by AppConfig.brandKey.
            pageUrl = "https://share.example/#/app?appId=" + AppConfig.brandKey
        }
        iconId = arguments?.getInt("iconId", -1) ?: -1
        if (iconId == -1) {
            iconId = DrawableRes2.share_default_icon
        }
        iconUrl = arguments?.getString("iconUrl", "") ?: ""
    }

    /**
     * Glide's submit().get() blocks until the image loads, so the work runs on Dispatchers.IO.
     */
    private suspend fun getBitmap(): Bitmap = withContext(Dispatchers.IO) {
        try {
            // A URL takes priority over iconId, which is used only when iconUrl is empty.
            if (iconUrl.isNotEmpty()) {
                Glide.with(requireContext()).asBitmap().load(iconUrl).submit()
                    .get()
            } else {
                BitmapFactory.decodeResource(resources, iconId)
            }
        } catch (e: Exception) {
            // Any load failure falls back to decoding the local icon resource.
            BitmapFactory.decodeResource(resources, iconId)
        }
    }

    private fun setWindowLayout() {
        dialog?.let {
            it.window?.let { window ->
                val attr = window.attributes
                window.setGravity(Gravity.BOTTOM)
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = attr
            }
        }
    }

    private fun bindListeners() = getBinding.run {
        tvCancel.setOnClickListener(::onCancelClick)
        tvWx.setOnClickListener(::onWxClick)
        tvTimeline.setOnClickListener(::onTimelineClick)
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onWxClick(v: View) {
        lifecycleScope.launch {
            // The callback fires before the bitmap is loaded and before the share call.
            wxCallback?.invoke()
            WeChatShareHelper.shareWebpage(
                requireContext(), title, content, pageUrl,
                getBitmap()
            )
            // Dismiss runs only after the helper returns, inside the same coroutine.
            dismiss()
        }
    }

    private fun onTimelineClick(v: View) {
        lifecycleScope.launch {
            timelineCallback?.invoke()
            WeChatShareHelper.shareWebpageToTimeline(
                requireContext(), title, content, pageUrl,
                getBitmap()
            )
            dismiss()
        }
    }

    /**
     * Returns this so the call can be chained directly onto create.
     */
    fun setCallbacks(wx: () -> Unit, timeline: () -> Unit): CommonShareDialog {
        wxCallback = wx
        timelineCallback = timeline
        return this
    }
}
