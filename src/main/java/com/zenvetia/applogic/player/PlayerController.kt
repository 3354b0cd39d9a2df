package com.zenvetia.applogic.player

abstract class PlayerController {
    abstract fun start()
    abstract fun stop()
    abstract fun pause()
    abstract fun resume()
    /**
     * setUrls plays [playUrl] unless a subclass also uses the push URL; onUrlChanged defaults to a no-op.
     */
    open fun setUrls(playUrl: String, pushUrl: String = "") = setPlayUrl(playUrl)
    open fun onUrlChanged(url: String) {}
    abstract fun setPlayUrl(url: String)
}
