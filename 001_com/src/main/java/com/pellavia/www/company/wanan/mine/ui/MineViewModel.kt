/*
 * Holds the requests behind the mine and account screens. Each one runs through launchUI into its
 * own StateLiveData. The file also defines observeState: screens use it to show a toast on failure
 * and run a callback on success, and they observe the value itself for the data.
 */
package com.pellavia.www.company.wanan.mine.ui

import com.pellavia.comm.base.StateLiveData
import com.pellavia.www.company.wanan.mine.base.BaseMineViewModel
import com.pellavia.www.company.wanan.mine.entity.NewActivityEntity
import com.pellavia.www.company.wanan.mine.entity.RobotDataEntity
import androidx.lifecycle.LifecycleOwner
import okhttp3.RequestBody
import unnamed.apiState
import unnamed.toast

/**
 * 我的页面及账户页面的请求：积分、未读消息、最新活动、资料、手机号、智能机器人
 */
class MineViewModel : BaseMineViewModel() {
    val integralLiveData = StateLiveData<Int>()
    val messageCountLiveData = StateLiveData<Int>()
    val newActivityLiveData = StateLiveData<NewActivityEntity>()
    val updateUserInfoLiveData = StateLiveData<String>()
    val bindPhoneCodeLiveData = StateLiveData<Any?>()
    val updateUserPhoneLiveData = StateLiveData<Any?>()
    val robotLiveData = StateLiveData<RobotDataEntity>()

    /**
     * A null data field throws inside the block instead of delivering a value.
     */
    fun getNewActivity() = launchUI(block = { mApi.getNewActivity().data!! }, liveData = newActivityLiveData)

    /** 积分和未读消息数（需登录） */
    fun getUserCounts() {
        // These are two independent requests, and either may arrive first. A null count becomes 0.
        launchUI(block = { mApi.getIntegral().data ?: 0 }, liveData = integralLiveData)
        launchUI(block = { mApi.getMessageCount().data ?: 0 }, liveData = messageCountLiveData)
    }

    fun updateUserInfo(body: RequestBody) = launchUI(block = { mApi.updateUserInfo(body).data.orEmpty() }, liveData = updateUserInfoLiveData)

    /**
     * Both phone calls send a map body and pass data on as-is, even when it is null, because
     * callers only watch for success.
     */
    fun getBindPhoneCode(phone: String) = launchUI(block = { mApi.getBindPhoneCode(mapOf("phone" to phone)).data }, liveData = bindPhoneCodeLiveData)

    fun updateUserPhone(phone: String, code: String) =
        launchUI(block = { mApi.updateUserPhone(mapOf("phone" to phone, "code" to code)).data }, liveData = updateUserPhoneLiveData)

    fun sendRobot(question: String) = launchUI(block = { mApi.sendRobot(question).data!! }, liveData = robotLiveData)
}

/** 请求成功时执行 [onSuccess]，出错时提示服务器的说明 */
fun StateLiveData<*>.observeState(owner: LifecycleOwner, onSuccess: () -> Unit = {}) =
    state.observe(owner) { it.apiState(onSuccess = onSuccess, error = { msg, _ -> toast(msg) }) }
