/*
 * Broadcast receiver that routes WeChat login, province choice, video download status and video
 * change intents to a listener, picking the route by the intent action. Each route reads its
 * extras and calls a notify method, which casts the listener to the matching interface. The WeChat
 * login code is also stored in the user cache before the listener is called.
 */
package com.zenvetia.calligraphy.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvetia.calligraphy.base.bean.VideoDownloadStatusBean
import util.JsonUtils
import app.storage.UserCache

class FreeStudyBroadcastReceiver(private var listener: com.zenvetia.calligraphy.base.FreeStudyBroadcastReceiver.Listener? = null) :
    BroadcastReceiver() {

    companion object {}

    /**
     * Actions other than the four listed are ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Message texts are built but not written anywhere.
        "收到广播 ${intent?.action}"
        when (intent?.action) {
            "com.freestudy.app.ACTION_WE_CHAT_LOGIN"->{
                val result = intent?.getStringExtra("bundleData")
                "广播内容 ： $result"
                notifyWeChatLogin(context, result)
            }
            "com.freestudy.app.ACTION_SELECT_PROVINCE"->{
                // A missing province name becomes an empty string and a missing id becomes 0.
                val provinceName = intent?.getStringExtra("provinceName")?:""
                val provinceId = intent?.getIntExtra("provinceId",0)?:0
                "广播内容 ： 省份name : $provinceName" + " 省份id : $provinceId"
                notifyProvinceSelected(context,provinceName,provinceId)
            }
            "com.freestudy.app.ACTION_VIDEO_DOWN_STATUS"->{
                val intentString = intent?.getStringExtra("bundleData")
                "广播内容 ： 当前视频信息 : $intentString"
                notifyVideoDownloadStatus(context,intentString)
            }
            "com.freestudy.app.ACTION_VIDEO_CHANGE_STATUS"-> {
                // Defaults to 0 when the extra is missing.
                val id = intent?.getIntExtra("bundleData", 0) ?: 0
                "广播内容 ：课程数据本地发生变化通知修改UI id$id"
                notifyVideoChangeStatus(id)
            }
        }
    }

    /**
     * The listener must implement OnSelectProvinceListener; a null or other listener makes the
     * cast throw.
     */
    fun notifyProvinceSelected(context: Context?, provinceName: String, provinceId: Int) {
        (listener as OnSelectProvinceListener).onSelectProvince(provinceName, provinceId)
    }

    fun notifyWeChatLogin(context: Context?, wxCode: String?) {
        // A null code is stored as an empty string, but the listener still receives the original
        // value.
        UserCache.getLoginWxCode().setValue(wxCode.orEmpty())
        (listener as OnWeChatLoginListener).onWeChatLogin(wxCode)
    }

    /**
     * The listener must implement OnVideoChangeStatusListener for this cast to succeed.
     */
    fun notifyVideoChangeStatus(id: Int?) {
        (listener as OnVideoChangeStatusListener).onVideoChangeStatus(id)
    }

    fun notifyVideoDownloadStatus(context: Context?, intentString: String?) {
        // The JSON string is parsed into the status bean. The parse result is passed on unchecked,
        // so the listener must handle null.
        val parseBean: VideoDownloadStatusBean? = JsonUtils.fromJson(intentString, VideoDownloadStatusBean::class.java)
        (listener as OnVideoDownloadStatusListener).onVideoDownloadStatus(parseBean)
    }


    /**
     * Marker type accepted by the constructor; each notify method needs the matching
     * sub-interface.
     */
    interface Listener

    interface OnVideoDownloadStatusListener : Listener {
        fun onVideoDownloadStatus(data: VideoDownloadStatusBean?)
    }

    interface OnVideoChangeStatusListener : Listener {
        fun onVideoChangeStatus(id: Int?)
    }

    interface OnWeChatLoginListener : Listener {
        fun onWeChatLogin(wxCode: String?)
    }

    interface OnSelectProvinceListener : Listener {
        fun onSelectProvince(provinceName: String, provinceid: Int)
    }

}
