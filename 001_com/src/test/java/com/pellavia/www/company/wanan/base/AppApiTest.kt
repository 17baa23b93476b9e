/*
 * Runs two view model requests against the local server from ServerRule. One checks that a
 * successful answer posts its data. The other checks that a server error reaches apiState's error
 * callback with its code and message.
 */
package com.pellavia.www.company.wanan.base

import com.pellavia.www.company.wanan.ServerRule
import com.pellavia.www.company.wanan.comm.vm.MainViewModel
import com.pellavia.www.company.wanan.mine.ui.SettingViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.apiState

@RunWith(RobolectricTestRunner::class)
class AppApiTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun requestReachesTheServerAndPostsItsData() {
        val model = MainViewModel()
        model.getUpdateApp()
        // idleUntil waits until the value is posted, instead of idling the looper once.
        server.idleUntil { model.getUpdateAppLiveData.value != null }
        // the app is version 18; the server's latest is newer
        assertEquals(1, model.getUpdateAppLiveData.value!!.upgradeFlag)
        // The download link is built from the server's base URL.
        assertEquals("${server.server.baseUrl()}download/wanan.apk", model.getUpdateAppLiveData.value!!.upgradeUrl)
    }

    @Test
    fun serverErrorReachesTheErrorBranchWithItsMessage() {
        val model = SettingViewModel()
        var error: String? = null
        model.logoffLiveData.state.observeForever { it.apiState(error = { msg, code -> error = "$code $msg" }) }
        model.logoff()
        server.idleUntil { error != null }
        // ServerRule resets the login before every test, so the logoff request receives the
        // server's 401 error.
        assertEquals("401 请先登录", error)
    }
}
