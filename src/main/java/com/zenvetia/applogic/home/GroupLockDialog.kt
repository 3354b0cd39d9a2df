/*
 * Bottom dialog for a paid group. newInstance supplies the buy callback, and setItemArguments
 * stores the item and an entry code in the arguments. onViewCreated reads them back to record a
 * show event, wire the buy button and load a preview image through GroupLockViewModel. A buy press
 * records a click, dismisses the dialog and hands the item to the callback.
 */
package com.zenvetia.applogic.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenvetia.applogic.databinding.StationGroupLockDialogBinding
import com.zenvetia.applogic.home.bean.StationInfoGroupBean
import com.zenvetia.calligraphy.base.BaseBottomDialog
import com.zenvetia.calligraphy.utils.StatisticsHelper
import kotlinx.coroutines.launch

class GroupLockDialog : BaseBottomDialog() {
    lateinit var binding: StationGroupLockDialogBinding
    /**
     * The listener is kept only on this instance, not in the arguments, so a copy recreated by the
     * framework has no listener and a buy press then only records and dismisses.
     */
    private var itemSelectedListener: ((item: StationInfoGroupBean) -> Unit)? = null
    private val viewModel by viewModels<GroupLockViewModel>()

    companion object {
        fun newInstance(itemSelectedListener: (item: StationInfoGroupBean) -> Unit): GroupLockDialog {
            val groupLockDialog = GroupLockDialog()
            groupLockDialog.itemSelectedListener = itemSelectedListener
            return groupLockDialog
        }
    }

    /**
     * This must run before the dialog is shown, because without the item onViewCreated returns
     * before wiring anything.
     */
    fun setItemArguments(item: StationInfoGroupBean, entry: Int) {
        arguments = Bundle().apply {
            putParcelable("bundleData", item)
            putInt("bundleDataExt", entry)
        }
    }

    fun getBundleItem(): StationInfoGroupBean? {
        return arguments?.getParcelable("bundleData")
    }

    fun getBundleExtra(): Int {
        // This falls back to 0 both when there are no arguments and when the key is missing.
        return arguments?.getInt("bundleDataExt") ?: 0
    }

    private fun onBuyClicked(item: StationInfoGroupBean, view: View) {
        // The third field joins the entry code and the product id, so entry 3 and id 1024 give
        // "3,1024".
        StatisticsHelper.recordAction(
            "click_xiaozhangroup_pop_buy",
            "xiaozhan_page",
            "${getBundleExtra()},${item.productSpuId}",
        )
        dismissAllowingStateLoss()
        itemSelectedListener?.invoke(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = StationGroupLockDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = getBundleItem() ?: return
        StatisticsHelper.recordAction(
            "click_xiaozhangroup_pop_show",
            "xiaozhan_page",
            "${getBundleExtra()},${item.productSpuId}",
        )

        binding.lockSubmit.setOnClickListener {
            onBuyClicked(item, it)
        }
        
        (item.productSpuId ?: 0).let {
            if (it <= 0) {
                return
            }
            lifecycleScope.launch {
                binding.lockPreview.setImageURI(viewModel.getProductImg(item.productSpuId!!))
            }
        }
        binding.lockTitle.text = "该群为付费群，购买后自动加入群聊"
        binding.lockSubmit.text = "去购买"
    }
}
