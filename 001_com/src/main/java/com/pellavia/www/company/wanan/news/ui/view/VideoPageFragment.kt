/*
 * Plays one video of the vertical pager. initView binds the player, title, like count, seek bar
 * and click handlers from entity, and the lifecycle drives playback. onPause stores the position
 * under the video's origin URL through VideoProxy, and onResume reads it back, so a page swiped
 * away and back again starts where it stopped.
 */
package com.pellavia.www.company.wanan.news.ui.view

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.entity.VideoStatistics
import com.pellavia.comm.singleClick
import com.pellavia.comm.utils.ShareProxy
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.www.company.wanan.news.databinding.FragVideoPageBinding

/**
 * 竖视频的一页：在屏幕上时播放（开播时发出 VIDEO_PLAY 计点击），离开时暂停并记下进度；全屏播放、评论、分享（含点赞、举报）
 */
class VideoPageFragment : BaseFragment<FragVideoPageBinding>() {
    /** 边播边缓存 */
    @JvmField
    var isCache = false

    @JvmField
    var entity: NewsEntity? = null

    var commentDialogFragment: CommentDialogFragment? = null
    val mShareProxy by lazy { ShareProxy(requireActivity()) }
    var digg = false
    /**
     * Local like count, seeded from diggCount and raised only by addPraise; it is not read again
     * from the server.
     */
    private var praise = 0

    override fun initView() {
        // Without an entity nothing is bound and the player is never set up.
        val item = entity ?: return
        binding.run {
            videoPlayer.setUp(item.videoUrl.orEmpty(), isCache, item.title.orEmpty())
            videoPlayer.fullscreenButton.singleClick { PerformClickAction(this)() }
            titleTv.text = item.title
            praise = item.diggCount ?: 0
            praiseTv.text = "$praise"
            seekBar.seekListener = VideoProgressListener(this, item)
            // Each of the three click handlers receives its view, 800 and this fragment.
            clickTarget.setOnClickListener(PlayVideoClickListener(clickTarget, 800, this@VideoPageFragment))
            commentLy.setOnClickListener(CommentClickListener(commentLy, 800, this@VideoPageFragment))
            shareLy.setOnClickListener(ShareClickListener(shareLy, 800, this@VideoPageFragment))
        }
    }

    override fun initData() {
    }

    /** 点赞后赞数加一 */
    fun addPraise() {
        binding.praiseTv.text = "${++praise}"
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.run {
            // When currentState is 5, the existing playback continues; in any other state the
            // player seeks to the saved progress, starts, and posts VIDEO_PLAY with the item's
            // contentid and channelId, so every fresh start is reported again.
            if (currentState == 5) onVideoResume() else {
                setSeekOnStart(VideoProxy.getVideoProgress(originUrl))
                startPlayLogic()
                LiveEventBus.get("VIDEO_PLAY", VideoStatistics::class.java).post(VideoStatistics(entity?.contentid, entity?.channelId))
            }
        }
    }

    override fun onPause() {
        binding.videoPlayer.run {
            // The position is read before onVideoPause and saved before super.onPause().
            VideoProxy.setVideoProgress(originUrl, currentPositionWhenPlaying)
            onVideoPause()
        }
        super.onPause()
    }
}
