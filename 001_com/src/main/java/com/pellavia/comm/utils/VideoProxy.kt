package com.pellavia.comm.utils

/**
 * 视频的播放进度，每个网址一份：再次播放同一网址时从这里接着播
 */
object VideoProxy {
    private val progress = HashMap<String, Long>()

    fun setVideoProgress(url: String?, progress: Long) {
        url?.let { this.progress[it] = progress }
    }

    fun getVideoProgress(url: String?): Long = progress[url] ?: 0
}
