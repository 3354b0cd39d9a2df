/*
 * Supplies image pages to a BannerV from a list of URL strings. Each page inflates the full-image
 * layout into an ImageHolder and binds one URL. A tap on a page's image reports that page's index
 * to the optional listener. setData replaces the list, and getCount reads its size.
 */
package com.zenvetia.calligraphy.base.adapter

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.ItemEventListenerExt
import com.zenvetia.calligraphy.base.banner.BannerV
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.core.databinding.ItemFullImageBinding
import holder.ImageHolder

class ComBannerAdapter: BannerV.BaseBannerAdapter<ImageHolder>() {

    private val dataList: ArrayList<String> = ArrayList()
    private var listener: ItemEventListenerExt? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val binding =
            ItemFullImageBinding.inflate(LayoutInflaterUtils.from(parent), parent, false)
        return ImageHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageHolder, i: Int) {
        val bean = dataList[i]
        holder.bind(bean)
        // The index is the position captured at bind time, and a tap does nothing while the
        // listener is null.
        holder.imageView.setOnClickListener{ listener?.onItemIndexChanged(i) }
    }

    override fun getCount(): Int = dataList.size

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen here.
     */
    fun setData(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
    }

}
