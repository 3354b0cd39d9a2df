/*
 * A bottom-anchored dialog that lists recommended stations, each with a checkbox, and lets a
 * logged-in user follow all checked ones at once. The list arrives through fragment arguments from
 * newInstance and is read lazily. Each item's checked flag is kept on its bean, so the adapter and
 * the action button read one shared state. Every close path stores the current time in DeviceCache
 * before dismissing, and following hands the checked beans to an activity-scoped view model and
 * then routes to the home screen's station tab.
 */
package com.zenvetia.applogic.home

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import res.DrawableIds
import app.res3.StyleIds
import app.storage.AppInfoCache
import app.storage.DeviceCache
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.applogic.databinding.AdapterStationRecommendListBinding
import com.zenvetia.applogic.databinding.DialogRecommendListBinding
import com.zenvetia.applogic.home.bean.StationRecommendBean
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import navigation.MainTab
import java.util.ArrayList

/**
 * The dialog height scales with display density (570 × 3.0 = 1710 px on a density-3 screen), and
 * cancelable = false leaves the close button and action button as its only exits.
 */
class StationRecommendListDialog : CustomSizeGravityDialog(
    height = (DisplayUtils.getDensity() * 570).toInt(),
    gravity = Gravity.BOTTOM,
    cancelable = false,
    style = StyleIds.StationRecommendDialogStyle,
) {

    /**
     * If no arguments are set, this yields an empty list and the empty layout is shown; the beans
     * are mutated in place when checkboxes change.
     */
    private val stationList = lazy {
        arguments?.getParcelableArrayList<StationRecommendBean>(ARGUMENT_LIST) ?: arrayListOf()
    }

    /**
     * Created at construction, but its callback touches binding, so it must only fire after
     * onCreateView has assigned binding; user presses satisfy this.
     */
    private var adapter = RecommendAdapter(::checkedChange)

    /**
     * Scoped to the activity, so the follow request started after dismissal is not tied to this
     * dialog's lifecycle.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(StationRecommendModel::class.java)
    }

    private lateinit var binding: DialogRecommendListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogRecommendListBinding.inflate(inflater, container, false).apply {
        // Must be set before onViewCreated calls initView, which reads binding throughout.
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        binding.emptyLayout.visibility = if (stationList.value.isNotEmpty()) View.GONE else View.VISIBLE
        binding.recommendStations.visibility = if (stationList.value.isNotEmpty()) View.VISIBLE else View.GONE
        adapter.setItems(stationList.value)
        binding.recommendStations.layoutManager = LinearLayoutManager(requireContext())
        binding.recommendStations.adapter = adapter
        // Divider is 1 dp tall with 15 dp side margins, converted to pixels by density, and is
        // also drawn under the last row.
        binding.recommendStations.addItemDecoration(SimpleItemDecoration.Builder()
            .setDividerHeight((DisplayUtils.getDensity() * 1).toInt())
            .setDividerColor(Color.parseColor("#F6F7F9"))
            .setMarginStart((DisplayUtils.getDensity() * 15).toInt())
            .setMarginEnd((DisplayUtils.getDensity() * 15).toInt())
            .setNeedDrawLastDivider(true)
            .build())

        binding.btnClose.setOnClickListener { dismissAndRecordTime() }
        // When logged in and nothing is checked, the click does nothing and the dialog stays open;
        // when logged out it only dismisses.
        binding.tvAction.setOnClickListener { v: View ->
            AndroidUtils.clickWithAnim(v)
            if (AppInfoCache.getLoginStatus().get()) {
                val needFollowList =
                    stationList.value.filter { stationRecommendBean -> stationRecommendBean.checked } as ArrayList
                if (needFollowList.isNotEmpty()) {
                    // Dismisses first so the timestamp is saved even though navigation follows.
                    dismissAndRecordTime()
                    viewModel.focusStation(needFollowList)
                    StatisticsHelper.logEvent("click_yijianguanzhu", "APP")
                    ARouter.getInstance().build("/app/HomeActivity")
                        .withBoolean("isSwitchTab", true)
                        .withInt("targetIndex", MainTab.STATION.ordinal)
                        .navigation()
                }
            } else {
                dismissAndRecordTime()
            }
        }
    }

    /**
     * Recomputes from every bean rather than tracking a count, so the button label and colors
     * always match the current checks.
     */
    private fun checkedChange() {
        val needFollowList =
            stationList.value.filter { stationRecommendBean -> stationRecommendBean.checked } as ArrayList
        if (needFollowList.isEmpty()) {
            binding.tvAction.text = "至少关注1位站长"
            binding.tvAction.setTextColor(Color.parseColor("#999999"))
            binding.tvAction.setBackgroundResource(DrawableIds.dialog_station_recommend_action_unselected_bg)
        } else {
            binding.tvAction.text = "一键免费关注"
            binding.tvAction.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvAction.setBackgroundResource(DrawableIds.dialog_station_recommend_action_selected_bg)
        }
    }

    /**
     * Both the close button and the action button go through here; dismissAllowingStateLoss avoids
     * an exception if the activity has already saved its state.
     */
    private fun dismissAndRecordTime() {
        DeviceCache.putLong("home_station_recommend_last_time", System.currentTimeMillis())
        dismissAllowingStateLoss()
    }

    inner class RecommendAdapter(private val checkedChange: () -> Unit) :
        BaseNoHeadRecyclerAdapter<StationRecommendBean, RecommendAdapter.RecommendHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendHolder {
            val inflater: LayoutInflater = LayoutInflaterUtils.getInflater(parent)
            val binding = AdapterStationRecommendListBinding.inflate(inflater, parent, false)
            return RecommendHolder(binding)
        }

        override fun onBindViewHolder(holder: RecommendHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item)
            // The listener is replaced on each bind. The isPressed guard ignores programmatic
            // changes, such as bind setting isChecked on a recycled holder, which would otherwise
            // fire the previous listener and write to the wrong bean.
            holder.binding.focusCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                if (buttonView.isPressed) {
                    AndroidUtils.clickWithAnim(buttonView)
                    item.checked = isChecked
                    holder.binding.focusCheckBox.isChecked = isChecked
                    checkedChange.invoke()
                }
            }
        }

        inner class RecommendHolder(val binding: AdapterStationRecommendListBinding) :
                RecyclerView.ViewHolder(binding.root) {

            fun bind(stationRecommendBean: StationRecommendBean) {

                binding.stationAvatar.setImageURI(stationRecommendBean.headImgUrl)
                binding.stationNameText.text = stationRecommendBean.siteName
                binding.stationSkuText.text = stationRecommendBean.skuName
                binding.stationSkuText.visibility =
                    if (stationRecommendBean.skuName.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.ownerNameText.text = stationRecommendBean.title
                val levelValue = stationRecommendBean.level
                // The badge shows only when level is exactly 0; null or any other value, such as
                // 1, hides it.
                if (levelValue == null || levelValue != 0) {
                    binding.ownerLevelText.visibility = View.GONE
                } else {
                    binding.ownerLevelText.text = "金牌站长"
                    binding.ownerLevelText.visibility = View.VISIBLE
                }
                binding.focusCheckBox.isChecked = stationRecommendBean.checked
            }
        }
    }

    companion object {

        private const val ARGUMENT_LIST = "list"

        /**
         * Wraps the list in a Bundle under ARGUMENT_LIST so stationList can restore it from
         * arguments.
         */
        fun newInstance(list: ArrayList<StationRecommendBean>) = StationRecommendListDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARGUMENT_LIST, list)
            }
        }
    }
}
