/*
 * Displays coupons in a RecyclerView, one data-bound row per coupon. Each bind resizes the price
 * text by its length and shows exactly one of three status labels for couponStatus values 0 to 2.
 * Tapping receive asks the view model to receive the coupon, and its callback refreshes only the
 * row still showing that coupon. setCouponList replaces the whole list at once.
 */
package com.zenvetia.mall.product

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.module.dailylogic.databinding.AdapterCouponListBinding

class CouponListAdapter(private val context: Context, private val viewModel: CouponListViewModel) :
    RecyclerView.Adapter<CouponListAdapter.ViewHolder>() {
    private var couponList = ArrayList<CouponDataObject>()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterCouponListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(couponList[position])
    }

    override fun getItemCount(): Int {
        return couponList.size
    }

    fun setCouponList(couponList: ArrayList<CouponDataObject>) {
        // The caller's list is kept by reference; notifyDataSetChanged rebinds every visible row.
        this.couponList = couponList
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: AdapterCouponListBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * Records which coupon this recycled holder shows now, so that late callbacks for an
         * earlier coupon are ignored.
         */
        private var boundCoupon: CouponDataObject? = null
        /**
         * Kept so the next bind can remove this watcher; otherwise a recycled holder would gather
         * one more watcher on every bind.
         */
        private var priceWatcher: TextWatcher? = null

        private fun onCouponClick(coupon: CouponDataObject, holder: ViewHolder, view: View) {
            // The callback updates only this row from coupon.couponStatus, without notifying the
            // adapter, and only while the row still shows this coupon.
            viewModel.receiveCoupon(coupon) {
                if (holder.boundCoupon === coupon) holder.updateStatusViews(coupon)
            }
        }

        /**
         * A status that is null or outside 0 to 2 leaves the labels as the previous bind left
         * them.
         */
        private fun updateStatusViews(coupon: CouponDataObject) {
            when (coupon.couponStatus) {
                0 -> {
                    binding.tvReceive.visibility = View.VISIBLE
                    binding.tvReceived.visibility = View.GONE
                    binding.tvUnavailable.visibility = View.GONE
                }
                1 -> {
                    binding.tvReceive.visibility = View.GONE
                    binding.tvReceived.visibility = View.VISIBLE
                    binding.tvUnavailable.visibility = View.GONE
                }
                2 -> {
                    binding.tvReceive.visibility = View.GONE
                    binding.tvReceived.visibility = View.GONE
                    binding.tvUnavailable.visibility = View.VISIBLE
                }
            }
        }

        fun bind(coupon: CouponDataObject) {
            // The cast throws if the context is not an AppCompatActivity.
            binding.lifecycleOwner = context as AppCompatActivity?
            binding.setCoupon(coupon)
            boundCoupon = coupon
            priceWatcher?.let { binding.tvCouponPrice.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    // Text longer than 3 characters is shown at 20sp, otherwise at 30sp; unit 2 is
                    // TypedValue.COMPLEX_UNIT_SP. For example, "1000" (4 chars) gets 20sp and
                    // "100" gets 30sp.
                    if ((p0?.length ?: 0) > 3) {
                        binding.tvCouponPrice.setTextSize(2, 20f)
                    } else {
                        binding.tvCouponPrice.setTextSize(2, 30f)
                    }
                }
            }
            binding.tvCouponPrice.addTextChangedListener(watcher)
            priceWatcher = watcher
            // Here `this` is the ViewHolder, which onCouponClick uses to check boundCoupon.
            binding.tvReceive.setOnClickListener { view -> onCouponClick(coupon, this, view) }
            // Labels are reset on every bind because a recycled row keeps the visibility left by
            // its previous coupon.
            updateStatusViews(coupon)
            // Applies the new coupon's text now, after the watcher is attached, so the size rule
            // runs for this row before it is drawn.
            binding.executePendingBindings()
        }
    }
}
