/*
 * Shows the user's own page: a header with avatar, name, user id and VIP state, a three-column
 * feature grid and a four-column tool grid, with each click sent to another screen or to login.
 * onViewCreated builds both grids and registers the observers and click listeners once. onResume
 * then refreshes the header from UserCache and AppInfoCache and calls the view model's
 * isSiteMaster each time the page returns. The siteMasterStatus observer edits the shared
 * toolItems list in place and hands it back to the tools adapter, so the tool grid follows the
 * latest emitted status.
 */
package com.zenvetia.applogic.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvetia.applogic.databinding.FragmentMineBinding
import com.zenvetia.applogic.distribution.DistributionMarketActivity
import com.zenvetia.applogic.home.focus.StationFocusListActivity
import com.zenvetia.applogic.mine.adapter.MineFeatureAdapter
import com.zenvetia.applogic.mine.adapter.MineToolsAdapter
import com.zenvetia.applogic.mine.vm.MineViewModel
import com.zenvetia.applogic.pushlive.TeacherPushLiveActivity
import com.zenvetia.applogic.wallet.IncomeDetailActivity
import com.zenvetia.applogic.wallet.MyWalletActivity
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseNeedLoginFragment
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.usercenter.order.MyOrderActivity
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import app.listener.ResponseListener
import app.listener.ResultListener
import app.storage.AppInfoCache
import app.storage.UserCache
import entity.CourseResult
import entity.MineToolType
import login.LoginNavigator
import web.WebPageBuilder
import config.ApiConfig
import res.R

