package com.pellavia.www.company.wanan

import android.os.Looper
import com.pellavia.comm.utils.ApiClient
import com.pellavia.stub.StubServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** The server stand-in on a free loopback port, with the app pointed at it. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.baseUrl()
    }

    override fun after() = server.stop()

    /** Runs the main looper until [done] holds, as the answers come back from the server's thread. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
