package com.pellavia.www.company.wanan.comm.view

import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.wanan.databinding.ActLoadingBinding
import com.therouter.TheRouter
import unnamed.runOnUiThreadDelayed

/**
 * 开屏页：显示片刻后进入首页
 */
class LoadingActivity : BaseActivity<ActLoadingBinding>() {

    override fun initView() {
    }

    override fun initData() {
        runOnUiThreadDelayed(1500L) {
            if (isFinishing) return@runOnUiThreadDelayed
            TheRouter.build("/app/main").navigation(this)
            finish()
        }
    }
}
