/*
 * Logs in by phone and SMS code, or by a third-party source passed as TYPE, which starts right
 * away in initData. If a code request fails with IMAGE_CODE, the image-code row appears, and its
 * text is then sent with later code requests. On a login result the login info is stored and
 * LOGIN_CHANGE is posted. LoginViewModel's finish signal then releases the route NeedLogin is
 * holding, and the screen closes.
 */
package com.pellavia.www.company.wanan.mine.ui

import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.isVisible
import com.pellavia.comm.singleClick
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.mine.databinding.ActBindPhoneBinding
import unnamed.AuthLogin
import unnamed.ConfigManager
import unnamed.UserApi
import unnamed.apiState
import unnamed.toast

/**
 * 登录：手机号和短信验证码（服务器要求时加图形验证码），或第三方账号（"TYPE" 为来源）
 */
class LoginActivity : BaseActivity<ActBindPhoneBinding>() {

    private val mModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    override fun initView() {
        setToolBartTitle(R.string.login)
        binding.codeIv.singleClick { binding.codeIv.setImageURI(UserApi.getImageCodeUrl()) }
        binding.getCodeTv.singleClick {
            // This is null while the image-code row is hidden, so the field only counts once the
            // server has asked for it.
            val imageCode = binding.imageCodeEdt.text.toString().takeIf { binding.imageCodeLl.isShown }
            mModel.getCode(binding.loginAccountEdit.text.toString(), imageCode)
        }
        binding.loginTv.singleClick { mModel.phoneLogin(binding.loginAccountEdit.text.toString(), binding.loginCodeEdit.text.toString()) }
    }

    override fun initData() {
        mModel.getCodeLiveData.state.observe(this) {
            it.apiState(onSuccess = { R.string.code_sent.toast() }, error = { msg, code ->
                toast(msg)
                // 服务器要图形验证码
                if (code == IMAGE_CODE) {
                    binding.imageCodeLl.isVisible(true)
                    binding.codeIv.setImageURI(UserApi.getImageCodeUrl())
                }
            })
        }
        mModel.loginLiveData.observeState(this)
        mModel.loginLiveData.observe(this) {
            ConfigManager.loginInfo = it
            LiveEventBus.get<Boolean>(Constants.LOGIN_CHANGE).post(true)
            mModel.loginFinish()
        }
        mModel.finishLiveData.observe(this) {
            // Must run before finish(). onDestroy calls NeedLogin.finish(false), which would drop
            // the waiting route if it ran first.
            NeedLogin.finish(true)
            finish()
        }
        intent.getStringExtra("TYPE")?.let { mModel.authLogin(AuthLogin.login(it)) }
    }

    override fun onDestroy() {
        NeedLogin.finish(false)
        super.onDestroy()
    }

    companion object {
        const val IMAGE_CODE = 1001
    }
}
