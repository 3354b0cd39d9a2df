/*
 * Renders a paged list of income records in a RecyclerView and picks a holder layout from each
 * record's numeric type. The value from getItemViewType drives onCreateViewHolder.
 * onBindViewHolder binds only the three known holder classes, so a record of an unmapped type gets
 * an unknown holder and no data. DiffUtil matches rows by id, then by full equality.
 */
package com.zenvetia.applogic.wallet

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.wallet.bean.IncomeItemBean
import com.zenvetia.applogic.wallet.holder.IncomeGiftHolder
import com.zenvetia.applogic.wallet.holder.IncomeSelfProdHolder
import com.zenvetia.applogic.wallet.holder.IncomeWithdrawHolder
import com.zenvetia.calligraphy.base.adapter.UnknownViewHolder

class IncomeDetailListAdapter:
    PagingDataAdapter<IncomeItemBean, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<IncomeItemBean>() {
        override fun areItemsTheSame(oldItem: IncomeItemBean, newItem: IncomeItemBean): Boolean {
            // Identity is the id alone, so a record whose id is unchanged is updated in place
            // rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: IncomeItemBean,
            newItem: IncomeItemBean
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    companion object {

    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item, which is a placeholder not yet loaded, maps to type 0 and so to the unknown
        // holder.
        return item?.type ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            if (holder is IncomeGiftHolder) {
                holder.bind(it)
            } else if (holder is IncomeSelfProdHolder) {
                holder.bind(it)
            } else if (holder is IncomeWithdrawHolder) {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> IncomeGiftHolder.create(parent)
            // Types 3 and 4 share one holder layout.
            3, 4 -> IncomeSelfProdHolder.create(parent)
            5 -> IncomeWithdrawHolder.create(parent)
            else -> UnknownViewHolder.create(parent)
        }
    }
}
