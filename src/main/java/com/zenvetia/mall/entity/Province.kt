package com.zenvetia.mall.entity

import pickerbuilder.IPickerViewData

/**
 * One entry of assets/location.json (read with Gson): a province, a city or a district, with the
 * places under it. The area picker shows its name.
 */
class Province(
    val name: String = "",
    val children: List<Province> = emptyList()
) : IPickerViewData {
    override fun getPickerViewText(): String = name
}
