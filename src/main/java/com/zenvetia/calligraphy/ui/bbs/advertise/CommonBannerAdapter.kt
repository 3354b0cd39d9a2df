/*
 * Feeds advertisement images into a youth banner carousel and reports taps through one optional
 * callback. onCreateHolder picks a single-image or two-image holder from the viewType that
 * getItemViewType returns. onBindView then loads positionPic into the image views and attaches
 * click listeners. Both binding and clicks look up ads in adList by position rather than using the
 * data argument passed in.
 */
package com.zenvetia.calligraphy.ui.bbs.advertise

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.core.databinding.ItemAdBannerOneBinding
import com.zenvetia.module.core.databinding.ItemAdBannerTwoBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * Items are bound from adList, which setDatas keeps equal to the data list given to BannerAdapter.
 */
class CommonBannerAdapter(private var onItemClickListener : ((item: AdvertiseDataObject) -> Unit)? = null)
    : BannerAdapter<AdvertiseDataObject, RecyclerView.ViewHolder>(null) {

    private var adList : List<AdvertiseDataObject> = emptyList()
    private var pendingAds : List<AdvertiseDataObject> = emptyList()
    /**
     * 1：单广告位轮播，2：双广告位轮播（每相邻两个广告为一组）
     */
    private var viewType: Int = 1

    /**
     * In two-ad mode each banner position covers two neighbouring ads, so position p reads indices
     * 2p and 2p+1. For example, position 0 shows ads 0 and 1, and position 1 shows ads 2 and 3.
     */
    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: AdvertiseDataObject?,
        position: Int,
        size: Int
    ) {
        when(holder) {
            is TwoAdViewHolder -> {
                holder.bindAds(adList[position*2], adList[position*2+1])
                holder.binding.run {
                    // Each listener looks up its ad by the position captured at bind time, but
                    // reads onItemClickListener only when tapped. A callback set later through
                    // setOnItemClickListener therefore still receives clicks on views that were
                    // already bound.
                    ivAdOne.setOnClickListener {
                        onItemClickListener?.invoke(adList[position*2])
                    }

                    ivAdTwo.setOnClickListener {
                        onItemClickListener?.invoke(adList[position*2+1])
                    }
                }
            }

            is OneAdViewHolder -> {
                holder.bindAd(adList[position])
                holder.binding.ivAd.setOnClickListener {
                    onItemClickListener?.invoke(adList[position])
                }
            }
        }

    }

    /**
     * Every position reports the same viewType, so a single banner never mixes one-ad and two-ad
     * pages.
     */
    override fun getItemViewType(position: Int) = this.viewType

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 2 falls back to the single-ad layout.
        return if(viewType == 2) {
            val binding = ItemAdBannerTwoBinding.inflate(
                LayoutInflaterUtils.from(parent), parent, false
            )
            TwoAdViewHolder(binding)
        } else {
            val binding = ItemAdBannerOneBinding.inflate(
                LayoutInflaterUtils.from(parent), parent, false
            )
            OneAdViewHolder(binding)
        }
    }

    fun setOnItemClickListener(callback : ((item: AdvertiseDataObject) -> Unit)?) {
        onItemClickListener = callback
    }

    override fun setDatas(datas: List<AdvertiseDataObject>?) {
        // A null datas becomes an empty adList here. adList is updated before super.setDatas, so
        // any binding triggered by that call reads the new list.
        adList = datas ?: emptyList()
        super.setDatas(datas)
    }

    class TwoAdViewHolder(val binding: ItemAdBannerTwoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindAds(adOne : AdvertiseDataObject, adTwo : AdvertiseDataObject) {
            binding.run {
                ivAdOne.setImageURI(adOne.positionPic)
                ivAdTwo.setImageURI(adTwo.positionPic)
            }
        }
    }

    class OneAdViewHolder(val binding: ItemAdBannerOneBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindAd(ad : AdvertiseDataObject) {
            binding.run {
                ivAd.setImageURI(ad.positionPic)
            }
        }
    }
}
