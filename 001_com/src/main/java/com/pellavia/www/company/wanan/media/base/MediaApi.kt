package com.pellavia.www.company.wanan.media.base

import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.www.company.wanan.media.entity.MediaListEntity
import com.pellavia.www.company.wanan.media.entity.MediaTvEntity
import com.pellavia.www.company.wanan.media.entity.PaperCatalogEntity
import com.pellavia.www.company.wanan.media.entity.PaperDetailsEntity
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.BaseApi

interface MediaApi : BaseApi {

    /** 融媒菜单 */
    @GET("v5/media/getMenu")
    suspend fun getMediaMenu(): BaseResponse<List<MediaEntity>>

    /** 电视直播频道 */
    @GET("v5/media/getTvList")
    suspend fun getMediaTvList(@Query("type") type: Int, @Query("channelId") channelId: Int): BaseResponse<List<MediaTvEntity>>

    /** 广播频道或媒体号列表 */
    @GET("v5/media/getList")
    suspend fun getMediaList(@Query("type") type: Int, @Query("channelId") channelId: Int): BaseResponse<List<MediaListEntity>>

    /** 报纸某一期的版面与目录 */
    @GET("v5/paper/getCatalog")
    suspend fun getPaperCatalog(@Query("channelId") channelId: Int): BaseResponse<List<PaperCatalogEntity>>

    @GET("v5/paper/getDetails")
    suspend fun getPaperDetails(@Query("contentId") contentId: Int, @Query("paperId") paperId: Int): BaseResponse<PaperDetailsEntity>
}
