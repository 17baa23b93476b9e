/*
 * Robolectric tests that opening a news item puts it in the reading history and that collecting
 * one puts it in the favourites, and that clearing the history or cancelling the favourite empties
 * the list again. Each test logs in through the rule, creates its entry with NewsViewModel or the
 * WorkApi client, then builds the list activity and reads the NewsListAdapter of its paged
 * fragment. The list helper finds that adapter for whichever fragment type the test names.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pellavia.comm.utils.ApiClient
import com.pellavia.comm.works.WorkApi
import com.pellavia.www.company.wanan.ServerRule
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecordCollectionTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Inline with a reified F so that the is check and filterIsInstance can test the fragment type
     * at run time; single() fails the test if zero or several fragments of that type are attached.
     */
    private inline fun <reified F : PagedListFragment<*>> list(activity: FragmentActivity): NewsListAdapter {
        server.idleUntil { activity.supportFragmentManager.fragments.any { it is F } }
        return (activity.supportFragmentManager.fragments.filterIsInstance<F>().single().binding.recyclerView.adapter as NewsListAdapter)
    }

    @Test
    fun openedNewsIsInTheHistoryUntilItIsCleared() {
        server.login()
        val model = NewsViewModel()
        model.getNewsDetails(false, 101)
        server.idleUntil { model.getNewsDetailsLiveData.value != null }

        val record = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        val adapter = list<RecordListFragment>(record)
        server.idleUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf(101), adapter.data.map { it.contentid })

        record.binding.clearTv.performClick()
        server.idleUntil { adapter.data.isEmpty() }
    }

    @Test
    fun collectedNewsIsInTheFavouritesUntilCancelled() {
        server.login()
        val api = ApiClient.create(WorkApi::class.java)
        runBlocking { api.collect("102", 1, 1) }

        val collection = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        val adapter = list<CollectionListFragment>(collection)
        server.idleUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf(102), adapter.data.map { it.contentid })

        val rows = collection.supportFragmentManager.fragments.filterIsInstance<CollectionListFragment>().single().binding.recyclerView
        // Without a layout pass the RecyclerView has bound no view holders, so it is measured and
        // laid out by hand at 1080 by 2000 before row 0 is looked up.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 2000)
        val cancel = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cancel_collect_tv)!!
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        // The row leaves the adapter at once on the tap, before any reply; the wait below then
        // polls isCollect for item 102 until the server reports false.
        assertEquals(0, adapter.data.size)
        server.idleUntil { runBlocking { api.isCollect("102", 1).data == false } }
    }
}
