package com.pellavia.www.company.wanan.media.ui

import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.comm.utils.ApiClient
import com.pellavia.www.company.wanan.media.base.MediaApi
import com.pellavia.www.company.wanan.media.entity.MediaListEntity
import com.pellavia.www.company.wanan.media.entity.MediaTvEntity
import com.pellavia.www.company.wanan.media.entity.PaperCatalogEntity

/**
 * 融媒：菜单、电视频道、广播频道或媒体号、报纸目录
 */
class MediaViewModel : BaseViewModel() {
    private val mApi: MediaApi by lazy { ApiClient.create(MediaApi::class.java) }

    private val menuLiveData = StateLiveData<List<MediaEntity>>()
    val tvListLiveData = StateLiveData<List<MediaTvEntity>>()
    val listLiveData = StateLiveData<List<MediaListEntity>>()
    val catalogLiveData = StateLiveData<List<PaperCatalogEntity>>()

    fun getMenuLiveData() = menuLiveData

    fun getMediaMenu() = launchUI(block = { mApi.getMediaMenu().data!! }, liveData = menuLiveData)

    fun getMediaTvList(type: Int, channelId: Int) = launchUI(block = { mApi.getMediaTvList(type, channelId).data!! }, liveData = tvListLiveData)

    fun getMediaList(type: Int, channelId: Int) = launchUI(block = { mApi.getMediaList(type, channelId).data!! }, liveData = listLiveData)

    fun getPaperCatalog(channelId: Int) = launchUI(block = { mApi.getPaperCatalog(channelId).data!! }, liveData = catalogLiveData)
}
