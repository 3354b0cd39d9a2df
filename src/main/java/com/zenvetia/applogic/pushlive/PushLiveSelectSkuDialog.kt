/*
 * Shows a bottom dialog, 209 density-independent pixels tall, with the SKU options from
 * PushLiveSettingViewModel.skuList laid out in wrapping flexbox rows. Tapping an option writes it
 * to the view model's selectedSku and closes the dialog. As with the schedule list, the view model
 * arrives through a field set in newInstance, and the dialog dismisses itself if that field is
 * unset when the view is created. The adapter reads the list's current value on every count and
 * bind call.
 */
package com.zenvetia.applogic.pushlive

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.applogic.databinding.AdapterPushLiveSkuBinding
import com.zenvetia.applogic.databinding.DialogPushLiveSkuBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.DisplayUtils

class PushLiveSelectSkuDialog : CustomSizeGravityDialog(
    height = (DisplayUtils.getDensity() * 209).toInt(),
    gravity = Gravity.BOTTOM
) {

    companion object {
        fun newInstance(
            settingViewModel: PushLiveSettingViewModel
        ): PushLiveSelectSkuDialog {
            return PushLiveSelectSkuDialog().apply {
                this.settingViewModel = settingViewModel
            }
        }
    }

    private lateinit var binding: DialogPushLiveSkuBinding
    private lateinit var settingViewModel: PushLiveSettingViewModel
    /**
     * The adapter is created in setupRecyclerView, so it exists only after onViewCreated has
     * passed the view model check.
     */
    private lateinit var skuAdapter: PushLiveSkuAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPushLiveSkuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::settingViewModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        skuAdapter = PushLiveSkuAdapter(requireContext(), settingViewModel)

        binding.recyclerView.layoutManager = FlexboxLayoutManager(requireContext())
        // An empty GradientDrawable sized 20×20 dp draws nothing, so it works as a transparent 20
        // dp gap between items both across and down.
        binding.recyclerView.addItemDecoration(
            FlexboxItemDecoration(requireContext()).apply {
                setDrawable(
                    GradientDrawable().apply {
                        setSize((DisplayUtils.getDensity() * 20).toInt(), (DisplayUtils.getDensity() * 20).toInt())
                    }
                )
                setOrientation(FlexboxItemDecoration.BOTH)
            }
        )
        binding.recyclerView.adapter = skuAdapter
    }

    /**
     * The adapter is an inner class so that its row clicks can call the outer dialog's
     * dismissAllowingStateLoss.
     */
    inner class PushLiveSkuAdapter(
        context: Context,
        private val viewModel: PushLiveSettingViewModel
    ): RecyclerView.Adapter<PushLiveSkuAdapter.ViewHolder>() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = AdapterPushLiveSkuBinding.inflateInto(inflater, parent, false)
            return ViewHolder(binding)
        }

        /**
         * A null list value gives zero rows.
         */
        override fun getItemCount() = viewModel.skuList.value?.size ?: 0

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The position is always below the count taken from the same list value, so get stays
            // in range unless the list changes between the count and the bind.
            holder.bindSku(viewModel.skuList.value?.get(position))
        }

        inner class ViewHolder(private val binding: AdapterPushLiveSkuBinding)
            : RecyclerView.ViewHolder(binding.root) {
            fun bindSku(sku: PushLiveSkuDataObject?) {
                binding.setSettingViewModel(viewModel)
                binding.setSkuDataObject(sku)
                // The listener is set again on each bind, so a recycled holder captures the SKU it
                // currently shows.
                binding.root.setOnClickListener {
                    // Click listeners run on the main thread, which is where assigning value
                    // directly to the LiveData is allowed.
                    viewModel.selectedSku.value = sku
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
