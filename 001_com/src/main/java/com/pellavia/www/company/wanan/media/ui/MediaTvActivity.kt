/*
 * Shows a list of TV entries fetched through MediaViewModel and plays the one picked. initData
 * registers observers on tvListLiveData and its state, then requests the list with type and
 * channelId. The data observer fills MediaTvAdapter and selects the first entry. select is the
 * only path to playback: it releases running videos, sets up g with the entry's URL and name,
 * starts it and moves the isSelect flag the adapter draws from.
 */
package com.pellavia.www.company.wanan.media.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ktx.immersionBar
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.utils.VideoLifecycleObserver
import com.pellavia.www.company.wanan.media.R
import com.pellavia.www.company.wanan.media.databinding.ActMediaTvBinding
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import unnamed.apiState
import unnamed.toast

class MediaTvActivity : BaseActivity<ActMediaTvBinding>(), VideoLifecycleObserver {

    /**
     * Sent with type on the first request and on every retry, so it must be set before initData
     * runs.
     */
    @JvmField
    var channelId: Int = 0

    @JvmField
    var type: Int = 5

    /**
     * Public because ThrottleClickListener calls getMediaTvList on it for retries.
     */
    val mMediaModel by lazy {
        ViewModelProvider(this).get(MediaViewModel::class.java)
    }

    private val mAdapter: MediaTvAdapter by lazy {
        MediaTvAdapter()
    }

    override fun initImmersionBar() {
        immersionBar {
            navigationBarColorInt(navigationBarColor)
            statusBarDarkFont(false)
            hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
        }
    }

    override fun initView() {
        binding {
            // The status bar is hidden, so e is pushed down by that bar's height.
            e.updateLayoutParams<FrameLayout.LayoutParams> {
                topMargin = ImmersionBar.getStatusBarHeight(this@MediaTvActivity)
            }

            g.setAutoFullWithSize(true)
            g.setReleaseWhenLossAudio(false)
            g.setShowFullAnimation(false)
            g.setIsTouchWiget(false)
            g.setShowTop(false)
            g.setRecordProgress(false)
            g.loadCoverImage(R.drawable.default_pic_of_video)
            g.backButton.visibility = View.GONE

            // Stays disabled until select enables it, so g does not react before any entry is
            // chosen.
            g.isEnabled = false

            // Retry loading the list from the error view
            b.getView(1)?.let {
                // Clicks closer together than 800 ms are ignored, so repeated taps do not stack
                // requests.
                it.setOnClickListener(ThrottleClickListener(it, 800, this@MediaTvActivity))
            }

            c.layoutManager = LinearLayoutManager(this@MediaTvActivity)
            c.adapter = mAdapter

            mAdapter.setOnItemClickListener { _, _, position ->
                select(position)
            }

            // Transparent dividers, including one after the last row, only add spacing between
            // rows.
            this@MediaTvActivity.dividerBuilder()
                .color(Color.TRANSPARENT)
                .size(16, 1)
                .showLastDivider()
                .build()
                .addTo(binding.c)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun select(position: Int) {
        // Stops any earlier video before the new one is set up, so two never play at once.
        GSYVideoManager.releaseAllVideos()

        binding.g.isEnabled = true

        val item = mAdapter.getItem(position)
        binding.g.setUp(item.live_url, false, item.live_name)

        setToolBartTitle(item.live_name ?: "", R.color.night_white)

        //starPlay
        binding.g.startPlayLogic()

        // Every flag is cleared first, so exactly one row is marked even if another row was
        // selected before.
        mAdapter.data.forEach {
            it.isSelect = false
        }
        mAdapter.data[position].isSelect = true
        // A full refresh is needed because both the old and the new selected row must redraw.
        mAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        mMediaModel.apply {

            // State 3 shows while loading; an error shows a toast and state 1, whose view has the
            // retry listener.
            tvListLiveData.state.observeInActivity(this@MediaTvActivity, {
                it.apiState(loading = {
                    showStateView(3)
                }, error = { s, _ ->
                    toast(s)
                    showStateView(1)
                })
            })

            // An empty list selects nothing but still switches to state 0.
            tvListLiveData.observeInActivity(this@MediaTvActivity, {
                mAdapter.setList(it)
                if (it.isNotEmpty()) {
                    select(0)
                }

                showStateView(0)
            })

            // Sent after both observers are registered, so the loading state and the result reach
            // them.
            getMediaTvList(type, channelId)
        }
    }

    private fun showStateView(state: Int) {
        binding.b.setViewState(state)
    }

    /**
     * Each of these forwards its lifecycle event to the default in VideoLifecycleObserver.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onVideoDestroy() {
        super<VideoLifecycleObserver>.onVideoDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onVideoPause() {
        super<VideoLifecycleObserver>.onVideoPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onVideoResume() {
        super<VideoLifecycleObserver>.onVideoResume()
    }

}
