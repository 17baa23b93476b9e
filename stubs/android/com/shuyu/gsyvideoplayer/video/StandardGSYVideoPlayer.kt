// Stand-in for GSYVideoPlayer's player view (com.shuyu.gsyvideoplayer), not served by the registries: keeps the
// stream it was set up with and whether it plays; GSYVideoManager.releaseAllVideos() stops it. setShowTop,
// setRecordProgress and loadCoverImage are the members the app's own player on top of it adds.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.shuyu.gsyvideoplayer.GSYVideoManager

open class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val backButton = ImageView(context).also { addView(it) }

    var url: String? = null
        private set

    var currentState = CURRENT_STATE_NORMAL
        private set

    fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        this.url = url
        currentState = CURRENT_STATE_NORMAL
        return true
    }

    fun startPlayLogic() {
        GSYVideoManager.releaseAllVideos()
        GSYVideoManager.instance().listener = { currentState = CURRENT_STATE_NORMAL }
        currentState = CURRENT_STATE_PLAYING
    }

    fun setAutoFullWithSize(autoFull: Boolean) {}

    fun setReleaseWhenLossAudio(release: Boolean) {}

    fun setShowFullAnimation(show: Boolean) {}

    fun setIsTouchWiget(touch: Boolean) {}

    fun setShowTop(show: Boolean) {}

    fun setRecordProgress(record: Boolean) {}

    fun loadCoverImage(@DrawableRes res: Int) = setBackgroundResource(res)

    companion object {
        const val CURRENT_STATE_NORMAL = 0
        const val CURRENT_STATE_PLAYING = 2
    }
}
