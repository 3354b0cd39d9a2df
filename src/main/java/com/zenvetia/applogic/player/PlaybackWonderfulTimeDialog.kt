/*
 * Shows a bottom-anchored dialog that lists the WonderfulInfo items passed in through the fragment
 * arguments. newInstance stores the list under "list", and the list is read back lazily when
 * onViewCreated builds the RecyclerView. Tapping an item sends it to the listener set with
 * setClickListener and then closes the dialog, while the close icon only dismisses.
 */
package com.zenvetia.applogic.player

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.res2.StyleIds
import app.res3.LayoutIds
import com.zenvetia.applogic.databinding.PlaybackWonderfulTimeDialogBinding
import com.zenvetia.applogic.player.entity.WonderfulInfo

@StabilityInferred(parameters = 0)
class PlaybackWonderfulTimeDialog :
    DialogFragment(LayoutIds.playback_wonderful_time_dialog) {

    private lateinit var binding: PlaybackWonderfulTimeDialogBinding

    /**
     * Read on first access from initView, so the arguments must already be set; if the arguments
     * or the key are missing, the list is empty and no rows are shown.
     */
    private val wonderfulList: ArrayList<WonderfulInfo> by lazy {
        arguments?.getParcelableArrayList("list") ?: arrayListOf()
    }

    /**
     * Kept only on this instance, not in the arguments, so it must be set on the same object that
     * is shown.
     */
    private var clickListener: ((WonderfulInfo) -> Unit)? = null

    companion object {
        fun newInstance(list: ArrayList<WonderfulInfo>): PlaybackWonderfulTimeDialog {
            return PlaybackWonderfulTimeDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("list", list)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the theme for the dialog, and it must run before the dialog is created, which is
        // why it is called from onCreate.
        setStyle(STYLE_NORMAL, StyleIds.NoDimBottomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置 Dialog 窗口属性
        setBottomWindowLayout()

        binding = PlaybackWonderfulTimeDialogBinding.bind(view)
        initView()
        setupCloseListener()
    }

    private fun setBottomWindowLayout() {
        // Takes the window's current attributes, changes only gravity, width and height, then
        // assigns them back so the window applies the new size.
        dialog?.window?.apply {
            val layoutParams = attributes
            setGravity(Gravity.BOTTOM)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
    }

    private fun initView() {
        binding.rvWonderful.layoutManager = LinearLayoutManager(requireContext())
        // The listener is called first and dismiss comes after, so the caller receives the item
        // before the dialog closes.
        val adapter = WonderfulTimeAdapter(wonderfulList) {
            clickListener?.invoke(it)
            dismiss()
        }
        binding.rvWonderful.adapter = adapter
    }

    private fun setupCloseListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns this so the call can be chained straight after newInstance.
     */
    fun setClickListener(click: (WonderfulInfo) -> Unit): PlaybackWonderfulTimeDialog {
        this.clickListener = click
        return this
    }
}
