/*
 * A dialog fragment that only inflates its layout and returns the root, with no arguments, data or
 * listeners wired.
 */
package com.zenvetia.mall.gooddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenvetia.module.dailylogic.databinding.DialogGoodSkuSelectBinding

// 规格选择弹窗
class GoodSkuSelectDialog : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogGoodSkuSelectBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGoodSkuSelectBinding.inflate(inflater, container, false)
        return binding.root
    }
}
