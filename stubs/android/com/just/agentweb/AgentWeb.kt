// Stand-in for AgentWeb (com.just.agentweb), not served by the registries: the page's WebView and the
// loader the app calls on it.
package com.just.agentweb

import android.webkit.WebView

class AgentWeb(webView: WebView) {
    val webCreator = WebCreator(webView)
    val urlLoader = UrlLoader(webView)

    class WebCreator(val webView: WebView)

    class UrlLoader(private val webView: WebView) {
        fun loadUrl(url: String) = webView.loadUrl(url)

        fun reload() = webView.reload()

        fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) =
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }
}
