/*
 * Drives a product detail screen by holding its state in LiveData and loading the product, its
 * specs and its coupons through the repository in coroutines on viewModelScope. Observers
 * registered in init recompute the price texts, credit flag and buy status whenever productDetail
 * or selectedSpec changes. The add-cart and buy-now clicks branch on how many SKUs the specs hold:
 * more than one posts showSpecDialog, while exactly one checks stock first. Outcomes reach the
 * view through toastMessage and the one-shot SingleLiveData fields, and each outcome is reported
 * to StatisticsHelper with a result code of "2", "1" or "0".
 */
package com.zenvetia.mall.product

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.storage.AppInfoCache
import com.zenvetia.calligraphy.utils.CollectionUtils
import com.zenvetia.calligraphy.utils.SingleLiveData
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.mall.MallRepository
import com.zenvetia.mall.dialog.SpecsDetailEntity
import com.zenvetia.mall.dialog.SpecsDetailListBean
import kotlinx.coroutines.launch
import price.PriceFormatter

/**
 * Every remote result comes from the injected repository and is gated on isSuccess before any
 * LiveData is written.
 */
class MallProductDetailViewModel(private val repository: MallRepository) : ViewModel() {
    // 商品数据
    val productDetail = MutableLiveData<ProductDetailDataObject>()

    // 数量控制
    val quantityInput = MutableLiveData("1")
    val quantityText = MutableLiveData("1")

    // 价格相关
    val marketPriceText = MutableLiveData("0")
    val priceText = MutableLiveData<CharSequence>("0")

    // 浮层状态
    val showSpecDialog = SingleLiveData<Boolean>()
    val selectedSkuId = SingleLiveData<Int>()

    // 其他
    val cartCount = MutableLiveData(0)
    val creditFlag = MutableLiveData(true)

    // 消息通知
    val toastMessage = SingleLiveData<String>()

    // 其他数据
    val specsDetail = MutableLiveData<SpecsDetailEntity>()
    val selectedSpec = MutableLiveData<SpecsDetailListBean>()
    private val stockCount = MutableLiveData<Int>()
    var coupons: ArrayList<CouponDataObject> = arrayListOf()
    val couponCount = MutableLiveData(0)

    // 存储当前商品状态
    val buyStatus = MutableLiveData(0)


    init {
        // This fires on each productDetail assignment, so a successful loadProduct is what
        // refreshes the prices and buy status.
        productDetail.observeForever {
            // 更新价格信息
            updatePriceInfo(it)
        }

        selectedSpec.observeForever {
            // 更新规格库存信息
            onSpecsChanged(it)
        }

        // The cart count is fetched here only for a logged-in user, and otherwise only when
        // loadShoppingCartCount is called from outside.
        if (AppInfoCache.getInstance().isLogin()) {
            loadShoppingCartCount()
        }
    }

    /**
     * Writes -1 for off shelf, -2 for out of stock and 0 for buyable, checked in that order. Elvis
     * binds tighter than ==, and missing values default to 1, so absent data counts as listed and
     * in stock. For example, a null publicStatus becomes 1, which is not 0, so the off-shelf
     * branch is skipped.
     */
    private fun updateBuyStatus() {
        if (productDetail.value?.publicStatus ?: 1 == 0) {
            // 商品下架
            buyStatus.value = -1
        } else if (productDetail.value?.productStock ?: 1 == 0 ||
            selectedSpec.value?.skuStock ?: 1 == 0) {
            // 无库存
            buyStatus.value = -2
        } else {
            // 可购买
            buyStatus.value = 0
        }
    }

    /**
     * If the min and max sale prices are equal, a single formatted price is shown; otherwise the
     * text is "min-max" built in a SpannableStringBuilder.
     */
    private fun updatePriceInfo(detail: ProductDetailDataObject) {
        marketPriceText.value = PriceFormatter.formatPrice(detail.marketPrice)
        priceText.value = when {
            detail.minSalePrice == detail.maxSalePrice -> PriceFormatter.formatSalePrice(detail.minSalePrice)
            else -> SpannableStringBuilder(
                PriceFormatter.formatSalePrice(detail.minSalePrice)
            ).append("-").append(
                PriceFormatter.formatSalePrice(detail.maxSalePrice)
            )
        }
        // True only when the max sale price is below the market price and there is no positive
        // credit deduction. For example, max 80, market 100 and deduction 0 give true. Null prices
        // become 0.0, and 0.0 < 0.0 is false.
        creditFlag.value =
            (detail.maxSalePrice ?: 0.0) < (detail.marketPrice ?: 0.0)
                && (detail.creditDeductionAmount ?: 0.00) <= 0.00

        updateBuyStatus()
    }

    /**
     * The bean is not read; a spec change only re-runs updateBuyStatus, which reads
     * selectedSpec.skuStock itself.
     */
    private fun onSpecsChanged(bean: SpecsDetailListBean) {
        // 更新购买状态
        updateBuyStatus()
    }

    private fun loadProduct(productSpuId: Int) {
        viewModelScope.launch {
            val result = repository.getProductDetail(productSpuId)
            // Success with a null value is treated like a failure and shows the network toast.
            if (result.isSuccess && result.value != null) {
                productDetail.value = result.value!!
            } else {
                toastMessage.value = "网络调用失败"
            }
        }
    }

