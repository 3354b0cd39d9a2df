/*
 * Shows a mall product detail screen in distribution mode: the cart bar is swapped for
 * distribution buttons, and the ViewModel loads the product by the sku and spu ids read from the
 * launch intent. Each detail update sets the price and expected income, and shows at most one
 * distribution button. Taps either open a confirmation dialog or call the ViewModel directly. The
 * ViewModel's success callbacks re-run the button update from the cached detail. When launched
 * with the return flag, and after distribution is added through the dialog, back navigation
 * finishes with a result carrying the sku id.
 */
package com.zenvetia.applogic.distribution

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zenvetia.applogic.base.createViewModelFactory
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.mall.product.MallProductDetailActivity
import price.convertPriceUnitYuan

class DistributionDetailActivity : MallProductDetailActivity() {

    /**
     * Set only when the add-distribution dialog's request succeeds; together with hasReturnFlag it
     * decides whether back navigation returns a result.
     */
    private var distributed = false
    private val viewModelLazy = viewModels<DistributionDetailViewModel> {
        createViewModelFactory()
    }
    private val viewModel get() = viewModelLazy.value

    /**
     * Keys pair with buildIntent: spu id under "bundleDataExt", sku id under "bundleDataExt3",
     * return flag under "bundleDataExt4"; a missing id reads as 0 and a missing flag as false.
     */
    private val spuId by lazy { intent.getIntExtra("bundleDataExt", 0) }
    private val skuId by lazy { intent.getIntExtra("bundleDataExt3", 0) }
    private val hasReturnFlag by lazy { intent.getBooleanExtra("bundleDataExt4", false) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the inherited cart controls so only the distribution group is visible.
        binding.bottomCartAddGroup.visibility = View.GONE
        binding.bottomDistributionGroup.visibility = View.VISIBLE
        bindListeners()
        // load stores the ids that the ViewModel's status switches read, so it must run before any
        // button tap can reach them.
        viewModel.load(skuId, spuId)
        StatisticsHelper.trackEvent("shangpin_details_page_show", "shangpin_details_page", skuId.toString())
    }

    private fun bindListeners() {
        viewModel.detailLiveData.observe(this) { data ->
            binding.productPriceText.text = data.salePrice.convertPriceUnitYuan()
            binding.productPreIncome.text = data.preIncome.convertPriceUnitYuan()
            updateButtonVisibility(data)
        }
        binding.addDistributionButton.setOnClickListener {
            showDistributeDialog()
            StatisticsHelper.trackEvent("click_woyao_fx", "shangpin_details_page", skuId.toString())
        }
        binding.noStartDistributionButton.setOnClickListener {
            // Calls the ViewModel directly with no dialog, and unlike the add path it leaves
            // distributed unchanged; the callback re-reads the cached detail because the status
            // change does not notify the observer.
            viewModel.startDistribution {
                // Refresh state
                viewModel.detailLiveData.value?.let { updateButtonVisibility(it) }
            }
            StatisticsHelper.trackEvent("click_kaishi_fx", "shangpin_details_page", skuId.toString())
        }
        binding.startDistributionButton.setOnClickListener {
            showPauseDialog()
            StatisticsHelper.trackEvent("click_zanting_fx", "shangpin_details_page", skuId.toString())
        }
    }

    /**
     * Shows exactly one button for each known status, with NOT_START and STOPPED both showing the
     * start button, and hides all three for an unknown code; it is re-run after each successful
     * switch, when the cached detail already holds the new code.
     */
    private fun updateButtonVisibility(data: DistributionProductDetailDataObject) {
        val status = data.distributeStatus
        when (status) {
            DistributionStatus.NOT_PART.statusCode -> {
                binding.addDistributionButton.visibility = View.VISIBLE
                binding.noStartDistributionButton.visibility = View.GONE
                binding.startDistributionButton.visibility = View.GONE
            }
            DistributionStatus.NOT_START.statusCode -> {
                binding.addDistributionButton.visibility = View.GONE
                binding.noStartDistributionButton.visibility = View.VISIBLE
                binding.startDistributionButton.visibility = View.GONE
            }
            DistributionStatus.STARTED.statusCode -> {
                binding.addDistributionButton.visibility = View.GONE
                binding.noStartDistributionButton.visibility = View.GONE
                binding.startDistributionButton.visibility = View.VISIBLE
            }
            DistributionStatus.STOPPED.statusCode -> {
                binding.addDistributionButton.visibility = View.GONE
                binding.noStartDistributionButton.visibility = View.VISIBLE
                binding.startDistributionButton.visibility = View.GONE
            }
            else -> {
                // Handle unknown status or no status cases
                binding.addDistributionButton.visibility = View.GONE
                binding.noStartDistributionButton.visibility = View.GONE
                binding.startDistributionButton.visibility = View.GONE
            }
        }
    }

    private fun showDistributeDialog() {
        val dialog = AskAddDistributionDialog.create(
            "添加分销后商品将自动添加到你的站长主页中，确定要分销吗？",
            onPositiveClickListener = {
                viewModel.confirmStart {
                    // Reached only on success, because confirmStart invokes its callback only when
                    // the request succeeds.
                    distributed = true
                    // Refresh state
                    viewModel.detailLiveData.value?.let { updateButtonVisibility(it) }
                }
            })
        dialog.show(supportFragmentManager, "AskAddDistributionDialog")
    }

    private fun showPauseDialog() {
        // The positive click pauses distribution; distributed is left as it was, so an earlier add
        // still triggers the back result.
        val dialog = AskAddDistributionDialog.create(
            "暂停分销后商品将从站长主页和直播间内自动下架，确定要暂停分销么？",
            onPositiveClickListener = {
                viewModel.pause() {
                    // Refresh state
                    viewModel.detailLiveData.value?.let { updateButtonVisibility(it) }
                }
            })
        dialog.show(supportFragmentManager, "AskAddDistributionDialog")
    }

    companion object Navigator {

        /**
         * The id and flag keys written here must match the lazy properties above; spuId goes under
         * "bundleDataExt" and skuId under "bundleDataExt3".
         */
        fun buildIntent(
            context: Context,
            spuId: Int,
            skuId: Int,
            dataExt1: Int = -1,
            dataExt2: Int = 0,
            returnFlag: Boolean = false
        ): Intent {
            return Intent().apply {
                setClass(context, DistributionDetailActivity::class.java)
                putExtra("bundleDataExt", spuId)
                putExtra("bundleDataExt1", dataExt1)
                putExtra("bundleDataExt2", dataExt2)
                putExtra("bundleDataExt3", skuId)
                putExtra("bundleDataExt4", returnFlag)
            }
        }
    }


    /**
     * Routes the toolbar back action through onBackPressed so it also gets the result handling
     * below.
     */
    override fun onBackClick() {
        super.onBackClick()
        onBackPressed()
    }

    override fun onBackPressed() {
        // The result reuses "bundleDataExt" as a true flag and "bundleDataExt1" for the sku id, so
        // the caller reads these keys rather than the launch ones; otherwise normal back handling
        // applies.
        if (hasReturnFlag&&distributed) {
            val intent = Intent()
            intent.putExtra("bundleDataExt", true)
            intent.putExtra("bundleDataExt1", skuId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
