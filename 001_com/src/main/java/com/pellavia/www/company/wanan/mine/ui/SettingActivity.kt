/*
 * The settings screen. Night mode switches through SkinHelper as the switch changes. Clearing the
 * cache empties Fresco's caches and the app cache directory, then shows the new size. Logoff asks
 * for confirmation and calls SettingViewModel; on success it runs the same logout as the logout
 * entry. That logout replaces the login info with an empty LoginEntity, posts LOGIN_CHANGE with
 * false, and closes the screen.
 */
package com.pellavia.www.company.wanan.mine.ui

import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.FileUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.isVisible
import com.pellavia.comm.singleClick
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.mine.databinding.ActSettingBinding
import com.therouter.TheRouter
import unnamed.ConfigManager

/**
 * 设置：正文字号、夜间模式、清除缓存、关于、注销账号、退出登录
 */
class SettingActivity : BaseActivity<ActSettingBinding>() {

    private val mModel by lazy { ViewModelProvider(this).get(SettingViewModel::class.java) }

    override fun initView() {
        setToolBartTitle(R.string.setting)
        binding.fontSizeTv.singleClick { TheRouter.build("/mine/fontSize").navigation(this) }
        binding.aboutTv.singleClick { TheRouter.build("/mine/about").navigation(this) }
        // isChecked is set before the listener is attached, so restoring the saved state does not
        // call SkinHelper.setNight.
        binding.nightSwitch.isChecked = ConfigManager.night
        binding.nightSwitch.setOnCheckedChangeListener { _, night -> SkinHelper.setNight(night) }
        binding.cacheTv.singleClick {
            Fresco.getImagePipeline().clearCaches()
            FileUtils.deleteAllInDir(cacheDir)
            showCacheSize()
        }
        binding.logoffTv.singleClick {
            MaterialDialog(this).show {
                message(R.string.logoff_tips)
                positiveButton(R.string.logoff) { mModel.logoff() }
                negativeButton(R.string.cancel)
            }
        }
        binding.logoutTv.singleClick { logout() }
        // Both account entries are hidden when logged out; this is decided once, in initView.
        binding.logoffTv.isVisible(ConfigManager.isLogin())
        binding.logoutTv.isVisible(ConfigManager.isLogin())
        showCacheSize()
    }

    override fun initData() {
        mModel.logoffLiveData.observe(this) { logout() }
        mModel.logoffLiveData.observeState(this)
    }

    private fun showCacheSize() {
        // Measured again after clearing, so it shows what is left after the delete.
        binding.cacheTv.text = getString(R.string.clear_cache, FileUtils.getSize(cacheDir))
    }

    /** 清除保存的登录并通知各页面 */
    private fun logout() {
        ConfigManager.loginInfo = LoginEntity()
        LiveEventBus.get<Boolean>(Constants.LOGIN_CHANGE).post(false)
        finish()
    }
}
