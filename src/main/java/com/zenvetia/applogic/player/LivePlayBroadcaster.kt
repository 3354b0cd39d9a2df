/*
 * Sends a live-play action as an implicit broadcast with a fixed action name and a "data_type"
 * extra. The "data" extra is added only when data is non-null.
 */
package com.zenvetia.applogic.player

import android.content.Context
import android.content.Intent

object LivePlayBroadcaster {


    fun sendPlayAction(context : Context, type:String, data: String?= null) {
        val intent = Intent("com.zenvetia.nanshan.LIVE_PLAY_ACTION")
        intent.putExtra("data_type", type)
        data?.let { intent.putExtra("data", it) }
        context.sendBroadcast(intent)
    }

}
