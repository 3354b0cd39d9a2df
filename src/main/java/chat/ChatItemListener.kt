package chat

/**
 * Clicks on the live-room chat rows (LiveImChatAdapter): a share row, a praise row, a gift row.
 */
interface ChatItemListener {
    fun onClickShare()
    fun onClickPraise()
    fun onClickGift()
}
