/*
 * Shows one article or video by contentId. The details response sets up the optional video player,
 * renders the title and body as HTML in the web view, and adds a share button to the toolbar when
 * share data exists. It then loads the first page of comments. The web view's parent frame is the
 * header of the comments adapter, so the article scrolls together with the comments. The collect
 * flag comes from the details and from CollectWorker's live data, and the like flag is kept
 * locally; both are handed to the share dialog. Video progress is saved on pause and used as the
 * seek start.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseWebActivity
import com.pellavia.comm.isVisible
import com.pellavia.comm.singleClick
import com.pellavia.comm.utils.ShareProxy
import com.pellavia.comm.utils.VideoLifecycleObserver
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.comm.works.CollectWorker
import com.pellavia.comm.works.DiggWorker
import com.pellavia.comm.works.ReportWorker
import com.pellavia.www.company.wanan.news.databinding.ActNewsDetailsBinding
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import com.therouter.TheRouter
import unnamed.ConfigManager
import unnamed.apiState
import unnamed.loadHtml
import unnamed.toast

/**
 * 新闻详情：正文网页或视频，下面是评论；标题栏分享，含收藏、点赞和举报
 */
class NewsDetailsActivity : BaseWebActivity<ActNewsDetailsBinding>(), VideoLifecycleObserver {
    /**
     * Chooses the video or article details request and whether the player is visible.
     */
    @JvmField
    var isVideo = false

    @JvmField
    var isNeedAutoPlay = false

    /** 打开后滚到的评论 */
    @JvmField
    var commentId = 0

    @JvmField
    var contentId = 0

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private val mShareProxy by lazy { ShareProxy(this) }
    private val webParent by lazy { FrameLayout(this) }
    /**
     * Created in initView; the details observer in initData uses it, so initView must run first.
     */
    private lateinit var comments: CommentsProxy
    private var isCollect = false
    private var digg = false

    /**
     * The same frame is added as the header of the comments adapter in initView.
     */
    override fun getWebParent(): ViewGroup = webParent

    override fun isTitle() = false

    override fun initView() {
        // The channelId is not known yet; it is filled in from the details before load(1).
        comments = CommentsProxy(this, mModel, binding.comments, contentId, 0, commentId)
        comments.adapter.addHeaderView(webParent)
        binding.videoPlayer.isVisible(isVideo)
    }

    override fun initData() {
        mModel.getNewsDetailsLiveData.observeInActivity(this) { details ->
            comments.channelId = details.channelId ?: 0
            isCollect = details.isCollect
            if (isVideo) binding.videoPlayer.run {
                setUp(details.videoUrl.orEmpty(), true, details.title.orEmpty())
                // Starts from the progress onVideoPause saved for this URL.
                setSeekOnStart(VideoProxy.getVideoProgress(details.videoUrl))
                // Without auto play, playback starts only when the player is clicked.
                if (isNeedAutoPlay) startPlayLogic() else singleClick { startPlayLogic() }
            }
            // The title is placed as an h3 above the body, and missing fields become empty text.
            mWebProxy.mAgentWeb.loadHtml("<h3>${details.title.orEmpty()}</h3>${details.content.orEmpty()}")
            details.shareEntity?.let { share -> setToolBartMenuImage { showShare(share) } }
            comments.load(1)
        }
        mModel.getNewsDetailsLiveData.state.observeInActivity(this) { it.apiState(error = { msg, _ -> toast(msg) }) }
        // Keeps isCollect in step with collect actions finished by the worker, so the next share
        // dialog shows the current state.
        CollectWorker.liveData(this, this, "$contentId") { isCollect = it }
        mModel.getNewsDetails(isVideo, contentId)
    }

    /**
     * digg starts false each time the screen opens, and only the dialog's callback changes it.
     */
    private fun showShare(share: com.pellavia.comm.utils.ShareEntity) = mShareProxy.showShareDialog(share, digg, isCollect,
        shareCallback = { _, d ->
            digg = d
            DiggWorker.startPostDigg(this, "$contentId")
        },
        onCollect = {
            if (ConfigManager.isLogin()) CollectWorker.startCollect(this, isCollect, "$contentId", 1)
            else TheRouter.build("/mine/login").navigation()
        },
        onReport = { ReportWorker.startPostReport(this, it, "$contentId", type = 1) })

    @Suppress("DEPRECATION")
    override fun onVideoPause() {
        binding.videoPlayer.run {
            // Stores the current position under originUrl so that setSeekOnStart can resume there
            // the next time the video is opened.
            VideoProxy.setVideoProgress(originUrl, currentPositionWhenPlaying)
            onVideoPause()
        }
    }

    override fun onVideoResume() = binding.videoPlayer.onVideoResume()
}
