/*
 * Handles seek gestures for a video page. The moreCl panel is hidden while seeking and shown again
 * when the seek is cancelled or released. On release, the position is saved through VideoProxy
 * under the entity's videoUrl and moved onto the seek bar.
 */
package com.pellavia.www.company.wanan.news.ui.view

import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.isVisible
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.www.company.wanan.news.databinding.FragVideoPageBinding
import unnamed.VideoSeekListener

class VideoProgressListener(
    private val binding: FragVideoPageBinding, private val entity: NewsEntity
) : VideoSeekListener {

    override fun onSeekCancel() {
        isVisible(binding.moreCl, true)
    }

    override fun onSeeking(position: Long, duration: Long) {
        isVisible(binding.moreCl, false)
    }

    override fun onSeekEnd(progress: Long) {
        var p = progress
        // Negative progress is clamped, so -300 is saved and applied as 0.
        if (p < 0) p = 0
        VideoProxy.setVideoProgress(entity.videoUrl, p)
        binding.run {
            seekBar.updatePosition(p)
            // seekTo is used only when the player's currentState is 2; in any other state,
            // startPlayLogic is called instead.
            if (videoPlayer.currentState == 2) {
                videoPlayer.seekTo(p)
            } else {
                videoPlayer.startPlayLogic()
            }
            isVisible(moreCl, true)
        }
    }
}
