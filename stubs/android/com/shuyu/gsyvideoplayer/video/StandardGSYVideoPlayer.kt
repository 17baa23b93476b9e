// Stand-in for GSYVideoPlayer's standard player view (com.shuyu.gsyvideoplayer), not served by the registries:
// holds the url, title and position; playing registers with GSYVideoManager, which pauses, resumes and stops it.
// setShowTop, setRecordProgress and loadCoverImage are the members the app's own player on top of it adds.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.shuyu.gsyvideoplayer.GSYVideoManager

open class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val titleTextView = TextView(context).also(::addView)
    val backButton = ImageView(context).also(::addView)
    val fullscreenButton = ImageView(context).also(::addView)

    var originUrl: String? = null
        private set

    /** 0 未播放，2 播放中，5 暂停 */
    var currentState = 0
        private set

    var currentPositionWhenPlaying = 0L
        private set

    private var seekOnStart = 0L

    fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        originUrl = url
        titleTextView.text = title
        return true
    }

    fun setIsTouchWiget(touch: Boolean) {}

    fun setAutoFullWithSize(autoFull: Boolean) {}

    fun setReleaseWhenLossAudio(release: Boolean) {}

    fun setShowFullAnimation(show: Boolean) {}

    fun setShowTop(show: Boolean) {}

    fun setRecordProgress(record: Boolean) {}

    fun loadCoverImage(@DrawableRes res: Int) = setBackgroundResource(res)

    fun setSeekOnStart(position: Long) {
        seekOnStart = position
    }

    fun setVideoAllCallBack(callBack: Any?) {}

    /**
     * No media plays in this stub: starting jumps to the seek position and goes straight to
     * playing (2), without GSYVideoPlayer's preparing state (1).
     */
    fun startPlayLogic() {
        currentPositionWhenPlaying = seekOnStart
        currentState = 2
        GSYVideoManager.instance().listener = this
    }

    fun seekTo(position: Long) {
        currentPositionWhenPlaying = position
    }

    fun onVideoPause() {
        if (currentState == 2) currentState = 5
    }

    fun onVideoResume() {
        if (currentState == 5) currentState = 2
    }

    fun release() {
        currentState = 0
    }
}
