/*
 * Lists one coupon row per entry in prices. Each row is bound by formatting the price with
 * PriceFormatter, inserting it into a string resource and parsing the result as HTML for styled
 * text.
 */
package com.zenvetia.mall.product

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringRes
import com.zenvetia.module.dailylogic.databinding.AdapterMallProductCouponBinding
import price.PriceFormatter

class MallProductCouponAdapter(private val context: Context) :
    RecyclerView.Adapter<MallProductCouponAdapter.ViewHolder>() {

    private val inflater: LayoutInflater
    /**
     * Filled by callers; the adapter holds no notify call, so changes show only after the caller
     * notifies it.
     */
    val prices = ArrayList<Double>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterMallProductCouponBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindPrice(prices[position])
    }

    override fun getItemCount(): Int {
        return prices.size
    }

    inner class ViewHolder(private val binding: AdapterMallProductCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindPrice(price: Double) {
            binding.couponText.text = Html.fromHtml(
                context.getString(
                    StringRes.adapter_mall_product_coupon_text,
                    PriceFormatter.formatPrice(price)
                )
            )
        }
    }

    /**
     * inflater is assigned here from the constructor's context and reused by every
     * onCreateViewHolder call.
     */
    init {
        inflater = LayoutInflater.from(context)
    }
}
