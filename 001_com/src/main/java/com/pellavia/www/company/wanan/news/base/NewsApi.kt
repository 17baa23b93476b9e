/*
 * Declares the news module's Retrofit endpoints. Every path starts with v5/ and resolves against
 * the client's base URL, and every call is a suspend function returning BaseResponse. List calls
 * take a page number, and several take a QueryMap whose keys the caller fills in as each comment
 * lists. Column calls feed ColumnRepository; the header and leader calls cover follows, searches,
 * resumes and news.
 */
package com.pellavia.www.company.wanan.news.base

import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.wanan.news.entity.AtlasEntity
import com.pellavia.www.company.wanan.news.entity.CommentEntity
import com.pellavia.www.company.wanan.news.entity.HeaderEntity
import com.pellavia.www.company.wanan.news.entity.LeaderEntity
import com.pellavia.www.company.wanan.news.entity.LeaderResumeEntity
import com.pellavia.www.company.wanan.news.entity.NewsDetailsEntity
import com.pellavia.www.company.wanan.news.entity.PosterEntity
import com.pellavia.www.company.wanan.news.entity.SpecialEntity
import com.pellavia.www.company.wanan.news.entity.VideoPageEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import unnamed.BaseApi

/**
 * Extends BaseApi, so whatever BaseApi declares is also reachable through a news view model's
 * mApi.
 */
interface NewsApi : BaseApi {

    /** 模块的全部栏目 */
    @GET("v5/news/getColumnList")
    suspend fun getColumnList(@Query("modelId") modelId: String): BaseResponse<List<ColumnEntity>>

    /** 栏目新闻：page, type, categoryId, modelid[, maxId][, subId] */
    @GET("v5/news/getNewsList")
    suspend fun getNewsList(@QueryMap param: MutableMap<String, String>): BaseResponse<List<NewsEntity>>

    /** 专题：page, topicId[, classfiyId] */
    @GET("v5/news/getSpecialDetails")
    suspend fun getSpecialDetails(@QueryMap map: MutableMap<String, String>): BaseResponse<SpecialEntity>

    /**
     * Takes channelId as an Int, while the column endpoints take modelId as a String.
     */
    @GET("v5/news/getSpecialList")
    suspend fun getSpecialList(@Query("page") page: Int, @Query("channelId") channelId: Int): BaseResponse<List<NewsEntity>>

    /**
     * Takes only a page; no column or module narrows this list.
     */
    @GET("v5/news/getHours24List")
    suspend fun getHours24List(@Query("page") page: Int): BaseResponse<List<NewsEntity>>

    /**
     * Article details and video details share NewsDetailsEntity and differ only in path.
     */
    @GET("v5/news/getNewsDetails")
    suspend fun getNewsDetails(@Query("id") id: Int): BaseResponse<NewsDetailsEntity>

    @GET("v5/news/getVideoDetails")
    suspend fun getVideoDetails(@Query("id") id: Int): BaseResponse<NewsDetailsEntity>

    /** 发表评论（需登录），parentId 为回复的评论，0 为直接评论 */
    @POST("v5/news/sendComment")
    @FormUrlEncoded
    suspend fun sendComment(
        @Field("channelId") channelId: Int, @Field("id") id: Int, @Field("content") content: String, @Field("parentId") parentId: Int
    ): BaseResponse<Any>

    /** 搜索新闻：keyword, type, page, pageSize */
    @GET("v5/news/search")
    suspend fun getSearchNews(@QueryMap params: MutableMap<String, String>): BaseResponse<MutableList<NewsEntity>>

    /**
     * Comments of one item, by page; the parentId sent with sendComment refers to one of these
     * comments.
     */
    @GET("v5/news/getComment")
    suspend fun getComment(@Query("id") id: Int, @Query("page") page: Int): BaseResponse<List<CommentEntity>>

    /** 搜索海报：keyword, page, pageSize */
    @GET("v5/news/searchPoster")
    suspend fun getSearchPoster(@QueryMap params: MutableMap<String, String>): BaseResponse<MutableList<PosterEntity>>

    /**
     * Takes no parameters and returns plain strings.
     */
    @GET("v5/news/getSearchHots")
    suspend fun getSearchHots(): BaseResponse<List<String>>

