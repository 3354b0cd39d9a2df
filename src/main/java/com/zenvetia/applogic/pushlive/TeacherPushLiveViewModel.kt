/*
 * Drives a teacher's live broadcast: it loads and deletes scheduled lives, fetches push-stream
 * details, counts down about three seconds, then opens the room, and it also switches link-mic and
 * polls the online count. pushStream stores the stream fields in LiveData and starts
 * LiveCountDownTimer, whose onFinish calls toggleLiveRoom, which chooses openLiveRoom or
 * closeLiveRoom from liveStatus. The busy flag is shared between toggleLiveRoom and those two
 * coroutines, so a second toggle is dropped until the pending request returns. Work runs in
 * viewModelScope, whose default main dispatcher makes the plain .value writes legal.
 */
package com.zenvetia.applogic.pushlive

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.applogic.base.BaseRepository
import com.zenvetia.applogic.base.BaseViewModel
import com.zenvetia.applogic.player.LivePlayApi
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.retrofit.RetrofitManager
import org.json.JSONObject
import app.storage.UserCache
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Every server call goes through the repository the base class exposes as repo, except share,
 * which creates its own Retrofit service.
 */
class TeacherPushLiveViewModel(repo: BaseRepository) : BaseViewModel(repo) {
    companion object {
        val TAG: String = TeacherPushLiveViewModel::class.java.simpleName
    }

    /**
     * Starts true and is cleared only by a successful pushStream; a failed openLiveRoom sets it
     * back to true.
     */
    val showError = MutableLiveData(true)
    val schedules = MutableLiveData<List<LiveScheduleDataObject>>()
    val micEnabled = MutableLiveData(false)
    val panelExpanded = MutableLiveData(true)

    private val _liveId = MutableLiveData(0)
    val liveId = _liveId
    private val _streamUrl = MutableLiveData("")
    val streamUrl = _streamUrl
    /**
     * Holds -1 whenever no countdown runs; otherwise it holds the whole seconds left, as written
     * by LiveCountDownTimer.
     */
    val countdown = MutableLiveData(-1)
    val liveStatus = MutableLiveData(false)
    private val _imGroupId = MutableLiveData("")
    val imGroupId = _imGroupId
    private val _streamName = MutableLiveData("")
    val streamName = _streamName
    private val _imUserId = MutableLiveData("")
    val imUserId = _imUserId
    val courseId: MutableLiveData<String> = MutableLiveData("")

    val onlineCount = MutableLiveData(0)
    /**
     * Filled only by a successful closeLiveRoom, falling back to 0 when the response has no value.
     */
    val liveTime = MutableLiveData(0)

    // State tracking
    private var busy = false   // 是否正在执行开关播过程中

    /**
     * Non-null only while a countdown runs; startCountDown refuses to start a second timer while
     * it is set, and onFinish or stopCountDown clears it.
     */
    private var countDownTimer: LiveCountDownTimer? = null
    /**
     * Holds the single online-count polling coroutine so that a restart or stop can cancel it.
     */
    private var pushJob: Job? = null
    private val oneDayMillis = 24 * 60 * 60 * 1000 // 一天的毫秒数

    fun refreshScheduleList() {
        getScheduleList()
    }

    /**
     * A null value counts as false, so the first toggle from null gives true.
     */
    fun togglePanel() {
        panelExpanded.value = !(panelExpanded.value ?: false)
    }

    /**
     * The list is replaced only on success; a failure leaves the old list and shows no message.
     */
    fun getScheduleList() {
        viewModelScope.launch {
            val resp = repo.getScheduledLiveList()
            if (resp.isSuccess) {
                schedules.value = resp.value as MutableList<LiveScheduleDataObject>?
            }
        }
    }

