/*
 * Base fragment that owns its ViewBinding only between onCreateView and onDestroyView. It runs
 * initView and initData after injection each time a view is made, and calls lazyData on the first
 * onResume of each view.
 */
package com.pellavia.comm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.pellavia.comm.R
import com.pellavia.comm.skin.SkinHelper

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * Fails with NullPointerException outside the view's life, when _binding is null.
     */
    val binding: VB get() = _binding!!

    private var loaded = false

    open val navigationBarColor: Int
        get() = SkinHelper.getColor(R.color.navigation_bar_color)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        autowiredInject(this)
        initView()
        initData()
    }

    /** 第一次显示时加载数据，之后每次显示时设置状态栏 */
    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyData()
        }
        // Subclasses opt in to the status bar setup, which is repeated on every resume.
        if (immersionBarEnabled()) initImmersionBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Resetting loaded makes lazyData run again for the next view, for example after the
        // fragment returns from the back stack.
        loaded = false
    }

    abstract fun initView()

    abstract fun initData()

    open fun lazyData() {}

    open fun immersionBarEnabled(): Boolean = false

    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(SkinHelper.isDarkFont())
            .navigationBarColorInt(navigationBarColor)
            .init()
    }
}
