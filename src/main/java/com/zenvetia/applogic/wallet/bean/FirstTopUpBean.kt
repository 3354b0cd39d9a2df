/*
 * Holds one first top-up offer: ids, two prices, a first flag and a named list of gifts.
 */
package com.zenvetia.applogic.wallet.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable, so any missing JSON key just yields null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class FirstTopUpBean(
    val productSpuId:Int?,
    val isFirst:Boolean?,
    val productSkuId:Int?,
    val marketPrice:Double?,
    val salePrice:Double?,
    val siteId:Int?,
    val subBrandId:Int?,
    /**
     * 礼包名称
     */
    val giftPackageName:String?,
    val giftPackageList:List<FirstTopUpGiftListBean>?
): IKeepEntity, Parcelable
