/*
 * Wraps app-level API calls so that their results arrive through StateLiveData. Each public method
 * runs an mApi request through launchUI, passing the request block together with the LiveData
 * field it is paired with. Observers read each call's outcome from that field. Request parameters
 * are sent as maps of strings.
 */
package com.pellavia.www.company.wanan.comm.vm

import com.pellavia.comm.base.StateLiveData
import com.pellavia.www.company.wanan.base.BaseAppViewModel
import com.pellavia.www.company.wanan.entity.UpdateAppEntity
import unnamed.ConfigManager

class MainViewModel : BaseAppViewModel() {
    val getUpdateAppLiveData = StateLiveData<UpdateAppEntity>()
    val addNewsHitLiveData = StateLiveData<Any?>()
    val addEndBroadcastingLiveData = StateLiveData<Any?>()

    /**
     * 上传AuthCode
     */
    val uploadAuthCodeLiveData = StateLiveData<Any?>()

    /**
     * A null contentid or channelid is formatted by the string template as the text "null" rather
     * than being left out.
     */
    fun addEndBroadcasting(contentid: Int?, channelid: Int?) {
        launchUI(block = {
            mApi.addEndBroadcasting(
                mutableMapOf(
                    "contentid" to "$contentid",
                    "channelId" to "$channelid",
                )
            ).data
        }, liveData = addEndBroadcastingLiveData)
    }

    /**
     * Sends the same parameters as addEndBroadcasting, plus a fixed publishTime of "0".
     */
    fun addNewsHit(contentid: Int?, channelid: Int?) {
        launchUI(block = {
            mApi.addNewsHit(
                mutableMapOf(
                    "contentid" to "$contentid",
                    "channelId" to "$channelid",
                    "publishTime" to "0"
                )
            ).data
        }, liveData = addNewsHitLiveData)
    }

    /**
     * The !! makes a null data field throw inside the block instead of passing null on to the
     * LiveData.
     */
    fun getUpdateApp() {
        launchUI(block = {
            mApi.getUpdateApp().data!!
        }, liveData = getUpdateAppLiveData)
    }

    fun uploadAuthCode() {
        launchUI(block = {
            mApi.uploadAuthCode(
                mutableMapOf(
                    "uid" to "${ConfigManager.uid}",
                    "siteid" to "548",
                    "auth" to ConfigManager.authCode
                )
            ).data
        }, liveData = uploadAuthCodeLiveData)
    }
}
