/*
 * Covers the news lists: paging a column, a home tab built by MainFragmentStateAdapter, column
 * subscriptions stored through ColumnRepository, a special page with sub tabs, and switching the
 * city column. Lists load from the stub server and are awaited through their adapters. Each column
 * test first loads the column list for model id 164 through NewsViewModel.getColumnList and waits
 * for it, then reads or writes ColumnRepository inside runBlocking on Dispatchers.IO.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.pellavia.comm.entity.HomeTabEntity
import com.pellavia.comm.utils.MenuType
import com.pellavia.www.company.wanan.ServerRule
import com.pellavia.www.company.wanan.comm.view.MainActivity
import com.pellavia.www.company.wanan.comm.view.MainFragmentStateAdapter
import com.pellavia.www.company.wanan.news.base.ColumnRepository
import com.pellavia.www.company.wanan.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsListTest {
    @get:Rule
    val server = ServerRule()

    private fun ids(adapter: NewsListAdapter) = adapter.data.map { it.contentid }

    @Test
    fun columnListLoadsItsFirstPageThenTheNextWithTheCursorAndThePictureRowOpensTheAtlas() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsListActivity::class.java)
            .putExtra("ID", 1).putExtra("TYPE", 8).putExtra("modelid", "164")
        val activity = Robolectric.buildActivity(NewsListActivity::class.java, intent).setup().get()
        val adapter = activity.binding.list.recyclerView.adapter as NewsListAdapter
        server.idleUntil { adapter.data.isNotEmpty() }
        // The first page arrives in the stub's order, with 113 ahead of the rest.
        assertEquals(listOf(113, 101, 102, 103, 104), ids(adapter))
        val model = ViewModelProvider(activity)[NewsViewModel::class.java]
        // After the first page, maxId equals 113, the id of the page's first row, and the next
        // request sends it as the cursor.
        assertEquals(113, model.maxId)

        // Starts loading more directly, as scrolling to the end would.
        adapter.loadMoreModule.loadMoreToLoading()
        // The stub has nothing beyond that cursor, so the module reaches End and the list stays
        // the same.
        server.idleUntil { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(listOf(113, 101, 102, 103, 104), ids(adapter))

        // the picture item 103 opens the atlas
        activity.binding.list.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 5000); findViewHolderForAdapterPosition(3)!!.itemView.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AtlasActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun newsListHomeTabListsItsColumn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = HomeTabEntity("ic_news", "170", "4", "ic_news_se", "时政", MenuType.NEWS_LIST.value)
        // The cast checks that createFragment maps a NEWS_LIST tab to NewsListFragment.
        val page = MainFragmentStateAdapter(main).createFragment(0, tab) as NewsListFragment
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val adapter = page.binding.recyclerView.adapter as NewsListAdapter
        server.idleUntil { adapter.data.isNotEmpty() }
        // Only which items arrive is checked, so the ids are sorted first.
        assertEquals(listOf(114, 115, 116), ids(adapter).sortedBy { it })
    }

    @Test
    fun subscribedColumnsComeBackFromRoomInOrder() {
        val model = NewsViewModel()
        model.getColumnList("164")
        server.idleUntil { model.columnLiveData.value != null }
        val columns = model.columnLiveData.value!!
        // The stub supplies five columns in this order.
        assertEquals(listOf("推荐", "蜀山区", "时政", "文明创建", "数字报"), columns.map { it.channelName })

        val (subscribed, others) = runBlocking(Dispatchers.IO) {
            // reversed().take(2) saves 数字报 and 文明创建 as subscribed, and dropLast(2) saves the first
            // three as others.
            ColumnRepository.save("164", columns.reversed().take(2), columns.dropLast(2))
            ColumnRepository.subscribed("164") to ColumnRepository.others("164")
        }
        // The subscribed columns come back in the order they were saved, not in the server's
        // order.
        assertEquals(listOf("数字报", "文明创建"), subscribed.map { it.channelName })
        assertEquals(listOf("推荐", "蜀山区", "时政"), others.map { it.channelName })
    }

    @Test
    fun subscribeMovesTappedColumnsAndSavesWhenItFinishes() {
        val model = NewsViewModel()
        model.getColumnList("164")
        server.idleUntil { model.columnLiveData.value != null }
        val names = runBlocking(Dispatchers.IO) {
            // Sorting by channelId subscribes all five columns in a known order.
            val all = (ColumnRepository.subscribed("164") + ColumnRepository.others("164")).sortedBy { it.channelId }
            ColumnRepository.save("164", all, emptyList())
            all.map { it.channelName }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), SubscribeActivity::class.java).putExtra("modelid", "164")
        val controller = Robolectric.buildActivity(SubscribeActivity::class.java, intent).setup()
        val activity = controller.get()
        val subscribed = activity.binding.subscribedRv
        server.idleUntil { subscribed.adapter!!.itemCount == 5 }
        subscribed.measure(0, 0)
        subscribed.layout(0, 0, 1080, 800)
        // Tapping the first subscribed column moves it to the other list, which then holds 1.
        subscribed.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(1, activity.binding.othersRv.adapter!!.itemCount)

        // The repository is read only after finish and pause, when the page's changes are expected
        // to be stored.
        activity.finish()
        controller.pause()
        val (mine, rest) = runBlocking(Dispatchers.IO) { ColumnRepository.subscribed("164") to ColumnRepository.others("164") }
        // With the first of five moved, names.drop(1) stays subscribed and names.take(1) ends up
        // among the others.
        assertEquals(names.drop(1), mine.map { it.channelName })
        assertEquals(names.take(1), rest.map { it.channelName })
    }

    @Test
    fun specialShowsAllItsNewsOrOneSubTab() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SpecialActivity::class.java).putExtra("ID", 301)
        val activity = Robolectric.buildActivity(SpecialActivity::class.java, intent).setup().get()
        val adapter = activity.binding.list.recyclerView.adapter as NewsListAdapter
        server.idleUntil { adapter.data.isNotEmpty() }
        // Unfiltered, the special lists the news of all its sub tabs.
        assertEquals(listOf(101, 102, 105, 107), ids(adapter).sortedBy { it })
        // The sub tabs are TextView children of classifyLy, in order.
        assertEquals(listOf("项目动态", "城市更新"), (0..1).map { (activity.binding.classifyLy.getChildAt(it) as TextView).text.toString() })

        activity.binding.classifyLy.getChildAt(1).performClick()
        // Tapping the second sub tab narrows the list to its two items.
        server.idleUntil { ids(adapter).sortedBy { it } == listOf(105, 107) }
    }

    @Test
    fun cityColumnSwitchesToTheChosenCity() {
        // Sets the location the page reads, and its district must appear in the location text
        // before a city is picked.
        LocationClient.location = BDLocation(city = "合肥市", district = "蜀山区")
        val model = NewsViewModel()
        model.getColumnList("164")
        server.idleUntil { model.columnLiveData.value != null }

        val intent = Intent(RuntimeEnvironment.getApplication(), LocationActivity::class.java).putExtra("modelid", "164")
        val activity = Robolectric.buildActivity(LocationActivity::class.java, intent).setup().get()
        val cities = activity.binding.citiesRv
        // The page is ready once four cities are listed and the district is shown.
        server.idleUntil { cities.adapter!!.itemCount == 4 && activity.binding.locationTv.text.contains("蜀山区") }
        cities.measure(0, 0)
        cities.layout(0, 0, 1080, 800)
        // Taps the third city.
        cities.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        server.idleUntil { activity.isFinishing }
        // The chosen city takes over the subscribed column with channelId 2; single fails unless
        // exactly one such column exists.
        val city = runBlocking(Dispatchers.IO) { ColumnRepository.subscribed("164") }.single { it.channelId == 2 }
        assertEquals("庐阳区", city.channelName)
    }
}
