/*
 * Drives recorded-video playback inside LivePlayFragment. start shows the playback bar, attaches a
 * lazily built VideoPlayer to the video view, and wires the play button, seek bar and highlights
 * dialog. Player progress events refresh the bar and time labels. A seeking flag and a 500 ms
 * window keep those updates from fighting the user's drag.
 */
package com.zenvetia.applogic.player

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import res.DrawableRes
import com.zenvetia.applogic.player.entity.WonderfulInfo
import java.util.Locale
import kotlin.math.abs

open class PlaybackPanel(val fragment: LivePlayFragment) : PlayerController() {

    val binding = fragment.binding

    /**
     * Built on first use with the fragment's context; requireContext throws if the fragment is not
     * attached at that moment.
     */
    private val player by lazy {
        VideoPlayer(fragment.requireContext())
    }

    /**
     * True from touch-down to release on the seek bar; updateProgress ignores player events in
     * between.
     */
    private var seeking = false
    /**
     * Wall-clock ms of the last bar refresh or seek release, used to rate-limit progress updates.
     */
    private var lastSeekTime = 0L

    private fun updatePlayIcon(isPlaying: Boolean) {
        binding.layoutFloat.ivPlay.setImageResource(if (isPlaying) DrawableRes.playback_play_icon else DrawableRes.playback_pause_icon)
    }

    private fun seekPlayer(seconds: Int) {
        player.seekTo(seconds)
    }

    /**
     * Seconds feed the labels and milliseconds feed the bar, whose max is also set in ms. For
     * example, 65000 of 180000 ms puts the thumb at about 36% and shows 01:05 / 03:00.
     */
    private fun updateProgress(bundle: Bundle) {
        if (seeking) return
        val progressSec = bundle.getInt("EVT_PLAY_PROGRESS")
        val maxSec = bundle.getInt("EVT_PLAY_DURATION")
        val progressMs = bundle.getInt("EVT_PLAY_PROGRESS_MS")
        val maxMs = bundle.getInt("EVT_PLAY_DURATION_MS")

        val timestamp = System.currentTimeMillis()
        // Drops events within 500 ms of the last refresh or seek release. The bar updates at most
        // about twice a second, and an event sent before a seek cannot snap the thumb back.
        if (abs(timestamp - lastSeekTime) < 500L) {
            return
        }
        lastSeekTime = timestamp

        binding.layoutFloat.seekBar.setMax(maxMs)
        binding.layoutFloat.seekBar.setProgress(progressMs)

        updateTimeText(progressSec, maxSec)
    }

    private fun updateTimeText(progress: Int, maxProgress: Int) {
        // Minutes are not capped at 59, so 125 s shows 02:05 and 3725 s shows 62:05.
        val progressText = "%02d:%02d".format(Locale.CHINA, progress / 60, progress % 60)
        val maxText = "%02d:%02d".format(Locale.CHINA, maxProgress / 60, maxProgress % 60)

        binding.layoutFloat.tvProgress.text = progressText
        binding.layoutFloat.tvDuration.text = maxText
    }

    private fun setupListeners() {
        player.attachView(binding.txVideoView)

        player.setPlayListener(object : VideoPlayer.PlayListener {
            override fun onProgress(bundle: Bundle) {
                if (fragment.isAdded) {
                    updateProgress(bundle)
                }
            }
        })

        binding.layoutFloat.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Bar values are ms, so both are divided by 1000 for the labels. fromUser is
                // ignored, so programmatic setProgress also rewrites the labels.
                updateTimeText(progress / 1000, seekBar.max / 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Whole seconds only: a release at 65999 ms seeks to 65 s.
                seekPlayer(seekBar.progress / 1000)
                lastSeekTime = System.currentTimeMillis()
                seeking = false
            }
        })
    }

    override fun start() {
        binding.layoutFloat.tvPlayback.visibility = View.VISIBLE
        binding.layoutFloat.clPlayback.visibility = View.VISIBLE

        setupListeners()

        binding.layoutFloat.ivPlay.setOnClickListener {
            if (player.isPlaying()) {
                updatePlayIcon(false)
                player.pause()
            } else {
                updatePlayIcon(true)
                player.resume()
            }
        }

        binding.layoutFloat.tvWonderfulVideo.setOnClickListener {
            // A null or empty highlight list leaves the click with no effect.
            val highlights = fragment.getWonderfulList()?.toMutableList() as? ArrayList<WonderfulInfo>
            if (!highlights.isNullOrEmpty()) {
                PlaybackWonderfulTimeDialog.newInstance(highlights)
                    .setClickListener {
                        // The highlight's time goes unchanged to player.seekTo, the same call the
                        // seek bar release feeds with whole seconds.
                        seekPlayer(it.time)
                    }
                    .showNow(fragment.childFragmentManager, "")
            }
        }
    }

    override fun stop() {
        updatePlayIcon(false)
        player.pause()
    }

    override fun pause() {
        player.stop()
    }

    override fun resume() {

    }

    /**
     * The icon is switched before the url is handed to the player.
     */
    override fun setPlayUrl(url: String) {
        updatePlayIcon(true)
        player.setUrl(url)
    }
}
