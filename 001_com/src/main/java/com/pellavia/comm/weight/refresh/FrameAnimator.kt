package com.pellavia.comm.weight.refresh

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.blankj.utilcode.util.Utils
import com.pellavia.comm.Constants
import unnamed.ConfigManager

/**
 * 逐帧播放加载动画
 */
class FrameAnimator(private val imageView: ImageView) {
    private val handler = Handler(Looper.getMainLooper())
    private var oneShot = true
    private var index = 0
    private var running = false

    private val next = object : Runnable {
        override fun run() {
            val frames = AnimFrames.frameSet.instance.frames
            imageView.setImageResource(frames[index])
            index++
            if (index == frames.size) {
                if (oneShot) {
                    running = false
                    return
                }
                index = 0
            }
            handler.postDelayed(this, FRAME_MILLIS)
        }
    }

    fun setOneShot(oneShot: Boolean) {
        this.oneShot = oneShot
    }

    fun start() {
        if (running) return
        running = true
        index = 0
        handler.post(next)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(next)
    }

    private companion object {
        const val FRAME_MILLIS = 50L
    }
}

/**
 * 加载动画的帧：Constants 中按名称列出的 drawable，夜间模式时用夜间皮肤的帧
 */
class AnimFrames private constructor(val frames: IntArray) {

    class FrameSet(val instance: AnimFrames)

    companion object {
        private val day by lazy { frameSet(Constants.LOADING_IMAGES) }
        private val night by lazy { frameSet(Constants.LOADING_NIGHT_IMAGES) }

        val frameSet: FrameSet get() = if (ConfigManager.night) night else day

        private fun frameSet(names: Array<String>): FrameSet {
            val app = Utils.getApp()
            return FrameSet(AnimFrames(names.map { app.resources.getIdentifier(it, "drawable", app.packageName) }.toIntArray()))
        }
    }
}
