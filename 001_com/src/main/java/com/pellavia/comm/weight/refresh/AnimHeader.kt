/*
 * Supplies a SmartRefreshLayout pull-to-refresh header with a title and an icon that plays a
 * looping frame animation. The layout drives it through callbacks. State changes set the title and
 * mostly reset the icon to the first frame. onStartAnimator starts the animation, and onReleased
 * and onFinish stop it. After a successful refresh the icon shows the last frame, and the layout
 * holds the result for 500 ms before closing.
 */
package com.pellavia.comm.weight.refresh

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pellavia.comm.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class AnimHeader(val context: Context) : RefreshHeader {
    private val view: View = LayoutInflater.from(context).inflate(R.layout.view_list_header, null)
    private val refreshIconIv: ImageView = view.findViewById(R.id.refresh_icon_iv)
    private val refreshTitleTv: TextView = view.findViewById(R.id.refresh_title_tv)
    /**
     * Built lazily on the first start or stop; setOneShot(false) keeps it looping until stop is
     * called.
     */
    private val animation: FrameAnimator by lazy { FrameAnimator(refreshIconIv).apply { setOneShot(false) } }

    override fun getView(): View {
        return view
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Reset to the first frame so each run starts from the same image.
        refreshIconIv.setImageResource(AnimFrames.frameSet.instance.frames[0])
        animation.start()
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        refreshIconIv.setImageResource(AnimFrames.frameSet.instance.frames[0])
        animation.stop()
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // None and PullDownToRefresh reset the icon and stop the animation. ReleaseToRefresh and
        // Refreshing only change the title, so a running animation keeps playing. Other states
        // reset the title and icon but leave the animation running.
        when (newState) {
            RefreshState.None -> {
                refreshTitleTv.setText(R.string.pull_down_to_refresh)
                refreshIconIv.setImageResource(AnimFrames.frameSet.instance.frames[0])
                animation.stop()
            }
            RefreshState.PullDownToRefresh -> {
                refreshTitleTv.setText(R.string.pull_down_to_refresh)
                refreshIconIv.setImageResource(AnimFrames.frameSet.instance.frames[0])
                animation.stop()
            }
            RefreshState.ReleaseToRefresh -> {
                refreshTitleTv.setText(R.string.release_to_refresh)
            }
            RefreshState.Refreshing -> {
                refreshTitleTv.setText(R.string.refreshing)
            }
            else -> {
                refreshTitleTv.setText(R.string.pull_down_to_refresh)
                refreshIconIv.setImageResource(AnimFrames.frameSet.instance.frames[0])
            }
        }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate moves the header along with the content instead of stretching it.
        return SpinnerStyle.Translate
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Stopped before the result icon is set so the animator cannot overwrite it. On failure,
        // the icon keeps whatever frame it was showing when it stopped.
        animation.stop()
        if (success) {
            refreshTitleTv.setText(R.string.refresh_complete)
            refreshIconIv.setImageResource(AnimFrames.frameSet.instance.frames[AnimFrames.frameSet.instance.frames.size - 1])
        } else {
            refreshTitleTv.setText(R.string.refresh_error)
        }
        // SmartRefreshLayout waits this many milliseconds before closing the header, so the result
        // text stays visible.
        return 500
    }

    /** 不支持自动展开 */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
