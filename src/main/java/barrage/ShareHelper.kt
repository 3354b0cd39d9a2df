/*
 * Forwards danmaku messages to one attached BarrageView; release empties that view and forgets it.
 */
package barrage

import android.content.Context
import com.zenvetia.applogic.player.barrage.BarrageView

/**
 * 直播间弹幕控制：attach 到 BarrageView 后，send 展示收到的弹幕，add 展示仅自己可见的弹幕（插到最前）。
 */
class ShareHelper {
    /**
     * Null before attach and after release, so send and add then do nothing.
     */
    private var view: BarrageView? = null

    fun attach(context: Context, view: BarrageView, maxLines: Int) {
        this.view = view
        view.maxLines = maxLines
    }

    fun send(message: ShareHelperMessage) {
        view?.show(message, false)
    }

    fun add(message: ShareHelperMessage) {
        view?.show(message, true)
    }

    fun release() {
        view?.removeAllViews()
        view = null
    }
}
