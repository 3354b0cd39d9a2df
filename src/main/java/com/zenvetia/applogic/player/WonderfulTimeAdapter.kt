/*
 * Lists WonderfulInfo entries by name and time and calls onItemListener with an entry when its row
 * is tapped. BaseRecyclerAdapter takes the item count, view creation and binding from the
 * overrides here.
 */
package com.zenvetia.applogic.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.WonderfulTimeItemBinding
import com.zenvetia.applogic.player.entity.WonderfulInfo
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import java.util.Locale

class WonderfulTimeAdapter(
    private val list: List<WonderfulInfo>,
    private val onItemListener: (WonderfulInfo) -> Unit
) : BaseRecyclerAdapter<WonderfulTimeAdapter.ViewHolder>() {
    override fun getContentItemCount(): Int {
        return list.size
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // parent!! throws if the adapter is asked to create a view with a null parent.
        val binding = WonderfulTimeItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(list[position])
        // Each bind sets a new click listener, replacing the one from the holder's previous
        // position.
        holder?.itemView?.setOnClickListener {
            onItemListener.invoke(list[position])
        }
    }

    class ViewHolder(private val binding: WonderfulTimeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(info: WonderfulInfo) {
            binding.content.text = info.name
            // time is read as seconds and shown as hh:mm:ss, e.g. 3725 gives 01:02:05; hours are
            // not wrapped at 24, and Locale.CHINA fixes the number formatting.
            binding.time.text =
                String.format(Locale.CHINA, "%02d:%02d:%02d", info.time / 3600, info.time % 3600 / 60, info.time % 60)
        }
    }
}
