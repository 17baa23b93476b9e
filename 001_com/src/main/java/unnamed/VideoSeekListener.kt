/*
 * Forwards user drags on a SeekBar to a VideoSeekListener: positions while dragging, then the
 * final progress, or a cancel when the drag ends where it began. The bar stores the progress at
 * touch start and compares it on release. updatePosition moves the thumb without reporting
 * anything, because only changes with fromUser set are forwarded.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/** 视频进度条的拖动：位置、进度为毫秒 */
interface VideoSeekListener {
    fun onSeekCancel()

    fun onSeeking(position: Long, duration: Long)

    fun onSeekEnd(progress: Long)
}

/**
 * 视频页的进度条：拖动时报告位置，松开时报告新的进度，进度没变时算取消
 */
class VideoSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {
    var seekListener: VideoSeekListener? = null
    private var start = 0

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                start = progress
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) seekListener?.onSeeking(progress.toLong(), max.toLong())
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // For example, a touch at 3000 released at 3000 calls onSeekCancel, while a
                // release at 4500 calls onSeekEnd(4500).
                if (progress == start) seekListener?.onSeekCancel() else seekListener?.onSeekEnd(progress.toLong())
            }
        })
    }

    fun updatePosition(position: Long) {
        progress = position.toInt()
    }
}
