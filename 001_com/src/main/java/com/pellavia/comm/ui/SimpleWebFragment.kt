/*
 * Shows a bundled HTML page, named by the NAME argument, in a JavaScript-enabled WebView.
 */
package com.pellavia.comm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * 显示应用内置网页 assets/web/<name>.html 的页面
 */
class SimpleWebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            // A plain WebViewClient keeps link navigation inside this view.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            // A name of about loads web/about.html from the assets; without arguments,
            // requireArguments throws.
            loadUrl("file:///android_asset/web/${requireArguments().getString("NAME")}.html")
        }

    companion object {
        fun newInstanceForName(name: String): Fragment = SimpleWebFragment().apply { arguments = Bundle().apply { putString("NAME", name) } }
    }
}
