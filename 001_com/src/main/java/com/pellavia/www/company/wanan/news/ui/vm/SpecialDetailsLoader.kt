/*
 * Fetches a page of special details by topic id through the view model's API; null response data
 * throws.
 */
package com.pellavia.www.company.wanan.news.ui.vm

import com.pellavia.www.company.wanan.news.entity.SpecialEntity
import unnamed.isNotNull

internal class SpecialDetailsLoader(private val page: Int, private val id: Int, private val subId: Int?, private val model: NewsViewModel) {

    suspend operator fun invoke(): SpecialEntity = model.mApi.getSpecialDetails(mutableMapOf("page" to page.toString(), "topicId" to id.toString()).apply {
        // classfiyId is sent only when subId passes isNotNull; otherwise just page and topicId go
        // out.
        if (subId.isNotNull()) put("classfiyId", subId.toString())
    }).data!!
}
