package com.zenvetia.applogic.player

abstract class PlayerController {
    abstract fun start()
    abstract fun stop()
    abstract fun pause()
    abstract fun resume()
    /**
     * These two default to no-ops, so subclasses override them only when they use the URLs.
     */
    open fun setUrls(playUrl: String, pushUrl: String = "") {}
    open fun onUrlChanged(url: String) {}
    abstract fun setPlayUrl(url: String)
}
