package com.pellavia.www.company.wanan.media.ui

import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.utils.ApiClient
import com.pellavia.www.company.wanan.media.base.MediaApi
import com.pellavia.www.company.wanan.media.entity.PaperDetailsEntity

/** 报纸文章的正文与分享信息 */
class PaperViewModel : BaseViewModel() {
    private val mApi: MediaApi by lazy { ApiClient.create(MediaApi::class.java) }

    val paperDetailsLiveData = StateLiveData<PaperDetailsEntity>()

    fun getPaperDetails(contentId: Int, paperId: Int) =
        launchUI(block = { mApi.getPaperDetails(contentId, paperId).data!! }, liveData = paperDetailsLiveData)
}
