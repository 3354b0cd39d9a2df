/*
 * Callbacks that address rows use to report edit and select taps.
 */
package com.zenvetia.mall.address

import com.zenvetia.mall.entity.AddressListEntity

interface AddressListener {
    fun onAddressEdit(entity: AddressListEntity)
    fun onAddressSelected(entity: AddressListEntity)
}