    private fun loadProductSpecs(productSpuId: Int) {
        viewModelScope.launch {
            val result = repository.getSpecsDetail(productSpuId)
            // Failures here are silent; specsDetail simply stays at its previous value.
            if (result.isSuccess && result.value != null) {
                specsDetail.value = result.value!!
            }
        }
    }

    /**
     * Public so the screen can refresh the badge, for example after the cart is changed elsewhere.
     */
    fun loadShoppingCartCount() {
        viewModelScope.launch {
            val result = repository.getShoppingCartCount()
            if (result.isSuccess) {
                cartCount.value = result.value
            }
        }
    }

    private fun addToCart(productSkuId: Int, num: Int = 1) {
        viewModelScope.launch {
            val result = repository.addCart(productSkuId, num, "PRODUCT_LIST")
            if (result.isSuccess && result.value == true) {
                toastMessage.value = "添加购物车成功"
                // The local count is bumped by one instead of being re-fetched from the server.
                cartCount.value = (cartCount.value ?: 0) + 1

                StatisticsHelper.trackEvent(
                    "click_addtocart_detail",
                    "goodsdetailpage",
                    "1"
                ) // 加入购物车
            } else {
                // Prefers the server's rsdesp text and falls back to a fixed message.
                toastMessage.value = result.rsdesp ?: "添加购物车失败"

                StatisticsHelper.trackEvent(
                    "click_addtocart_detail",
                    "goodsdetailpage",
                    "0"
                )
            }
        }
    }

    /**
     * Returns 1 for buyable and 0 for a failed call, an empty list or a first entry that is not in
     * stock. It returns -1 only when checkPublic is set, stock is available and the response flags
     * an unpublished product. Only the first list entry is examined.
     */
    private suspend fun checkStock(productSkuId: Int, num: Int = 1, checkPublic: Boolean = false): Int {
        val result = repository.checkStock(productSkuId, num)
        if (result.isSuccess) {
            val stockMsg = result.value?.list?.getOrNull(0)
            if (stockMsg?.isStock == true) {
                if (checkPublic && result.value?.isHaveNotPublicProduct == true) {
                    // 商品已下架
                    return -1
                }
                // 可以购买
                return 1
            }
        }

        return 0
    }

    private fun loadCoupons(productSpuId: Int) {
        viewModelScope.launch {
            val result = repository.getCouponList(productSpuId)
            // Coupons are replaced only on success with non-null data; otherwise the old list is
            // kept.
            if (result.isSuccessDataNotNull) {
                coupons = result.value?.list ?: arrayListOf()
            }
        }
    }

    /**
     * The three requests run concurrently and may finish in any order.
     */
    fun loadProductData(productSpuId: Int) {
        loadProduct(productSpuId)
        loadProductSpecs(productSpuId)
        loadCoupons(productSpuId)
    }

    fun onAddCartClick() {
        // 处理加入购物车逻辑
        if (productDetail.value == null) {
            return
        }

        val skuNum = CollectionUtils.getSize(specsDetail.value?.skuList)
        // For several SKUs, this posts false to showSpecDialog, whereas buy-now posts true.
        if (skuNum > 1) {
            showSpecDialog.value = false
            StatisticsHelper
                .trackEvent("click_addtocart_detail", "goodsdetailpage", "2")
        } else if (skuNum == 1) {
            // Indexes the first SKU with !! and relies on skuNum == 1 to mean the list is
            // non-null.
            val spec = specsDetail.value?.skuList!![0]
            viewModelScope.launch {
                val skuId = spec.productSkuId ?: 0
                // Without checkPublic, checkStock never returns -1, so only 1 and 0 are handled.
                when (checkStock(skuId)) {
                    1 -> {
                        addToCart(skuId)
                    }
                    0 -> {
                        toastMessage.value = "该商品库存不足"
                        StatisticsHelper.trackEvent(
                            "click_addtocart_detail",
                            "goodsdetailpage",
                            "0"
                        ) // 库存不足
                    }
                }
            }
        }
    }

    fun onBuyNowClick() {
        // Unlike add-cart, buy-now also requires the specs to be loaded before acting.
        if (productDetail.value == null || specsDetail.value == null) {
            return
        }
        // 处理立即购买逻辑
        val skuNum = CollectionUtils.getSize(specsDetail.value!!.skuList)
        if (skuNum > 1) {
            showSpecDialog.value = true
            StatisticsHelper
                .trackEvent("click_buynow_detail", "goodsdetailpage", "2")
        } else if (skuNum == 1) {
            val spec = specsDetail.value!!.skuList!![0]
            viewModelScope.launch {
                val skuId = spec.productSkuId ?: 0
                // With checkPublic, each of the three checkStock results has its own branch.
                when (checkStock(skuId, checkPublic = true)) {
                    1 -> {
                        // Emitting the SKU id once is the signal for the observer to proceed with
                        // the purchase of that SKU.
                        selectedSkuId.value = skuId
                        StatisticsHelper.trackEvent(
                            "click_buynow_detail",
                            "goodsdetailpage",
                            "1",
                        )
                    }
                    0 -> {
                        toastMessage.value = "该商品库存不足"
                        StatisticsHelper.trackEvent(
                            "click_buynow_detail",
                            "goodsdetailpage",
                            "0",
                        )
                    }
                    -1 -> {
                        toastMessage.value = "商品已下架"
                        StatisticsHelper.trackEvent(
                            "click_buynow_detail",
                            "goodsdetailpage",
                            "0",
                        )
                    }
                }
            }
        }
    }
}
