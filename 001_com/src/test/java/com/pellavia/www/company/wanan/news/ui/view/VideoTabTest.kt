/*
 * Robolectric tests of the video tab and its vertical column, a VideoListFragment whose pages are
 * VideoPageFragments. host attaches a routed fragment to a bare activity, verticalColumn turns a
 * VideoFragment to its third column, and page builds a single page from item 0 or 1 of column 112.
 * The tests cover which page plays, the home menu bar colour, digg through the share dialog,
 * repeated comment taps, seek progress passed to PlayerActivity, and a banner list that opens at a
 * given video and loads more at its end.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.ui.PlayerActivity
import com.pellavia.comm.utils.ApiClient
import com.pellavia.www.company.wanan.ServerRule
import com.pellavia.www.company.wanan.comm.view.MainActivity
import com.pellavia.www.company.wanan.news.base.NewsApi
import com.therouter.TheRouter
import kotlinx.coroutines.runBlocking
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    @get:Rule
    val server = ServerRule()

    /**
     * A getter, so each use calls ApiClient.create again instead of keeping one client.
     */
    private val api get() = ApiClient.create(NewsApi::class.java)

    /**
     * commitNow adds the fragment synchronously to the content view of a fresh activity; idling
     * the main looper then runs work posted while it was created, before the caller inspects it.
     */
    private fun <F : Fragment> host(fragment: F): F {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** A page of the vertical video column (118, then 119), as the server lists it. */
    private fun page(index: Int): VideoPageFragment {
        // The !! calls fail the test if the response has no data or list, and an index past the
        // list's end throws.
        val video = runBlocking { api.getVideoPage(112).data!!.list!![index] }
        return host(TheRouter.build("/news/video/page").withSerializable("DATA", video).createFragment<VideoPageFragment>()!!)
    }

    /**
     * Only the pages attached right now, so it is read again after each page change.
     */
    private fun pages(list: VideoListFragment) = list.childFragmentManager.fragments.filterIsInstance<VideoPageFragment>()

    /** Turns [tab] to its vertical video column, the third, and returns the column once it is in view. */
    private fun verticalColumn(tab: VideoFragment): VideoListFragment {
        // Waits until the adapter holds three columns, since selecting index 2 before then has no
        // column to show.
        server.idleUntil { tab.binding.viewPager.adapter!!.itemCount == 3 }
        tab.binding.viewPager.currentItem = 2
        // Waiting for isResumed, not just attachment, makes sure the column is the one in view.
        server.idleUntil { tab.childFragmentManager.fragments.any { it is VideoListFragment && it.isResumed } }
        return tab.childFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
    }

    @Test
    fun tabOpensTheVideoColumnWhosePageInViewPlays() {
        val list = verticalColumn(host(TheRouter.build("/news/videoIndex").withString("ID", "166").createFragment<VideoFragment>()!!))
        server.idleUntil { pages(list).isNotEmpty() }
        val first = pages(list).single().binding.videoPlayer
        assertEquals("https://video.example/118.mp4", first.originUrl)
        // The page in view must report currentState 2; after the swipe below, the page for 119
        // must reach 2 and the first page must read 5.
        assertEquals(2, first.currentState)

        list.binding.viewPager.currentItem = 1
        server.idleUntil { pages(list).any { it.entity?.contentid == 119 && it.isResumed } }
        assertEquals(2, pages(list).single { it.entity?.contentid == 119 }.binding.videoPlayer.currentState)
        assertEquals(5, first.currentState)
    }

    @Test
    fun homeMenuBarTurnsBlackWhileTheVerticalVideoColumnIsInView() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.magicIndicator.navigator as CommonNavigator
        fun barColor() = (tabs.getChildAt(0).background as ColorDrawable).color
        val default = barColor()
        tabs.getChildAt(1).performClick()
        server.idleUntil { main.supportFragmentManager.fragments.any { it is VideoFragment } }
        verticalColumn(main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single())
        assertEquals(Color.BLACK, barColor())
        assertEquals(View.GONE, main.binding.line.visibility)

        tabs.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(default, barColor())
        assertEquals(View.VISIBLE, main.binding.line.visibility)
    }

    @Test
    fun diggRaisesThePraiseOnceAndTheServerKeepsIt() {
        val page = page(0)
        // A lambda, so each call fetches the dialog shown last rather than one captured here.
        val dialog = { ShadowDialog.getLatestDialog() as MaterialDialog }
        fun digg() {
            page.binding.shareLy.performClick()
            // The dialog's list is laid out by hand so that row 1, the digg row here, has a view
            // holder to click.
            val rows = dialog().getRecyclerView().apply { measure(0, 0); layout(0, 0, 1080, 2000) }
            rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // a video without share data ignores the share tap
        val bare = NewsEntity(contentid = 1, videoUrl = "https://video.example/1.mp4")
        host(TheRouter.build("/news/video/page").withSerializable("DATA", bare).createFragment<VideoPageFragment>()!!).binding.shareLy.performClick()
        assertNull(ShadowDialog.getLatestDialog())

        // Item 118 starts at 12 praises; one digg must show 13 at once, and the server must then
        // return diggCount 13 as well.
        assertEquals("12", page.binding.praiseTv.text.toString())
        digg()
        assertEquals("13", page.binding.praiseTv.text.toString())
        server.idleUntil { runBlocking { api.getVideoDetails(118).data!!.diggCount } == 13 }

        // past the share button's click interval
        Thread.sleep(900)
        digg()
        // A second digg on the same video must leave the count at 13.
        assertEquals("13", page.binding.praiseTv.text.toString())
    }

    @Test
    fun commentTapOpensADialogEvenWhileOneIsAddedAndShowsADismissedOneAgain() {
        val page = page(0)
        fun comment() {
            page.binding.commentLy.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // past the comment button's click interval
            Thread.sleep(900)
        }
        // After the first tap a dialog fragment exists; a second tap while it is still added must
        // leave a dialog added, and after a dismiss a third tap must show that same instance again
        // instead of creating another.
        comment()
        val first = page.commentDialogFragment!!
        comment()
        assertTrue(first.isAdded && page.commentDialogFragment!!.isAdded)
        val second = page.commentDialogFragment!!
        second.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        comment()
        assertSame(second, page.commentDialogFragment)
        assertTrue(second.isAdded)
    }

    @Test
    fun seekStoresTheProgressTheFullScreenPlayerStartsFrom() {
        val page = page(1)
        val seekBar = page.binding.seekBar
        // No touch events are sent, so the listener that the page registered is taken from the
        // SeekBar's shadow and called directly, with the progress set between start and stop as if
        // dragged to 30000.
        val seeking = shadowOf(seekBar).onSeekBarChangeListener
        seeking.onStartTrackingTouch(seekBar)
        seekBar.progress = 30000
        seeking.onStopTrackingTouch(seekBar)
        assertEquals(30000, page.binding.videoPlayer.currentPositionWhenPlaying)

        // The tap records a PlayerActivity intent; building that activity from it must give a
        // player with the URL of item 119 that starts at 30000.
        page.binding.clickTarget.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get().binding.videoPlayer
        assertEquals("https://video.example/119.mp4", player.originUrl)
        assertEquals(30000, player.currentPositionWhenPlaying)
    }

    @Test
    fun bannerListOpensAtTheTappedVideoAndLoadsTheFollowingOnesAtItsEnd() {
        // Seeds the companion field cache with the first two items of column 111; with INDEX 1 the
        // list is expected to open at the second of them, 118.
        VideoListFragment.cache = runBlocking { api.getVideoPage(111).data!!.list!! }.take(2)
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoListActivity::class.java).putExtra("BOOLEAN", true).putExtra("INDEX", 1)
        val activity = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        server.idleUntil { activity.supportFragmentManager.fragments.any { it is VideoListFragment } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        server.idleUntil { pages(list).any { it.isResumed } }
        assertEquals(118, pages(list).single { it.isResumed }.entity?.contentid)
        // Reaching the last item must load the next one, so the shared cache grows to 112, 118,
        // 119 and the pager's adapter to three pages.
        server.idleUntil { VideoListFragment.cache.size == 3 }
        assertEquals(listOf(112, 118, 119), VideoListFragment.cache.map { it.contentid })
        assertEquals(3, list.binding.viewPager.adapter!!.itemCount)
    }
}
