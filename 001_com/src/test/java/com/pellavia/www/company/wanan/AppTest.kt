/*
 * Checks that routes declared in several modules resolve to their activity classes through
 * TheRouter's route map, with App as the running application.
 */
package com.pellavia.www.company.wanan

import com.therouter.router.matchRouteMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun appRegistersTheRoutesOfEveryModule() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val routes = mapOf(
            "/app/startUp" to "com.pellavia.www.company.wanan.comm.view.LoadingActivity",
            "/comm/error" to "com.pellavia.comm.ui.ErrorActivity",
            "/news/atlas" to "com.pellavia.www.company.wanan.news.ui.view.AtlasActivity",
            "/volunteer/main" to "com.pellavia.www.company.wanan.volunteer.ui.VolunteerMainActivity",
            "/mine/about" to "com.pellavia.www.company.wanan.mine.ui.AboutActivity",
            "/media/fm" to "com.pellavia.www.company.wanan.media.ui.MediaFmActivity",
        )
        // The path doubles as the assertion message, so a failure names the route; a route missing
        // from the map gives null and fails too.
        routes.forEach { (path, className) -> assertEquals(path, className, matchRouteMap(path)?.className) }
    }
}
