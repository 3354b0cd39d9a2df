/*
 * After the base start, this playback panel hides the float layout's teacher info, teacher titles,
 * content, bottom functions and highlight-video label.
 */
package com.zenvetia.applogic.player

import android.view.View

class FloatLayoutPresenter(fragment: LivePlayFragment) :
    PlaybackPanel(fragment) {
    override fun start() {
        super.start()
        // INVISIBLE, unlike the GONE views below, keeps the teacher-info block's space in the
        // layout.
        binding.layoutFloat.clTeacherInfo.visibility = View.INVISIBLE
        binding.layoutFloat.tvTeacherTitle.visibility = View.GONE
        binding.layoutFloat.ivTeacherTitle.visibility = View.GONE
        binding.layoutFloat.clContent.visibility = View.GONE
        binding.layoutFloat.clBottomFunction.visibility = View.GONE
        binding.layoutFloat.tvWonderfulVideo.visibility = View.GONE
    }
}
