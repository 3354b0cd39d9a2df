/*
 * Shows the teacher's scheduled live sessions as a list backed by the schedules LiveData of a
 * TeacherPushLiveViewModel, and redraws every row when that data changes. Row count and each bound
 * row are read from the current value, so a null or empty value shows no content rows. Each row's
 * buttons either hand the schedule to the view model (share, delete after confirmation, start
 * pushing) or to the onDetail and onShare callbacks, and each records a statistics event.
 */
package com.zenvetia.applogic.pushlive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.res2.DrawableRes2
import app.storage.UserCache
import com.zenvetia.applogic.databinding.AdapterPushLivePlayListBinding
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter

/**
 * Keeps [observer] on [data] only while this list is attached to a window, so the adapter of a
 * closed sheet stops observing the activity's data.
 */
internal fun <T> RecyclerView.observeWhileAttached(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    // The listener stays on the view for its lifetime, so observation resumes each time the list
    // is reattached and stops each time it detaches.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            data.observe(owner, observer)
        }

        override fun onViewDetachedFromWindow(v: View) {
            data.removeObserver(observer)
        }
    })
}

/**
 * 开播-直播列表适配器
 */
class PushLivePlayListAdapter(private val context: Context,
                              private val pageViewModel: TeacherPushLiveViewModel,
                              private val onDetail: (LiveScheduleDataObject) -> Unit,
                              private val onShare: (LiveScheduleDataObject) -> Unit) : BaseRecyclerAdapter<PushLivePlayListAdapter.ViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * One shared instance, so the registrations below all refer to the same observer and one
     * removal ends them.
     */
    private val schedulesObserver = Observer<Any?> { notifyDataSetChanged() }
    /**
     * Read from UserCache once, on first use inside a click handler, and sent only as a statistics
     * parameter.
     */
    private val columnCount by lazy { UserCache.getInstance().userPermission }

    /**
     * Starts observing at construction, before any list is attached; the cast in the call below
     * throws ClassCastException unless context is an AppCompatActivity.
     */
    init {
        inflater = LayoutInflater.from(context)
        // 直播列表变化时刷新
        pageViewModel.schedules.observe(context as AppCompatActivity, schedulesObserver)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // With the same owner and observer, LiveData ignores the repeated observe; the attach
        // listener then ties the registration to whether this list is in a window.
        recyclerView.observeWhileAttached(pageViewModel.schedules, context as AppCompatActivity, schedulesObserver)
    }

    override fun getContentItemCount(): Int {
        return pageViewModel.schedules.value?.size ?: 0
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(context, AdapterPushLivePlayListBinding.inflateWithParent(inflater, parent, false))
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        // position is expected to stay below the size reported by getContentItemCount; a null
        // holder binds nothing.
        holder?.apply { bind(pageViewModel.schedules.value?.get(position)) }
    }

    inner class ViewHolder(private val context: Context, private val binding: AdapterPushLivePlayListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(schedule: LiveScheduleDataObject?) {
            binding.nameText.text = pageViewModel.formatLiveTime(schedule?.liveStartTime)
            LayoutInflaterUtils.loadImage(binding.coverImage, schedule?.coverPic, DrawableRes2.icon_placeholder)
            binding.root.setOnClickListener {
                if (schedule != null) {
                    onDetail.invoke(schedule)
                }
                binding.nameText.text = pageViewModel.formatLiveTime(schedule?.liveStartTime)
                StatisticsHelper.recordAction("clck_zhiboxiangqing", "teacher_live_page", columnCount.toString())
            }
            // Any other type, null included, leaves both views as they were set by this holder's
            // previous bind.
            when (schedule?.type) {
                "PUBLIC" -> {
                    binding.deleteText.visibility = View.VISIBLE
                    binding.payLabelText.visibility = View.GONE
                }
                "PAY" -> {
                    binding.deleteText.visibility = View.GONE
                    binding.payLabelText.visibility = View.VISIBLE
                }
            }
            binding.shareText.setOnClickListener {
                AndroidUtils.debounceClick(it)
                if (schedule != null) {
                    // A null courseId or liveId is logged as the text null here, while the share
                    // call below falls back to "0".
                    StatisticsHelper.recordMulti("click_share_zhibolist", "teacher_live_page", arrayOf(columnCount.toString(), schedule.courseId.toString(), schedule.liveId.toString()))
                    onShare.invoke(schedule)
                    pageViewModel.share(schedule.courseId ?: "0", "TEACHER_LIVE_LIST")
                }
            }
            binding.deleteText.setOnClickListener {
                // The statistic after this dialog is recorded on every delete tap, whether or not
                // the user confirms; only the positive button passes the schedule, which may be
                // null, to deleteSchedule.
                AlertDialogBuilder(context)
                        .setMessage("确定删除这个直播么?")
                        .setNegativeText("取消")
                        .setNegativeListener { it.dismiss() }
                        .setPositiveText("确定")
                        .setPositiveListener {
                            it.dismiss()
                            pageViewModel.deleteSchedule(schedule)
                        }
                        .create()
                        .show()
                StatisticsHelper.recordMulti("click_shanchuzhibo", "teacher_live_page", arrayOf(columnCount.toString(), schedule?.liveId.toString()))
            }
            binding.startText.setOnClickListener {
                // loadingLiveData is set before pushStream starts.
                pageViewModel.loadingLiveData.value = true
                // schedule may be null here; it goes to pushStream as is, and its liveId is logged
                // as null.
                pageViewModel.pushStream(schedule)
                StatisticsHelper.recordMulti("click_kaishizhibo", "teacher_live_page", arrayOf(columnCount.toString(), schedule?.liveId.toString()))
            }
        }
    }
}
