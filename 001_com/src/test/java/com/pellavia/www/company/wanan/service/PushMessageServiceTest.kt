/*
 * Robolectric tests of how PushMessageService routes an opened notification by its JSON extras.
 * With the app not running it starts the splash LoadingActivity carrying a PushEntity; with
 * MainActivity set up it starts NewsDetailsActivity with the item's ID; extras that are not JSON
 * start nothing.
 */
package com.pellavia.www.company.wanan.service

import android.content.Intent
import android.os.Looper
import cn.jpush.android.api.NotificationMessage
import com.pellavia.comm.utils.PushEntity
import com.pellavia.www.company.wanan.ServerRule
import com.pellavia.www.company.wanan.comm.view.LoadingActivity
import com.pellavia.www.company.wanan.comm.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageServiceTest {
    @get:Rule
    val server = ServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for each test, so each test gets its own service.
     */
    private val service = Robolectric.setupService(PushMessageService::class.java)

    private fun open(extras: String) {
        service.onNotifyMessageOpened(app, NotificationMessage(extras))
        // Lets any start the service posted on the main looper happen before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun openedNotificationGoesThroughTheSplashWhenTheAppIsNotRunning() {
        open("{\"contentid\": 101, \"type\": 1}")
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(LoadingActivity::class.java.name, splash.component!!.className)
        assertEquals(101, (splash.getSerializableExtra("DATA") as PushEntity).contentid)
    }

    @Test
    fun openedNotificationOpensItsNewsWhileTheAppRuns() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drains every start recorded while MainActivity was set up, so the next intent read is
        // the one the notification caused.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

        open("{\"contentid\": 102, \"type\": 1}")
        val details = shadowOf(app).nextStartedActivity
        assertEquals("com.pellavia.www.company.wanan.news.ui.view.NewsDetailsActivity", details.component!!.className)
        assertEquals(102, details.getIntExtra("ID", 0))

        open("not json")
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
