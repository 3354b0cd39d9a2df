/*
 * Shows a vertical, paged list of goods for the site carried in the fragment's arguments, and
 * opens a product detail screen when an item is tapped. The fragment is built through newInstance,
 * which stores the sub bean that later supplies the site id. Once the view exists, initView wires
 * the adapter, the LiveData observers and the load-more listener, and initData then asks the view
 * model for the first page. Later results come back through the goodsList and lastPageFlag
 * observers.
 */
package com.zenvetia.applogic.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.zenvetia.applogic.databinding.FragmetStationBinding
import com.zenvetia.applogic.station.adapter.StationGoodsAdapter
import com.zenvetia.applogic.station.entity.StationGoodsListBean
import com.zenvetia.applogic.station.vm.StationHomeViewModel
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.ItemEventListenerExt
import com.zenvetia.calligraphy.base.bean.SiteWrapper
import com.zenvetia.calligraphy.customtab.StationHomeSubBean
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.mall.product.MallProductDetailActivity
import app.res3.LayoutIds

class StationHomeGoodsFragment : BaseFragment(LayoutIds.fragmet_station) {
    private val mViewBinding: FragmetStationBinding by FragmentViewBinding(FragmetStationBinding::class.java, this)

    val viewModel: StationHomeViewModel by lazy {
        ViewModelProvider(this).get(StationHomeViewModel::class.java)
    }

    /**
     * Read lazily from the arguments written by newInstance; it is null if the fragment was
     * created any other way.
     */
    val subBean: StationHomeSubBean? by lazy {
        arguments?.getParcelable<StationHomeSubBean>(KEY_SUB_BEAN)
    }

    private fun initData() {
        // With no site id, no request is made and the list stays as the layout first shows it.
        val siteId = subBean?.siteId ?: return
        viewModel.loadGoodsList(siteId)
    }

    private fun initView() {
        mViewBinding.liveRv.layoutManager =
            LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        val goodsAdapter = StationGoodsAdapter()
        mViewBinding.liveRv.adapter = goodsAdapter
        goodsAdapter.callback = object : ItemEventListenerExt {
            override fun onItemIndexChanged(index: Int) {
                // The cast assumes every adapter item is a StationGoodsListBean; any other item
                // type throws ClassCastException.
                val bean = goodsAdapter.getItem(index) as StationGoodsListBean
                val productSpuId = bean.productSpuId
                val siteId = subBean?.siteId
                // The payload joins the spu id and site id with a comma, so a null site id is sent
                // as the text "null".
                StatisticsHelper.recordMulti(
                    "click_shangpin_buy_zhanzhang", "zhanzhang_page",
                    "$productSpuId,$siteId"
                )
                requireContext().startActivity(
                    MallProductDetailActivity.createIntent(
                        requireContext(),
                        bean.productSpuId!!,
                        SiteWrapper(
                            bean.siteId,
                            bean.subBrandId?.toInt(),
                            bean.distributeSiteId,
                            bean.distributeSubBrandId?.toInt()
                        ),
                        5
                    )
                )
            }

        }
        viewModel.goodsList
            .observe(viewLifecycleOwner) { goodsBean ->
                mViewBinding.refreshLayout.finishLoadMore()
                // An empty or null list only shows the empty layout; the adapter keeps whatever
                // items it held before.
                if (goodsBean.list.isNullOrEmpty()) {
                    mViewBinding.emptyLayout.root.visibility = View.VISIBLE
                    return@observe
                }
                mViewBinding.emptyLayout.root.visibility = View.GONE
                goodsAdapter.setItems(goodsBean.list)
                goodsAdapter.notifyDataSetChanged()
            }
        viewModel.lastPageFlag
            .observe(viewLifecycleOwner) {
                // Comparing with true also treats a null value as "more pages remain".
                if (it == true) {
                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        // Pull-to-refresh is turned off, so further pages arrive only through load-more.
        mViewBinding.refreshLayout.setEnableRefresh(false)
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // Falls back to site id 0 when the sub bean is missing.
            viewModel.loadMore(subBean?.siteId ?: 0)
        }
    }

    companion object {
        private const val KEY_SUB_BEAN = "bundleData"

        fun newInstance(item: StationHomeSubBean) = StationHomeGoodsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_SUB_BEAN, item)
            }
        }
    }

    /**
     * The view comes from the binding delegate rather than from inflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = mViewBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the adapter and observers exist before initData starts loading.
        initView()
        initData()
    }
}
