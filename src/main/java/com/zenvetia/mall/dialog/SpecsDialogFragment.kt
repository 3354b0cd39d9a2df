/*
 * Renders a bottom dialog where the user picks one SKU of a product and a quantity, then either
 * adds it to the cart or checks stock and opens an order page. Product details come from an entity
 * handed to the factory or are loaded by sku id through the view model. Either way they arrive
 * through the observed specsDetails LiveData, and bindEntity renders them. Tapping a SKU chip
 * updates the same views directly, resets the quantity to 1 and reports the choice through
 * onSkuSelected. Every action button first runs validateSelection. The callbacks and the preset
 * entity and SKU are private fields that only the factory sets.
 */
package com.zenvetia.mall.dialog

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import resources.StyleRes
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.calligraphy.base.ItemEventListener
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.photopreview.PhotoPreviewOriginActivity
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.MoneyFormatter
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.dailystudy.usercenter.order.OrderDetailActivity
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.databinding.DialogSpeificationBinding
import kotlinx.coroutines.launch
import price.PriceFormatter

class SpecsDialogFragment : DialogFragment() {

    /**
     * Stays null until initView runs. The adapter calls in bindEntity use safe calls, so they do
     * nothing while it is null.
     */
    private var adapter: SpecsAdapter? = null

    /**
     * Counter shown in goodsNumber. The decrease button keeps it at 1 or more, and the increase
     * button caps it at the selected SKU's skuStock. checkStock may lower it to the server's
     * stockNum before opening the order page.
     */
    private var quantity = 1

    private val viewModel: SpecsViewModel by viewModels()

    /**
     * getInt returns 0 when the key is absent but arguments exist. The value is null only when no
     * arguments Bundle was set.
     */
    private val initialSkuId: Int? by lazy { arguments?.getInt("bundleData") }

    private val secChannelCodeValue by lazy { arguments?.getString("bundleDataExt") }

    /**
     * When true, buyNow is hidden and confirm is relabelled. The value also selects which
     * statistics event name checkStock records.
     */
    private val confirmOnly by lazy { arguments?.getBoolean("bundleDataExt1") }

    lateinit var mViewBinding: DialogSpeificationBinding

    /**
     * Preset by the factory and replaced on each chip tap. Being a plain field, it is not restored
     * if the system recreates the fragment.
     */
    private var selectedSku: SpecsDetailListBean? = null

    /**
     * A non-null value makes initData skip the network load and post this entity instead.
     */
    private var detailEntity: SpecsDetailEntity? = null

    /**
     * Receives the quantity field after a successful add to cart.
     */
    private var onCartAdded: ((Int) -> Unit)? = null

