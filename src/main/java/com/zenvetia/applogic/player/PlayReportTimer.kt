/*
 * Reports watch progress for one course through LivePlayViewModel.recordWatchProgress on a
 * java.util.Timer thread. startReporting begins the reports, and stopReporting sends a final one
 * and stops the timer.
 */
package com.zenvetia.applogic.player

import java.util.Timer
import java.util.TimerTask

class PlayReportTimer(val viewModel: LivePlayViewModel) {
    private val reportIntervalMillis = 30000L
    private var timer: Timer? = null
    private var courseId: String = "0"
    private var videoPosition: Int = 0
    private var videoDuration: Int = 0
    fun startReporting(courseId: String, videoPosition: Int, videoDuration: Int) {
        this.courseId = courseId
        this.videoPosition = videoPosition
        this.videoDuration = videoDuration
        // Cancelling any earlier timer first stops a restart from leaving two timers reporting.
        timer?.cancel()
        // With delay 0 and period 30000 ms, the first report is sent at once and then every 30 s,
        // each with the values passed to this call.
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    viewModel.recordWatchProgress(courseId, videoPosition, videoDuration)
                }
            }, 0, reportIntervalMillis)
        }
    }

    fun stopReporting() {
        viewModel.recordWatchProgress(courseId, videoPosition, videoDuration)
        timer?.cancel()
        timer = null
    }
}
