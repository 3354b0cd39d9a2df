/*
 * Shows a bottom-anchored dialog with a four-column gift grid, the user's balance, and actions for
 * sending, recharging and the first top-up offer. Send taps are grouped into a combo: each tap
 * raises giftCount and replays a pop animation on the counter. The combo ends when 2 seconds pass
 * after the last tap, when another gift is picked, when the dialog is cancelled or dismissed, or
 * when a giftType 1 item is removed. At that point finishCombo sends one request through the view
 * model and passes one GiftMessageEntity to the registered callback. For gift types other than 1,
 * petalNum is deducted from a local balance that the view model's LiveData refreshes.
 */
package com.zenvetia.applogic.player.gift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.res3.LayoutIds
import app.res2.StringIds
import app.res2.StyleIds
import app.storage.UserCache
import com.zenvetia.applogic.databinding.GiftListDialogBinding
import com.zenvetia.applogic.player.LivePlayViewModel
import com.zenvetia.applogic.player.LiveRechargeDialog
import com.zenvetia.applogic.player.entity.GiftItemEntity
import com.zenvetia.applogic.player.entity.GiftMessageEntity
import com.zenvetia.applogic.ranking.FirstTopUpDialog
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import price.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import java.util.Timer
import java.util.TimerTask

class GiftListDialog : DialogFragment(LayoutIds.gift_list_dialog) {

    companion object {

        /**
         * Arguments go in a Bundle so the lazy courseId, liveId and siteId read them back after
         * recreation. The defaults are "0" and 0.
         */
        fun newInstance(courseId: String, liveId: Int, siteId: Int): GiftListDialog {
            val dialog = GiftListDialog()
            val bundle = Bundle()
            bundle.putString("courseId", courseId)
            bundle.putInt("liveId", liveId)
            bundle.putInt("siteId", siteId)
            dialog.arguments = bundle
            return dialog
        }

    }

    private var _binding: GiftListDialogBinding? = null
    /**
     * _binding is set in onViewCreated, so any use before then throws.
     */
    private val binding get() = _binding!!
    /**
     * viewModels() scopes the model to this dialog, so its LiveData and fetches belong to this
     * fragment.
     */
    private val viewModel: LivePlayViewModel by viewModels()

    private val courseId: String by lazy {
        arguments?.getString("courseId", "0") ?: "0"
    }
    private val liveId: Int by lazy {
        arguments?.getInt("liveId", 0) ?: 0
    }
    private val siteId: Int by lazy {
        arguments?.getInt("siteId", 0) ?: 0
    }

