/*
 * Runs the shopping cart screen: each time it resumes it asks ShoppingCartViewModel for the cart,
 * splits the returned products into valid and invalid lists, and shows them in two RecyclerViews
 * with a totals bar. The adapters report taps back through the CartGoodsListener methods, and
 * those forward checks, quantity changes and removals to the view model. Each view model LiveData
 * result is observed here and usually answered by reloading the list. The bottom button either
 * deletes or checks out, depending on the edit-mode flag. Checkout first runs a stock check, and
 * its result opens OrderDetailActivity with the selected goods.
 */
package com.zenvetia.mall.cart

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.utils.MoneyFormatter
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.calligraphy.utils.showToast
import com.zenvetia.dailystudy.usercenter.order.OrderDetailActivity
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.mall.entity.ShoppingCartGoodsEntity
import com.zenvetia.mall.product.MallProductDetailActivity
import com.zenvetia.module.dailylogic.databinding.ActivityShoppingCartBinding
import app.resources.StringRes

/**
 * Passed as the listener to both adapters, so item taps, checkbox changes and quantity buttons
 * arrive in the override methods below.
 */
class ShoppingCartActivity : BaseActivity(), CartGoodsListener {
    private lateinit var binding: ActivityShoppingCartBinding
    /**
     * Scoped to this activity, so every observer and call below shares one view model instance.
     */
    private val viewModel: ShoppingCartViewModel by lazy {
        ViewModelProvider(this)[ShoppingCartViewModel::class.java]
    }

    private lateinit var validAdapter: CartGoodsValidAdapter
    private lateinit var invalidAdapter: CartGoodsInvalidAdapter
    /**
     * The scroll distance in pixels over which the title bar fades in; it is set in onCreate
     * before any scroll can happen.
     */
    private var titleBarHeight: Float = 0f

    /**
     * Holds the last non-empty cart; an empty response shows the empty state but leaves this value
     * unchanged.
     */
    private var cartData: ShoppingCartGoodsEntity? = null

    /**
     * These lists are replaced rather than mutated on each refresh, so the adapters only see new
     * data through setItems.
     */
    private var validGoods = mutableListOf<GoodsItemEntity>()
    private var invalidGoods = mutableListOf<GoodsItemEntity>()
    /**
     * A snapshot of the checked valid goods, taken when the bottom button is tapped; both the
     * delete dialog and the stock-check observer read it later.
     */
    private var selectedGoods = mutableListOf<GoodsItemEntity>()
    private var isEditMode = false

    val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance(cancelable = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityShoppingCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Converts a 60dp fade distance to pixels for the scroll listener.
        titleBarHeight = PhoneUtils.dpToPx(this, 60f)

        initView()
        observeViewModel()
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the cart is refreshed when the user returns from product or
        // order pages.
        viewModel.showList()
    }

