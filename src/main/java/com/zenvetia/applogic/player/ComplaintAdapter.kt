/*
 * A single-choice list of complaint reasons where only the last row has a description field, and
 * that field is enabled only while the last row is selected. The adapter holds two pieces of
 * state: selectedPosition, and one shared inputText. A tap on a row reports the item, clears the
 * text and rebinds every row. A TextWatcher on the field copies each edit into inputText, and bind
 * writes inputText back into the field only when the two differ.
 */
package com.zenvetia.applogic.player

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.ComplaintItemBinding
import com.zenvetia.applogic.player.entity.ComplaintItemEntity
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter

class ComplaintAdapter(
    private var list: List<ComplaintItemEntity>,
    private val onItemListener: ((ComplaintItemEntity) -> Unit)
) : BaseRecyclerAdapter<ComplaintAdapter.ViewHolder>() {
    /**
     * -1 means nothing is selected yet.
     */
    private var selectedPosition = -1
    private var inputText: String = ""
    override fun getContentItemCount(): Int {
        return list.size
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ComplaintItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(itemView)
    }

    /**
     * The click handler captures the position at bind time; it stays correct because every change
     * of selection or items calls notifyDataSetChanged, which rebinds all rows.
     */
    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(position)
        holder?.binding?.contentText?.setOnClickListener {
            onItemClick(position, it)
        }
        // Recycled holders would otherwise keep stacking watchers. bind ran above, before this
        // swap, so its setText can only reach the old watcher, which writes the same inputText
        // back.
        holder?.textWatcher?.let { holder.binding.describeEdit.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setInputText(s?.toString() ?: "")
            }

        }
        holder?.textWatcher = watcher
        holder?.binding?.describeEdit?.addTextChangedListener(watcher)
    }

    /**
     * Example: with row 2 selected, tapping row 4 passes list[4] to the callback, clears the text
     * and rebinds every row; tapping row 2 again does nothing.
     */
    private fun onItemClick(position: Int, view: View) {
        if (position == selectedPosition) {
            return
        }
        onItemListener.invoke(list[position])
        inputText = ""
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun getInputText(): String {
        return inputText
    }

    fun getItems(): List<ComplaintItemEntity> {
        return list
    }

    fun setInputText(text: String) {
        inputText = text
    }

    /**
     * Replacing the items keeps selectedPosition and inputText as they were.
     */
    fun setItems(list: List<ComplaintItemEntity>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ComplaintItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var textWatcher: TextWatcher? = null

        fun bind(position: Int) {
            binding.contentText.text = list[position].problem
            binding.contentText.isSelected = position == selectedPosition
            // For 8 items, only position 7 shows the field, and it is enabled only when
            // selectedPosition is 7.
            binding.describeEdit.visibility = if (position == list.size - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.describeEdit.isEnabled = selectedPosition == list.size - 1
            // Skipping an equal value avoids resetting the cursor and re-firing the watcher while
            // the user types.
            if (binding.describeEdit.text.toString() != inputText) {
                binding.describeEdit.setText(inputText)
            }
        }
    }

}
