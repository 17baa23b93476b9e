/*
 * Loads the four message lists page by page, each through launchUIPage into its own StateLiveData
 * of List<Any>. Each call passes the page both to the API and to launchUIPage. A null data field
 * becomes an empty list.
 */
package com.pellavia.www.company.wanan.mine.ui

import com.pellavia.comm.base.StateLiveData
import com.pellavia.www.company.wanan.mine.base.BaseMineViewModel

/**
 * 消息的四种列表；同一类型 List<Any>，列表页按类型取其一
 */
class MessageViewModel : BaseMineViewModel() {
    /**
     * The element type is Any, so observers must cast the items to their entity type.
     */
    val getCommentMessageListLiveData = StateLiveData<List<Any>>()
    val getReplyMessageListLiveData = StateLiveData<List<Any>>()
    val getSystemMessageListLiveData = StateLiveData<List<Any>>()
    val getPushMessageListLiveData = StateLiveData<List<Any>>()

    fun getCommentMessageList(page: Int) =
        launchUIPage(page = page, block = { mApi.getMfCommentList(page).data.orEmpty() }, liveData = getCommentMessageListLiveData)

    fun getReplyMessageList(page: Int) =
        launchUIPage(page = page, block = { mApi.getReCommentList(page).data.orEmpty() }, liveData = getReplyMessageListLiveData)

    fun getSystemMessageList(page: Int) =
        launchUIPage(page = page, block = { mApi.getMfMessageList(page).data.orEmpty() }, liveData = getSystemMessageListLiveData)

    fun getPushMessageList(page: Int) =
        launchUIPage(page = page, block = { mApi.getPushMessageList(page).data.orEmpty() }, liveData = getPushMessageListLiveData)
}
