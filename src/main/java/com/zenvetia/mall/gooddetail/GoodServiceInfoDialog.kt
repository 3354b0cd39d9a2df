/*
 * Shows a list of product attribute entries in a dialog pinned to the bottom of the screen.
 * newInstance stores the list under the "bundleData" argument. onCreate then sets the theme, and
 * onCreateView inflates the layout and calls setupViews, which reads that argument back into a
 * ServiceInfoAdapter. Once the dialog exists, onActivityCreated resizes its window to full width
 * and a fixed height. The close and confirm buttons both just dismiss the dialog, and each row
 * shows a value plus a description that is hidden when empty.
 */
package com.zenvetia.mall.gooddetail

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import resources.StyleRes
import com.zenvetia.calligraphy.base.HFRecyclerViewAdapter
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.calligraphy.utils.setVisible
import com.zenvetia.mall.product.ProductAttrsDataObject
import com.zenvetia.module.dailylogic.databinding.FragmentGoodServiceInfoBinding
import com.zenvetia.module.dailylogic.databinding.ItemGoodServiceInfoBinding

// 商品信息弹层
class GoodServiceInfoDialog: DialogFragment() {
    private fun setupViews(binding: FragmentGoodServiceInfoBinding) {
        binding.btnClose.setOnClickListener(::onCloseButtonClick)
        binding.btnConfirm.setOnClickListener(::onConfirmButtonClick)

        val adapter = ServiceInfoAdapter()
        // If the argument is missing, the adapter is still attached but has no items to show.
        arguments?.getParcelableArrayList<ProductAttrsDataObject>("bundleData")?.let { list ->
            adapter.setItems(list)
        }
        binding.rvServiceInfo.adapter = adapter

        // Gives 24dp of spacing between rows and none after the last row; colour 0 is fully
        // transparent as an ARGB int, so the gap shows as blank space.
        binding.rvServiceInfo.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setDividerHeight(PhoneUtils.dpToPx(requireContext(), 24F).toInt())
                .setShowLastDivider(false)
                .setDividerColor(0)
                .build()
        )
    }

    private fun onCloseButtonClick(view: View?) {
        dismissAllowingStateLoss()
    }

    /**
     * Behaves like the close button; dismissAllowingStateLoss does not throw if the host state has
     * already been saved.
     */
    private fun onConfirmButtonClick(view: View?) {
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returns without resizing when no dialog or window exists, so the layout keeps the
        // theme's default size.
        val dialog = dialog ?: return
        val window: Window = dialog.window ?: return
        val attributes: WindowManager.LayoutParams = window.attributes
        window.setGravity(Gravity.BOTTOM)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // A fixed height of 466dp, converted to pixels and truncated by toInt.
        attributes.height = PhoneUtils.dpToPx(requireContext(), 466F).toInt()
        window.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, before the dialog is created, for it to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.videoDialogPortraitTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses attachToRoot false because DialogFragment adds the returned root to the dialog
        // itself.
        val binding = FragmentGoodServiceInfoBinding.inflate(LayoutInflater.from(context), container, false)
        setupViews(binding)
        return binding.root
    }

    class ServiceHolder(private val binding: ItemGoodServiceInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: ProductAttrsDataObject) {
            binding.itemServiceValue.text = bean.value
            binding.itemServiceDesc.text = bean.desc
            // TextUtils.isEmpty is true for both null and "", so either case hides the
            // description.
            binding.itemServiceDesc.setVisible(!TextUtils.isEmpty(bean.desc))
        }
    }

    /**
     * Rows are filled with setItems and bound by position through getItem.
     */
    class ServiceInfoAdapter: HFRecyclerViewAdapter<ProductAttrsDataObject, ServiceHolder>() {
        override fun onBindItem(holder: ServiceHolder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ServiceHolder {
            val binding = ItemGoodServiceInfoBinding.inflate(parent.getLayoutInflate(), parent, false)
            return ServiceHolder(binding)
        }
    }

    companion object {
        fun newInstance(dataList: List<ProductAttrsDataObject>): GoodServiceInfoDialog {
            val instance = GoodServiceInfoDialog()
            val bundle = Bundle().apply {
                // putParcelableArrayList needs an ArrayList, so the list is copied into one; the
                // key must match the one read in setupViews.
                putParcelableArrayList("bundleData", ArrayList(dataList))
            }
            instance.arguments = bundle
            return instance
        }
    }

}
