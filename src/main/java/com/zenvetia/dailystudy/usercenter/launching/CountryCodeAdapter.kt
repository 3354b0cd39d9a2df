/*
 * RecyclerView adapter that renders each country code entry as a row showing its name and dial
 * code and reports taps back to the host. The row count and binding both go through the nullable
 * list, so a null list simply yields no rows.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import com.zenvetia.dailystudy.usercenter.launching.bean.CountryCodeEntity
import com.zenvetia.module.dailylogic.databinding.CountryCodeItemBinding

class CountryCodeAdapter(
    context: Context,
    private val countryCodes: List<CountryCodeEntity>?
) : BaseRecyclerAdapter<CountryCodeAdapter.ViewHolder?>() {
    /**
     * The listener comes from casting the context; a context that doesn't implement the interface
     * gives null, and row taps then do nothing.
     */
    private val listener: OnCountryCodeSelectedListener? = context as? OnCountryCodeSelectedListener
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getContentItemCount(): Int {
        return if (countryCodes == null) 0 else countryCodes.size
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CountryCodeItemBinding.inflate(
            inflater, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(position)
    }

    inner class ViewHolder(val binding: CountryCodeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Only the final row hides its divider, e.g. with 200 entries only position 199 does.
            // Recycled views need VISIBLE reset explicitly for every other row.
            if (position == getContentItemCount() - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
            val countryCode =
                if (countryCodes == null) null else countryCodes[position]
            countryCode?.let {
                binding.nameText.text = it.name
                binding.telText.text = it.tel
                // The click lambda captures the entity bound at this position, so a recycled view
                // reports its current entry.
                itemView.setOnClickListener { v: View? ->
                    listener?.onCountryCodeSelected(it)
                }
            }
        }
    }

    /**
     * CountryCodeActivity implements this to return the chosen entry as its activity result.
     */
    interface OnCountryCodeSelectedListener {
        fun onCountryCodeSelected(countryCode: CountryCodeEntity)
    }
}
