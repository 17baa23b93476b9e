package com.pellavia.comm

import android.os.Looper
import com.pellavia.comm.ui.ErrorActivity
import com.pellavia.comm.ui.SimpleWebActivity
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DegradeServiceImpTest {
    private fun started(path: String, title: String? = null): android.content.Intent {
        TheRouter.build(path).apply { title?.let { withString("TITLE", it) } }.navigation()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun unknownWebPathOpensTheWebPageWithItsUrlAndOtherPathsTheErrorPage() {
        val intent = started("https://wm.example/guide", "文明指南")
        assertEquals(SimpleWebActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(SimpleWebActivity::class.java, intent).setup().get()
        assertEquals("https://wm.example/guide", web.url)
        assertEquals("文明指南", web.title)
        assertEquals("https://wm.example/guide", shadowOf(web.mWebProxy.mAgentWeb.webCreator.webView).lastLoadedUrl)

        assertEquals(ErrorActivity::class.java.name, started("/no/such/page").component!!.className)
    }
}