    private fun showEmptyState() {
        binding.llEmpty.visibility = View.VISIBLE
        binding.llValid.visibility = View.GONE
        binding.rvInvalid.visibility = View.GONE
        binding.llBottom.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun refreshGoodsLists() {
        val items = cartData?.productList?.filterNotNull()

        // An item is valid only if it has stock and publicStatus is 1; a null stockNum counts as
        // 0. For example, stock 3 with publicStatus 0 is invalid.
        validGoods = (items
            ?.filter { (it.stockNum ?: 0) > 0 && it.publicStatus == 1 }
            ?.toMutableList() ?: mutableListOf())
        // Uses the negated predicate, so each item lands in exactly one of the two lists.
        invalidGoods = (items
            ?.filterNot { (it.stockNum ?: 0) > 0 && it.publicStatus == 1 }
            ?.toMutableList() ?: mutableListOf())

        binding.llEmpty.visibility = View.GONE
        if (validGoods.isNotEmpty()) {
            binding.llValid.visibility = View.VISIBLE
            validAdapter.setItems(validGoods)

            binding.llBottom.visibility = View.VISIBLE
            // Select-all is checked when no valid item is "UNCHECK". Any other status counts as
            // checked here, although checkout only takes "CHECKED".
            binding.cbSelectAll.isChecked = !validGoods.any { it.status == "UNCHECK" }
            // The total and discount come from the server entity and are not summed locally.
            binding.tvTotalMoney.text = "¥${MoneyFormatter.format(cartData?.totalAmount ?: 0.0)}"
            val dis = cartData?.discountsAmount ?: 0.0
            binding.tvDiscount.text = "优惠：¥${MoneyFormatter.format(dis)}"
            // The discount line is hidden only when the amount is exactly 0.0.
            binding.tvDiscount.visibility = if (dis == 0.0) View.GONE else View.VISIBLE
        } else {
            binding.llValid.visibility = View.GONE
            binding.llBottom.visibility = View.GONE
        }

        if (invalidGoods.isNotEmpty()) {
            binding.rvInvalid.visibility = View.VISIBLE
            invalidAdapter.setItems(invalidGoods)
        } else {
            binding.rvInvalid.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        // A null entity or an empty product list shows the empty state instead of refreshing the
        // lists.
        viewModel.cartGoods.observe(this) { entity ->
            if (entity != null && !entity.productList.isNullOrEmpty()) {
                cartData = entity
                refreshGoodsLists()
            } else {
                showEmptyState()
            }
        }
        viewModel.checkedStatus.observe(this) { if (it == true) viewModel.showList() }
        viewModel.deleteResult.observe(this) { success ->
            if (success == true) {
                showToast("已将商品移出购物车")
                exitEditMode()
                viewModel.showList()
            }
        }
        // The loading dialog opened by onDecrease or onIncrease is closed whether the change
        // succeeded or failed.
        viewModel.modifyAmountResult.observe(this) { success ->
            dismissLoadingDialog()
            if (success == true) viewModel.showList() else showToast("修改数量失败")
        }
        viewModel.stockAlert.observe(this) { hasInvalid ->
            if (hasInvalid == true) {
                showToast("购物车中有已失效商品，无法结算")
                viewModel.showList()
            }
        }
        // Both true and false open the order page with a copy of the snapshot; false also shows a
        // limit toast. Null means the check itself failed, and nothing opens.
        viewModel.checkStockResult.observe(this) { stockResult ->
            when (stockResult) {
                true -> OrderDetailActivity.launchWithOrders(
                    this,
                    ArrayList(selectedGoods),
                    "SHOP_CAR"
                )

                false -> {
                    showToast("已超过最大可购买数量")
                    OrderDetailActivity.launchWithOrders(
                        this,
                        ArrayList(selectedGoods),
                        "SHOP_CAR"
                    )
                }

                null -> showToast("校验库存失败")
            }
        }
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick() }
        binding.gotoSee.setOnClickListener { onShopLinkClick() }
        binding.tvEdit.setOnClickListener { onEditToggleClick() }
        binding.tvBill.setOnClickListener {
            // The snapshot is taken before branching, so delete and checkout act on the same
            // selection.
            selectedGoods = validGoods.filter { it.status == "CHECKED" }.toMutableList()
            if (isEditMode) {
                // 点击删除按钮
                StatisticsHelper.trackEvent("click_delete_bottom", "shoppingcart")
                if (selectedGoods.isEmpty()) {
                    showToast("请选择要删除的商品")
                } else {
                    showDeleteConfirmDialog()
                }
            } else {
                // 点击结算
                StatisticsHelper.trackEvent("click_pay", "shoppingcart")
                if (selectedGoods.isEmpty()) {
                    showToast("请选择商品")
                } else {
                    viewModel.checkStock(selectedGoods)
                }
            }

        }
        // isPressed filters out programmatic changes, such as refreshGoodsLists setting isChecked,
        // so selectAll runs only on real taps.
        binding.cbSelectAll.setOnCheckedChangeListener { v, isChecked ->
            if (v.isPressed) {
                viewModel.selectAll(validGoods, isChecked)
            }
        }
        // Alpha ramps linearly up to titleBarHeight. For example, with a height of 180px, scrollY
        // 90 gives 90*255/180 = 127; from 180 on it stays at 255. mutate keeps the change off
        // other users of the same drawable.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.titleBar.background.mutate().alpha =
                if (scrollY < titleBarHeight) {
                    (scrollY * 255 / titleBarHeight).toInt()
                } else {
                    255
                }
        })
    }

    private fun onBackClick() {
        finish()
    }

    private fun onShopLinkClick() {
        showToast("去逛逛~")
    }

    private fun onEditToggleClick() {
        if (isEditMode) {
            exitEditMode()
        } else {
            enterEditMode()
        }
    }

    /**
     * Reports 1 only when publicStatus is not 0 and stock is 0 or missing, otherwise 0. This test
     * differs from the valid/invalid split in refreshGoodsLists.
     */
    override fun onRemove(item: GoodsItemEntity) {
        // 0 生效，1 失效
        StatisticsHelper.trackEvent("click_delete_goods", "shoppingcart",
            (if (item.publicStatus != 0 && (item.stockNum ?: 0) <= 0) 1 else 0)
                .toString())
        // A null id is sent as 0.
        viewModel.delete(listOf(item.id ?: 0))
    }

    private fun enterEditMode() {
        isEditMode = true
        binding.tvEdit.text = getString(StringRes.shopping_cart_complete_button_text)
        binding.tvBill.text = getString(StringRes.shopping_cart_delete_button_text)

    }

    private fun exitEditMode() {
        isEditMode = false
        binding.tvEdit.text = "编辑"
        binding.tvBill.text = getString(StringRes.shopping_cart_bill_text)
    }

    private fun showDeleteConfirmDialog() {
        AlertDialogBuilder(this)
            .setMessage("您确定要删除选中的商品")
            .setPositiveButton(StringRes.confirm)
            .setPositiveClickListener {
                // The ids are read from selectedGoods when the user confirms, not when the dialog
                // opens.
                val selectedId = selectedGoods.map { it.id ?: 0 }
                viewModel.delete(selectedId)
            }
            .setNegativeButton(StringRes.cancel)
            .build()
            .show()
    }

    override fun onCheckChanged(item: GoodsItemEntity, isChecked: Boolean) {
        viewModel.checkedStatus(item.id ?: 0, isChecked)
    }

    override fun onDecrease(item: GoodsItemEntity) {
        // A quantity of 1 or less cannot go lower, and no request is sent.
        if (item.productNum <= 1) {
            showToast("商品数量不可再减少了")
        } else {
            showLoadingDialog()
            viewModel.modifyProductAmount(item.id ?: 0, -1)
        }
    }

    override fun onIncrease(item: GoodsItemEntity) {
        // The limit is the item's stock; with a null stockNum the limit is 0, so the increase is
        // always refused.
        if (item.productNum >= (item.stockNum ?: 0)) {
            showToast("已超过最大可购买数量")
        } else {
            showLoadingDialog()
            viewModel.modifyProductAmount(item.id ?: 0, 1)
        }
    }

    override fun onItemClick(item: GoodsItemEntity) {
        StatisticsHelper.trackEvent("click_goodscard_cart", "shoppingcart",  "${item.productSpuId ?: 0}")

        startActivity(
            MallProductDetailActivity.createIntent(
                this,
                item.productSpuId ?: 0
            )
        )
    }

    private fun showLoadingDialog() {
        // Skips showing when the dialog is already visible, so a second quantity tap during a
        // pending change does not add it again.
        if (loadingDialog.dialog?.isShowing != true) {
            showDialog(loadingDialog, supportFragmentManager)
        }
    }

    private fun dismissLoadingDialog() {
        // Dismisses only if attached. dismissAllowingStateLoss avoids the exception a plain
        // dismiss throws after the activity state is saved.
        if (loadingDialog.isAdded) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        // The title bar starts transparent, matching scrollY 0.
        binding.titleBar.background.mutate().alpha = 0

        binding.rvValid.layoutManager = LinearLayoutManager(this)
        // The adapters start with the initial empty lists; later data reaches them through
        // setItems.
        validAdapter = CartGoodsValidAdapter(validGoods, this)
        binding.rvValid.adapter = validAdapter

        binding.rvInvalid.layoutManager = LinearLayoutManager(this)
        invalidAdapter = CartGoodsInvalidAdapter(invalidGoods, this)
        binding.rvInvalid.adapter = invalidAdapter
    }
}