    private var onSkuSelected: ((SpecsDetailListBean?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleRes.videoDialogPortraitTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigns the lateinit binding. Every later method reads it, so none of them may run
        // before onCreateView.
        mViewBinding = DialogSpeificationBinding.inflate(LayoutInflater.from(context), container, false)
        return mViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: initData registers the observer and initView builds the adapter. Both
        // finish before the observer can deliver, because LiveData delivers only once the
        // lifecycle is started.
        setupWindow()
        initData()
        initView()
    }

    /**
     * Gives the dialog full width, a fixed 500 dp height and bottom gravity. It returns silently
     * if there is no dialog or window.
     */
    private fun setupWindow() {
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = PhoneUtils.dpToPx(requireContext(), 500f).toInt()
        window.attributes = params
    }

    private fun initData() {
        if (detailEntity == null) {
            val skuId = initialSkuId
            if (skuId != null) {
                viewModel.loadSpecsDetails(skuId)
            }
        } else {
            // Pushing the preset entity through the same LiveData keeps bindEntity as the single
            // rendering path for both sources.
            viewModel.postSpecsDetails(detailEntity!!)
        }
        viewModel.specsDetails.observe(viewLifecycleOwner) { bindEntity(it) }
    }

    private fun bindEntity(entity: SpecsDetailEntity?) {
        // A selected SKU's image takes priority over the product thumbnail.
        mViewBinding.image.setImageURI(if (selectedSku != null) selectedSku?.thumbnail else entity?.thumbnail)

        // Without a selected sku, show the entity's price range
        mViewBinding.price.text =
            if (selectedSku != null) {
                PriceFormatter.formatPrice(selectedSku?.salePrice)
            } else if (entity?.minSalePrice == entity?.maxSalePrice) {
                PriceFormatter.formatPrice(entity?.minSalePrice)
            } else {
                // For example, min 10 and max 20 render as the formatted 10, a dash, then the
                // formatted 20.
                SpannableStringBuilder(PriceFormatter.formatPrice(entity?.minSalePrice)).append("-")
                    .append(PriceFormatter.formatPrice(entity?.maxSalePrice))
            }

        // The selected SKU's deduction wins. The entity's deduction is used only when nothing is
        // selected. A selected SKU with no positive deduction hides the view even if the entity
        // has one.
        if (selectedSku?.creditDeductionAmount != null && selectedSku?.creditDeductionAmount!! > 0.0) {
            mViewBinding.creditDeduction.visibility = View.VISIBLE
            mViewBinding.creditDeduction.text = MoneyFormatter.formatDeduction(selectedSku?.creditDeductionAmount ?: 0.0)
        } else if (selectedSku == null && entity != null && entity.creditDeductionAmount != null && entity.creditDeductionAmount!! > 0.0) {
            mViewBinding.creditDeduction.visibility = View.VISIBLE
            mViewBinding.creditDeduction.text = MoneyFormatter.formatDeduction(entity.creditDeductionAmount ?: 0.0)
        } else {
            mViewBinding.creditDeduction.visibility = View.GONE
        }

        // The market price is only shown when no credit deduction is displayed
        mViewBinding.marketPrice.text = if (mViewBinding.creditDeduction.visibility != View.VISIBLE && entity != null && (entity.marketPrice?.toInt() ?: 0) > 0) {
            // The let block always yields a non-null String whenever a SKU is selected. So the
            // elvis branch runs only when selectedSku is null. For example, market 99.0 and sale
            // 79.0 show ¥99.0.
            selectedSku?.let {
                if (it.marketPrice != selectedSku?.salePrice) {
                    "¥${selectedSku?.marketPrice}"
                } else {
                    ""
                }
            } ?: if (entity.minSalePrice == entity.maxSalePrice) {
                if (entity.marketPrice != entity.minSalePrice) {
                    "¥${entity.marketPrice}"
                } else {
                    ""
                }
            } else {
                "¥${entity.marketPrice}"
            }
        } else {
            ""
        }

        mViewBinding.stock.text = if (selectedSku != null) {
            "（库存${selectedSku?.skuStock}）"
        } else {
            "（库存${entity?.totalStock}）"
        }

        // indexOf compares with equals and gives -1 when nothing is selected or the preset SKU is
        // not in the list.
        adapter?.selectedPosition = entity?.skuList?.indexOf(selectedSku) ?: -1
        adapter?.setItems(entity?.skuList)
        adapter?.notifyDataSetChanged()
    }

    private fun initView() {
        // Assigning the flags replaces all existing paint flags rather than adding strike-through
        // to them.
        mViewBinding.marketPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        mViewBinding.goodsNumber.text = quantity.toString()

        if (confirmOnly == true) {
            mViewBinding.buyNow.visibility = View.GONE
            mViewBinding.confirm.text = "确定"
        } else {
            mViewBinding.buyNow.visibility = View.VISIBLE
            mViewBinding.confirm.text = "立即购买"
        }

        val flexboxManager = FlexboxLayoutManager(requireContext())
        flexboxManager.flexWrap = FlexWrap.WRAP
        flexboxManager.flexDirection = FlexDirection.ROW

        adapter = SpecsAdapter()

        mViewBinding.skuRecycler.layoutManager = flexboxManager
        mViewBinding.skuRecycler.adapter = adapter
        adapter?.setCallback(object : ItemEventListener {

            override fun onItemClick(view: View, position: Int) {
                // The position indexes the LiveData's skuList, the same list bindEntity passed to
                // the adapter.
                selectedSku = viewModel.specsDetails.value?.skuList?.get(position)

                mViewBinding.image.setImageURI(selectedSku?.thumbnail)

                mViewBinding.price.text = PriceFormatter.formatPrice(selectedSku?.salePrice)

                if (selectedSku?.creditDeductionAmount != null && selectedSku?.creditDeductionAmount!! > 0.0) {
                    mViewBinding.creditDeduction.visibility = View.VISIBLE
                    mViewBinding.creditDeduction.text = MoneyFormatter.formatDeduction(selectedSku?.creditDeductionAmount ?: 0.0)
                } else {
                    mViewBinding.creditDeduction.visibility = View.GONE
                }

                // Unlike bindEntity, there is no check for a positive entity market price here. A
                // SKU whose market price differs from its sale price always shows it.
                mViewBinding.marketPrice.text =
                    if (mViewBinding.creditDeduction.visibility == View.VISIBLE || selectedSku?.marketPrice == selectedSku?.salePrice) {
                        ""
                    } else {
                        "¥${selectedSku?.marketPrice}"
                    }

                mViewBinding.stock.text = "（库存${selectedSku?.skuStock}）"

                // Reset because the stock cap differs per SKU.
                quantity = 1
                mViewBinding.goodsNumber.text = quantity.toString()

                onSkuSelected?.invoke(selectedSku)
            }

            override fun onItemLongClick(view: View, position: Int): Boolean {
                return false
            }
        })

        mViewBinding.image.setOnClickListener(this::onPreviewClick)
        mViewBinding.buyNow.setOnClickListener(this::onAddToCartClick)
        mViewBinding.increase.setOnClickListener(this::onIncreaseClick)
        mViewBinding.decrease.setOnClickListener(this::onDecreaseClick)
        mViewBinding.close.setOnClickListener(this::onCloseClick)
        mViewBinding.confirm.setOnClickListener(this::onConfirmClick)
    }

    /**
     * Shows a toast and returns false when no SKU is selected or its stock is zero, negative or
     * null. Increase, decrease, confirm and add to cart all call it first.
     */
    private fun validateSelection(): Boolean {
        if (selectedSku == null) {
            ToastUtils2.show(requireContext(), "请选择规格")
            return false
        }

        val stock = selectedSku?.skuStock ?: 0
        if (stock <= 0) {
            ToastUtils2.show(requireContext(), "没有库存")
            return false
        }

        return true
    }

    private fun onPreviewClick(view: View) {
        val imageBeans = arrayListOf(ImageBean().apply {
            // Previews the selected SKU's image, or the product thumbnail when nothing is
            // selected.
            url = if (selectedSku == null) viewModel.specsDetails.value?.thumbnail else selectedSku?.thumbnail
        })
        requireActivity().startActivity(PhotoPreviewOriginActivity.buildIntent(requireContext(), imageBeans, 0, false, false))
    }

    private fun onAddToCartClick(view: View) {
        if (!validateSelection()) {
            // A failed validation is still recorded, with result "0".
            StatisticsHelper.recordAction("click_addtocart_spec", "specselsctionpage", "0")
            return
        }
        lifecycleScope.launch { addToCart() }
    }

    private fun onIncreaseClick(view: View) {
        if (!validateSelection()) return
        // For example, with stock 3 and quantity 3 a toast appears and the count stays at 3.
        if (quantity >= (selectedSku?.skuStock ?: 0)) {
            ToastUtils2.show(requireContext(), "商品不能再增加")
            return
        }
        mViewBinding.goodsNumber.text = (++quantity).toString()
    }

    private fun onDecreaseClick(view: View) {
        if (!validateSelection()) return
        if (quantity == 1) {
            ToastUtils2.show(requireContext(), "商品不能再减少")
            return
        }
        mViewBinding.goodsNumber.text = (--quantity).toString()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        if (!validateSelection()) return
        lifecycleScope.launch { checkStock() }
    }

    private suspend fun checkStock() {
        // A missing SKU id is sent as 0.
        val result = viewModel.checkStock(selectedSku?.productSkuId ?: 0, quantity)
        if (!result.isSuccess || result.value == null) {
            ToastUtils2.show(requireContext(), result.rsdesp ?: "库存查询失败")
            // The event name follows confirmOnly; the last argument is "1" only on the path that
            // opens the order page.
            StatisticsHelper.recordAction(if (confirmOnly == true) "click_sure_spec" else "click_buynow_spec", "specselsctionpage", "0")
            return
        }

        val checkStockEntity = result.value
        if (checkStockEntity?.isHaveNotPublicProduct == true) {
            ToastUtils2.show(requireContext(), "商品已下架")
            StatisticsHelper.recordAction(if (confirmOnly == true) "click_sure_spec" else "click_buynow_spec", "specselsctionpage", "0")
            return
        }

        // Only the first entry of the returned list is examined.
        val stockEntity = checkStockEntity?.list?.get(0)
        if (stockEntity?.isStock == true) {
            // Cap the quantity at the available stock
            if ((stockEntity.stockNum ?: 0) < quantity) {
                // For example, quantity 5 with stockNum 3 opens the order with 3.
                quantity = stockEntity.stockNum ?: 0
            }
            StatisticsHelper.recordAction(if (confirmOnly == true) "click_sure_spec" else "click_buynow_spec", "specselsctionpage", "1")
            openOrderPage(quantity)
        } else {
            ToastUtils2.show(requireContext(), "没有库存")
            StatisticsHelper.recordAction(if (confirmOnly == true) "click_sure_spec" else "click_buynow_spec", "specselsctionpage", "0")
        }
    }

    /**
     * The parameter shadows the field. The caller passes the possibly capped field value.
     */
    private fun openOrderPage(quantity: Int) {
        val goods = GoodsItemEntity().apply {
            // The SKU id is stored as productId.
            productId = selectedSku?.productSkuId ?: 0
            productNum = quantity
        }
        val orders = arrayListOf(goods)
        OrderDetailActivity.launchWithOrders(requireContext(), orders, "ITEM_PAGE")
        dismissAllowingStateLoss()
    }

    private suspend fun addToCart() {
        // The count is parsed from the goodsNumber text, not taken from the quantity field.
        val result = viewModel.addShop(
            selectedSku?.productSkuId ?: 0,
            mViewBinding.goodsNumber.text.toString().toInt(),
            secChannelCodeValue ?: ""
        )
        if (result.isSuccess) {
            ToastUtils2.show(requireContext(), "添加购物车成功")
            // The dialog dismisses itself only on success, so the user can retry after a failure.
            onCartAdded?.invoke(quantity)
            dismissAllowingStateLoss()
            StatisticsHelper.recordAction("click_addtocart_spec", "specselsctionpage", "1")
        } else {
            ToastUtils2.show(requireContext(), result.rsdesp ?: "添加购物车失败")
            StatisticsHelper.recordAction("click_addtocart_spec", "specselsctionpage", "0")
        }
    }

    companion object Factory {
        /**
         * Creates the dialog and sets its fields. skuId is used only when detailEntity is null,
         * and a null confirmOnly is stored as false.
         */
        fun newInstance(
            detailEntity: SpecsDetailEntity?,
            skuId: Int,
            secChannelCode: String,
            confirmOnly: Boolean?,
            sku: SpecsDetailListBean?,
            onCartAdded: ((Int) -> Unit)?,
            onSkuSelected: ((SpecsDetailListBean?) -> Unit)?
        ): DialogFragment {
            return SpecsDialogFragment().apply {
                this.selectedSku = sku
                this.onCartAdded = onCartAdded
                this.onSkuSelected = onSkuSelected
                this.detailEntity = detailEntity
                arguments = Bundle().apply {
                    putInt("bundleData", skuId)
                    putString("bundleDataExt", secChannelCode)
                    putBoolean("bundleDataExt1", confirmOnly ?: false)
                }
            }
        }
    }
}
