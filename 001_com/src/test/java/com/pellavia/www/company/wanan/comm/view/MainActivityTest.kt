/*
 * Drives the splash and home screens against the local server. It covers the splash opening the
 * home and finishing, and the config-built tabs switching the pager. A push passed to the splash
 * opens its news on top of the home. The update dialog appears only when the server's version is
 * newer. Pressing back twice closes the home.
 */
package com.pellavia.www.company.wanan.comm.view

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.pellavia.comm.utils.PushEntity
import com.pellavia.www.company.wanan.R
import com.pellavia.www.company.wanan.ServerRule
import com.pellavia.www.company.wanan.comm.vm.MainViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val server = ServerRule()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun splashOpensTheHomeWhoseTabsComeFromTheConfigAndSwitchPages() {
        val splash = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        // Two seconds of looper time are enough for the splash to start the home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        val main = launch()
        val tabs = main.binding.magicIndicator.navigator as CommonNavigator
        assertEquals(listOf("新闻", "视频", "融媒", "便民", "我的"), (0 until tabs.childCount).map {
            tabs.getChildAt(it).findViewById<android.widget.TextView>(R.id.title_tv)!!.text.toString()
        })
        // The pager has one page for each tab.
        assertEquals(5, main.binding.viewPager.adapter!!.itemCount)

        // Clicking the third tab moves the pager to index 2.
        tabs.getChildAt(2).performClick()
        assertEquals(2, main.binding.viewPager.currentItem)
    }

    @Test
    fun splashStartedByAPushOpensItsNewsOverTheHome() {
        val app = RuntimeEnvironment.getApplication()
        // The push travels in the DATA extra. Type 2 takes NewsDetailStarter's news detail branch,
        // where BOOLEAN is true.
        val intent = Intent(app, LoadingActivity::class.java).putExtra("DATA", PushEntity(contentid = 109, type = 2))
        Robolectric.buildActivity(LoadingActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // the most recent start comes first
        val (details, main) = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("com.pellavia.www.company.wanan.news.ui.view.NewsDetailsActivity", details.component!!.className)
        assertEquals(109, details.getIntExtra("ID", 0))
        assertTrue(details.getBooleanExtra("BOOLEAN", false))
    }

    @Test
    fun updateDialogOnlyForANewerVersionDownloadsItAndPromptsItsInstall() {
        launch()
        // The dialog appears only after the update check is answered, so the test waits until the
        // latest dialog is a MaterialDialog.
        server.idleUntil { ShadowDialog.getLatestDialog() is MaterialDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val app = RuntimeEnvironment.getApplication()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        val started = mutableListOf<Intent>()
        // Started intents are drained and kept on each pass. The wait ends once one of them
        // carries the APK MIME type, which means the install prompt was opened.
        server.idleUntil { started.addAll(generateSequence { shadowOf(app).nextStartedActivity }); started.any { it.type == "application/vnd.android.package-archive" } }

        // The reset makes the null check below see only dialogs from the second launch.
        ShadowDialog.reset()
        // Raising the installed version code to 9999 makes the server's version older, so the
        // second launch gets upgradeFlag 0 and shows no dialog.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 9999
        val update = ViewModelProvider(launch()).get(MainViewModel::class.java).getUpdateAppLiveData
        server.idleUntil { update.value != null }
        assertEquals(0, update.value!!.upgradeFlag)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun backTwiceExits() {
        val main = launch()
        // The first press only shows the exit hint and keeps the activity open; the second press
        // finishes it.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
