/*
 * Fetches one gift course for a sku and, if one comes back, shows it in a full-width, vertically
 * centred dialog with a cover image, a title and a button that opens the course detail screen. The
 * static show() observes the activity-scoped view model's LiveData first and only then starts the
 * load. A loaded course opens the dialog, passing course and title through fragment arguments and
 * reporting a statistics event. A null result shows the title as a toast and notifies the listener
 * at once, and the listener is also called whenever a shown dialog is dismissed.
 */
package com.zenvetia.calligraphy.ui.vip

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import app.res2.StyleIds
import com.zenvetia.calligraphy.base.AppContext
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.core.databinding.DialogPaintingGiftCourseBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class PaintingGiftCourseDialog : DialogFragment() {

	interface OnDismissListener {
		fun onDismiss()
	}

	companion object {
		fun show(
			manager: FragmentManager,
			act: BaseActivity,
			title: String,
			skuId: Int,
			pageKey: String,
			actionKey: String,
			listener: OnDismissListener?
		) {
			val viewModel = ViewModelProvider(act).get(PaintingGiftCourseViewModel::class.java)
			val liveData = viewModel.getGiftCourseLiveData()
			// The view model and its LiveData are shared per activity, so an observer left from an
			// earlier call would open a second dialog.
			liveData.removeObservers(act)
			var loading = false
			// If the LiveData already holds a value from an earlier load and the activity is
			// started, observe delivers it at once; loading is still false then, so that stale
			// value is ignored.
			liveData.observe(act) {
				if (loading) onGiftCourseLoaded(manager, title, pageKey, actionKey, listener, it)
			}
			// Set only after observing, so the value published by the load below is handled.
			loading = true
			viewModel.loadGiftCourse(skuId)
		}

		private fun onGiftCourseLoaded(
			manager: FragmentManager,
			title: String,
			pageKey: String,
			actionKey: String,
			listener: OnDismissListener?,
			it: PaintingGiftCourseDataObject?
		) {
			if (it != null) {
				showDialog(manager, title, it, pageKey, actionKey, listener)
			} else {
				// No dialog will appear, so the listener is told right away.
				listener?.onDismiss()
				ToastUtils.showToast(AppContext.instanceOrNull.application.applicationContext, title)
			}
		}

		private fun showDialog(manager: FragmentManager,
		                       title: String,
		                       course: PaintingGiftCourseDataObject,
		                       pageKey: String,
		                       actionKey: String,
		                       listener: OnDismissListener?) {
			val dialog = PaintingGiftCourseDialog()
			val bundle = Bundle()
			bundle.putParcelable("bundleDataExt", course)
			bundle.putString("bundleDataExt1", title)
			dialog.arguments = bundle
			// The listener is kept only in a field, unlike the course and title, which travel in
			// the arguments bundle.
			dialog.setDismissListener(listener)
			dialog.show(manager, "PaintingGiftCourseDialog")
			// course.id is nullable, so a missing id is reported as the text "null".
			StatisticsHelper.reportEvent(actionKey, pageKey, course.id.toString())
		}
	}

	private lateinit var binding: DialogPaintingGiftCourseBinding
	private lateinit var giftCourse: PaintingGiftCourseDataObject
	private var dismissListener: OnDismissListener? = null

	fun setDismissListener(listener: OnDismissListener?) {
		dismissListener = listener
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, StyleIds.PaintingGiftCourseDialogStyle)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DialogPaintingGiftCourseBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onStart() {
		super.onStart()
		val window = dialog?.window
		val params = window?.attributes
		// Applied in onStart, once the dialog window exists, so the dialog spans the screen width
		// instead of wrapping its content.
		params?.width = ViewGroup.LayoutParams.MATCH_PARENT
		params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
		params?.gravity = Gravity.CENTER_VERTICAL
		window?.attributes = params
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The !! throws if the course is missing; showDialog always stores it under this key.
		giftCourse = arguments?.getParcelable("bundleDataExt")!!
		bindListeners()
		binding.tvTitle.text = arguments?.getString("bundleDataExt1")
		binding.setGiftCourse(giftCourse)
		Glide.with(binding.cvCommonDialogImage)
			.load(giftCourse.coverPic)
			.transform(CenterCrop(), RoundedCorners((DisplayUtils.getDensity() * 4).toInt()))
			.into(binding.cvCommonDialogImage)
	}

	private fun bindListeners() {
		binding.ivClose.setOnClickListener(::dismissDialog)
		binding.btnDetail.setOnClickListener(::openCourseDetail)
		// Replaces the dialog's dismiss listener, which is why onDialogDismissed forwards to the
		// fragment's own onDismiss.
		dialog?.setOnDismissListener(::onDialogDismissed)
	}

	private fun dismissDialog(view: View) {
		dismissAllowingStateLoss()
	}

	private fun openCourseDetail(view: View) {
		val navigator = ARouter.getInstance()
		val postcard = navigator.build("/dailylogic/PublicCourseDetailActivity")
		// The course id is sent as a string, with courseType fixed at 2.
		postcard.withString("courseId", giftCourse.id.toString())
			.withInt("courseType", 2)
			.navigation(context)
	}

	private fun onDialogDismissed(di: DialogInterface) {
		// Keeps the fragment's own dismiss handling, which the replaced listener would otherwise
		// skip, before notifying the caller.
		onDismiss(di)
		dismissListener?.onDismiss()
	}

}
