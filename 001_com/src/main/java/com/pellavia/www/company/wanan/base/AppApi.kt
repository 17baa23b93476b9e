package com.pellavia.www.company.wanan.base

import com.blankj.utilcode.util.AppUtils
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.www.company.wanan.entity.UpdateAppEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.BaseApi

interface AppApi : BaseApi {

    /** 视频播放完 */
    @POST("v5/news/addEndBroadcasting")
    @FormUrlEncoded
    suspend fun addEndBroadcasting(@FieldMap map: MutableMap<String, String>): BaseResponse<Any?>

    /** 新闻点击 */
    @POST("v5/news/addNewsHit")
    @FormUrlEncoded
    suspend fun addNewsHit(@FieldMap map: MutableMap<String, String>): BaseResponse<Any?>

    /** 与本机版本比较的更新信息 */
    @GET("v5/app/getUpdateApp")
    suspend fun getUpdateApp(@Query("versionCode") versionCode: Int = AppUtils.getAppVersionCode()): BaseResponse<UpdateAppEntity>

    @POST("v5/user/uploadAuthCode")
    @FormUrlEncoded
    suspend fun uploadAuthCode(@FieldMap map: MutableMap<String, String?>): BaseResponse<Any?>
}
