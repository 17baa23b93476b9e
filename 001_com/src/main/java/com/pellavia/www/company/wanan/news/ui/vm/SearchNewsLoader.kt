/*
 * Searches news by keyword and type through the view model's API, ten results per page, and throws
 * when the response data is null.
 */
package com.pellavia.www.company.wanan.news.ui.vm

import com.pellavia.comm.entity.NewsEntity

internal class SearchNewsLoader(private val keyword: String, private val type: Int, private val page: Int, private val model: NewsViewModel) {

    suspend operator fun invoke(): MutableList<NewsEntity> = model.mApi.getSearchNews(params = mutableMapOf("keyword" to keyword, "type" to type.toString(), "page" to page.toString(), "pageSize" to "10")).data!!
}
