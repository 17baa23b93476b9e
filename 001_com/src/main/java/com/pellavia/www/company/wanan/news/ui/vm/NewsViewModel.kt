/*
 * Sends the app's news, special, search, comment, history, collection and city-column requests and
 * hands each result to the UI through its own StateLiveData. Each public method passes a block to
 * launchUI or launchUIPage from BaseNewsViewModel, which posts the block's value into the given
 * live data; paged calls also pass the page number. Several loader objects receive this view model
 * itself as an argument. Two fields hold state between calls: maxId, cleared when page 1 of the
 * news list is asked for and when the model is cleared, and nowCityName, written by the city
 * matching and posted by setLocation(modelId).
 */
package com.pellavia.www.company.wanan.news.ui.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.baidu.location.BDLocation
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.wanan.news.base.BaseNewsViewModel
import com.pellavia.www.company.wanan.news.base.ColumnRepository
import com.pellavia.www.company.wanan.news.entity.AtlasEntity
import com.pellavia.www.company.wanan.news.entity.CommentEntity
import com.pellavia.www.company.wanan.news.entity.NewsDetailsEntity
import com.pellavia.www.company.wanan.news.entity.PosterEntity
import com.pellavia.www.company.wanan.news.entity.SpecialEntity
import com.pellavia.www.company.wanan.news.entity.VideoPageEntity
import kotlinx.coroutines.CoroutineScope
import unnamed.ConfigManager

/**
 * @describe VM
 */
class NewsViewModel : BaseNewsViewModel() {

    /**
     * Loads one page of a channel's news into getNewsListLiveData; scope defaults to
     * viewModelScope, but a caller may pass another scope so the request follows a different
     * lifetime.
     */
    fun getNewsList(
        page: Int = 1,
        type: Int,
        channelId: Int,
        modelId: String,
        subId: Int? = null,
        scope: CoroutineScope = viewModelScope
    ) {
        // Asking for page 1 clears maxId before the launch, so a refresh does not start from any
        // value left by an earlier load; the loader built in the block is given this view model.
        if (page == 1) maxId = null
        launchUIPage(
            scope = scope,
            page = page,
            block = { NewsListLoader(page, type, channelId, modelId, this@NewsViewModel, subId)() },
            liveData = getNewsListLiveData
        )
    }

    fun getSpecialDetails(page: Int = 1, id: Int, subId: Int? = null) {
        launchUI(
            block = { SpecialDetailsLoader(page, id, subId, this@NewsViewModel)() },
            liveData = getSpecialDetailsLiveData
        )
    }

    fun getSpecialList(page: Int = 1, channelId: Int) {
        launchUIPage(page = page, block = { mApi.getSpecialList(page, channelId).data!! }, liveData = getSpecialListLiveData)
    }

    fun getHours24List(page: Int = 1) {
        launchUIPage(page = page, block = { mApi.getHours24List(page).data!! }, liveData = getHours24ListLiveData)
    }

    fun getNewsDetails(isVideo: Boolean, id: Int) {
        launchUI(
            block = { NewsDetailsLoader(isVideo, this@NewsViewModel, id)() },
            liveData = getNewsDetailsLiveData
        )
    }

    /**
     * Posts the whole BaseResponse rather than its data field, which is why sendCommentLiveData is
     * typed BaseResponse<Any>.
     */
    fun sendComment(id: Int, channelId: Int, parentId: Int, content: String) {
        launchUI(
            block = { mApi.sendComment(channelId, id, content, parentId) },
            onResult = { },
            liveData = sendCommentLiveData
        )
    }

    fun getSearchNews(page: Int, keyword: String, type: Int) {
        launchUIPage(page = page, block = { SearchNewsLoader(keyword, type, page, this@NewsViewModel)() }, liveData = getSearchListLiveData)
    }

    fun getComment(page: Int, id: Int) {
        launchUIPage(page = page, block = { mApi.getComment(id, page).data!! }, liveData = getCommentListLiveData)
    }

    fun getSearchPoster(page: Int, keyword: String) {
        launchUIPage(page = page, block = { SearchPosterLoader(keyword, page, this@NewsViewModel)() }, liveData = getSearchPosterListLiveData)
    }

    fun getSearchHots() {
        launchUI(block = { mApi.getSearchHots().data!! }, liveData = getSearchHotsLiveData)
    }

    fun getAtlas(id: Int) {
        launchUI(block = { mApi.getAtlas(id).data!! }, liveData = getAtlasLiveData)
    }

    fun getVideoPage(id: Int) {
        launchUI(block = { mApi.getVideoPage(id).data!! }, liveData = getVideoPageLiveData)
    }

    fun getRecordNews(page: Int, type: Int) {
        launchUIPage(page = page, block = { RecordNewsLoader(type, page, this@NewsViewModel)() }, liveData = getRecordListLiveData)
    }

    /**
     * Like sendComment, both clear calls post the raw response, not an unwrapped data field.
     */
    fun clearRecordNews(type: Int) {
        launchUI(block = { mApi.clearRecordNews(type) }, liveData = clearRecordLiveData)
    }

