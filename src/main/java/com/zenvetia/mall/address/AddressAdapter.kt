/*
 * Displays a list of address entries in a RecyclerView. Each row is an AddressListViewHolder made
 * from an inflated AddressListItemBinding, and binding passes it the entry along with the
 * adapter-wide selectable flag, layout type and click listener.
 */
package com.zenvetia.mall.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import com.zenvetia.mall.entity.AddressListEntity
import com.zenvetia.module.dailylogic.databinding.AddressListItemBinding

class AddressAdapter(list: List<AddressListEntity>, private val isSelectable: Boolean, private val layoutType: Int, private val clickListener: AddressListener) : BaseRecyclerAdapter<AddressListViewHolder>() {
    /**
     * Only ever replaced as a whole by setAddresses; the adapter never edits it in place.
     */
    private var addresses = list

    /**
     * Swaps in the new list and rebinds every row, without working out which items changed.
     */
    fun setAddresses(list: List<AddressListEntity>) {
        addresses = list
        notifyDataSetChanged()
    }

    override fun getContentItemCount(): Int {
        return addresses.size
    }

    override fun onCreateContentViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return AddressListViewHolder(AddressListItemBinding.inflate(LayoutInflater.from(group?.context), group, false), clickListener)
    }

    override fun onBindContentViewHolder(holder: AddressListViewHolder?, position: Int) {
        holder?.bind(addresses[position], isSelectable, layoutType)
    }
}
