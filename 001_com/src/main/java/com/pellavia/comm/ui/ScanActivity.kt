/*
 * Runs a scan when created; a non-null result is broadcast on SCAN_RESULT, opened as a route, and
 * then this page finishes, while a null result does none of these.
 */
package com.pellavia.comm.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.therouter.TheRouter
import unnamed.ScanCamera

/**
 * 扫描二维码：扫到的内容发出 SCAN_RESULT，再按路由打开（不认识的路径由 DegradeServiceImp 处理）
 */
class ScanActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScanCamera.scan()?.let {
            LiveEventBus.get<String>(Constants.SCAN_RESULT).post(it)
            TheRouter.build(it).navigation(this)
            finish()
        }
    }
}
