package com.zenvetia.applogic.pushlive

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import appres.DrawableRes2
import baseres.BaseDrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.zenvetia.applogic.databinding.AdapterPushLiveLinkmicBinding
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import app.storage.UserCache

/**
 * Rows come straight from linkViewModel.micUserList. The context must be an AppCompatActivity,
 * because the init blocks cast it to register lifecycle-bound observers and the cast throws for
 * any other context.
 */
class PushLiveLinkMicAdapter(
    private val context: Context,
    private val linkViewModel: PushLiveLinkViewModel,
    private val stopLinkFunc: () -> Unit,
    private val closeDialogFunc: () -> Unit
) : BaseRecyclerAdapter<PushLiveLinkMicAdapter.ViewHolder>() {

    private val listObserver = Observer<Any?> { notifyDataSetChanged() }

    private val positionObserver = Observer<Int?> { index -> notifyItemChanged(index ?: 0) }

    init {
        linkViewModel.micUserList.observe(context as AppCompatActivity, listObserver)
    }

    private val inflater = LayoutInflater.from(context)

    init {
        linkViewModel.micUserList.observe(context as AppCompatActivity, listObserver)
        // A null index refreshes row 0, not the whole list.
        linkViewModel.micPosition.observe(context as LifecycleOwner, positionObserver)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        linkViewModel.micUserList.observe(context as AppCompatActivity, listObserver)
        linkViewModel.micPosition.observe(context as LifecycleOwner, positionObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        linkViewModel.micUserList.removeObserver(listObserver)
        linkViewModel.micPosition.removeObserver(positionObserver)
    }

    /**
     * Shows zero rows until linkList has a value.
     */
    override fun getContentItemCount(): Int = linkViewModel.micUserList.value?.size ?: 0

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterPushLiveLinkmicBinding.inflateWithParent(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * position indexes linkList directly, so it is only valid while the list still has the size
     * reported by getContentItemCount.
     */
    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(linkViewModel.micUserList.value?.get(position))
    }

    inner class ViewHolder(private val binding: AdapterPushLiveLinkmicBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(user: PushLiveLinkMicUserDataObject?) {
            binding.setUser(user)
            if (user != null) {
                Glide.with(binding.avatarImage)
                    .load(user.userAvatar)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(BaseDrawableRes.icon_placeholder)
                    .into(binding.avatarImage)

                // The icon shows only for a flag of exactly 1. Any other value, including null,
                // clears the end drawable so a recycled row does not keep the previous user's
                // icon.
                if (user.userVipFlag != null && user.userVipFlag == 1) {
                    binding.userNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        DrawableRes2.adapter_push_live_linkmic_icon_vip,
                        0
                    )
                } else {
                    binding.userNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }

                // Accepting is refused while a link is active and only shows a toast.
                binding.micStatusText.setOnClickListener {
                    // Only one user can be linked at a time
                    if (linkViewModel.isLinking.value == true) {
                        ToastUtils2.showToast(
                            context,
                            "当前正在连麦中，请关闭当前连麦后尝试"
                        )
                        return@setOnClickListener
                    }
                    // link() and closing the dialog run only inside accept's callback. The click
                    // statistic below is recorded right after accept is called, without waiting
                    // for that callback.
                    linkViewModel.agreeLinkMic(user) {
                        linkViewModel.moveLinkMicToFront(user)
                        closeDialogFunc.invoke()
                    }
                    StatisticsHelper.recordMulti(
                        actionKey = "click_lianmai_jieshou",
                        pageKey = "teacher_live_page",
                        actionMutilId = arrayOf(
                            UserCache.getInstance().siteId.toString(),
                            linkViewModel.page.toString(),
                        )
                    )
                }

                // The rejection statistic is recorded right after reject is called. The dialog
                // closes only from reject's callback.
                binding.micStatusLabel.setOnClickListener {
                    linkViewModel.disagreeLinkMic(user) {
                        closeDialogFunc.invoke()
                    }
                    StatisticsHelper.recordMulti(
                        actionKey = "click_lianmai_jujue",
                        pageKey = "teacher_live_page",
                        actionMutilId = arrayOf(
                            UserCache.getInstance().siteId.toString(),
                            linkViewModel.page.toString(),
                        )
                    )
                }

                // Ending a link needs confirmation first. stopLinkFunc and the dialog close run
                // only after stop's callback, never directly from the click.
                binding.micOnlineText.setOnClickListener {
                    AlertDialogBuilder(context)
                        .setMessage("确定结束连麦么？")
                        .setNegativeText("取消")
                        .setNegativeClick { dialog -> dialog.dismiss() }
                        .setPositiveText("确定")
                        .setPositiveClick { dialog ->
                            dialog.dismiss()
                            linkViewModel.denialLinkMic { 
                                stopLinkFunc.invoke()
                                closeDialogFunc.invoke()
                            }
                        }
                        .create().show()
                }
            }
        }
    }
}
