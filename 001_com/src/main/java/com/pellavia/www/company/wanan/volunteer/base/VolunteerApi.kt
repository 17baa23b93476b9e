/*
 * Retrofit endpoints of the volunteer module. Every function suspends and wraps its payload in a
 * BaseResponse, whose data the caller unwraps. Reads are GET requests with query parameters, and
 * punch is a form-encoded POST.
 */
package com.pellavia.www.company.wanan.volunteer.base

import com.pellavia.comm.entity.BaseResponse
import com.pellavia.www.company.wanan.volunteer.entity.VolunteerProjectEntity
import com.pellavia.www.company.wanan.volunteer.entity.VolunteerPunchEntity
import com.pellavia.www.company.wanan.volunteer.entity.VolunteerUserItemEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.BaseApi

interface VolunteerApi : BaseApi {

    /** 登录用户的志愿者信息（需登录） */
    @GET("v5/volunteer/getInfo")
    suspend fun getVolunteerInfo(): BaseResponse<VolunteerUserItemEntity>

    /**
     * page goes to the server as the page query parameter, one list of projects per page.
     */
    @GET("v5/volunteer/getProjectList")
    suspend fun getProjectList(@Query("page") page: Int): BaseResponse<List<VolunteerProjectEntity>>

    /**
     * id is the project's id, sent as the id query parameter.
     */
    @GET("v5/volunteer/getProjectDetails")
    suspend fun getProjectDetails(@Query("id") id: Int): BaseResponse<VolunteerProjectEntity>

    /** 优秀志愿者 */
    @GET("v5/volunteer/getUserList")
    suspend fun getUserList(): BaseResponse<List<VolunteerUserItemEntity>>

    /**
     * id is the volunteer's id from the user list, sent as the id query parameter.
     */
    @GET("v5/volunteer/getUserInfo")
    suspend fun getUserInfo(@Query("id") id: Int): BaseResponse<VolunteerUserItemEntity>

    /** 在 address 签到（type 1）或签退（type 2）（需登录），返回该项目的全部打卡记录 */
    @POST("v5/volunteer/punch")
    @FormUrlEncoded
    suspend fun punch(
        @Field("projectId") projectId: Int, @Field("type") type: Int, @Field("address") address: String
    ): BaseResponse<List<VolunteerPunchEntity>>
}
