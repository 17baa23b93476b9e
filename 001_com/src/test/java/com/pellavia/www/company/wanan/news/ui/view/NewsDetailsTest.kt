package com.pellavia.www.company.wanan.news.ui.view

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.ui.PlayerActivity
import com.pellavia.comm.utils.ApiClient
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.comm.works.WorkApi
import com.pellavia.www.company.wanan.ServerRule
import com.therouter.TheRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.NewsDetailStarter

@RunWith(RobolectricTestRunner::class)
class NewsDetailsTest {
    @get:Rule
    val server = ServerRule()

    private fun <A : Activity> open(type: Class<A>, start: () -> Unit): A {
        start()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun details(id: Int, videoUrl: String? = null) =
        open(NewsDetailsActivity::class.java) { NewsDetailStarter.start(NewsEntity(contentid = id, videoUrl = videoUrl)) }

    private val dialog get() = ShadowDialog.getLatestDialog() as MaterialDialog

    /** The rows of the list dialog shown last, by their text. */
    private fun rows(): Map<String, View> {
        val list = dialog.getRecyclerView()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .associateBy { it.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_title).text.toString() }
    }

    private fun entries() = rows().keys.toList()

    private fun pick(entry: String) {
        rows().getValue(entry).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shareMenu(activity: NewsDetailsActivity): List<String> {
        server.idleUntil { activity.toolbarBinding!!.toolbarMenuIv.isShown }
        activity.toolbarBinding!!.toolbarMenuIv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return entries()
    }

    @Test
    fun openedNewsShowsItsArticleAndANewCommentAppearsInItsList() {
        server.login()
        val activity = details(105)
        val comments = activity.binding.comments
        val adapter = comments.commentRv.adapter as CommentAdapter
        server.idleUntil { adapter.data.size == 2 }
        val web = shadowOf(activity.mWebProxy.mAgentWeb.webCreator.webView)
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("今年全市计划改造老旧小区68个"))

        comments.commentEt.setText("支持改造")
        comments.sendTv.performClick()
        server.idleUntil { adapter.data.firstOrNull()?.content == "支持改造" }

        // The comment dialog of the video tab lists the same comments.
        val sheet = CommentDialogFragment().apply { arguments = Bundle().apply { putInt("ID", 105); putInt("INDEX", 2) } }
        sheet.showNow(activity.supportFragmentManager, "CommentDialogFragment")
        server.idleUntil { sheet.comments.adapter.data.size == 3 }
    }

    @Test
    fun videoItemPlaysItsUrlAndThePlayerContinuesWhereItStopped() {
        val url = "https://video.example/109.mp4"
        val activity = details(109, url)
        val player = activity.binding.videoPlayer
        server.idleUntil { player.originUrl == url }
        player.performClick()
        assertEquals(2, player.currentState)

        VideoProxy.setVideoProgress(url, 5000)
        val page = open(PlayerActivity::class.java) { TheRouter.build("/comm/player").withBoolean("BOOLEAN", true).withString("URL", url).navigation() }
        assertTrue(page.isFullScreen)
        assertEquals(url, page.binding.videoPlayer.originUrl)
        assertEquals(5000, page.binding.videoPlayer.currentPositionWhenPlaying)
    }

    @Test
    fun atlasShowsItsImagesWithTheirDescriptions() {
        val atlas = open(AtlasActivity::class.java) { NewsDetailStarter.start(NewsEntity(contentid = 103, picNum = 4)) }
        server.idleUntil { atlas.binding.pager.adapter!!.itemCount == 4 }
        assertEquals("1/4 金色麦浪", atlas.binding.descTv.text.toString())
        atlas.binding.pager.currentItem = 3
        assertEquals("4/4 粮站收购", atlas.binding.descTv.text.toString())
    }

    @Test
    fun collectTogglesAndSurvivesAReopen() {
        server.login()
        val api = ApiClient.create(WorkApi::class.java)
        val activity = details(101)
        assertEquals(listOf("分享给朋友", "收藏", "点赞", "举报"), shareMenu(activity))
        pick("收藏")
        server.idleUntil { runBlocking { api.isCollect("101", 1).data == true } }
        server.idleUntil { shareMenu(activity)[1] == "取消收藏" }

        val again = details(101)
        assertEquals("取消收藏", shareMenu(again)[1])
        pick("取消收藏")
        server.idleUntil { runBlocking { api.isCollect("101", 1).data == false } }
    }

    @Test
    fun reportIsStoredWithAListedOrAWrittenReason() {
        val activity = details(102)
        shareMenu(activity)
        pick("举报")
        assertEquals(listOf("内容不实", "低俗色情", "标题夸张", "广告营销", "其他"), entries())
        pick("标题夸张")
        server.idleUntil { server.server.reports().any { it["id"].asString == "102" && it["reason"].asString == "标题夸张" } }

        shareMenu(activity)
        pick("举报")
        pick("其他")
        (dialog.getCustomView() as EditText).setText("图片与内容不符")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        server.idleUntil { server.server.reports().any { it["reason"].asString == "图片与内容不符" } }
    }
}
