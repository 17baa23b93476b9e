/*
 * Page with only its static layout; initView and initData have nothing to set up.
 */
package com.pellavia.comm.ui

import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.databinding.ActErrorBinding

/**
 * 无法打开的页面：说明该页面无法显示
 */
class ErrorActivity : BaseActivity<ActErrorBinding>() {
    override fun initView() {}

    override fun initData() {}
}
