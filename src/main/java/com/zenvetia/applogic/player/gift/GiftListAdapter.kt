/*
 * Lists gift items in a RecyclerView and keeps a single highlighted position. A click reports the
 * item to the listener and moves the highlight. decrementOrRemove uses up one of a gift, which
 * changes either a count or the list itself. The adapter holds the caller's list by reference, so
 * removals here also change that list. Every change to the data or the selection redraws all rows,
 * so stale highlights and positions are always replaced.
 */
package com.zenvetia.applogic.player.gift

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res3.DrawableRes2
import app.res2.StringIds
import com.zenvetia.applogic.databinding.GiftListItemBinding
import com.zenvetia.applogic.player.entity.GiftItemEntity
import price.PriceFormatter
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter

class GiftListAdapter(
    giftList: MutableList<GiftItemEntity>,
    onItemListener: (GiftItemEntity) -> Unit
) : BaseRecyclerAdapter<GiftListAdapter.ViewHolder>() {

    private val itemListener: (GiftItemEntity) -> Unit

    private var gifts: MutableList<GiftItemEntity>
    /**
     * This is the index of the highlighted row and starts at the first item. It is reset to 0 only
     * when a removal pushes it past the end.
     */
    private var selectedPosition = 0

    init {
        gifts = giftList
        itemListener = onItemListener
    }

    override fun getContentItemCount(): Int {
        return gifts.size
    }

    override fun onCreateContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = GiftListItemBinding.inflateWithAttach(
            LayoutInflater.from(parent!!.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(
        holder: ViewHolder?,
        position: Int
    ) {
        holder?.bind(position, gifts[position])
        holder?.itemView?.setOnClickListener {
            // The click uses the position captured at bind time. Every change in this adapter
            // calls notifyDataSetChanged, so the rows are rebound with current positions.
            itemListener.invoke(gifts[position])
            selectedPosition = position
            // A full refresh is needed so the row that was highlighted before is rebound as
            // unselected.
            notifyDataSetChanged()
        }
    }

    fun setGifts(gifts: MutableList<GiftItemEntity>) {
        this.gifts = gifts
        notifyDataSetChanged()
    }

    // Uses up one gift with the given id: lowers its count, or removes it when it was the last one
    fun decrementOrRemove(
        giftId: Int,
        callback: (GiftItemEntity?, Boolean) -> Unit
    ) {
        val entity = gifts.firstOrNull {
            it.giftId == giftId
        } ?: return
        var isRemove = false
        // A count of 3 becomes 2. A count of 1 or null removes the item.
        if ((entity.giftCount ?: 0) > 1) {
            entity.giftCount = entity.giftCount?.minus(1)
        } else {
            gifts.remove(entity)
            // For example, with 3 items and the highlight at index 2, any removal leaves size 2,
            // so 2 > 1 resets it to 0. Removing an earlier item keeps the same index, so the
            // highlight lands on the next item.
            if (selectedPosition > gifts.size - 1) {
                selectedPosition = 0
            }
            isRemove = true
        }
        // The callback receives the currently highlighted gift, which need not be the one just
        // used, or null once the list is empty, plus whether an item was removed.
        callback.invoke(gifts.getOrNull(selectedPosition), isRemove)
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val binding: GiftListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int, gift: GiftItemEntity) {
            binding.root.isSelected = position == selectedPosition
            binding.ivGift.setImageURI(gift.giftUrl ?: "")
            // Only type 1 shows a count, for example "5个", and only type 0 with a non-empty tag
            // shows the tag.
            val isPet = gift.giftType == 1
            binding.tvCount.visibility = if (isPet) View.VISIBLE else View.GONE
            val giftCount = gift.giftCount ?: 0
            binding.tvCount.text = "$giftCount" + "个"
            val tag = gift.giftTag
            val tagVisible = gift.giftType == 0 && !tag.isNullOrEmpty()
            // INVISIBLE keeps the tag's space in the layout, so rows without a tag keep the same
            // layout.
            binding.tvTag.visibility = if (tagVisible) View.VISIBLE else View.INVISIBLE
            binding.tvTag.setBackgroundResource(DrawableRes2.gift_tag_bg)
            binding.tvTag.text = tag
            binding.tvName.text = gift.giftName
            // The value is the formatted petalNum followed by the currency unit string.
            binding.tvValue.text = PriceFormatter.format(gift.petalNum) +
                    binding.root.context.getString(StringIds.station_money_unit)
        }
    }
}
