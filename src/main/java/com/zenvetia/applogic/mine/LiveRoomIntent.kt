/*
 * Routes a tap on a course item to either the live player or the live-status screen. Video types 1
 * and 2 open the player straight away. Any other video type first queries the live status of that
 * single course on the IO dispatcher through a Retrofit service, then branches on the first
 * returned course's liveStatus. onClickCourseItem suspends and needs a coroutine, while
 * onClickPushCourseItem launches it on the object's own scope for callers that cannot suspend.
 */
package com.zenvetia.applogic.mine

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.applogic.mine.bean.LiveStatusBean
import com.zenvetia.applogic.mine.vm.MineApi
import com.zenvetia.applogic.player.LivePlayActivity
import com.zenvetia.applogic.player.LivePlayStatusActivity
import com.zenvetia.calligraphy.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.retrofit.RetrofitManager
import app.storage.DeviceCache

@StabilityInferred(parameters = 0)
object LiveRoomIntent {
    /**
     * With a SupervisorJob, a failure in one launched click does not cancel the scope or any later
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private suspend fun getLiveRoomStatus(
        courseIds: List<String>,
        type: String
    ): LiveStatusBean? {
        // Both a non-success response and any thrown exception come back as null, so callers
        // cannot tell them apart.
        return withContext(Dispatchers.IO) {
            try {
                // The request body has the shape {"courseIds": [...], "type": "..."}, and an empty
                // id list sends an empty array.
                val params = JsonObject().apply {
                    val courseIdJsonArray = JsonArray().apply {
                        courseIds.forEach {
                            add(it)
                        }
                    }
                    add("courseIds", courseIdJsonArray)
                    addProperty("type", type)
                }
                val service = RetrofitManager.createService(MineApi::class.java)
                val r = service.queryLiveStatus(params)
                val liveStatusBean = if (r.isSuccess()) {
                    r.getData()
                } else {
                    null
                }
                return@withContext liveStatusBean
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
        }
    }

    /**
     * [courseType] 为 1 时按付费课程（"PAY"）查询直播间状态，否则按公开课（"PUBLIC"）
     */
    suspend fun onClickCourseItem(
        context: Context,
        courseId: String,
        siteId: Int,
        courseType: Int,
        videoType: Int?,
        recordLastStudy: Boolean = false
    ) {
        // A null videoType fails both checks and falls through to the status query.
        if (videoType == 1
            || videoType == 2
        ) {
            // Here videoType is passed through as the player mode, whereas the later branches pass
            // a fixed 0 or 1.
            context.startActivity(
                LivePlayActivity.createIntent(
                    context,
                    courseId,
                    courseType,
                    videoType
                )
            )
            return
        }

        val data = getLiveRoomStatus(
            arrayListOf(courseId),
            if (courseType == 1) "PAY" else "PUBLIC"
        )
        // A failed request and an empty courseInfo list show the same error toast and open
        // nothing.
        if (data == null) {
            ToastUtils.showToast("\u8bf7\u6c42\u76f4\u64ad\u95f4\u72b6\u6001\u5f02\u5e38")
            return
        }
        val courseInfoList = data.courseInfo
        if (courseInfoList.isNullOrEmpty()) {
            ToastUtils.showToast("\u8bf7\u6c42\u76f4\u64ad\u95f4\u72b6\u6001\u5f02\u5e38")
            return
        }

        // Only the first entry is read, matching the single course id that was sent.
        val courseInfo = courseInfoList[0]
        // A null courseInfo, or a liveStatus outside 0 to 3, matches no branch, so nothing is
        // opened and no toast is shown.
        when (courseInfo?.liveStatus) {
            0 -> {
                // The device clock stands in when the server omits systemTime, and a missing
                // liveStartTime is sent as 0.
                val systemTime = data.systemTime ?: System.currentTimeMillis()
                context.startActivity(
                    LivePlayStatusActivity.createLiveIntent(
                        context,
                        courseId,
                        siteId,
                        courseType,
                        systemTime,
                        courseInfo?.liveStartTime ?: 0L
                    )
                )
            }

            1 -> {
                // Statuses 1 and 3 store the course id under my_course_last_study, but only when
                // recordLastStudy is true.
                if (recordLastStudy) {
                    DeviceCache.putString("my_course_last_study", courseId)
                }
                // Status 1 opens the player in mode 0, while status 3 with playback support opens
                // it in mode 1.
                context.startActivity(
                    LivePlayActivity.createIntent(
                        context,
                        courseId,
                        courseType,
                        0
                    )
                )
            }

            2 -> {
                // Status 2 opens the status screen with only the course and site ids, without the
                // time values that status 0 passes.
                context.startActivity(
                    LivePlayStatusActivity.createIntent(
                        context,
                        courseId,
                        siteId
                    )
                )
            }

            3 -> {
                if (recordLastStudy) {
                    DeviceCache.putString("my_course_last_study", courseId)
                }

                // A supportPlayBack of 0 leads to the status screen, and any other value opens
                // playback.
                if (courseInfo.supportPlayBack == 0)
                    context.startActivity(
                        LivePlayStatusActivity.createIntent(
                            context,
                            courseId,
                            siteId
                        )
                    )
                else
                    context.startActivity(
                        LivePlayActivity.createIntent(
                            context,
                            courseId,
                            courseType,
                            1
                        )
                    )
            }
        }
    }


    fun onClickPushCourseItem(
        context: Context,
        courseId: String,
        siteId: Int,
        courseType: Int,
        videoType: Int?,
        recordLastStudy: Boolean = false
    ) {
        // This returns at once, and the query and navigation run later on the object's scope.
        scope.launch {
            onClickCourseItem(
                context,
                courseId,
                siteId,
                courseType,
                videoType,
                recordLastStudy
            )
        }
    }
}
