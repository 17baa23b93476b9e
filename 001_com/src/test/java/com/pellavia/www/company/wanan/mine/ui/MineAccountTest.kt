package com.pellavia.www.company.wanan.mine.ui

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.pellavia.www.company.wanan.ServerRule
import com.pellavia.www.company.wanan.mine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineAccountTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun feedbackReachesTheServer() {
        server.login()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.binding.contentEdt.setText("字号再大一点")
        feedback.binding.phoneEdt.setText("13800000001")
        feedback.binding.submitTv.performClick()

        server.idleUntil { feedback.isFinishing }
        // last("feedback") reads the body of the stub's latest feedback request.
        assertEquals("字号再大一点", server.server.last("feedback").get("content").asString)
        assertEquals("13800000001", server.server.last("feedback").get("phone").asString)
    }

    @Test
    fun publishWithTwoPickedImagesReachesTheServer() {
        server.login()
        val publish = Robolectric.buildActivity(PublishNewsActivity::class.java).setup().get()
        publish.binding.titleEdt.setText("路灯坏了")
        publish.binding.detailEdt.setText("小区门口的路灯坏了一周")
        publish.binding.addImageTv.performClick()

        // the system picker answers with two images
        val picked = shadowOf(publish).nextStartedActivityForResult
        // The picker is asked through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, picked.intent.action)
        // Each image is a real 64-byte file in cacheDir, so its file Uri can be read.
        val (a, b) = listOf("a.jpg", "b.jpg").map { Uri.fromFile(File(publish.cacheDir, it).apply { writeBytes(ByteArray(64)) }) }
        shadowOf(publish).receiveResult(picked.intent, Activity.RESULT_OK, Intent().apply {
            // Several picks come back as ClipData: a is the first item and b is added after it.
            clipData = ClipData.newRawUri(null, a).apply { addItem(ClipData.Item(b)) }
        })
        assertEquals(2, publish.binding.imageRv.adapter!!.itemCount)
        publish.binding.submitTv.performClick()

        server.idleUntil { publish.isFinishing }
        val item = server.server.last("broke")
        assertEquals("路灯坏了", item.get("title").asString)
        // The files reach the server in the order they were picked.
        assertEquals(listOf("a.jpg", "b.jpg"), item.getAsJsonArray("files").map { it.asString })
    }

    @Test
    fun eachMessageTypePagesItsOwnListAndTheMineTabCountsWhatIsLeftUnread() {
        // This phone has its own messages in the seed.
        server.login("13800138001")
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup()
        val msg = mine.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.msgTv
        server.idleUntil { msg.text.toString() == "我的消息（5 条未读）" }
        // The tab is paused so that resuming it later loads the count again.
        mine.pause()

        val messages = Robolectric.buildActivity(MineMsgActivity::class.java).setup().get()
        // push, comment, reply and system messages of this user in the seed
        listOf(5, 3, 2, 4).forEachIndexed { i, count ->
            messages.binding.viewPager.currentItem = i
            // Page i shows type i + 1; the test waits for that fragment to resume, since the pager
            // may also create its neighbours.
            server.idleUntil { messages.supportFragmentManager.fragments.any { it is MessageListFragment && it.type == i + 1 && it.isResumed } }
            val fragment = messages.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>().single { it.type == i + 1 }
            val adapter = fragment.binding.c.adapter as BaseQuickAdapter<*, *>
            server.idleUntil { adapter.data.isNotEmpty() }
            // Each count fits in one page, so the first load holds the whole list.
            assertEquals(count, adapter.data.size)

            // the next page is past the end: the list ends
            fragment.loadData()
            // A load past the last page ends the list and adds nothing.
            server.idleUntil { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
            assertEquals(count, adapter.data.size)
        }
        messages.finish()
        mine.resume()
        // After each list has been viewed none is left unread, and the resumed tab loads that
        // count.
        server.idleUntil { msg.text.toString() == "我的消息（0 条未读）" }
    }

    @Test
    fun logOutClearsTheLoginAndTheMineTabShowsTheLoginEntry() {
        server.login("13800138001")
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        val tab = mine.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // Integral text appears once the profile has loaded.
        server.idleUntil { tab.binding.integralTv.text.isNotEmpty() }
        assertEquals("本地小编", tab.binding.nameTv.text.toString())
        // While logged in the third-party login icons are hidden.
        assertEquals(View.GONE, tab.binding.loginRv.visibility)

        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.logoutTv.performClick()
        server.idleUntil { setting.isFinishing }

        assertFalse(ConfigManager.isLogin())
        assertEquals(mine.getString(R.string.mine_login), tab.binding.nameTv.text.toString())
        // After logout the tab shows the login entry again.
        assertEquals(View.VISIBLE, tab.binding.loginRv.visibility)
    }
}
