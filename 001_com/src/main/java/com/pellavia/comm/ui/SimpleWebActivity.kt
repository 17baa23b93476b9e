/*
 * Shows a web page inside the base web activity, configured by public fields that are assigned
 * before the lifecycle hooks read them. initImmersionBar and initView use isFullScreen,
 * isShowShare and brightness to style the window and toolbar. The toolbar menu opens a share
 * dialog that uses the toolbar title and the web view's current URL. setWebTitle decides whether
 * page titles reach the toolbar.
 */
package com.pellavia.comm.ui

import android.view.ViewGroup
import android.view.WindowManager
import com.gyf.immersionbar.ImmersionBar
import com.pellavia.comm.base.BaseWebActivity
import com.pellavia.comm.databinding.ActWebBinding
import com.pellavia.comm.isVisible
import com.pellavia.comm.setWindowBrightness
import com.pellavia.comm.utils.AgentWebProxy
import com.pellavia.comm.utils.ShareEntity
import com.pellavia.comm.utils.ShareProxy
import com.pellavia.comm.works.ReportWorker
import unnamed.WebPageHost

/**
 * 通用WEB界面
 */
open class SimpleWebActivity : BaseWebActivity<ActWebBinding>(), WebPageHost {
    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    @JvmField
    var isShowShare: Boolean = true


    @JvmField
    var isFullScreen: Boolean = false

    @JvmField
    var brightness: Boolean = false

    private val mShareProxy by lazy {
        ShareProxy(this)
    }

    override fun shareEnabled(): Boolean {
        return true
    }


    override fun getTargetId(): Pair<String?, String?> {
        // The first element is the content id that AgentWebProxy derives from the starting url and
        // may be null; the second is the starting url itself, not the page currently shown.
        return AgentWebProxy.getContentId(url) to url
    }


    override fun getWebParent(): ViewGroup {
        return binding.container
    }

    override fun getUrl(): String {
        return url
    }

    override fun initImmersionBar() {
        // In full screen the status bar gets light font and the navigation bar color is set here,
        // bypassing the base styling.
        if (isFullScreen) {
            ImmersionBar.with(this)
                .navigationBarColorInt(navigationBarColor)
                .statusBarDarkFont(false)
                .init()
        } else {
            super.initImmersionBar()
        }
    }


    override fun initData() {

    }

    override fun initView() {
        setToolBartMenuImage(
            isShow = isShowShare,
            click = {
                mShareProxy.showShareDialog(
                    ShareEntity(
                        mTitle = binding.toolbar
                            .toolbarTitle.text.toString(),
                        mPlatLink = mWebProxy.mAgentWeb.webCreator.webView.url
                    ), onReport = {
                        ReportWorker
                            .startPostReport(
                                this,
                                it,
                                mWebProxy.mAgentWeb.webCreator.webView.url!!
                            )
                    }, dismissListener = {
                        mWebProxy.mAgentWeb.urlLoader
                            .reload()
                    }
                )
            }

        )
        // The toolbar is hidden in full screen.
        binding.toolbar.toolbarContainer.isVisible(!isFullScreen)
        if (brightness) {
            setWindowBrightness(this, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
        }
    }

    override fun isScrolled(): Boolean {
        return mWebProxy.isScrolled()
    }

    override fun setWebTitle(s: String?) {
        // Null page titles change nothing; a non-empty title field wins, so with title "Help" the
        // toolbar stays "Help" whatever the page reports.
        s?.let {
            if (title.isEmpty())
                setToolBartTitle(it)
            else
                setToolBartTitle(title)
        }
    }
}
