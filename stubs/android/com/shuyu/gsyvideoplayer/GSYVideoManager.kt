// Stand-in for GSYVideoPlayer's video manager (com.shuyu.gsyvideoplayer), not served by the registries:
// keeps the player that is playing now and pauses, resumes and releases it.
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class GSYVideoManager private constructor() {

    /** The player that is playing now: it is stopped when the videos are released. */
    var listener: StandardGSYVideoPlayer? = null

    fun releaseMediaPlayer() {
        listener?.release()
        listener = null
    }

    companion object {
        private val manager = GSYVideoManager()

        @JvmStatic
        fun instance(): GSYVideoManager = manager

        @JvmStatic
        fun releaseAllVideos() = manager.releaseMediaPlayer()

        @JvmStatic
        fun onPause() {
            manager.listener?.onVideoPause()
        }

        @JvmStatic
        fun onResume() {
            manager.listener?.onVideoResume()
        }
    }
}
