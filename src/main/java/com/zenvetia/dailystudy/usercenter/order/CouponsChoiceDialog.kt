/*
 * Shows a bottom sheet of coupons for an order and reports the chosen coupon id through
 * onSelected. It takes OrderDetailViewModel from the context's ViewModelStore, so the list is
 * filled by the couponsLiveData observer that onCreate registers, and updateJson triggers a new
 * request. The empty state is shown until a non-empty list arrives, and the coupon matching the
 * json's "couponId" is pre-checked. Confirm passes the first checked coupon's id, "not used"
 * passes an empty string, and both then dismiss.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.resources.LayoutIds
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.ui.BottomDialog
import com.zenvetia.calligraphy.utils.DialogUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.order.adapter.CouponsAdapter
import com.zenvetia.module.dailylogic.databinding.DialogOrderCouponsBinding
import com.hi.dhl.binding.viewbind.DialogViewBinding

/**
 * 代金券选择
 */
class CouponsChoiceDialog(
    mContext: Context,
    private var json: JsonObject,
    private var builder: BottomDialog.Builder,
    private var onSelected: (String) -> Unit,
) : BottomDialog(mContext, builder) {
    private var context = mContext

    /**
     * Assigned in onCreate; onStart's safe call leaves the state alone while it is still null.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    val binding by DialogViewBinding(DialogOrderCouponsBinding::class.java)

    /**
     * The context must be a ViewModelStoreOwner or the cast throws ClassCastException; any code
     * asking that owner for OrderDetailViewModel gets the same instance.
     */
    private val viewModel =
        ViewModelProvider(mContext as ViewModelStoreOwner).get(OrderDetailViewModel::class.java)

    /**
     * Replaces the json that the observer reads couponId from, then asks the view model for
     * coupons; the result reaches the list only through couponsLiveData.
     */
    fun updateJson(json: JsonObject) {
        this.json = json
        viewModel.getCoupons(json)
    }

    companion object factory {
        /**
         * Builds a BottomDialog.Builder with the dialog_order_coupons layout, which the binding
         * expects.
         */
        fun create(
            context: Context,
            json: JsonObject,
            onSelected: (String) -> Unit
        ): CouponsChoiceDialog {
            val builder = BottomDialog.Builder()
            builder.setLayoutRes(LayoutIds.dialog_order_coupons)
            return CouponsChoiceDialog(context, json, builder, onSelected)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DialogUtils.setRadius(binding.ivClose, 20)

        binding.ivClose.setOnClickListener {
            this.dismiss()
        }

        val adapter = CouponsAdapter(context)

        binding.recyclerCoupon.adapter = adapter

        // The window is asserted non-null; a dialog without a window throws here.
        val window: Window = this.window!!

        // The empty state stays visible until the observer receives a non-empty list.
        binding.llEmpty.visibility = View.VISIBLE
        binding.recyclerCoupon.visibility = View.GONE
        binding.tvUnUse.visibility = View.GONE

        // The sheet is full width and fixed at 500 dp, anchored to the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DialogUtils.dp(500).toInt())
        window.setGravity(Gravity.BOTTOM)
        // Looks up the Material bottom-sheet container; the assertion throws if the layout has no
        // design_bottom_sheet view.
        behavior = BottomSheetBehavior.from(
            window.findViewById<View>(R.id.design_bottom_sheet)!!
        )

        // Tied to the context's lifecycle, so the context must also be a LifecycleOwner.
        viewModel.couponsLiveData.observe(context as LifecycleOwner) { these ->
            if (these.isNotEmpty()) {
                // Marks the coupon whose id equals couponId as checked; with items c1, c2, c3 and
                // couponId "c2", only c2 is checked, and with no match nothing is checked.
                val id = json["couponId"].asString
                these.find { bean -> bean.id == id }?.isCheck = true
                adapter.setData(these)
                binding.llEmpty.visibility = View.GONE
                binding.recyclerCoupon.visibility = View.VISIBLE
                binding.tvUnUse.visibility = View.VISIBLE
                binding.tvConfirm.text = "确定使用"
            } else {
                binding.llEmpty.visibility = View.VISIBLE
                binding.recyclerCoupon.visibility = View.GONE
                binding.tvUnUse.visibility = View.GONE
                binding.tvConfirm.text = "确定"
            }
        }

        binding.tvUnUse.setOnClickListener {
            StatisticsHelper.recordMulti(
                "notused_btn_click",
                "ordersettlepage_popup"
            )
            // An empty string means no coupon is applied.
            onSelected.invoke("")
            this.dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            StatisticsHelper.recordMulti(
                "confirm_btn_click",
                "ordersettlepage_popup"
            )
            // Takes the first checked item; if none is checked the result is "", the same as "not
            // used".
            val checked = adapter.all.find { it.isCheck }
            onSelected.invoke(checked?.id ?: "")
            this.dismiss()
        }
    }

    /**
     * Logs the show event on each start and expands the sheet so all 500 dp show instead of the
     * peek height.
     */
    override fun onStart() {
        super.onStart()
        StatisticsHelper.recordMulti("show", "ordersettlepage_popup")
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
