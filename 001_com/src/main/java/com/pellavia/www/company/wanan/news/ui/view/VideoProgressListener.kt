package com.pellavia.www.company.wanan.news.ui.view

import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.isVisible
import com.pellavia.www.company.wanan.news.databinding.FragVideoPageBinding

import unnamed.VideoProgressCache
import unnamed.VideoSeekListener

class VideoProgressListener(
    private val binding: FragVideoPageBinding, private val entity: NewsEntity
) : VideoSeekListener {

    /**
     * The more panel is hidden while seeking and shown again on cancel or end.
     */
    override fun onSeekCancel() {
        var v = binding.moreCl
        isVisible(v, true)
    }

    override fun onSeeking(position: Long, duration: Long) {
        var v = binding.moreCl
        isVisible(v, false)
    }

    override fun onSeekEnd(progress: Long) {
        var p = progress
        // A negative seek result is clamped to zero so the cache, seek bar and player never
        // receive a position before the start.
        if (p < 0) p = 0
        VideoProgressCache.setVideoProgress(entity.videoUrl, p)
        binding.run {
            seekBar.updatePosition(p)
            // State 2 is the only case that seeks in place; any other state restarts playback
            // through startPlayLogic.
            if (videoPlayer.currentState == 2) {
                videoPlayer.seekTo(p)
            } else {
                videoPlayer.startPlayLogic()
            }
            var v = moreCl
            isVisible(v, true)
        }
    }
}
