/*
 * Shows the coupons passed in through newInstance as a list docked to the bottom of the screen,
 * full width and 472dp tall. In onViewCreated the list moves from the arguments bundle into the
 * view model's coupons. The adapter receives both that list and the view model, so each row can
 * act on it. Each text posted to the view model's message LiveData is shown as a toast, and the
 * close button only dismisses.
 */
package com.zenvetia.mall.product

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.StyleRes2
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.mall.MallRepository
import com.zenvetia.module.dailylogic.databinding.DialogCouponListBinding

/**
 * 可领取的优惠券列表dialog
 */
class CouponListDialog : DialogFragment() {

    /**
     * Build the dialog through this method; onViewCreated
     * requires the "bundleDataExt" list to be present.
     */
    companion object {
        fun newInstance(couponList: ArrayList<CouponDataObject>): CouponListDialog {
            return CouponListDialog().apply {
                arguments = Bundle().apply {
                    // putParcelableArrayList means CouponDataObject is Parcelable, and this key
                    // string must stay identical to the one read in onViewCreated.
                    putParcelableArrayList("bundleDataExt", couponList)
                }
            }
        }
    }

    private lateinit var binding: DialogCouponListBinding
    private lateinit var adapter: CouponListAdapter

    /**
     * Gap in pixels that the item decoration puts under every row; it is set once in onCreate from
     * 12dp.
     */
    private var itemSpacing = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes2.CouponListDialogTheme)
        itemSpacing = DisplayUtils.dpToPx(requireContext(), 12f).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogCouponListBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // apply edits the window's layout params and returns them, so let only runs when both
        // dialog and window exist. Writing the params back to window.attributes is what makes the
        // window take the new size and bottom gravity.
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = DisplayUtils.dpToPx(requireContext(), 472f).toInt()
        }?.let {
            it.gravity = Gravity.BOTTOM
            dialog?.window?.attributes = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.coupons = arguments?.getParcelableArrayList("bundleDataExt")!!
        adapter = CouponListAdapter(requireContext(), viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setCouponList(viewModel.coupons)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = itemSpacing
            }
        })
        binding.closeButton.setOnClickListener(::onCloseClick)
        viewModel.message.observe(this, Observer { text ->
            showToast(text)
        })
    }

    /**
     * Built when the fragment object is constructed, so it already exists when onViewCreated,
     * declared above it, fills coupons.
     */
    private val viewModel = CouponListViewModel(MallRepository.getInstance())

    private fun showToast(text: String) {
        ToastUtils2.showToast(requireContext(), text)
    }

    /**
     * The unused view parameter lets this function reference match the click listener's (View) ->
     * Unit shape.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }
}
