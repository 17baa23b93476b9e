/*
 * These are three account screens. AccountSecurityActivity links to phone binding and profile
 * editing, and on every resume it redraws the phone from ConfigManager.loginInfo, so a number
 * saved on the bind screen shows after going back. BindPhoneActivity asks MineViewModel for an SMS
 * code, then submits the phone and code. On success it writes the phone into the stored login info
 * and closes. AboutActivity only sets its title.
 */
package com.pellavia.www.company.wanan.mine.ui

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.singleClick
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.mine.databinding.ActAboutBinding
import com.pellavia.www.company.wanan.mine.databinding.ActAccountSecurityBinding
import com.pellavia.www.company.wanan.mine.databinding.ActBindPhoneBinding
import com.therouter.TheRouter
import unnamed.ConfigManager
import unnamed.toast

/** 账户与安全：绑定的手机号、编辑资料 */
class AccountSecurityActivity : BaseActivity<ActAccountSecurityBinding>() {
    override fun initView() {
        setToolBartTitle(R.string.account_security)
        // Both routes end in /needLogin, so NeedLogin sends a logged-out user to the login page
        // before either opens.
        binding.bindPhoneLl.singleClick { TheRouter.build("/mine/bindPhone/needLogin").navigation(this) }
        binding.editInfoLl.singleClick { TheRouter.build("/mine/editUserInfo/needLogin").navigation(this) }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // A null phone and an empty phone both fall back to the not-bound text.
        binding.phoneTv.text = ConfigManager.loginInfo.phone.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.not_bound)
    }
}

/** 绑定或更换手机号：短信验证码验证新号码 */
class BindPhoneActivity : BaseActivity<ActBindPhoneBinding>() {

    private val mModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    /**
     * The text is read from the field at each use, so the code request, the submit and the saved
     * value each take the text as it is at that moment.
     */
    private val phone get() = binding.loginAccountEdit.text.toString()

    override fun initView() {
        setToolBartTitle(R.string.bind_phone)
        binding.loginTitleTv.setText(R.string.bind_phone_title)
        binding.loginTv.setText(R.string.confirm)
        binding.getCodeTv.singleClick { mModel.getBindPhoneCode(phone) }
        binding.loginTv.singleClick { mModel.updateUserPhone(phone, binding.loginCodeEdit.text.toString()) }
    }

    override fun initData() {
        mModel.bindPhoneCodeLiveData.observeState(this) { R.string.code_sent.toast() }
        mModel.updateUserPhoneLiveData.observeState(this) {
            // After apply edits the phone, the result is assigned back to ConfigManager.loginInfo.
            ConfigManager.loginInfo = ConfigManager.loginInfo.apply { phone = this@BindPhoneActivity.phone }
            finish()
        }
    }
}

/** 关于我们 */
class AboutActivity : BaseActivity<ActAboutBinding>() {
    override fun initView() {
        setToolBartTitle(R.string.about)
    }

    override fun initData() {
    }
}
