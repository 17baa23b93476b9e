/*
 * Submits a user's phone number and feedback text through the inherited API, with the request's
 * outcome tied to feedbackLiveData.
 */
package com.pellavia.www.company.wanan.mine.ui

import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.www.company.wanan.mine.base.BaseMineViewModel
import com.blankj.utilcode.util.LogUtils

class FeedbackViewModel : BaseMineViewModel() {

    val feedbackLiveData = StateLiveData<BaseResponse<*>?>()

    /**
     * Sends both fields as one map keyed phone and content; the onError handler only writes the
     * message and code to the debug log.
     */
    fun addFeedBack(phone: String, content: String) {
        launchUI(block = {
            mApi.addUserFeedback(mutableMapOf("phone" to phone, "content" to content))
        }, onError = { msg, code ->
            LogUtils.d(msg, code)
        }, liveData = feedbackLiveData)
    }
}
