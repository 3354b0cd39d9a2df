/*
 * Shows a bottom dialog that loads the products linked to a live session and lets the user open
 * one. newInstance stores siteId and liveId in the arguments. In onViewCreated the window is sized
 * and the view bound, then initView observes viewModel.linkedProducts and calls fetchProductList
 * with those ids. Each update either fills the adapter or shows a failure toast when the list is
 * null or empty. Tapping a product notifies the optional listener, opens its detail screen with a
 * SiteWrapper built from the dialog's siteId and the product's own fields, and dismisses the
 * dialog.
 */
package com.zenvetia.applogic.player

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.res2.StyleIds
import app.res3.LayoutIds
import com.zenvetia.applogic.databinding.ProductListDialogBinding
import com.zenvetia.applogic.player.entity.LinkedProductEntity
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.base.bean.SiteWrapper
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.mall.product.MallProductDetailActivity

@StabilityInferred(parameters = 0)
class ProductListDialog : DialogFragment(LayoutIds.product_list_dialog) {

    private lateinit var binding: ProductListDialogBinding

    /**
     * Scoped to this fragment, so each dialog instance gets its own view model.
     */
    private val viewModel by viewModels<LivePlayViewModel>()

    /**
     * Falls back to 0 when the arguments are missing, and liveId below does the same.
     */
    private val siteId: Int by lazy {
        arguments?.getInt(ARG_SITE_ID, 0) ?: 0
    }

    private val liveId: Int by lazy {
        arguments?.getInt(ARG_LIVE_ID, 0) ?: 0
    }

    /**
     * Kept only on this instance and not saved in the arguments.
     */
    private var clickListener: ((LinkedProductEntity) -> Unit)? = null

    companion object {
        private const val ARG_SITE_ID = "siteId"
        private const val ARG_LIVE_ID = "liveId"

        fun newInstance(siteId: Int, liveId: Int): ProductListDialog {
            return ProductListDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SITE_ID, siteId)
                    putInt(ARG_LIVE_ID, liveId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.NoDimBottomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置 Dialog 窗口属性
        this.setBottomWindowLayout()

        this.binding = ProductListDialogBinding.bind(view)
        this.initView()
        this.setupCloseListener()
    }

    private fun setBottomWindowLayout() {
        dialog?.window?.apply {
            val layoutParams = attributes
            setGravity(Gravity.BOTTOM)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
    }

    private fun initView() {
        binding.rvProduct.layoutManager = LinearLayoutManager(requireContext())
        // Starts with an empty list, so rows appear only after the first non-empty update from the
        // view model.
        val adapter = LivePlayProductItemAdapter(emptyList()) {
            clickListener?.invoke(it)
            // A null productSpuId is passed as 0, and the final argument 5 is passed on as it is.
            val intent = MallProductDetailActivity.IntentLauncher.createIntent(
                requireContext(),
                it.productSpuId ?: 0,
                SiteWrapper(
                    siteId,
                    it.subBrandId,
                    it.distributeSiteId,
                    it.distributeSubBrandId
                ),
                5
            )
            // startActivity needs the fragment to be attached to its host, so it runs before
            // dismiss.
            startActivity(intent)
            dismiss()
        }
        binding.rvProduct.adapter = adapter

        // Draws a 0.5dp line between rows with a 15dp inset on each side. The dpToPx results are
        // truncated by toInt, so a value of 1.5 becomes 1 pixel.
        binding.rvProduct.addItemDecoration(
            SimpleItemDecoration.Builder()
                .color(Color.parseColor("#E8EBED"))
                .includeEdge(false)
                .marginLeft(PhoneUtils.dpToPx(requireContext(), 15f).toInt())
                .marginRight(PhoneUtils.dpToPx(requireContext(), 15f).toInt())
                .height(PhoneUtils.dpToPx(requireContext(), 0.5f).toInt())
                .build()
        )

        // Observed through viewLifecycleOwner, so updates stop once the dialog's view is
        // destroyed.
        viewModel.linkedProducts.observe(viewLifecycleOwner) {
            updateProductList(adapter, it)
        }

        viewModel.fetchProductList(siteId, liveId)
    }

    private fun updateProductList(
        adapter: LivePlayProductItemAdapter,
        list: List<LinkedProductEntity>?
    ) {
        // Null and empty both count as failure, and in that case the adapter keeps whatever rows
        // it already showed.
        if (list.isNullOrEmpty()) {
            ToastUtils2.showToast(requireContext(), "获取商品列表失败~")
        } else {
            adapter.setProducts(list)
        }
    }

    private fun setupCloseListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns this for chaining after newInstance.
     */
    fun setClickListener(click: (LinkedProductEntity) -> Unit): ProductListDialog {
        this.clickListener = click
        return this
    }
}
