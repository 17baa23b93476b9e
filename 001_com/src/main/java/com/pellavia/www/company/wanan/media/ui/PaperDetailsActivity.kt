/*
 * Shows one paper's details as HTML in a web view, with a skeleton while loading, a state layout
 * for errors, and a share dialog that also handles collecting and reporting. initData attaches
 * observers for collect status and paper details, then requests the details by contentId and
 * paperId. Returned HTML goes into the web view, and the finished page hides the skeleton. The
 * collect flag is kept in isCollect and is refreshed on each resume when the user is logged in.
 */
package com.pellavia.www.company.wanan.media.ui

import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseWebActivity
import com.pellavia.comm.utils.ShareProxy
import com.pellavia.comm.works.CollectWorker
import com.pellavia.comm.works.IsCollectWorker
import com.pellavia.comm.works.ReportWorker
import com.pellavia.www.company.wanan.media.R
import com.pellavia.www.company.wanan.media.databinding.ActPaperDetailsBinding
import com.therouter.TheRouter
import com.therouter.router.Autowired
import unnamed.AppConfigManager
import unnamed.ConfigManager
import unnamed.LoginCheckable
import unnamed.SkeletonProxy
import unnamed.apiState
import unnamed.loadHtml
import unnamed.toast

class PaperDetailsActivity : BaseWebActivity<ActPaperDetailsBinding>(), LoginCheckable {
    /**
     * Filled in by TheRouter from the route's arguments and stays 0 if none is given; it is the
     * key for collect, report and target id.
     */
    @JvmField
    @Autowired
    var contentId = 0

    /**
     * Only used together with contentId for the details request.
     */
    @JvmField
    @Autowired
    var paperId = 0
    internal val mModel by lazy {
        ViewModelProvider(this)[PaperViewModel::class.java]
    }
    private val mSkeletonProxy by lazy { SkeletonProxy() }
    override fun isProgress(): Boolean {
        return false
    }
    override fun isTitle(): Boolean {
        return false
    }
    override fun isScrolled(): Boolean {
        return mWebProxy.isScrolled()
    }


    override fun getTargetId(): Pair<String, String> {
        return Pair(contentId.toString(), "")
    }

    /**
     * No URL is loaded; the page content comes from the model's HTML result instead.
     */
    override fun getUrl(): String? {
        return null
    }

    private fun hideSkeleton() {
        mSkeletonProxy.hide()
    }

    /**
     * Returns false after opening the login route, so the caller skips the collect request.
     */
    private fun login(): Boolean {
        if (ConfigManager.isLogin()) return true
        TheRouter.build("/mine/login").navigation()
        return false
    }

    override fun getWebParent(): ViewGroup {
        return binding.container
    }

    override fun initData() {
        IsCollectWorker.liveData(this, this, contentId.toString()) { b -> //更新收藏状态
            isCollect = b
        }
        // Flips the local flag instead of reading a server value, so it depends on isCollect being
        // current before the tap.
        CollectWorker.liveData(this, this, contentId.toString()) {
            //点击收藏成功的回调，更新收藏状态
            isCollect = !this.isCollect

        }

        mModel.paperDetailsLiveData.observeInActivity(this){
            mWebProxy.mAgentWeb.loadHtml(it.result!!)
        }

        mModel.paperDetailsLiveData.state.observeInActivity(this) {
            it.apiState(
                loading = {
                    showStateView(3)
                },
                error = { msg, _ ->
                    toast(msg)
                    showStateView(1)
                }
            )
        }

        // Sent after the observers are attached; the loading state then shows the skeleton through
        // showStateView(3).
        mModel.getPaperDetails(contentId,paperId)
    }

    private fun showSkeleton() {
        mSkeletonProxy.showViewSkeleton(
            binding.show,
            lifecycle,
            R.layout.view_manuscript_skeleton
        )
    }


    override fun onPageFinished() {
        super.onPageFinished()
        //隐藏骨架屏
        showStateView(0)
    }
    override fun onPageStarted() {
        super.onPageStarted()
    }
    /**
     * Routes each state code differently. For 3, it shows the skeleton and returns without
     * touching stateLayout. For 0, it hides the skeleton and then sets the layout. Any other code,
     * such as 1 on error, only sets stateLayout.
     */
    private fun showStateView(state: Int) {
        //3 加载中只显示骨架屏，0 成功时隐藏骨架屏
        when(state){
            3 -> {
                showSkeleton()
                return
            }
            0 -> {
                hideSkeleton()
            }
        }
        binding.stateLayout.setViewState(state)

    }

    override fun initView() {
        //状态布局
        hideToolbarDivider() //隐藏分割线
        binding.stateLayout.getView(1)?.let { view -> //动态刷新数据
            view.setOnClickListener(DebouncedClickListener(view, 800L, this))
        }
        //分享布局
        setToolBartMenuImage {
            // Until details with a share object have loaded, tapping the menu does nothing.
            val share = mModel.paperDetailsLiveData.value?.share ?: return@setToolBartMenuImage
            mShareProxy.showShareDialog(share,
                isCollecting = this@PaperDetailsActivity.isCollect,
                onCollect = {
                    if (login()) CollectWorker.startCollect(
                        this, isCollect, contentId.toString(), 3
                    )
                },
                onReport = {
                    ReportWorker
                        .startPostReport(
                            this, it, contentId.toString(), type = 1
                        )
                })
        }
        val appConfig = AppConfigManager.getInstance().config
        // The built-in drawable is set first and is only replaced when the config supplies a
        // non-empty icon URL.
        if (appConfig.isNewsTopIcon) {
            setToolBarIcon(R.drawable.ic_news_top_logo)
            val newsTopIconUrl = appConfig.news_top_icon_name
            if (!newsTopIconUrl.isNullOrEmpty() && !TextUtils.isEmpty(newsTopIconUrl)) {
                setToolBarIcon(newsTopIconUrl)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the login screen triggers a fresh collect check.
        if (ConfigManager.isLogin()) { //动态收藏检测
            IsCollectWorker.startIsCollect(this, contentId.toString(), 3)
        }
    }

    private val mShareProxy by lazy {
        ShareProxy(this)
    }

    /**
     * Stays false until IsCollectWorker reports a status.
     */
    private var isCollect = false
}
