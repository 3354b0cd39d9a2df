package app.live

/**
 * Told of the live-room events that LiveGroupManager.dispatchLiveEvent reads from the group's
 * "liveRoom" messages, each with the event's data. Every callback defaults to a no-op.
 */
interface LiveMicListener {
    fun onLiveOver(data: String?) {}
    fun onFirstTopUpStatusUpdate(data: String?) {}
    fun onEnableMic(data: String?) {}
    fun onDisableMic(data: String?) {}
    fun onAgreeMic(data: String?) {}
    fun onDisAgreeMic(data: String?) {}
    fun onConnectMic(data: String?) {}
    fun onDisconnectMic(data: String?) {}
    fun onDisconnectMicException(data: String?) {}
    fun onRankingUpdate(data: String?) {}
    fun onPushProduct(data: String?) {}
    fun onDownProduct(data: String?) {}
}
