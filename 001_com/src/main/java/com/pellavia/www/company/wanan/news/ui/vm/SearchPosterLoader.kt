/*
 * Searches posters by keyword through the view model's API, ten per page, throwing when the
 * response data is null.
 */
package com.pellavia.www.company.wanan.news.ui.vm

import com.pellavia.www.company.wanan.news.entity.PosterEntity

internal class SearchPosterLoader(private val keyword: String, private val page: Int, private val model: NewsViewModel) {

    suspend operator fun invoke(): MutableList<PosterEntity> = model.mApi.getSearchPoster(params = mutableMapOf("keyword" to keyword, "page" to page.toString(), "pageSize" to "10")).data!!


}
