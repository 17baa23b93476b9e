// Stand-in for GSYVideoPlayer's video manager (com.shuyu.gsyvideoplayer), not served by the registries:
// keeps the player that is playing now and releases it.
package com.shuyu.gsyvideoplayer

class GSYVideoManager private constructor() {

    /** What a player registers to be stopped when the videos are released. */
    var listener: (() -> Unit)? = null

    fun releaseMediaPlayer() {
        listener?.invoke()
        listener = null
    }

    companion object {
        private val manager = GSYVideoManager()

        @JvmStatic
        fun instance(): GSYVideoManager = manager

        @JvmStatic
        fun releaseAllVideos() = manager.releaseMediaPlayer()
    }
}
