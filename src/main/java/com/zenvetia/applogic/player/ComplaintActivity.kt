/*
 * A screen for filing a complaint about a group or a live room. onCreate builds the view, creates
 * the adapter with an empty list, then observes LivePlayViewModel and starts fetching the
 * complaint options. The options arrive through complaintItems and fill the adapter. On submit,
 * the selected item and the typed text are checked and sent through submitComplaint. The result
 * comes back through complaintSubmitted: a success shows a toast and closes the screen after 200
 * ms. The extras from createIntent decide the scene: from 0 means "GROUP" with an empty statistics
 * value, and any other value means "LIVINGROOM" with "liveId,siteId".
 */
package com.zenvetia.applogic.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.res3.StringIds
import com.zenvetia.applogic.databinding.ActivityComplaintBinding
import com.zenvetia.applogic.player.entity.ComplaintItemEntity
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2

/**
 * When the screen is opened by this route without the extras, the three lazy values below all fall
 * back to 0.
 */
@Route(path = "/app/ComplaintActivity")
class ComplaintActivity : BaseActivity() {
    private lateinit var binding: ActivityComplaintBinding
    private lateinit var adapter: ComplaintAdapter
    private val viewModel: LivePlayViewModel by viewModels()
    private var selectedItem: ComplaintItemEntity? = null
    /**
     * Lazy, so the extra is read on first use, after the intent is attached.
     */
    private val fromSource by lazy {
        intent?.getIntExtra(IntentBuilder.KEY_FROM, 0) ?: 0
    }

    private val siteId by lazy {
        intent?.getIntExtra(IntentBuilder.KEY_SITE_ID, 0) ?: 0
    }
    private val liveId by lazy {
        intent?.getIntExtra(IntentBuilder.KEY_LIVE_ID, 0) ?: 0
    }

    companion object IntentBuilder {
        private const val KEY_FROM = "from"
        private const val KEY_LIVE_ID = "liveId"
        private const val KEY_SITE_ID = "siteId"

        fun createIntent(context: Context, from: Int, siteId: Int, liveId: Int): Intent {
            return Intent(context, ComplaintActivity::class.java).apply {
                putExtra(KEY_FROM, from)
                putExtra(KEY_SITE_ID, siteId)
                putExtra(KEY_LIVE_ID, liveId)
            }
        }
    }

    private fun initView() {
        binding.contentList.layoutManager = LinearLayoutManager(this)
        // The adapter skips re-taps on the row that is already selected, so this callback only
        // runs when the selection actually changes.
        adapter = ComplaintAdapter(listOf()) {
            it.problem
            selectedItem = it
        }
        binding.contentList.adapter = adapter

        binding.submitText.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSubmitClick(view: View) {
        if (selectedItem == null) {
            ToastUtils2.showToast(this, "请选择你要投诉的选项")
            return
        }
        "输入内容:${adapter.getInputText()}"
        val content = adapter.getInputText()
        // Typed text is required only for the item with id 7; every other item can be submitted
        // with empty content.
        if (selectedItem?.id == 7 && content.isEmpty()) {
            ToastUtils2.showToast(this, "请输入你要投诉的内容")
            return
        }
        // Scene example: from 0 sends "GROUP", and from 1 sends "LIVINGROOM" together with the
        // liveId extra.
        viewModel.submitComplaint(
            selectedItem?.id ?: 0,
            content,
            if (fromSource == 0) "GROUP" else "LIVINGROOM",
            liveId
        )
        // With from 1, liveId 12 and siteId 3, the recorded value is "12,3"; with from 0, it is
        // "".
        StatisticsHelper.recordMulti(
            "click_tousu_tijiao", "tousu_page", arrayOf(
            if (fromSource == 0) {
                ""
            } else {
                "${liveId},${siteId}"
            }
        ))
    }

    private fun observeViewModel() {
        viewModel.complaintItems.observe(this) {
            onListChanged(it)
        }
        viewModel.complaintSubmitted.observe(this) {
            // A null value counts as a failure.
            onSubmitResult(it == true)
        }
        // The observers are registered before the fetch starts, so the result of this call reaches
        // onListChanged.
        viewModel.fetchComplaintList()
    }

    private fun onListChanged(list: List<ComplaintItemEntity>?) {
        // A null list is treated the same as an empty one, as a failure, and the adapter keeps
        // whatever items it already had.
        if (list.isNullOrEmpty()) {
            ToastUtils2.showToast(this, "获取内容失败，请稍后重试")
        } else {
            adapter.setItems(list)
        }
    }

    private fun onSubmitResult(succeed: Boolean) {
        if (succeed) {
            ToastUtils2.showToast(this, "感谢您的关注，已收到您的投诉")
            // The delay lets the toast be seen first. The check in closeIfNotFinishing avoids a
            // second finish if the user has already left.
            binding.root.postDelayed({ closeIfNotFinishing() }, 200)
        } else {
            ToastUtils2.showToast(this, "提交失败，请稍后重试")
        }
    }

    private fun closeIfNotFinishing() {
        if (!isFinishing) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityComplaintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        setToolbarTitle(getString(StringIds.complaint_title))
        // initView must run before observeViewModel, because onListChanged uses the lateinit
        // adapter.
        initView()
        observeViewModel()
        StatisticsHelper.recordMulti("tousu_page_show", "tousu_page", arrayOf(
            if (fromSource == 0) {
                ""
            } else {
                "${liveId},${siteId}"
            }
            )
        )
    }
}
