/*
 * Web screen for a live stream: getUrl returns the url field and the page sits in
 * binding.container; initView and initData do nothing.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.view.ViewGroup
import com.pellavia.comm.base.BaseWebActivity
import com.pellavia.comm.databinding.ActWebBinding

/**
 * 直播：直播页的网址
 */
class LiveActivity : BaseWebActivity<ActWebBinding>() {
    @JvmField
    var url = ""

    override fun getWebParent(): ViewGroup = binding.container

    override fun getUrl() = url

    override fun initView() {}

    override fun initData() {}
}
