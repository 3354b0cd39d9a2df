/*
 * Transparent full-screen loading dialog that plays a Lottie animation with optional text. Its
 * animation file, text and cancelability travel in the fragment arguments. They are read lazily
 * after creation, cancelability in onCreate and the rest when the view is set up.
 */
package com.zenvetia.calligraphy.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.zenvetia.module.core.R
import com.zenvetia.module.core.databinding.CommonLoadingBinding

class CommonLoadingDialog : DialogFragment() {

    companion object {
        /**
         * Values go into the arguments bundle, so they are restored when the framework recreates
         * the dialog.
         */
        fun newInstance(
            lottieFile: String = "common_page_loading.json",
            extraData: String? = null,
            cancelable: Boolean = true
        ): DialogFragment {
            val dialog = CommonLoadingDialog()
            val bundle = Bundle()
            bundle.putString("bundleData", lottieFile)
            bundle.putString("bundleDataExt", extraData)
            bundle.putBoolean("bundleDataExt1", cancelable)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Defaults to true when there are no arguments.
     */
    private val cancelable by lazy { arguments?.getBoolean("bundleDataExt1") ?: true }
    private val lottieFile by lazy { arguments?.getString("bundleData") }
    private val extraData by lazy { arguments?.getString("bundleDataExt") }
    private lateinit var bind: CommonLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so that back presses and outside touches follow the requested
        // setting.
        isCancelable = cancelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = CommonLoadingBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no dialog window, the method returns early and initView is skipped. The
        // layout then stays as inflated.
        dialog?.window?.let {
            val toColor = ContextCompat.getColor(requireContext(), R.color.transparent)
            it.setBackgroundDrawable(ColorDrawable(toColor))
        } ?: return

        //设置相关数据
        initView()
    }

    private fun initView() {
        // Null, empty or whitespace-only text hides the label.
        if (extraData.isNullOrBlank()) {
            bind.loadingText.isGone = true
        } else {
            bind.loadingText.isVisible = true
            bind.loadingText.text = extraData
        }
        // The name is an asset file name. The images folder is where the animation looks for its
        // image assets, and a repeat count of -1 makes it loop without end.
        if (!lottieFile.isNullOrBlank()) {
            bind.lottieView.setAnimation(lottieFile)
            bind.lottieView.imageAssetsFolder = "images"
            bind.lottieView.repeatCount = -1
            bind.lottieView.playAnimation()
        }
    }

}
