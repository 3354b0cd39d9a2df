/*
 * Fills one address row and forwards its taps to AddressListener. In picker mode a checkbox marks
 * the row whose id matches currentAddressId. The name line carries a masked phone, the default
 * label shows only when isDefault is 1, and the address is the region names plus the detail text.
 */
package com.zenvetia.mall.address

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.mall.entity.AddressListEntity
import com.zenvetia.module.dailylogic.databinding.AddressListItemBinding

class AddressListViewHolder(
    private val binding: AddressListItemBinding,
    private val listener: AddressListener
) : RecyclerView.ViewHolder(binding.root) {

    private fun onItemClick(entity: AddressListEntity) {
        listener.onAddressSelected(entity)
    }

    private fun onEditClick(entity: AddressListEntity) {
        listener.onAddressEdit(entity)
    }

    /**
     * Replaces characters 3 to 6 with asterisks, so "12345678901" becomes "123****8901". Strings
     * shorter than 7 are returned unchanged, and null becomes "".
     */
    private fun maskPhoneNumber(phone: String?): String {
        if (phone.isNullOrEmpty() || phone.length < 7) return phone ?: ""
        return phone.replaceRange(3, 7, "****")
    }

    @SuppressLint("SetTextI18n")
    fun bind(
        entity: AddressListEntity,
        canSelectAddress: Boolean,
        currentAddressId: Int
    ) {
        // Selection Logic
        if (canSelectAddress) {
            binding.selectCheckBox.visibility = View.VISIBLE
            // Set on every bind because recycled rows keep the previous row's state.
            binding.selectCheckBox.isChecked = entity.id == currentAddressId
        } else {
            binding.selectCheckBox.visibility = View.GONE
        }

        // Main Info
        binding.nameText.text = "${entity.userName ?: ""}  ${maskPhoneNumber(entity.telNumber)}"
        binding.defaultLabel.visibility = if (entity.isDefault == 1) View.VISIBLE else View.GONE
        // The parts are joined with no separator, and any null part adds nothing.
        binding.addressText.text = 
            "${entity.provinceName ?: ""}" +
            "${entity.cityName ?: ""}" +
            "${entity.countyName ?: ""}" +
            (entity.detailInfo ?: "")

        // Listeners
        binding.editButton.setOnClickListener { onEditClick(entity) }
        // Listeners are set again on each bind so a recycled row reports its current entity.
        itemView.setOnClickListener { onItemClick(entity) }
    }
}
