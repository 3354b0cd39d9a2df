/*
 * Binds discovery course items from a LiveData list into RecyclerView rows that show a cover
 * image, a round badge image and the item's data binding. The count and each bind read
 * courseList.value directly, because nothing here observes that LiveData. Each row sets its
 * cover's aspect ratio from query parameters in the cover URL and then loads its images. On click,
 * it checks login, records a statistics event and opens the course through LiveRoomIntent inside
 * the view model's coroutine scope.
 */
package com.zenvetia.applogic.home

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.res2.DrawableRes2
import com.bumptech.glide.Glide
import com.zenvetia.applogic.databinding.AdapterHomeDiscoveryTabBinding
import com.zenvetia.applogic.mine.LiveRoomIntent
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.loadImage
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import kotlinx.coroutines.launch

class HomeDiscoveryTabAdapter(
    private val context: Context,
    private val viewModel: HomeDiscoveryViewModel,
    private val courseList: MutableLiveData<List<DiscoveryItemDataObject>>

) :
    BaseRecyclerAdapter<HomeDiscoveryTabAdapter.ViewHolder>() {


    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getContentItemCount(): Int {
        // A null list counts as empty, giving zero content rows.
        return courseList.value?.size ?: 0
    }


    override fun onCreateContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            AdapterHomeDiscoveryTabBinding.inflateWithParent(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        // position indexes courseList.value, so that list must still hold the row counted earlier.
        holder?.bind(courseList.value?.get(position))
    }

    inner class ViewHolder(private val binding: AdapterHomeDiscoveryTabBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun loadCoverImage(item: DiscoveryItemDataObject?) {
            binding.coverImage.loadImage(
                item?.coverPic,
                DrawableRes2.icon_placeholder
            )
        }

        private fun onItemClick(item: DiscoveryItemDataObject?, view: View) {
            if (LoginChecker2.navigateToLogin(context)) return
            // A videoType of 0 records click_liveroom, and any other value, null included, records
            // the video-play event.
            val isVideoType = item?.videoType == 0
            when (isVideoType) {
                false -> StatisticsHelper.trackEvent("cick_video_play", "faxian_page", item?.courseId)

                else -> StatisticsHelper.trackEvent("click_liveroom", "faxian_page", item?.courseId)
            }
            viewModel.viewModelScope.launch {
                // Missing fields fall back to an empty course id, site 0 and video type 0.
                val courseId = item?.courseId ?: ""
                val siteId = item?.siteId ?: 0
                val videoType = item?.videoType ?: 0
                LiveRoomIntent.onClickCourseItem(context, courseId, siteId, 0, videoType)

            }


        }

        private fun adjustImageRatio(s: String?) {
            s ?: return
            val parsedUri = Uri.parse(s)
            // A missing or non-numeric imgW or imgH becomes 1. For example, ?imgW=750&imgH=500
            // gives the ratio 1.5, and a URL with neither gives 1.0.
            val imgW = try {
                parsedUri.getQueryParameter("imgW")?.toFloat()
            } catch (e: Exception) {
                null
            } ?: 1f
            val imgH = try {
                parsedUri.getQueryParameter("imgH")?.toFloat()
            } catch (e: Exception) {
                null
            } ?: 1f

            binding.coverImage.layoutParams =
                (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = (imgW / imgH).toString()
                }
        }

        fun bind(item: DiscoveryItemDataObject?) {
            binding.setItem(item)
            // Resetting to the placeholder keeps a recycled row from showing its previous cover
            // while the new one is pending.
            binding.coverImage.setImageResource(DrawableRes2.icon_placeholder)
            adjustImageRatio(item?.coverPic)
            // Posting the load to the view's queue starts it after bind returns and after the new
            // ratio is set.
            binding.coverImage.postDelayed({
                loadCoverImage(item)
            }, 1)
            Glide.with(binding.badgeImage)
                .load(item?.headImgUrl)
                .circleCrop().placeholder(DrawableRes2.icon_placeholder)
                .into(binding.badgeImage)
            binding.root.setOnClickListener {
                onItemClick(item, it)
            }
        }
    }
}