class MineFragment : BaseNeedLoginFragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentMineBinding

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so the
     * same instance outlives configuration changes of the fragment.
     */
    val viewModel by lazy { ViewModelProvider(this)[MineViewModel::class.java] }

    private lateinit var featureAdapter: MineFeatureAdapter
    private lateinit var toolsAdapter: MineToolsAdapter

    /**
     * Fixed contents of the feature grid; handleFeatureClick requires login for all three entries.
     */
    private val featureItems: ArrayList<CourseResult> = arrayListOf(
        CourseResult.VIP_COURSE,
        CourseResult.MALL_ORDER,
        CourseResult.JOIN_GROUP
    )

    // The live entry is only offered once the user turns out to be a manager
    private val toolItems: ArrayList<MineToolType> = arrayListOf(
        MineToolType.APPLY_FOR_MANAGER,
        MineToolType.START_LIVE,
        MineToolType.MY_WALLET,
        MineToolType.SETTING,
        MineToolType.ABOUT
    ).apply {
        // After this removal the list starts as APPLY_FOR_MANAGER, MY_WALLET, SETTING, ABOUT, and
        // bindListeners inserts entries at fixed indices counted against this order.
        remove(MineToolType.START_LIVE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every return to the page, so the header picks up login or profile changes made in
     * other screens; onViewCreated has already run by then, so binding and toolsAdapter are set.
     */
    override fun onResume() {
        super.onResume()
        viewModel.isSiteMaster()
        initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatisticsHelper.recordPage("my_page_show", "my_page")
        setupFeatureList()
        setupToolsList()
        bindListeners()
    }

    private fun initView() {
        binding.mineName.text = UserCache.nickName.value
        binding.mineAvatar.setImageURI(UserCache.avatar.value)
        binding.mineUserid.text =  "" + UserCache.userId.value
        // When logged out, the header falls back to the default avatar and hides the id, the copy
        // button and the VIP icon.
        val loginStatus = AppInfoCache.loginStatus.value
        if (loginStatus) {
            binding.mineAvatar.setImageURI(UserCache.avatar.value)
            binding.mineName.text = UserCache.nickName.value
            binding.mineUserid.visibility = View.VISIBLE
            binding.mineUserid.text = "" + UserCache.userId.value
            binding.mineCopy.visibility = View.VISIBLE
            // The VIP icon needs both login and an active VIP state.
            binding.vipIcon.visibility = if (UserCache.isVipActive(-1)) View.VISIBLE else View.GONE
        } else {
            binding.mineAvatar.setActualImageResource(R.mipmap.mine_avatar_default)
            binding.mineName.text =  ""
            binding.mineUserid.visibility = View.GONE
            binding.mineCopy.visibility = View.GONE
            binding.vipIcon.visibility = View.GONE
        }
        binding.vipBtn.text = if (UserCache.isVipActive(-1)) "" else ""
        // The description depends only on VIP state, not on login status.
        binding.userVipDesc.setText(
            if (UserCache.isVipActive(-1)) {
                R.string.mine_vip_content_text
            } else {
                R.string.mine_vip_no_content_text
            }
        )
    }

    private fun setupFeatureList() {
        // Three columns, so the three feature entries fill exactly one row.
        val layoutManager = GridLayoutManager(requireContext(), 3).apply {
            binding.mineFeature.layoutManager = this
        }
        featureAdapter = MineFeatureAdapter().apply {
            setItems(featureItems)
            binding.mineFeature.adapter = this
            setOnFeatureClickListener(object : ResultListener {
                override fun onResult(entity: CourseResult) {
                    handleFeatureClick(entity)
                }
            })
        }
    }


    private fun setupToolsList() {
        val MIME_COLUMN = 4
        // Four columns: the four default tools fill one row, while the six manager tools wrap to a
        // second row holding two.
        val layoutManager = GridLayoutManager(requireContext(), MIME_COLUMN).apply {
            binding.mineTools.layoutManager = this
        }
        toolsAdapter = MineToolsAdapter().apply {
            setItems(toolItems)
            binding.mineTools.adapter = this
            setOnToolClickListener(object : ResponseListener {
                override fun onResponse(entity: MineToolType) {
                    handleToolClick(entity)
                }
            })
        }
    }

    private fun bindListeners() {
        // Each edit is guarded by a contains check, so repeated emissions of the same value leave
        // the list unchanged. From the default list, true adds START_LIVE at 0, removes
        // APPLY_FOR_MANAGER, adds MANAGER_INCOME at 2 and then FX_PLATFORM at 1, giving
        // START_LIVE, FX_PLATFORM, MY_WALLET, MANAGER_INCOME, SETTING, ABOUT; false from there
        // restores APPLY_FOR_MANAGER, MY_WALLET, SETTING, ABOUT. Each index is counted against the
        // list as already changed, so the order of the steps matters.
        viewModel.siteMasterStatus.observe(viewLifecycleOwner) {
            if (it) {
                if (!toolItems.contains(MineToolType.START_LIVE)) {
                    toolItems.add(0, MineToolType.START_LIVE)
                }
                if (toolItems.contains(MineToolType.APPLY_FOR_MANAGER)) {
                    toolItems.remove(MineToolType.APPLY_FOR_MANAGER)
                }
                if (!toolItems.contains(MineToolType.MANAGER_INCOME)) {
                    toolItems.add(2,MineToolType.MANAGER_INCOME)
                }
                if (!toolItems.contains(MineToolType.FX_PLATFORM)) {
                    toolItems.add(1, MineToolType.FX_PLATFORM)
                }
            } else {
                if (toolItems.contains(MineToolType.START_LIVE)) {
                    toolItems.remove(MineToolType.START_LIVE)
                }
                if (!toolItems.contains(MineToolType.APPLY_FOR_MANAGER)) {
                    toolItems.add(0, MineToolType.APPLY_FOR_MANAGER)
                }
                if (toolItems.contains(MineToolType.MANAGER_INCOME)) {
                    toolItems.remove(MineToolType.MANAGER_INCOME)
                }
                if (toolItems.contains(MineToolType.FX_PLATFORM)) {
                    toolItems.remove(MineToolType.FX_PLATFORM)
                }
            }
            // The adapter gets the same list object that was just edited, then redraws every cell
            // because positions may have shifted.
            toolsAdapter.setItems(toolItems)
            toolsAdapter.notifyDataSetChanged()
        }
        // Every emission is counted as a popup show; a non-null value opens
        // ApplyStationMasterDialog in the child fragment manager, while a null one stops there.
        viewModel.teacherInfo.observe(viewLifecycleOwner) {
            StatisticsHelper.recordPage("shenqingzhanzhang_pop_show", "my_page")
            if (it == null) {
                return@observe
            }
            ApplyStationMasterDialog.newInstance(childFragmentManager, it)
        }

        binding.mineAvatar.setOnClickListener { openProfile() }
        binding.mineName.setOnClickListener { openProfile() }
        // Copies the user id as plain text, using the same string as the clip label, then shows a
        // toast.
        binding.mineCopy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                UserCache.userId.value.toString(),
                UserCache.userId.value.toString()
            )
            clipboard.setPrimaryClip(clip)
            ToastUtils.show(requireContext(), "")
        }
        // Logged-out users go to login; logged-in users reach the purchase screen whether or not
        // VIP is active, but the click is only counted for non-VIP users.
        binding.vipBtn.setOnClickListener {
            if (!AppInfoCache.loginStatus.value) {
                LoginNavigator.launch(requireContext())
                return@setOnClickListener
            }
            if (!UserCache.isVipActive(-1)) {
                StatisticsHelper.recordPage("click_vip_icon", "my_page")
            }
            startActivity(BuyVipActivity.createIntent(requireContext(), -1, false, ""))
        }
        binding.mineEditInfoBtn.setOnClickListener {
            StatisticsHelper.recordPage("click_bianji_icon", "my_page")
            openProfile()
        }
    }



    /**
     * The login check names every entry in featureItems, so any click while logged out goes to
     * login; other CourseResult values fall through to the empty else.
     */
    private fun handleFeatureClick(item: CourseResult) {
        if (!AppInfoCache.loginStatus.value
            && (item == CourseResult.VIP_COURSE
                    || item == CourseResult.MALL_ORDER
                    || item == CourseResult.JOIN_GROUP)) {
            LoginNavigator.launch(requireContext())
            return
        }
        when (item) {
            CourseResult.VIP_COURSE-> {
                StatisticsHelper.recordPage("clck_myclass_icon", "my_page")
                startActivity(Intent(requireContext(), MyCourseActivity::class.java))
            }

            CourseResult.MALL_ORDER -> {
                StatisticsHelper.recordPage("clck_shangpin_icon", "my_page")
                // Starts the order screen from the host activity rather than from the fragment.
                requireActivity().run {
                    this.startActivity(Intent(this, MyOrderActivity::class.java))
                }
            }

            CourseResult.JOIN_GROUP -> {
                StatisticsHelper.recordPage("", "my_page")
                startActivity(Intent(requireContext(), StationFocusListActivity::class.java))
            }
            else -> {}
        }
    }


    /**
     * Only APPLY_FOR_MANAGER, MY_WALLET and SETTING are sent to login when logged out; ABOUT opens
     * for anyone, and the three manager entries reach their screens with no login check here.
     */
    private fun handleToolClick(tool: MineToolType) {
        if (!AppInfoCache.loginStatus.value
            && (tool == MineToolType.APPLY_FOR_MANAGER
                    || tool == MineToolType.MY_WALLET
                    || tool == MineToolType.SETTING)) {
            LoginNavigator.launch(requireContext())
            return
        }
        when (tool) {
            MineToolType.START_LIVE -> {
                StatisticsHelper.recordPage("", "my_page")
                startActivity(TeacherPushLiveActivity.createIntent(requireContext()))
            }

            MineToolType.FX_PLATFORM -> {
                StatisticsHelper.recordPage("", "my_page")
                startActivity(DistributionMarketActivity.createIntent(requireContext()))
            }
            MineToolType.APPLY_FOR_MANAGER -> {
                StatisticsHelper.recordPage("clck_shenqingzhanzhang_icon", "my_page")
                // Hands the request to the view model; no screen is opened from this branch.
                viewModel.applySiteMaster()
            }
            MineToolType.MANAGER_INCOME -> {
                StatisticsHelper.recordPage("click_shouru", "my_page")
                startActivity(Intent(requireContext(),  IncomeDetailActivity::class.java))
            }

            MineToolType.MY_WALLET -> {
                StatisticsHelper.recordPage("", "my_page")
                startActivity(Intent(requireContext(), MyWalletActivity::class.java))
            }

            // Settings opens the same person-info screen as the profile header.
            MineToolType.SETTING -> {
                StatisticsHelper.recordPage("clck_shezhi_icon", "my_page")
                startActivity(MinePersonInfoActivity.createIntent(requireContext()))
            }

            MineToolType.ABOUT -> {
                // The page address is the base URL followed directly by the appBrandKey and
                // version parameters, and the page title comes from the ABOUT entry.
                WebPageBuilder().setUrl(ApiConfig.getBaseUrl() +
                        "appBrandKey=" + AppConfig.getBrandKey() +
                        "&version=" + AndroidUtils.getVersionName(requireContext())).setTitle(MineToolType.ABOUT.title).open()
            }
            else -> {}
        }
    }

    /**
     * Shared by the avatar, the name and the edit button, so all three follow the same login rule.
     */
    private fun openProfile() {
        if (AppInfoCache.loginStatus.value) {
            val context = requireContext()
            startActivity(MinePersonInfoActivity.createIntent(context))
        } else {
            LoginNavigator.launch(requireContext())
        }
    }

    companion object
}
