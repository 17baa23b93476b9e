/*
 * Base page that inflates the ViewBinding named by the subclass, injects route arguments, skins
 * and wires the shared toolbar, then hands over to initView, initData and initImmersionBar in that
 * order. The loading dialog is closed when the page is destroyed.
 */
package com.pellavia.comm.base

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.pellavia.comm.R
import com.pellavia.comm.databinding.LayoutToolbarBinding
import com.pellavia.comm.skin.SkinHelper

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Inflated on first use from the subclass's type argument; onCreate touches it first through
     * setContentView.
     */
    val binding: VB by lazy { inflateBinding(layoutInflater) }

    /** 布局中 id 为 toolbar 的标题栏 */
    val toolbarBinding: LayoutToolbarBinding? by lazy { findViewById<View>(R.id.toolbar)?.let(LayoutToolbarBinding::bind) }

    val loadingProxy by lazy { LoadingProxy() }

    open val navigationBarColor: Int
        get() = SkinHelper.getColor(R.color.navigation_bar_color)

    fun binding(block: VB.() -> Unit) = binding.block()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before setContentView and initView, so routed fields are already set when
        // subclasses read them.
        autowiredInject(this)
        // 观察自身生命周期的页面（如播放器页面）
        if (this is LifecycleObserver) lifecycle.addObserver(this)
        setContentView(binding.root)
        // 标题栏的底色随皮肤（播放器上透明的标题栏除外）
        toolbarBinding?.root?.run { if (background != null) setBackgroundColor(SkinHelper.getColor(R.color.toolbar_bg_color)) }
        // The toolbar back arrow behaves like the system back key.
        toolbarBinding?.toolbarBack?.setOnClickListener { onBackPressed() }
        // initImmersionBar comes last, so an overridden navigationBarColor is read after the
        // subclass's own setup.
        initView()
        initData()
        initImmersionBar()
    }

    abstract fun initView()

    abstract fun initData()

    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(SkinHelper.isDarkFont())
            .navigationBarColorInt(navigationBarColor)
            .init()
    }

    open fun shareEnabled(): Boolean = false

    fun setToolBartTitle(@StringRes title: Int) = setToolBartTitle(getString(title))

    fun setToolBartTitle(title: String, @ColorRes color: Int = R.color.text_color) {
        toolbarBinding?.toolbarTitle?.run {
            text = title
            setTextColor(SkinHelper.getColor(color))
        }
    }

    override fun onDestroy() {
        // Closing the dialog before the window goes away keeps it from leaking.
        loadingProxy.dismissLoading()
        super.onDestroy()
    }
}
