/*
 * Loads the ranking through an activity-scoped RankingViewModel and shows it as a vertical list.
 * It switches to an empty layout when there are no entries and labels whether the cached user is
 * among them. onCreate sets the dialog style, onActivityCreated sizes the window, and
 * onViewCreated runs initView, which registers the observer, before initData starts the load. The
 * send-gift button broadcasts a request to show the gift dialog and then closes this dialog; the
 * close button only closes it.
 */
package com.zenvetia.applogic.ranking

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.res2.StyleIds
import app.storage.UserCache
import com.zenvetia.applogic.databinding.DialogRankingListBinding
import com.zenvetia.applogic.player.LivePlayBroadcaster
import com.zenvetia.calligraphy.utils.DisplayUtils

/**
 * Bottom dialog with the full ranking and the current user's standing. Create instances with
 * newInstance, which always sets the arguments.
 */
class RankingListDialog : DialogFragment() {
    /**
     * Uses the same keys that newInstance writes; missing keys give "", 0 and false.
     */
    private val courseId: String by lazy {
        arguments?.getString("bundleData") ?: ""
    }

    private val extraCount: Int by lazy {
        arguments?.getInt("bundleDataExt") ?: 0
    }

    private val extraFlag: Boolean by lazy {
        arguments?.getBoolean("bundleDataExt3") ?: false
    }

    private lateinit var binding: DialogRankingListBinding
    private var padding = 0
    private val rankingAdapter = RankingDialogRvAdapter()
    val viewModel: RankingViewModel by lazy {
        // With activity scope, the loaded bean outlives the dialog. A value left from an earlier
        // opening is delivered to the new observer at once, before the load in initData replaces
        // it.
        ViewModelProvider(requireActivity()).get(RankingViewModel::class.java)
    }

    private fun onGiftClick(view: View) {
        LivePlayBroadcaster.sendPlayAction(requireContext(), "SHOW_GIFT_DIALOG", "RANK")
        // dismissAllowingStateLoss does not throw if the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun initData() {
        viewModel.loadRankingList(courseId,extraCount)
    }

    private fun initView() {
        binding.userName.text = UserCache.nickName.get()
        binding.userAvatar.setImageURI(UserCache.avatar.get())
        binding.tvSendGift.setOnClickListener { onGiftClick(it) }
        binding.rankingRv.layoutManager = LinearLayoutManager(requireContext())
        binding.rankingRv.adapter = rankingAdapter
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        viewModel.rankingBeanLiveData.observe(viewLifecycleOwner) {
            updateRankState(it)
        }
        // When extraFlag is true the on-list layout is hidden; with the default false it is shown.
        binding.onListLayout.visibility = if (!extraFlag) View.VISIBLE else View.GONE
    }

    private fun updateRankState(data: LiveRankingBean?) {
        val rankList = data?.rankList
        // A null bean, a null list and an empty list all count as unranked: the empty layout shows
        // and the list is hidden.
        val ranked = !rankList.isNullOrEmpty()
        binding.emptyLayout.visibility = if (ranked) View.GONE else View.VISIBLE
        binding.rankingRv.visibility = if (!ranked) View.GONE else View.VISIBLE
        rankingAdapter.setItems(rankList)
        rankingAdapter.notifyDataSetChanged()
        updateRankLabels()
    }

    private fun updateRankLabels() {
        // The current user's entry in the ranking, if any
        val ranking = viewModel.rankingBeanLiveData.value?.rankList?.firstOrNull { it.userId == UserCache.userId.get() }
        binding.tvRankingValue.text = if (ranking != null) "恭喜上榜" else "未上榜"
        binding.tvTips.text = if (ranking != null) "送出鼓励冲刺排名" else "送出鼓励可上榜"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Applied once the dialog exists, to make it full width, 472 dp tall and aligned to the
        // bottom of the screen.
        dialog?.window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = DisplayUtils.helper.dpToPx(requireContext(), 472f).toInt()
            it.gravity = Gravity.BOTTOM
            dialog?.window?.attributes = it
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, StyleIds.NoDimBottomDialogTheme)
        padding = DisplayUtils.helper.dpToPx(requireContext(), 12f).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRankingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    companion object {
        fun newInstance(courseId: String, extraCount: Int, extraFlag: Boolean) = RankingListDialog().apply {
            arguments = bundleOf("bundleData" to courseId, "bundleDataExt" to extraCount, "bundleDataExt3" to extraFlag)
        }
    }
}