    /**
     * Runs on the IO dispatcher; any exception is caught and the call returns nothing and posts
     * nothing, so callers learn neither success nor failure.
     */
    fun share(courseId: String, sharePage: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val jsonObject: JSONObject = JSONObject().apply {
                        put("userId", UserCache.getInstance().userId.value)
                        put("courseId", courseId)
                        put("sharePage", sharePage)
                    }
                    RetrofitManager.instance.createService(
                        LivePlayApi::class.java
                    ).shareLive(jsonObject)
                } catch (e: Exception) {
                    RespDataJavaBeanError<Any>("share record failed")
                }
            }
        }
    }

    /**
     * A null schedule sends an empty courseId. The shared list is changed in place and then
     * reassigned to schedules, which makes observers fire again even though the instance is the
     * same.
     */
    fun deleteSchedule(schedule: LiveScheduleDataObject?) {
        viewModelScope.launch {
            loadingLiveData.value = true

            val result = repo.deleteSchedule(schedule?.courseId ?: "")
            if (result.isSuccess && result.value == true) {
                val list: MutableList<LiveScheduleDataObject>? = schedules.value as MutableList<LiveScheduleDataObject>?
                if (list != null) {
                    schedule?.let { list.remove(it) }
                }
                schedules.value = list ?: ArrayList()
            }

            loadingLiveData.value = false
        }
    }

    /**
     * busy is true from the moment an open or close request starts until its response is handled,
     * so repeated taps or a timer finish during that time are ignored.
     */
    fun toggleLiveRoom() {
        if (busy) {
            return
        }

        if (liveStatus.value == true) {
            closeLiveRoom()
        } else {
            openLiveRoom()
        }
    }

    /**
     * A null schedule requests liveId 0. On success the countdown starts, which opens the room by
     * itself after about three seconds; on failure the server message is shown, or a fixed text if
     * there is none.
     */
    fun pushStream(schedule: LiveScheduleDataObject?) {
        viewModelScope.launch {
            var result = repo.pushStream(schedule?.liveId ?: 0)
            if (result.isSuccessDataNotNull) {
                val dataObject = result.value as PushLiveStreamDataObject
                _liveId.value = dataObject.liveId
                _streamUrl.value = dataObject.streamUrl
                micEnabled.value = dataObject.enableMic == 1
                _imGroupId.value = dataObject.imGroupId
                _streamName.value = dataObject.streamName
                _imUserId.value = dataObject.imUserId
                courseId.value = schedule?.courseId

                showError.value = false
                loadingLiveData.value = false

                startCountDown()
            } else {
                loadingLiveData.value = false
                toastMessage.value = result.rsdesp ?: "获取推流地址失败，请联系李华"
            }
        }
    }



    /**
     * Cancelling an Android CountDownTimer stops onFinish from running, so a countdown stopped
     * here never opens the room.
     */
    fun stopCountDown() {
        if (countDownTimer == null) return

        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * @param startDelay 首次查询前的延迟
     */
    fun startFindOnlineMemberNum(groupId: String?, startDelay: Duration = Duration.ZERO) {
        // 群组id不能为空
        if (!groupId.isNullOrEmpty()) {
            // Only one poll loop runs at a time. A null or empty groupId skips this whole block,
            // which leaves any running poll untouched.
            pushJob?.cancel()
            pushJob = viewModelScope.launch {
                // The loop ends only when pushJob is cancelled, which the delay calls respond to.
                // With startDelay of 5 s, the first query goes out at 5 s and each later one about
                // 10 s after the last one returns.
                flow {
                    delay(startDelay)
                    // 每10秒查询一次在线人数
                    while (true) {
                        val result = repo.findOnlineMemberNum(groupId)
                        if (result.isSuccessDataNotNull) {
                            emit(result.value)
                        } else {
                            Log.e(TAG, result.error)
                            emit(null)
                        }
                        delay(
                            10.toDuration(
                                DurationUnit.SECONDS
                            )
                        )
                    }
                }.collect { count ->
                    Log.d(TAG, "startFindOnlineMemberNum count:$count")
                    // A failed query emits null, which is skipped here, so onlineCount keeps the
                    // last good count.
                    count?.let {
                        onlineCount.value = it
                    }
                }
            }
        }
    }

    /**
     * The job reference is kept, and a later start cancels it again, which has no effect on a job
     * that is already cancelled.
     */
    fun stopFindOnlineMemberNum() {
        pushJob?.cancel()
    }

    /**
     * The request is chosen from the current micEnabled. On success the local value is flipped
     * rather than read from the server, and onSuccess runs only in that case.
     */
    fun switchLinkMicEnable(onSuccess: (() -> Unit)?) {
        loadingLiveData.value = true
        viewModelScope.launch {
            var result: RespBase<*>

            if (micEnabled.value == true) {
                result = repo.switchLinkMicOff(_liveId.value ?: 0)
            } else {
                result = repo.switchLinkMicOn(_liveId.value ?: 0)
            }

            if (result.isSuccess) {
                micEnabled.value = !(micEnabled.value ?: false)
                onSuccess?.invoke()
            }

            loadingLiveData.value = false
        }
    }

    /**
     * busy and loading are set before launching, and both are cleared after the response whatever
     * its outcome.
     */
    private fun openLiveRoom() {
        loadingLiveData.value = true
        busy = true
        viewModelScope.launch {
            var result = repo.openLiveRoom(_liveId.value ?: 0)
            if (result.isSuccess) {
                liveStatus.value = true
            } else {
                liveStatus.value = false
                showError.value = true
                toastMessage.value = if (TextUtils.isEmpty(result.rsdesp)) "开启直播失败，请联系李华" else result.rsdesp
            }

            loadingLiveData.value = false
            busy = false
        }
    }

    /**
     * On failure liveStatus stays true, so the next toggle tries to close the room again.
     */
    private fun closeLiveRoom() {
        loadingLiveData.value = true
        busy = true
        viewModelScope.launch {
            var result = repo.closeLiveRoom(_liveId.value ?: 0)
            if (result.isSuccess) {
                liveStatus.value = false
                val value = result.value
                liveTime.value = value?.liveTime ?: 0
            }else{
                toastMessage.value = if (TextUtils.isEmpty(result.rsdesp)) "关闭直播失败，请联系李华" else result.rsdesp
            }

            loadingLiveData.value = false
            busy = false
        }
    }

    /**
     * A null startTime gives an empty string. Midnight today is built from the current date with
     * all time fields zeroed, and formatting uses the default time zone.
     */
    fun formatLiveTime(startTime: Long?): String {
        if (startTime == null) return ""
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val todayStart = Calendar.getInstance().apply {
            set(year, month, day, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val tomorrowStart = todayStart + oneDayMillis
        val dayAfterTomorrowStart = tomorrowStart + oneDayMillis

        // Each range ends one millisecond before the next day starts, so a start exactly at
        // tomorrowStart matches the second branch. For example, a start today at 14:30 gives "今天14:30 直播".
        return when {
            startTime in LongRange(
                todayStart,
                tomorrowStart - 1
            ) -> {
                "今天${SimpleDateFormat("HH:mm").format(startTime)} 直播"
            }

            // Anything before todayStart or from dayAfterTomorrowStart onward falls to the full
            // date, so a start yesterday at 09:00 prints its year, month, day and time.
            startTime in LongRange(
                tomorrowStart,
                dayAfterTomorrowStart - 1
            ) -> {
                "明天${SimpleDateFormat("HH:mm").format(startTime)} 直播"
            }

            else -> SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(startTime)
        }
    }

    /**
     * A second call while a countdown runs is ignored, so the room opens only once.
     */
    private fun startCountDown() {
        if (countDownTimer != null) return

        countDownTimer = LiveCountDownTimer()
        countDownTimer?.start()
    }

    /**
     * Runs 3000 ms with a tick each 1000 ms. Integer division floors the remaining time, so the +1
     * turns about 2999, 1999 and 999 ms into 3, 2 and 1.
     */
    inner class LiveCountDownTimer : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            countdown.value = (((millisUntilFinished.toInt()) / 1000) + 1)
        }

        override fun onFinish() {
            countdown.value = -1
            // The reference is cleared before toggling so a later pushStream can start a new
            // countdown. Because liveStatus is normally false here, the toggle opens the room,
            // unless busy makes it return.
            countDownTimer = null
            toggleLiveRoom()
        }
    }
}