    private var adapter: GiftListAdapter? = null
    private var sendCallback: ((GiftMessageEntity) -> Unit)? = null
    /**
     * Overwritten by server values in onBalanceChanged and reduced locally in onSendGiftClick
     * before the batched request is sent.
     */
    private var petalBalance: Double = 0.0
    /**
     * The gift a send tap applies to. It is null until the list loads, then set to the first item
     * and changed by adapter taps.
     */
    private var selectedGift: GiftItemEntity? = null
    /**
     * comboActive and giftCount describe the batch in progress. finishCombo sends only while
     * comboActive is true, then resets both.
     */
    private var comboActive = false
    private var giftCount = 0
    /**
     * Replaced on every tap, so only the latest 2-second countdown survives.
     */
    private var comboTimer: Timer? = null
    /**
     * One AnimatorSet is reused for every tap. Its end listener is added once in bindListeners and
     * removed in cleanUp.
     */
    private val animatorSet: AnimatorSet by lazy {
        AnimatorSet()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onFirstTopUpClick(view: View) {
        AndroidUtils.handleViewClick(view)
        StatisticsHelper.track("click_pop_shouchong_strip", "student_live_page", arrayOf("$siteId,$courseId,$liveId"))
        FirstTopUpDialog.newInstance().showNow(parentFragmentManager, "")
        dismissAllowingStateLoss()
    }

    private fun onRechargeClick(view: View) {
        AndroidUtils.handleViewClick(view)
        StatisticsHelper.track("click_pop_chongzhi", "student_live_page", arrayOf("$siteId,$courseId,$liveId"))
        LiveRechargeDialog.newInstance(courseId, liveId, siteId).showNow(parentFragmentManager, "")
        dismissAllowingStateLoss()
    }

    private fun onSendGiftClick(view: View) {
        if (selectedGift == null) return
        val param = "$siteId,$courseId,$liveId,${selectedGift?.giftId}"
        StatisticsHelper.track("click_scgl_btn", "student_live_page", arrayOf(param))

        // giftType 1 leaves the petal balance alone. When the adapter reports removed, the combo
        // is flushed under the old selection before selectedGift becomes the item passed back, so
        // the message names the gift actually sent.
        if ((selectedGift?.giftType ?: 0) == 1) {
            playComboAnimation()
            adapter?.decrementOrRemove(selectedGift?.giftId ?: 0) { updateSelectedGift, removed ->
                if (removed) {
                    finishCombo()
                    selectedGift = updateSelectedGift
                }
            }
        } else {
            val consumePetals = selectedGift?.petalNum ?: 0.0
            // Example: balance 5.0 and petalNum 6.0 rejects only this tap. Earlier taps in the
            // combo are still flushed before the recharge dialog opens and this one closes.
            if (consumePetals > petalBalance) {
                val message = getString(StringIds.station_money_unit) + "数量不足，请充值"
                ToastUtils2.showToast(message)
                finishCombo()
                LiveRechargeDialog.newInstance(courseId, liveId, siteId).showNow(parentFragmentManager, "")
                dismissAllowingStateLoss()
                return
            }
            // Deducting locally lets rapid taps see the reduced balance before the batched request
            // returns. A failed send refetches the balance to correct it.
            petalBalance -= consumePetals
            binding.tvBalance.text = PriceFormatter.format(petalBalance)
            playComboAnimation()
        }
    }

    private fun cleanUp() {
        // Flushing comes before the animator is cancelled, so a pending combo is still reported
        // when the dialog closes.
        finishCombo()
        if (animatorSet.isRunning) animatorSet.cancel()
        animatorSet.removeAllListeners()
    }

    fun setOnSendListener(send: (GiftMessageEntity) -> Unit): GiftListDialog {
        sendCallback = send
        return this
    }

    /**
     * Both this and onCancel run cleanUp, which flushes the pending combo and stops the animator.
     */
    override fun dismiss() {
        super.dismiss()
        cleanUp()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cleanUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.NoDimBottomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        _binding = GiftListDialogBinding.bind(view)
        initView()
        bindListeners()
    }

    private fun dispatchGiftMessage() {
        // giftCount is the number of taps in the combo. For example, three taps each within 2 s of
        // the last give one request with count 3.
        viewModel.sendGift(courseId, liveId, siteId, selectedGift?.giftId ?: 0, giftCount)
        sendCallback?.invoke(
            GiftMessageEntity(
                giftId = selectedGift?.giftId ?: 0,
                giftCount = giftCount,
                giftName = selectedGift?.giftName ?: "",
                giftUrl = selectedGift?.giftUrl ?: "",
                lottieUrl = selectedGift?.dynamicUrl ?: "",
                userId = UserCache.userId().get(),
                avatar = UserCache.avatar().get(),
                nickName = UserCache.nickName().get()
            )
        )
    }

    private fun finishCombo() {
        if (!comboActive) return
        // Sending comes before the reset below, because dispatchGiftMessage reads giftCount and
        // selectedGift.
        dispatchGiftMessage()
        comboActive = false
        giftCount = 0
        comboTimer?.cancel()
        comboTimer = null
    }

    @SuppressLint("SetTextI18n")
    private fun playComboAnimation() {
        comboActive = true
        // After finishCombo resets the count to 0, the first tap shows x1.
        giftCount++
        binding.tvGiveGiftCount.visibility = View.VISIBLE
        binding.tvGiveGiftCount.text = "x$giftCount"
        val scaleUpAnimX = ObjectAnimator.ofFloat(
            binding.tvGiveGiftCount,
            View.SCALE_X,
            1.4f,
            1f
        )
        val scaleUpAnimY = ObjectAnimator.ofFloat(
            binding.tvGiveGiftCount,
            View.SCALE_Y,
            1.4f,
            1f
        )
        animatorSet.duration = 300
        animatorSet.interpolator = OvershootInterpolator()
        // Each tap adds new animators to the same set. start then replays the 300 ms scale from
        // 1.4x back to 1x.
        animatorSet.play(scaleUpAnimX).with(scaleUpAnimY)
        animatorSet.start()
        // Each tap moves the end of the combo to 2 s after itself.
        scheduleComboReset()
    }

    private fun scheduleComboReset() {
        comboTimer?.cancel()
        comboTimer = Timer()
        comboTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The TimerTask runs on the timer's own thread, so finishCombo is posted to the UI
                // thread. If the fragment has no activity, nothing is sent.
                activity?.runOnUiThread { finishCombo() }
            }
        }, 2000)
    }

    private fun initView() {
        binding.rvGift.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter = GiftListAdapter(mutableListOf()) { gift ->
            if (selectedGift?.giftId != gift.giftId) {
                finishCombo()
                selectedGift = gift
            }
        }
        binding.rvGift.adapter = adapter
        // Density turns 15 and 20 into pixels; for example, density 3.0 gives 45 and 60 px.
        val spacingPx = (DisplayUtils.helper.density * 15).toInt()
        val edgeSpacingPx = (DisplayUtils.helper.density * 20).toInt()
        val itemDecoration = GridSpacingItemDecoration(4, spacingPx, true, edgeSpacingPx)
        binding.rvGift.addItemDecoration(itemDecoration)
        observeViewModel()
    }

    private fun setupWindow() {
        // With no dialog window, the default layout is kept.
        val window = dialog?.window ?: return
        val layoutParams = window.attributes
        window.setGravity(Gravity.BOTTOM)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }

    private fun observeViewModel() {
        // Observers are tied to the view lifecycle and registered before the fetches below, so
        // results reach them.
        viewModel.giftItems.observe(viewLifecycleOwner) { list ->
            onGiftListLoaded(list)
        }
        viewModel.firstRechargeStatus.observe(viewLifecycleOwner) { visible ->
            onHeadVisibilityChanged(visible == true)
        }
        viewModel.petalBalance.observe(viewLifecycleOwner) { balance ->
            onBalanceChanged(balance ?: -1.0)
        }
        viewModel.giftSent.observe(viewLifecycleOwner) { sent ->
            onSendResult(sent == true)
        }
        viewModel.fetchGiftList()
        viewModel.fetchFirstRechargeStatus()
        viewModel.fetchBalance()
    }

    private fun onGiftListLoaded(list: List<GiftItemEntity>?) {
        if (!list.isNullOrEmpty()) {
            // The first item becomes the default selection.
            selectedGift = list[0]
            adapter?.setGifts(list.toMutableList())
        } else {
            ToastUtils2.showToast("获取礼物列表失败，请稍后重试~")
        }
    }

    private fun onHeadVisibilityChanged(visible: Boolean) {
        binding.ivHead.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onBalanceChanged(balance: Double) {
        // The -1.0 marker leaves the previous balance and text as they were.
        if (balance == -1.0) return
        petalBalance = balance
        binding.tvBalance.text = PriceFormatter.format(balance)
    }

    private fun onSendResult(sent: Boolean) {
        if (!sent) {
            // The refetch overwrites the locally deducted petalBalance with the server's value.
            viewModel.fetchBalance()
            ToastUtils2.showToast("赠送礼物失败，请稍后重试~")
        }
    }

    private fun bindListeners() {
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                // The counter is hidden when the pop ends, and the next tap shows it again.
                binding.tvGiveGiftCount.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit
        })
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.ivHead.setOnClickListener { onFirstTopUpClick(it) }
        binding.tvRecharge.setOnClickListener { onRechargeClick(it) }
        binding.tvGiveGift.setOnClickListener { onSendGiftClick(it) }
    }

}
