/*
 * Shows a bottom-anchored, wrap-height dialog whose body is a wheel time picker built into the
 * inflated layout's root. newInstance packs the flag, three millisecond timestamps as Calendar
 * values and a title into the arguments, and stores the two callbacks in fields. The lazy
 * properties read those arguments back only when onViewCreated builds the picker. Confirming
 * reports the chosen Date and then dismisses; the cancel button or a system cancel dismisses and
 * runs the cancel callback.
 */
package com.zenvetia.applogic.pushlive

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res3.StyleIds
import com.zenvetia.applogic.databinding.DialogSelectStartTimeBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import picker.TimePickerBuilder
import java.util.Calendar
import java.util.Date

class SelectStartTimeDialog : CustomSizeGravityDialog(
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity = Gravity.BOTTOM
) {
    private lateinit var binding: DialogSelectStartTimeBinding
    /**
     * Both callbacks live only in fields, not in the arguments, so an instance recreated from its
     * arguments alone has none, and confirm or cancel then only dismisses.
     */
    private var onDateSelected: ((date: Date) -> Unit)? = null
    private var onCancelCallback: (()->Unit)? = null
    /**
     * Nullable read: when the key is absent, the picker keeps its own initial selection because
     * setDate is skipped.
     */
    private val startTime by lazy {
        requireArguments().getSerializable("bundleDataExt1") as Calendar?
    }
    /**
     * The key is missing whenever newInstance got a null thirdTime, and then null is passed to
     * setRangeDate as the second bound.
     */
    private val thirdTime by lazy {
        requireArguments().getSerializable("bundleDataExt3") as Calendar?
    }

    /**
     * Non-null cast, so a missing key throws on first access; newInstance always writes this key.
     */
    private val endTime by lazy {
        requireArguments().getSerializable("bundleDataExt2") as Calendar
    }

    private val extraFlag by lazy {
        requireArguments().getBoolean("bundleDataExt")
    }

    /**
     * Six flags handed to setType; extraFlag decides only the last one, e.g. false gives five true
     * entries followed by false.
     */
    private val enabledFields by lazy {
        if (extraFlag) {
            booleanArrayOf(true, true, true, true, true, true)
        } else {
            booleanArrayOf(true, true, true, true, true, false)
        }
    }

    private val title by lazy {
        requireArguments().getString("bundleDataExt4", "")
    }

    fun setOnCancelCallback(callback : (() -> Unit)?){
        onCancelCallback =callback
    }
    fun setOnDateSelected(listener :((date: Date)->Unit)?){
        onDateSelected=listener
    }
    /**
     * Runs for system cancels such as a back press; the cancel button path dismisses directly,
     * which does not go through onCancel, so it invokes the callback itself and it runs once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.SelectStartTimeDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectStartTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Build the time picker inside this dialog's root view and show it
        TimePickerBuilder(requireContext()) { date, v ->
            onDateSelected?.invoke(date)
            // The listener runs before dismissal; dismissAllowingStateLoss avoids an
            // IllegalStateException if the host has already saved its state.
            dismissAllowingStateLoss()
        }.run {
            setDecorView(binding.root)
                .setType(enabledFields)
                .setOutSideColor(Color.parseColor("#80000000"))
                .setTitleText(title)
                .setTitleColor(Color.parseColor("#BCBCBC"))
                .setTitleSize(16)
                .setCancelText("取消")
                .addOnCancelClickListener {
                    dismissAllowingStateLoss()
                    onCancelCallback?.invoke()
                }
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#FA4A0A"))
                .setCancelColor(Color.parseColor("#17181A"))
                .setTextColorCenter(Color.parseColor("#17181A"))
                .setBgColor(Color.WHITE)
                .setTextColorOut(Color.parseColor("#999999"))
                .setRangeDate(endTime, thirdTime)
                .isDialog(false)
                .setItemVisibleCount(5)
                .isCyclic(false)
                .build()
                .run {
                    // The initial selection is applied only when a start time was stored.
                    startTime?.also {
                        setDate(it)
                    }
                    show()
                }
        }
    }

    companion object {
        /**
         * Every timestamp defaults to the current time; thirdTime is stored only when non-null, so
         * its key is otherwise absent.
         */
        fun newInstance(
            title: String,
            onDateSelect: ((date: Date) -> Unit),
            extraFlag: Boolean = true,
            startTime: Long = System.currentTimeMillis(),
            endTime: Long = System.currentTimeMillis(),
            thirdTime: Long? = null,
            onCancel: (() -> Unit)? = null,
        ) = SelectStartTimeDialog().also {
            it.setOnDateSelected(onDateSelect)
            it.setOnCancelCallback(onCancel)
            it.arguments = Bundle()
                .apply {
                    putBoolean("bundleDataExt", extraFlag)
                    putSerializable("bundleDataExt1", Calendar.getInstance().also {
                        it.timeInMillis = startTime
                    })
                    putSerializable("bundleDataExt2", Calendar.getInstance().also {
                        it.timeInMillis = endTime
                    })
                    thirdTime?.also {
                        putSerializable("bundleDataExt3", Calendar.getInstance().also {
                            it.timeInMillis = thirdTime
                        })
                    }
                    putString("bundleDataExt4", title)
                }
        }
    }
}
