/*
 * Fetches one page of ten record entries through the view model's API, throwing if the response
 * data is null.
 */
package com.pellavia.www.company.wanan.news.ui.vm

import com.pellavia.comm.entity.NewsEntity

internal class RecordNewsLoader(private val type: Int, private val page: Int, private val model: NewsViewModel) {

    // Type 3 is served by the topic record endpoint
    suspend operator fun invoke(): MutableList<NewsEntity> = (if (type == 3) {
        // Both branches send the same type, page and pageSize parameters; only the endpoint
        // differs.
        model.mApi.getTopicRecord(params = mutableMapOf("type" to type.toString(), "page" to page.toString(), "pageSize" to "10"))
    } else {
        model.mApi.getNewsRecord(params = mutableMapOf("type" to type.toString(), "page" to page.toString(), "pageSize" to "10"))
    }).data!!
}