    /**
     * Returns a single object, not a list, keyed by item id.
     */
    @GET("v5/news/getAtlas")
    suspend fun getAtlas(@Query("id") id: Int): BaseResponse<AtlasEntity>

    @GET("v5/news/getVideoPage")
    suspend fun getVideoPage(@Query("id") id: Int): BaseResponse<VideoPageEntity>

    /** 专题的阅读记录（需登录）：type, page, pageSize */
    @GET("v5/news/getTopicRecord")
    suspend fun getTopicRecord(@QueryMap params: MutableMap<String, String>): BaseResponse<MutableList<NewsEntity>>

    /** 新闻的阅读记录（需登录）：type, page, pageSize */
    @GET("v5/news/getNewsRecord")
    suspend fun getNewsRecord(@QueryMap params: MutableMap<String, String>): BaseResponse<MutableList<NewsEntity>>

    /**
     * Clears the records of one type, the same type value the record queries carry in their map.
     */
    @GET("v5/news/clearRecord")
    suspend fun clearRecordNews(@Query("type") type: Int): BaseResponse<Any>

    /**
     * Collections take a plain type and page pair, unlike the QueryMap of the record calls.
     */
    @GET("v5/news/getCollection")
    suspend fun getCollectionNews(@Query("type") type: Int, @Query("page") page: Int): BaseResponse<List<NewsEntity>>

    /**
     * Poster collections have their own call, without a type.
     */
    @GET("v5/news/getCollectionPoster")
    suspend fun getCollectionPoster(@Query("page") page: Int): BaseResponse<List<PosterEntity>>

    /**
     * Clears collected news of one type.
     */
    @GET("v5/news/clearCollection")
    suspend fun clearNewsCollection(@Query("type") type: Int): BaseResponse<Any>

    /**
     * City columns come from their own list, separate from getColumnList.
     */
    @GET("v5/news/getCityColumnList")
    suspend fun getCityColumnList(@Query("modelId") modelId: String): BaseResponse<List<ColumnEntity>>

    /**
     * Retrofit leaves the city parameter out when it is null. The reply is a single column for the
     * chosen city.
     */
    @GET("v5/news/switchCity")
    suspend fun switchCity(@Query("modelId") modelId: String, @Query("city") city: String?): BaseResponse<ColumnEntity>

    /** 党端号的新闻 */
    @GET("v5/header/getNews")
    suspend fun getHeaderNews(@Query("headerId") headerId: Int, @Query("page") page: Int): BaseResponse<List<NewsEntity>>

    /** 关注的党端号（需登录） */
    @GET("v5/header/getMyList")
    suspend fun getMyHeaders(@Query("page") page: Int): BaseResponse<List<HeaderEntity>>

    /** 没关注的党端号（需登录） */
    @GET("v5/header/getOtherList")
    suspend fun getOtherHeaders(@Query("page") page: Int): BaseResponse<List<HeaderEntity>>

    /**
     * Keyword search over headers; results use HeaderEntity like the followed and other lists.
     */
    @GET("v5/header/search")
    suspend fun searchHeader(@Query("keyword") keyword: String, @Query("page") page: Int): BaseResponse<List<HeaderEntity>>

    /** 关注（isFollow 1）或取消关注（0）（需登录），返回是否已关注 */
    @POST("v5/header/follow")
    @FormUrlEncoded
    suspend fun followHeader(@Field("id") id: Int, @Field("isFollow") isFollow: Int): BaseResponse<Boolean>

    /**
     * Lists leaders by page; getLeaderInfo then loads one leader by id.
     */
    @GET("v5/leader/getList")
    suspend fun getLeaderList(@Query("page") page: Int): BaseResponse<List<LeaderEntity>>

    @GET("v5/leader/getInfo")
    suspend fun getLeaderInfo(@Query("id") id: Int): BaseResponse<LeaderEntity>

    /**
     * Resume entries come as paged lists, not as one text.
     */
    @GET("v5/leader/getResume")
    suspend fun getLeaderResume(@Query("id") id: Int, @Query("page") page: Int): BaseResponse<List<LeaderResumeEntity>>

    /**
     * Takes leaderId, where the other leader calls take id.
     */
    @GET("v5/leader/getNews")
    suspend fun getLeaderNews(@Query("leaderId") leaderId: Int, @Query("page") page: Int): BaseResponse<List<NewsEntity>>
}
