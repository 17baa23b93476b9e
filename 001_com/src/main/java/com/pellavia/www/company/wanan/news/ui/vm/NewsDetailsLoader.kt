/*
 * Fetches one item's details through the view model's API, using the video endpoint when the flag
 * is set and the news endpoint otherwise.
 */
package com.pellavia.www.company.wanan.news.ui.vm

import com.pellavia.www.company.wanan.news.entity.NewsDetailsEntity

internal class NewsDetailsLoader(private val isVideo: Boolean, private val model: NewsViewModel, private val id: Int) {

    /**
     * Throws if the response carries null data.
     */
    suspend operator fun invoke(): NewsDetailsEntity {
        return (if (isVideo) {
            model.mApi.getVideoDetails(id = id)
        } else {
            model.mApi.getNewsDetails(id = id)
        }).data!!
    }

}
