/*
 * Robolectric tests of the volunteer screens. The project list shows two projects, and a load-more
 * request then ends it without adding any. The punch screen shows the located city and district,
 * refuses a sign-out before any sign-in, and records a sign-in and then a sign-out, each ending
 * with that place.
 */
package com.pellavia.www.company.wanan.volunteer.ui

import android.content.Intent
import android.os.Looper
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.pellavia.www.company.wanan.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VolunteerTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun projectsPageUntilTheEnd() {
        val projects = Robolectric.buildActivity(VolunteerProjectActivity::class.java).setup().get()
        val adapter = projects.binding.list.recyclerView.adapter as VolunteerProjectAdapter
        server.idleUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("社区义诊志愿服务", "滨河公园环保行动"), adapter.data.map { it.project_name })

        adapter.loadMoreModule.loadMoreToLoading()
        server.idleUntil { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(2, adapter.data.size)
    }

    @Test
    fun punchInThenOutIsRecordedAtTheLocatedPlace() {
        server.login()
        // The location client here hands this companion value to its listeners on the main thread
        // when started, so it is set before the activity is built.
        LocationClient.location = BDLocation(city = "合肥市", district = "蜀山区")
        val intent = Intent(RuntimeEnvironment.getApplication(), VolunteerPunchActivity::class.java).putExtra("ID", 1)
        val punch = Robolectric.buildActivity(VolunteerPunchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("合肥市蜀山区", punch.binding.locationTv.text.toString())

        punch.binding.signOutTv.performClick()
        server.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The refusal toast is the message, a newline and the error code, here 400.
        assertEquals("请先签到\n错误码：400", ShadowToast.getTextOfLatestToast())

        punch.binding.signInTv.performClick()
        // lines() on empty text still gives one line, so the wait also needs non-empty text to
        // know the sign-in record has arrived.
        server.idleUntil { punch.binding.recordsTv.text.lines().size == 1 && punch.binding.recordsTv.text.isNotEmpty() }
        punch.binding.signOutTv.performClick()
        server.idleUntil { punch.binding.recordsTv.text.lines().size == 2 }
        val records = punch.binding.recordsTv.text.lines()
        assertEquals(listOf("签到", "签退"), records.map { it.substringBefore(" ") })
        assertEquals(listOf(true, true), records.map { it.endsWith("合肥市蜀山区") })
    }
}
