package events

/**
 * Posted on the EventBus by WXEntryActivity when the user answers WeChat's subscribe-message
 * request: false once the user has confirmed, true once the subscribe message has been sent.
 */
class WeChatEvent(val sent: Boolean)
