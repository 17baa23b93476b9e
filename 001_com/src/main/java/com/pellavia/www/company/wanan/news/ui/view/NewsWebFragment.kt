/*
 * Shows a web column. initView enables JavaScript on the WebView and gives it a WebViewClient, and
 * the column's url is loaded in lazyData.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.webkit.WebViewClient
import com.pellavia.comm.base.BaseFragment
import com.pellavia.www.company.wanan.news.databinding.FragNewsWebBinding

/**
 * 网页栏目：栏目的网址
 */
class NewsWebFragment : BaseFragment<FragNewsWebBinding>() {
    @JvmField
    var url = ""

    override fun initView() {
        binding.webView.settings.javaScriptEnabled = true
        // With a plain WebViewClient, links open in this WebView instead of another app.
        binding.webView.webViewClient = WebViewClient()
    }

    override fun initData() {}

    override fun lazyData() = binding.webView.loadUrl(url)
}
