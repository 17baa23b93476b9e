/*
 * Builds one WebView for a BaseWebActivity, places it in the page's container, and relays load
 * start, finish and title events back to the page.
 */
package com.pellavia.comm.utils

import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.just.agentweb.AgentWeb
import com.pellavia.comm.base.BaseWebActivity
import unnamed.ConfigManager
import kotlin.math.roundToInt

/**
 * 页面的网页：放入 getWebParent()，按设置的正文字号缩放文字，加载 getUrl()，把开始、结束和标题交给页面
 */
class AgentWebProxy(private val activity: BaseWebActivity<*>) {

    val mAgentWeb: AgentWeb

    init {
        val webView = WebView(activity)
        webView.settings.javaScriptEnabled = true
        // The stored font scale becomes a percentage: 1.15 gives 115 and 0.9 gives 90.
        webView.settings.textZoom = (ConfigManager.fontSize * 100).roundToInt()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = activity.onPageStarted()
            override fun onPageFinished(view: WebView?, url: String?) = activity.onPageFinished()
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (activity.isTitle()) activity.setWebTitle(title)
            }
        }
        // The view is attached to the parent, filling it, before any URL is loaded.
        activity.getWebParent().addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mAgentWeb = AgentWeb(webView)
        // A null or empty address loads nothing, leaving the page to load content itself.
        activity.getUrl()?.takeIf { it.isNotEmpty() }?.let { mAgentWeb.urlLoader.loadUrl(it) }
    }

    /** 网页是否已向下滚动 */
    fun isScrolled(): Boolean = mAgentWeb.webCreator.webView.scrollY > 0

    companion object {
        /** 新闻链接中的内容 id：参数 contentid 或 id，或路径的最后一段数字 */
        fun getContentId(url: String): String? {
            val uri = Uri.parse(url)
            // Parameters win over the path: for a path ending in /news/123 with neither parameter
            // the result is 123, and a last segment such as detail gives null.
            return uri.getQueryParameter("contentid") ?: uri.getQueryParameter("id")
                ?: uri.lastPathSegment?.takeIf { segment -> segment.all { it.isDigit() } }
        }
    }
}
