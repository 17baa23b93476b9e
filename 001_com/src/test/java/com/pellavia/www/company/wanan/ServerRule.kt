package com.pellavia.www.company.wanan

import android.os.Looper
import com.pellavia.comm.utils.ApiClient
import com.pellavia.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager
import unnamed.UserApi
import java.util.Base64

/** The server stand-in on a free loopback port, with the app pointed at it. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.baseUrl()
    }

    override fun after() = server.stop()

    /** Signs [phone] in through the login endpoints, as the login screen does. */
    fun login(phone: String = "13800000001") = runBlocking {
        val api = ApiClient.create(UserApi::class.java)
        val name = Base64.getEncoder().encodeToString(phone.toByteArray())
        api.getCode(mapOf("username" to name))
        ConfigManager.loginInfo = api.login(mapOf("username" to name, "password" to Base64.getEncoder().encodeToString(server.lastCode(phone).toByteArray()))).data!!
    }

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
