/*
 * Shows live-room chat messages in a RecyclerView and picks a holder for each message from its
 * custom type. getItemViewType maps MsgCustomBean types to codes 1 to 4 and everything else to 0,
 * and onCreateViewHolder turns each code into its holder. onBindViewHolder hands the message and
 * the live flag to that holder, then routes taps on share, praise and gift rows to the
 * ChatItemListener.
 */
package com.zenvetia.applogic.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.ChatItemListener
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

class LiveImChatAdapter(
    private var context: Context,
    private var isLive: Boolean
) : RecyclerView.Adapter<LiveImChatBaseHolder>() {

    private var msgList = arrayListOf<TUIMessageBean>()
    private var listener: ChatItemListener? = null

    private fun getItem(position: Int): TUIMessageBean {
        return msgList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveImChatBaseHolder {
        return when (viewType) {
            1 -> LiveImChatShareHolder(parent)
            2 -> LiveImChatPraiseHolder(parent)
            3 -> LiveImChatWelcomeHolder(parent)
            4 -> LiveImChatGiftHolder(parent)
            else -> LiveImChatDefaultHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: LiveImChatBaseHolder, position: Int) {
        holder.bind(isLive, getItem(position), position)
        holder.itemView.setOnClickListener {
            // The type is read again at click time from the position captured at bind. Welcome (3)
            // and plain (0) rows do nothing when tapped, and with no listener set no row does
            // anything.
            when (getItemViewType(position)) {
                1 -> {
                    listener?.onClickShare()
                }
                2 -> {
                    listener?.onClickPraise()
                }
                4 -> {
                    listener?.onClickGift()
                }
            }
        }
    }

    fun setListener(listener: ChatItemListener) {
        this.listener = listener
    }

    /**
     * Appends without notifying the adapter, so the caller has to signal the insert for the list
     * to show it.
     */
    fun addMessage(msg: TUIMessageBean) {
        msgList.add(msg)
    }

    override fun getItemCount(): Int {
        return msgList.size
    }

    // 0 is a plain chat message, custom messages map their type to a holder
    override fun getItemViewType(position: Int): Int {
        // Example: a MsgCustomBean with type msg_type_gift gives 4, which builds
        // LiveImChatGiftHolder. A custom type not in the list falls through to 0 and gets the
        // default holder.
        if (getItem(position) is MsgCustomBean) {
            when ((getItem(position) as MsgCustomBean).type) {
                "msg_type_welcome" -> return 3
                "msg_type_gift" -> return 4
                "msg_type_praise" -> return 2
                "msg_type_share" -> return 1
            }
        }
        return 0
    }

    companion object
}
