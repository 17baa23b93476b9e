package com.pellavia.www.company.wanan.media.ui

import android.content.Intent
import android.os.Looper
import com.pellavia.www.company.wanan.ServerRule
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun tvPlaysTheFirstChannelAndAnotherChoiceMovesTheMarkAndTheStreamUntilThePageCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaTvActivity::class.java).putExtra("ID", 11).putExtra("TYPE", 1)
        val controller = Robolectric.buildActivity(MediaTvActivity::class.java, intent).setup()
        val tv = controller.get()
        val adapter = tv.binding.c.adapter as MediaTvAdapter
        server.idleUntil { adapter.data.isNotEmpty() }
        val player = tv.binding.g
        assertEquals("https://live.example/tv1.m3u8", player.url)
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.currentState)
        assertEquals("新闻综合频道", tv.toolbarBinding!!.toolbarTitle.text.toString())

        tv.binding.c.layout(0, 0, 1080, 1920)
        tv.binding.c.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), adapter.data.map { it.isSelect })
        assertEquals("https://live.example/tv2.m3u8", player.url)
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.currentState)

        controller.pause().stop().destroy()
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.currentState)
    }
}
