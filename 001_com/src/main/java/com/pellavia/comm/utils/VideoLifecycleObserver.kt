package com.pellavia.comm.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 视频随页面的生命周期暂停、继续，页面销毁时释放
 */
@Suppress("DEPRECATION")
interface VideoLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onVideoDestroy() = GSYVideoManager.releaseAllVideos()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onVideoPause() = GSYVideoManager.onPause()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onVideoResume() = GSYVideoManager.onResume()
}
