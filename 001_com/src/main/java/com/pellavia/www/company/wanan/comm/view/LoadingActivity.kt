package com.pellavia.www.company.wanan.comm.view

import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.utils.PushEntity
import com.pellavia.www.company.wanan.databinding.ActLoadingBinding
import com.therouter.TheRouter
import unnamed.NewsDetailStarter
import unnamed.runOnUiThreadDelayed

/**
 * 开屏页：显示片刻后进入首页；由推送打开时（"DATA" 为 PushEntity）再打开推送的内容
 */
class LoadingActivity : BaseActivity<ActLoadingBinding>() {

    override fun initView() {
    }

    override fun initData() {
        val push = intent.getSerializableExtra("DATA") as? PushEntity
        runOnUiThreadDelayed(1500L) {
            if (isFinishing) return@runOnUiThreadDelayed
            TheRouter.build("/app/main").navigation(this)
            push?.let { NewsDetailStarter.start(it) }
            finish()
        }
    }
}
