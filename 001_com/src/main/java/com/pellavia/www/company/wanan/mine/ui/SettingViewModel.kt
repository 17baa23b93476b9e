/*
 * Runs three account actions against mApi (fetching the user code list, logging off and updating a
 * code). Each one goes through the inherited launchUI with its own StateLiveData and an error
 * callback that only logs the message and code.
 */
package com.pellavia.www.company.wanan.mine.ui

import com.blankj.utilcode.util.LogUtils
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.StreetEntity
import com.pellavia.www.company.wanan.mine.base.BaseMineViewModel

class SettingViewModel : BaseMineViewModel() {

    val logoffLiveData = StateLiveData<BaseResponse<Any>>()
    val updateLiveData = StateLiveData<BaseResponse<Any>>()
    val getUserCodeLiveData = StateLiveData<BaseResponse<List<StreetEntity>>>()

    fun getUserCode() {
        launchUI(
            block = { mApi.getUserCode() }, onError = { m, c -> LogUtils.d("msg=$m code=$c") },
            liveData = getUserCodeLiveData
        )
    }

    fun logoff() {
        launchUI(
            block = { mApi.logoff() }, onError = { m, c -> LogUtils.d("msg=$m code=$c") },
            liveData = logoffLiveData
        )
    }

    /**
     * sbm is passed to mApi.updateCode unchanged. Its outcome is paired with updateLiveData, which
     * is separate from the other two actions' live data.
     */
    fun updateCode(sbm: String) {
        launchUI(
            block = { mApi.updateCode(sbm) }, onError = { m, c -> LogUtils.d("msg=$m code=$c") },
            liveData = updateLiveData
        )
    }

}
