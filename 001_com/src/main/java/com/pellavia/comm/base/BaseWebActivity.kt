/*
 * Web page base: subclasses supply the container, address and switches, and AgentWebProxy calls
 * back into onPageStarted, onPageFinished and setWebTitle to drive the toolbar progress bar and
 * title.
 */
package com.pellavia.comm.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import com.pellavia.comm.isVisible
import com.pellavia.comm.utils.AgentWebProxy

/**
 * 显示网页的页面
 */
abstract class BaseWebActivity<VB : ViewBinding> : BaseActivity<VB>() {

    val mWebProxy: AgentWebProxy by lazy { AgentWebProxy(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching the lazy proxy here builds the web view after super.onCreate has run initView
        // and initData, so getWebParent and getUrl may depend on the binding and on routed fields.
        mWebProxy
    }

    abstract fun getWebParent(): ViewGroup

    /** 要加载的网址，null 时由页面自己加载内容 */
    open fun getUrl(): String? = null

    /** 内容 id 与网址 */
    open fun getTargetId(): Pair<String?, String?> = null to null

    /** 是否显示加载进度 */
    open fun isProgress(): Boolean = true

    /** 是否用网页的标题 */
    open fun isTitle(): Boolean = true

    open fun isScrolled(): Boolean = false

    open fun onPageStarted() {
        // Hidden again in onPageFinished whether or not it was shown.
        if (isProgress()) toolbarBinding?.toolbarProgress?.isVisible(true)
    }

    open fun onPageFinished() {
        toolbarBinding?.toolbarProgress?.isVisible(false)
    }

    open fun setWebTitle(s: String?) {
        // A null title leaves the toolbar unchanged.
        s?.let { setToolBartTitle(it) }
    }

    fun hideToolbarDivider() {
        toolbarBinding?.toolbarDivider?.isVisible(false)
    }

    fun setToolBartMenuImage(isShow: Boolean = true, click: () -> Unit) {
        toolbarBinding?.toolbarMenuIv?.run {
            // With isShow false the button is hidden, but the click handler is still set.
            isVisible(isShow)
            setOnClickListener { click() }
        }
    }

    fun setToolBarIcon(@DrawableRes res: Int) {
        toolbarBinding?.toolbarIconIv?.run {
            isVisible(true)
            setActualImageResource(res)
        }
    }

    fun setToolBarIcon(url: String) {
        toolbarBinding?.toolbarIconIv?.run {
            isVisible(true)
            setImageURI(url)
        }
    }
}
