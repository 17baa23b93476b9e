/*
 * Robolectric test of the search flow. Tapping search with an empty box only shows the hint toast
 * and starts nothing, while a keyword starts SearchListActivity, whose SearchListFragment lists
 * items 109 and 117 and reaches the load-more End status after one more request. Pausing and
 * resuming the search screen then shows the keyword in its history list.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.os.Looper
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.pellavia.www.company.wanan.ServerRule
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.ui.adapter.NewsListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun keywordFindsOnlyTheMatchingNewsAndAnEmptyOneSendsNothing() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val search = controller.get()
        search.binding.searchTv.performClick()
        // Runs what the click queued on the main looper before the toast and the started
        // activities are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(search.getString(R.string.search_hint), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        search.binding.searchEdt.setText("巢湖")
        search.binding.searchTv.performClick()
        // Robolectric records a started activity but does not launch it, so the results activity
        // is built from the recorded intent.
        val results = Robolectric.buildActivity(SearchListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        server.idleUntil { results.supportFragmentManager.fragments.any { it is SearchListFragment } }
        val list = results.supportFragmentManager.fragments.filterIsInstance<SearchListFragment>().single()
        val adapter = list.binding.recyclerView.adapter as NewsListAdapter
        server.idleUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf(109, 117), adapter.data.map { it.contentid })

        adapter.loadMoreModule.loadMoreToLoading()
        server.idleUntil { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // The extra page adds nothing, so the list keeps its two items.
        assertEquals(2, adapter.data.size)

        controller.pause().resume()
        assertEquals(listOf("巢湖"), (search.binding.historyRv.adapter as SearchActivity.WordAdapter).data)
    }
}
