/*
 * Full-screen video screen built on a GSY video player. initView sets up the player with url and
 * title, wires throttled back and fullscreen buttons, optionally forces landscape, seeks to a
 * stored position and starts playback. The public isFullScreen, url and title fields are read in
 * initView, so they must be set before it runs. Back presses and the fullscreen button share one
 * path: when OrientationUtils reports screenType 0, back becomes a fullscreen-button click, which
 * either finishes the activity or switches orientation. The lazily created OrientationUtils is
 * shared with the fullscreen listener and released in onDestroy.
 */
package com.pellavia.comm.ui

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.pellavia.comm.R
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.databinding.ActivityPlayBinding
import com.pellavia.comm.isVisible
import com.pellavia.comm.utils.VideoLifecycleObserver
import com.pellavia.comm.utils.VideoProxy
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.blankj.utilcode.util.ScreenUtils

class PlayerActivity : BaseActivity<ActivityPlayBinding>(), VideoLifecycleObserver {

    /**
     * 是否传入横屏
     */
    @JvmField
    var isFullScreen = false

    /**
     * 播放视频的url
     */
    @JvmField
    var url: String = ""

    /**
     * 播放视频的标题
     */
    @JvmField
    var title: String = ""

    /**
     * 设备方向
     */
    internal val orientationUtils by lazy {
        // Built on first access from binding.videoPlayer, so it must not be touched before the
        // binding exists; the fullscreen listener reaches it through this internal property.
        OrientationUtils(this, binding.videoPlayer)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarColorInt(navigationBarColor)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fullScreen(true)
            .statusBarDarkFont(false)
            .apply { findViewById<View>(R.id.status_bar_view)?.apply(::statusBarView) }
            .init()
    }

    override fun initView() {
        binding.videoPlayer.run {
            setUp(url, true, title)
            titleTextView.visibility = View.VISIBLE
            backButton.visibility = View.VISIBLE
            fullscreenButton.setOnClickListener(
                ThrottledFullscreenClickListener(
                    fullscreenButton,
                    800,
                    this@PlayerActivity
                )
            )
            if (isFullScreen) {
                ScreenUtils.setLandscape(this@PlayerActivity)
            }
            setIsTouchWiget(true)
            //关闭
            backButton.setOnClickListener(
                ThrottledBackClickListener(
                    backButton,
                    800,
                    this@PlayerActivity
                )
            )
            // The start offset is set before startPlayLogic, so playback begins at the position
            // VideoProxy returns for this url.
            setSeekOnStart(VideoProxy.getVideoProgress(url))
            startPlayLogic()
        }
    }

    override fun initData() {

    }

    override fun onBackPressed() {
        if (orientationUtils.screenType == 0) {
            // performClick goes through the fullscreen listener, so its 800 ms throttle applies.
            // With isFullScreen true this finishes the activity; otherwise it switches
            // orientation, and the back press is consumed either way.
            binding.videoPlayer.fullscreenButton.performClick(); return
        }
        binding.videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //竖屏时才显示状态栏占位
        findViewById<View>(R.id.status_bar_view)?.isVisible(ScreenUtils.isPortrait())
    }

    override fun onDestroy() {
        orientationUtils.releaseListener()
        super.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onVideoDestroy() {
        super.onVideoDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onVideoPause() {
        super.onVideoPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onVideoResume() {
        super.onVideoResume()
    }
}