    fun getCollectionNews(page: Int, type: Int) {
        launchUIPage(page = page, block = { mApi.getCollectionNews(type, page).data!! }, liveData = getCollectionListLiveData)
    }

    fun getCollectionPoster(page: Int) {
        launchUIPage(page = page, block = { mApi.getCollectionPoster(page).data!! }, liveData = getCollectionPosterListLiveData)
    }

    fun clearNewsCollection(type: Int) {
        launchUI(block = { mApi.clearNewsCollection(type) }, liveData = clearCollectionLiveData)
    }

    /**
     * Drops maxId when the model is cleared, the same reset that getNewsList does for page 1.
     */
    override fun onCleared() {
        super.onCleared()
        maxId = null
    }

    /**
     * Sets nowCityName by matching the located district against the city columns. If the district
     * is empty, nothing is written and nowCityName keeps its earlier value. Each column that does
     * not match sets nowCityName to empty, and a match stops the loop, so it ends as the district
     * only on a match. With no match, or an empty list, it falls back to the located city.
     * Example: district "A" and a column named "A News" give "A".
     */
    private fun setLocation(columns: MutableList<ColumnEntity>) {
        val city = ConfigManager.location.district
        if (!TextUtils.isEmpty(city)) {
            // The first matching column decides; falls back to the located city
            for (it in columns) {
                // A column with a null name always matches, because its name becomes an empty
                // string and every string contains the empty string.
                if (it.channelName?.contains(city) == true || city.contains(it.channelName ?: "")) {
                    nowCityName = city
                    break
                } else {
                    nowCityName = ""
                }
            }
            if (TextUtils.isEmpty(nowCityName)) {
                nowCityName = ConfigManager.location.city
            }
        }
    }

    /**
     * Fetches the module's city columns, runs the matcher, and posts nowCityName as the result;
     * when the district is empty, the posted value is whatever name was left from before.
     */
    fun setLocation(modelId: String) {
        launchUI(
            block = {
                setLocation(mApi.getCityColumnList(modelId).data!!.toMutableList())
                nowCityName
            },
            liveData = setLocationListLiveData
        )
    }

    fun getCityColumnList(modelId: String) {
        launchUI(block = { mApi.getCityColumnList(modelId).data!! }, liveData = getCityColumnListLiveData)
    }

    /**
     * Both overloads post to switchCityLiveData. This one sends the column's channelName, which
     * may be null; the other sends a city name directly.
     */
    fun switchCity(modelId: String, column: ColumnEntity) {
        launchUI(block = { mApi.switchCity(modelId, column.channelName).data!! }, liveData = switchCityLiveData)
    }

    fun switchCity(modelId: String, locationCity: String?) {
        launchUI(block = { mApi.switchCity(modelId, locationCity).data!! }, liveData = switchCityLiveData)
    }

    /**
     * Carried across news-list page loads; it is reset at page 1 and in onCleared.
     */
    var maxId: Int? = null

    val locationLiveData = StateLiveData<BDLocation>()

    val getNewsListLiveData = StateLiveData<List<NewsEntity>>()

    val getSpecialListLiveData = StateLiveData<List<NewsEntity>>()

    val getHours24ListLiveData = StateLiveData<List<NewsEntity>>()

    val getSpecialDetailsLiveData = StateLiveData<SpecialEntity>()

    val getNewsDetailsLiveData = StateLiveData<NewsDetailsEntity>()

    val sendCommentLiveData = StateLiveData<BaseResponse<Any>>()

    val getSearchListLiveData = StateLiveData<List<NewsEntity>>()

    val getCommentListLiveData = StateLiveData<List<CommentEntity>>()

    val getSearchPosterListLiveData = StateLiveData<List<PosterEntity>>()

    val getSearchHotsLiveData = StateLiveData<List<String>>()

    val getAtlasLiveData = StateLiveData<AtlasEntity>()

    val getRecordListLiveData = StateLiveData<List<NewsEntity>>()

    val clearRecordLiveData = StateLiveData<BaseResponse<Any>>()

    val getCollectionListLiveData = StateLiveData<List<NewsEntity>>()

    val getCollectionPosterListLiveData = StateLiveData<List<PosterEntity>>()

    val clearCollectionLiveData = StateLiveData<BaseResponse<Any>>()

    val switchCityLiveData = StateLiveData<ColumnEntity>()

    val getCityColumnListLiveData = StateLiveData<List<ColumnEntity>>()

    val setLocationListLiveData = StateLiveData<String>()

    val getVideoPageLiveData = StateLiveData<VideoPageEntity>()

    /**
     * Written only by the private setLocation and starts empty, so setLocation(modelId) can post
     * an empty name until a match or fallback sets it.
     */
    var nowCityName: String = ""


    /** 模块已订阅的栏目 */
    val columnLiveData = StateLiveData<List<ColumnEntity>>()

    /**
     * The value returned by ColumnRepository.sync for this module is posted to columnLiveData.
     */
    fun getColumnList(modelId: String) {
        launchUI(block = { ColumnRepository.sync(mApi, modelId) }, liveData = columnLiveData)
    }
}
