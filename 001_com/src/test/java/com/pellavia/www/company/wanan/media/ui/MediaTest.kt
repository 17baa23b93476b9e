/*
 * Drives the home screen's media tab and the pages it opens under Robolectric, against the stub
 * server held by ServerRule. mediaTab sets up MainActivity, runs the caller's hook, switches the
 * pager to the media page and waits for the MediaFragment to attach. click lays a list out so its
 * holders exist, taps one row and drains the main looper so any started activity is recorded.
 * Started intents are then read from the application shadow in start order, so the menu test reads
 * one intent per click to keep clicks and intents paired.
 */
package com.pellavia.www.company.wanan.media.ui

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.pellavia.comm.base.ApiState
import com.pellavia.www.company.wanan.comm.view.MainActivity
import com.pellavia.stub.StubServer
import com.pellavia.www.company.wanan.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    @get:Rule
    val server = ServerRule()

    /**
     * A getter, so each use fetches the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The media tab of the home screen, opened after [before]. */
    private fun mediaTab(before: () -> Unit = {}): MediaFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The hook runs after the activity is set up but before the tab switch, so a server
        // stopped here is already down when the tab asks for its menu.
        before()
        // Page index 2 without smooth scrolling, so the switch needs no animation time.
        main.binding.viewPager.setCurrentItem(2, false)
        server.idleUntil { main.supportFragmentManager.fragments.any { it is MediaFragment } }
        return main.supportFragmentManager.fragments.filterIsInstance<MediaFragment>().single()
    }

    private fun click(list: RecyclerView, position: Int) {
        // Without a layout pass the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null; 1080 by 1920 gives room for the rows the
        // tests tap.
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The tap's work is posted, and idling the main looper lets the resulting startActivity
        // run before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun menuLoadsAndEachEntryOpensThePageOfItsTypeOrLink() {
        server.login()
        val media = mediaTab()
        val adapter = media.binding.d.adapter as MediaAdapter
        // The menu arrives asynchronously, so the assertions wait until the adapter holds data.
        server.idleUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("电视", "广播", "数字报", "媒体号", "文明实践", "搜索", "党端号", "我的党端号", "领导专栏", "志愿者", "切换城市"),
            adapter.data.map { it.name })

        // Taps each position in turn and keeps the intent each tap started, giving 11 intents in
        // menu order for the 11 entries.
        val opened = (0 until adapter.itemCount).map {
            click(media.binding.d, it)
            shadowOf(app).nextStartedActivity
        }
        assertEquals(listOf("MediaTvActivity", "MediaFmActivity", "PaperActivity", "MediaListActivity", "SimpleWebActivity", "SearchActivity",
            "OtherHeaderActivity", "MyHeaderActivity", "LeaderActivity", "VolunteerMainActivity", "LocationActivity"),
            opened.map { it.component!!.shortClassName.substringAfterLast('.') })
        // The first four pages get their channel or section as the int extra ID; a missing extra
        // would read as the default 0.
        assertEquals(listOf(11, 21, 61, 41), opened.take(4).map { it.getIntExtra("ID", 0) })
        assertEquals("https://wm.example/", opened[4].getStringExtra("URL"))
        assertEquals("164", opened[10].getStringExtra("modelid"))
    }

    @Test
    fun failedMenuShowsTheErrorViewWhoseTapLoadsAgain() {
        // Takes the port from the base URL, so a trailing ":41235/" yields 41235 and a new stub
        // can later listen on the address the app already uses.
        val port = server.server.baseUrl().substringAfterLast(':').trimEnd('/').toInt()
        val media = mediaTab { server.server.stop() }
        val state = media.binding.c
        // The menu request fails against the stopped server, and the wait ends once the menu
        // LiveData reaches TryAgain.
        server.idleUntil { media.mMediaModel.getMenuLiveData().state.value is ApiState.TryAgain }
        assertEquals(ApiState.NET_ERROR, ShadowToast.getTextOfLatestToast())
        // getView(1) of the state view is the view this test taps to retry, and it has to be
        // visible first.
        assertTrue(state.getView(1)!!.isShown)

        // Restarts the stub on the old port before the tap, so the retried request reaches a
        // running server.
        server.server = StubServer.start(port)
        state.getView(1)!!.performClick()
        val adapter = media.binding.d.adapter as MediaAdapter
        server.idleUntil { adapter.data.isNotEmpty() }
        assertTrue(media.binding.d.isShown)
    }

    @Test
    fun catalogueTitleOpensItsArticleHtml() {
        // Section 61 is the ID the menu test saw for the digital paper entry.
        val paper = Robolectric.buildActivity(PaperActivity::class.java, Intent(app, PaperActivity::class.java).putExtra("ID", 61)).setup().get()
        server.idleUntil { paper.supportFragmentManager.fragments.any { it is PaperMainFragment } }
        val pages = paper.supportFragmentManager.fragments.filterIsInstance<PaperMainFragment>().single().binding.recyclerView
        val adapter = pages.adapter as CatalogAdapter
        server.idleUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("A01 要闻", "A02 民生"), adapter.data.map { it.news_name.toString() })

        pages.layout(0, 0, 1080, 1920)
        // a rebound section keeps one divider under its titles
        pages.itemAnimator = null
        adapter.notifyItemChanged(1)
        // Measuring and laying out again binds the pending change before the nested list is
        // inspected.
        pages.measure(0, 0)
        pages.layout(0, 0, 1080, 1920)
        // Exactly one decoration shows that rebinding the section added no second divider to its
        // title list.
        assertEquals(1, pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(com.pellavia.www.company.wanan.media.R.id.recycler_view).itemDecorationCount)
        // Taps the second title in the nested list of section A02.
        click(pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(com.pellavia.www.company.wanan.media.R.id.recycler_view), 1)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PaperDetailsActivity::class.java.name, intent.component!!.className)
        // Robolectric only records started intents, so the details page is built here from the
        // recorded intent.
        val details = Robolectric.buildActivity(PaperDetailsActivity::class.java, intent).setup().get()
        val web = details.mWebProxy.mAgentWeb.webCreator.webView
        // Waits until loadDataWithBaseURL has been called, then compares the exact HTML that was
        // passed to it.
        server.idleUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertEquals("<h3>新公交线路试运行</h3><p>新线路途经五个街道。</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun tvPlaysTheChosenChannelPausesAndResumesWithThePageAndStopsWhenItCloses() {
        // Channel 11 is the ID the menu test recorded for the TV entry.
        val intent = Intent(app, MediaTvActivity::class.java).putExtra("ID", 11).putExtra("TYPE", 1)
        val controller = Robolectric.buildActivity(MediaTvActivity::class.java, intent).setup()
        val tv = controller.get()
        val adapter = tv.binding.c.adapter as MediaTvAdapter
        server.idleUntil { adapter.data.isNotEmpty() }
        val player = tv.binding.g
        // Once the channels load, the first one plays without a tap.
        assertEquals("https://live.example/tv1.m3u8", player.originUrl)
        assertEquals(2, player.currentState)
        assertEquals("新闻综合频道", tv.toolbarBinding!!.toolbarTitle.text.toString())

        // Tapping row 1 moves the selection flag and switches the stream to that channel.
        click(tv.binding.c, 1)
        assertEquals(listOf(false, true), adapter.data.map { it.isSelect })
        assertEquals("https://live.example/tv2.m3u8", player.originUrl)
        assertEquals(2, player.currentState)

        // Each lifecycle step runs the activity's callbacks before the player state is read.
        // Resume returns to the value seen while playing, pause gives a different value, and
        // destroy gives 0.
        controller.pause()
        assertEquals(5, player.currentState)
        controller.resume()
        assertEquals(2, player.currentState)

        controller.pause().stop().destroy()
        assertEquals(0, player.currentState)
    }
}
