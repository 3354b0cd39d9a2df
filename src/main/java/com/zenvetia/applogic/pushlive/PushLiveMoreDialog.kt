/*
 * Bottom-anchored sheet, 155 scaled units tall, with the teacher live page's controls for
 * switching link-mic and toggling a panel. It keeps no state of its own: every button forwards to
 * the shared TeacherPushLiveViewModel, and two observers on that model decide which button of each
 * pair is visible. Instances must come from create, which injects the model before the view
 * exists. The link buttons close the sheet only once switchLinkMicEnable calls back, and they log
 * a statistics event with the site and live ids.
 */
package com.zenvetia.applogic.pushlive

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenvetia.applogic.databinding.DialogPushLiveMoreBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import app.res3.StyleIds
import app.storage.UserCache

class PushLiveMoreDialog : CustomSizeGravityDialog(
    height = (DisplayUtils.getScreenScale() * 155).toInt(),
    gravity = Gravity.BOTTOM) {

    private lateinit var binding: DialogPushLiveMoreBinding
    private lateinit var pageModel: TeacherPushLiveViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogPushLiveMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it must be in place before the dialog window is built.
        setStyle(
            DialogFragment.STYLE_NORMAL, StyleIds.PushLiveMoreDialogStyle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An instance recreated by the system skips create, so pageModel is never set; dismissing
        // right away keeps the listeners from touching it.
        if (!::pageModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        setupListeners()
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvLinkMicOn.setOnClickListener { onOpenLinkClick(it) }
        binding.tvLinkMicOff.setOnClickListener { onCloseLinkClick(it) }
        binding.tvMicOn.setOnClickListener { onPrimaryToggleClick(it) }
        binding.tvMicOff.setOnClickListener { onSecondaryToggleClick(it) }

        pageModel.micEnabled.observe(this) {
            applyLinkVisibility(it)
        }

        pageModel.panelExpanded.observe(this) {
            applyMicStatusVisibility(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onOpenLinkClick(view: View) {
        // Both link buttons call the same toggle; applyLinkVisibility shows this one only while
        // micEnabled is false, so here the toggle turns link-mic on.
        pageModel.switchLinkMicEnable {
            dismissAllowingStateLoss()
        }
        // Logged as soon as the request is sent, not after it succeeds.
        StatisticsHelper.recordMulti(
            "clck_kaiqilianmai", "teacher_live_page",
            arrayOf(UserCache.getInstance().siteId.toString(), pageModel.liveId.value.toString())
        )

    }

    private fun onCloseLinkClick(view: View) {
        pageModel.switchLinkMicEnable {
            dismissAllowingStateLoss()
        }
        StatisticsHelper.recordMulti(
            "clck_guanbilianmai", "teacher_live_page",
            arrayOf(UserCache.getInstance().siteId.toString(), pageModel.liveId.value.toString())
        )
    }

    private fun onPrimaryToggleClick(view: View) {
        // Both mic buttons call the same toggle; which one is visible follows panelExpanded.
        pageModel.togglePanel()
    }

    private fun onSecondaryToggleClick(view: View) {
        pageModel.togglePanel()
    }

    private fun applyLinkVisibility(linkEnabled: Boolean) {
        if (linkEnabled) {
            binding.tvLinkMicOn.visibility = View.GONE
            binding.tvLinkMicOff.visibility = View.VISIBLE
        } else {
            binding.tvLinkMicOn.visibility = View.VISIBLE
            binding.tvLinkMicOff.visibility = View.GONE
        }
    }

    private fun applyMicStatusVisibility(
        expanded: Boolean,
    ) {
        if (expanded) {
            binding.tvMicOff.visibility = View.VISIBLE
            binding.tvMicOn.visibility = View.GONE
        } else {
            binding.tvMicOff.visibility = View.GONE
            binding.tvMicOn.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * This is the only path that sets pageModel, and the model lives in a field rather than in
         * arguments, so it does not survive recreation.
         */
        fun create(pageModel: TeacherPushLiveViewModel): PushLiveMoreDialog {
            return PushLiveMoreDialog().apply {
                this.pageModel = pageModel
            }
        }
    }
}
