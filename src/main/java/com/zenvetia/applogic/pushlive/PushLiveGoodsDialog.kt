/*
 * Dialog fragment pinned to the bottom of the screen, with a height of 570 scaled by
 * DisplayUtils.scaleRatio(). It holds a ViewPager with a single goods tab. Both view models are
 * kept in lateinit fields that only newInstance fills. If the system recreates the dialog, those
 * fields are empty and onViewCreated dismisses it at once. Otherwise it binds the goods view
 * model, wires the close button and builds a pager whose only page is a PushLiveGoodsTabFragment
 * sharing the same two models.
 */
package com.zenvetia.applogic.pushlive

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zenvetia.applogic.base.bindViewModel
import com.zenvetia.applogic.databinding.DialogPushLiveGoodsBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.DisplayUtils
import app.res3.StyleIds

/**
 * PushLiveGoodsDialog
 * @description 商品推流弹窗
 */
class PushLiveGoodsDialog : CustomSizeGravityDialog(
    height = (DisplayUtils.scaleRatio() * 570).toInt(),
    gravity = Gravity.BOTTOM
) {
    companion object {
        /**
         * The models are set as plain fields, not as an arguments Bundle, so they do not survive
         * recreation. That is the case the check in onViewCreated handles.
         */
        fun newInstance(viewModel: PushLiveGoodViewModel, pageModel: TeacherPushLiveViewModel): PushLiveGoodsDialog {
            val inst = PushLiveGoodsDialog()
            inst.viewModel = viewModel
            inst.pageModel = pageModel
            return inst
        }
    }

    private lateinit var binding: DialogPushLiveGoodsBinding
    private lateinit var viewModel: PushLiveGoodViewModel
    private lateinit var pageModel: TeacherPushLiveViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog window is created.
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.PushLiveGoodsDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPushLiveGoodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::viewModel.isInitialized || !::pageModel.isInitialized) {
            // Recreated by the system without newInstance; the models are gone, so close.
            dismissAllowingStateLoss()
            return
        }
        setupViews()
        initPager()
    }

    private fun setupViews() {
        bindViewModel(viewModel)
        binding.ivClose.setOnClickListener {
            // Allows the dialog to close even after its state has been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun initPager() {
        // childFragmentManager ties the tab fragments to this dialog. With this behavior only the
        // visible tab reaches the resumed state.
        binding.viewPager.adapter = PushLiveGoodsPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    }

    inner class PushLiveGoodsPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
        override fun getItem(position: Int): Fragment {
            // The position is ignored. Every call builds a new tab fragment over the same two
            // models.
            return PushLiveGoodsTabFragment.createInstance(viewModel, pageModel)
        }

        /**
         * With a single page, position is always 0 in getItem and getPageTitle.
         */
        override fun getCount(): Int = 1

        override fun getPageTitle(position: Int): CharSequence {
            return "课程商品"
        }
    }
}
