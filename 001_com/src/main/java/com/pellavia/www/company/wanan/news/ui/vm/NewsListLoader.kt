/*
 * Builds paged list parameters, fetches news through the view model's API, and keeps the first
 * item's content id in the shared view model's maxId, so each call feeds the next.
 */
package com.pellavia.www.company.wanan.news.ui.vm

import com.pellavia.comm.entity.NewsEntity
import unnamed.isNotNull

internal class NewsListLoader(private val page: Int, private val type: Int, private val channelId: Int, private val modelId: String, private val model: NewsViewModel, private val subId: Int?) {

    suspend operator fun invoke(): List<NewsEntity> {
        val param = mutableMapOf("page" to page.toString(), "type" to type.toString(), "categoryId" to channelId.toString(), "modelid" to modelId)
        // maxId is added only when it passes isNotNull and is above zero, so zero or negative
        // values are never sent.
        if (model.maxId.isNotNull() && model.maxId!! > 0) param["maxId"] = model.maxId.toString()
        if (subId.isNotNull()) param["subId"] = subId.toString()
        // Remember the first item's content id for the next request
        return model.mApi.getNewsList(param).data!!.apply {
            // An empty page leaves maxId unchanged.
            if (isNotEmpty()) model.maxId = get(0).contentid
        }
    }


}
