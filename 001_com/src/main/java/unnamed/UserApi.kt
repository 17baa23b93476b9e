/*
 * Declares Retrofit suspend endpoints for user login, profile, messages, feedback and points, each
 * returning its parsed body wrapped in BaseResponse. Form endpoints send url-encoded fields, while
 * profile updates and news publishing take a prebuilt RequestBody. A companion helper builds the
 * captcha image address from ApiClient's base URL.
 */
package unnamed

import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.entity.StreetEntity
import com.pellavia.comm.utils.ApiClient
import com.pellavia.www.company.wanan.mine.entity.CommentMsgEntity
import com.pellavia.www.company.wanan.mine.entity.NewActivityEntity
import com.pellavia.www.company.wanan.mine.entity.PushMsgEntity
import com.pellavia.www.company.wanan.mine.entity.ReplyMsgEntity
import com.pellavia.www.company.wanan.mine.entity.RobotDataEntity
import com.pellavia.www.company.wanan.mine.entity.SystemMsgEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The relative paths below resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
interface UserApi : BaseApi {

    /**
     * FieldMap needs FormUrlEncoded, and each map entry becomes one form field.
     */
    @POST("v5/user/login")
    @FormUrlEncoded
    suspend fun login(@FieldMap query: Map<String, String>): BaseResponse<LoginEntity>

    /**
     * Returns the same LoginEntity type as login, so both login paths yield the same response
     * type.
     */
    @POST("v5/user/otherPlateformLogin")
    @FormUrlEncoded
    suspend fun authLogin(@FieldMap field: MutableMap<String, String>): BaseResponse<LoginEntity>

    @POST("v5/user/updateUserPhone")
    @FormUrlEncoded
    suspend fun updateUserPhone(@FieldMap query: Map<String, String>): BaseResponse<Any>


    /**
     * There is no FormUrlEncoded here, so the caller-built RequestBody is sent as it is, with its
     * own content type.
     */
    @POST("v5/user/updateInfo")
    suspend fun updateUserInfo(@Body body: RequestBody): BaseResponse<String>

    @POST("v5/user/newsBroke")
    suspend fun publishNews(@Body body: RequestBody): BaseResponse<*>

    /**
     * Feedback is posted as form fields, one for each entry of the map.
     */
    @POST("v5/user/addUserFeedback")
    @FormUrlEncoded
    suspend fun addUserFeedback(@FieldMap field: MutableMap<String, String>): BaseResponse<*>

    /**
     * 获取验证码
     */
    @GET("v5/user/sendLoginCode")
    suspend fun getCode(@QueryMap query: Map<String, String>): BaseResponse<Any>

    /**
     * 绑定手机获取验证码
     */
    @GET("v5/user/sendVerificationCode")
    suspend fun getBindPhoneCode(@QueryMap query: Map<String, @JvmSuppressWildcards String>): BaseResponse<Any>

    /**
     * 修改用户昵称（验证码）
     */
    @POST("v5/user/updateNickName")
    @FormUrlEncoded
    suspend fun updateCode(@Field("identiCode") sbm: String): BaseResponse<Any>

    /**
     * 注销
     */
    @GET("v5/user/logoff")
    suspend fun logoff(): BaseResponse<Any>

    /**
     * 智能机器人
     */
    @POST("robot/robotchat")
    @FormUrlEncoded
    suspend fun sendRobot(@Field("question") question: String): BaseResponse<RobotDataEntity>

    /**
     * 系统消息
     */
    @GET("v5/user/getMfMessageList")
    suspend fun getMfMessageList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 10
    ): BaseResponse<List<SystemMsgEntity>>

    /**
     * 身份认证，小区列表
     */
    @GET("v5/user/getUserCode?siteid=548")
    suspend fun getUserCode(): BaseResponse<List<StreetEntity>>

    /**
     * 消息数量
     */
    @GET("v5/user/unreadMessage")
    suspend fun getMessageCount(): BaseResponse<Int>

    /**
     * 评论消息
     */
    @GET("v5/user/getMfCommentList")
    suspend fun getMfCommentList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 10
    ): BaseResponse<List<CommentMsgEntity>>

    /**
     * 回复消息
     */
    @GET("v5/user/getReCommentList")
    suspend fun getReCommentList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 10
    ): BaseResponse<List<ReplyMsgEntity>>

    /**
     * Paging works like the other message lists: page is required and pageSize defaults to 10, so
     * getPushMessageList(2) asks for page 2 with 10 items.
     */
    @GET("v5/user/getPushMessageList")
    suspend fun getPushMessageList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 10
    ): BaseResponse<List<PushMsgEntity>>

    /**
     * 获取积分
     */
    @GET("v5/user/getIntegral")
    suspend fun getIntegral(): BaseResponse<Int>

    /**
     * 最新活动
     */
    @GET("v5/user/getNewestActivity")
    suspend fun getNewActivity(): BaseResponse<NewActivityEntity>

    companion object {
        // The temp query parameter carries the current time in milliseconds, so calls made at
        // different milliseconds build different URLs.
        fun getImageCodeUrl() = "${ApiClient.baseUrl}smapp/captcha?temp=${System.currentTimeMillis()}"
    }

}
