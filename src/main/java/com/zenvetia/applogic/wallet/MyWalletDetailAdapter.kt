/*
 * Turns paged wallet records into RecyclerView rows. Each item's type chooses the holder: 1 gives
 * a charge row, 2 gives a sent-gift row, and any other value gets an UnknownViewHolder. The diff
 * callback treats records with the same id as one row and redraws that row only when equals
 * reports a change.
 */
package com.zenvetia.applogic.wallet

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.wallet.bean.WalletDetailItemBean
import com.zenvetia.applogic.wallet.holder.WalletChargeMoneyHolder
import com.zenvetia.applogic.wallet.holder.WalletSendGiftHolder
import com.zenvetia.calligraphy.base.adapter.UnknownViewHolder

class MyWalletDetailAdapter :
    PagingDataAdapter<WalletDetailItemBean, RecyclerView.ViewHolder>(diffCallback = object :
        DiffUtil.ItemCallback<WalletDetailItemBean>() {
        override fun areItemsTheSame(
            oldItem: WalletDetailItemBean,
            newItem: WalletDetailItemBean
        ): Boolean {
            // Identity is the id alone, so an edited record with an unchanged id is updated in
            // place rather than removed and inserted again.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: WalletDetailItemBean,
            newItem: WalletDetailItemBean
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    override fun getItemViewType(position: Int): Int {
        // A null placeholder maps to 0, which onCreateViewHolder turns into an UnknownViewHolder.
        return getItem(position)?.type ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders and UnknownViewHolder rows are left unbound.
        getItem(position)?.let {
            when (holder) {
                is WalletChargeMoneyHolder -> {
                    holder.bind(it)
                }
                is WalletSendGiftHolder -> {
                    holder.bind(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> WalletChargeMoneyHolder.create(parent)
            2 -> WalletSendGiftHolder.create(parent)
            else -> UnknownViewHolder.create(parent)
        }
    }

    companion object
}
