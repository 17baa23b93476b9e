/*
 * Handles the login screen's requests: third-party sign-in, SMS code requests and phone/code login
 * all go to mApi inside launchUI blocks. Each block is paired with a StateLiveData that the screen
 * observes. Before sending, the phone number and code are encrypted with EncryptHelper. Once a
 * login has been recorded, loginFinish reads ConfigManager's stored state, may route to user-info
 * editing, and then signals finishLiveData.
 */
package com.pellavia.www.company.wanan.mine.ui

import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.AuthLoginEntity
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.livedata.UnPeekLiveData
import com.pellavia.www.company.wanan.mine.base.BaseMineViewModel
import com.pellavia.www.company.wanan.mine.R
import com.therouter.TheRouter
import unnamed.ConfigManager
import unnamed.CommonUtils
import unnamed.EncryptHelper
import com.blankj.utilcode.util.LogUtils

class LoginViewModel : BaseMineViewModel() {

    /**
     * Holds the whole BaseResponse from getCode; unlike the login calls, its data field is not
     * unwrapped.
     */
    val getCodeLiveData = StateLiveData<BaseResponse<Any>>()
    val loginLiveData = StateLiveData<LoginEntity>()
    /**
     * Only loginFinish sets this, and only to true.
     */
    val finishLiveData = UnPeekLiveData<Boolean>()

    /**
     * uid, name, iconurl, sex and source must all be non-null; any null makes the !! throw inside
     * the block.
     */
    fun authLogin(data: AuthLoginEntity) {
        launchUI(
            block = {
                val map = (mutableMapOf(
                    "uid" to data.uid!!,
                    "name" to data.name!!,
                    "iconurl" to data.iconurl!!,
                    "sex" to data.sex!!,
                    "source" to data.source!!
                )).run {
                    // openId is added only when present, so the request map holds five or six
                    // entries.
                    if (null != data.openId) {
                        put("openId", data.openId!!)
                    }
                    this
                }
                mApi.authLogin(map).data!!
            },
            onError = { msg, errorCode ->
                LogUtils.d(msg, errorCode)
            },
            liveData = loginLiveData
        )
    }

    /**
     * When imgCode is left at its null default, the request carries only the encrypted username.
     */
    fun getCode(phone: String, imgCode: String? = null) {
        launchUI(
            block = {
                // The phone number is sent encrypted
                val map = (mutableMapOf(
                    "username" to EncryptHelper.instance.encrypt(phone)
                )).run {
                    // The check is for null only, so an empty imgCode is still sent as verCode.
                    imgCode?.run {
                        put("verCode", imgCode)
                    }
                    this
                }
                mApi.getCode(map)
            },
            liveData = getCodeLiveData
        )
    }

    fun loginFinish() {
        // Nothing happens, and finishLiveData is not posted, unless ConfigManager reports a
        // logged-in user.
        if (ConfigManager.isLogin()) {
            ConfigManager.loginInfo.apply {
                // An auth_flag of 1 also opens user-info editing with BOOLEAN set to true.
                if (auth_flag == 1) {
                    TheRouter.build("/mine/editUserInfo/needLogin")
                        .withBoolean("BOOLEAN", true)
                        .navigation()
                }
            }
            finishLiveData.postValue(true)
        }
    }

    fun phoneLogin(phone: String, code: String) {
        // An empty phone or code shows a hint toast and returns before any request is made.
        if (CommonUtils.isNullorEmpty(phone)) {
            CommonUtils.toast(R.string.login_account_hint)
            return
        }
        if (CommonUtils.isNullorEmpty(code)) {
            CommonUtils.toast(R.string.login_code_hint)
            return
        }
        // Both phone and code are encrypted, and the response's data must be non-null.
        launchUI(
            block = {
                mApi.login(
                    mapOf(
                        "username" to EncryptHelper.instance.encrypt(phone),
                        "password" to EncryptHelper.instance.encrypt(code)
                    )
                ).data!!
            },
            onError = { msg, errorCode ->
                LogUtils.d("msg=$msg code=$errorCode")
            },
            liveData = loginLiveData
        )
    }
}
