package com.pellavia.www.company.wanan

import android.os.Looper
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.utils.ApiClient
import com.pellavia.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager
import unnamed.EncryptHelper
import unnamed.UserApi

/** The server stand-in on a free loopback port, with the app pointed at it. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        // utilcode keeps the preferences object across tests: each test starts logged out
        ConfigManager.loginInfo = LoginEntity()
        // Port 0 takes a free port; the client is then pointed at it.
        server = StubServer.start(0)
        ApiClient.baseUrl = server.baseUrl()
    }

    /**
     * Each test stops its server, so ports are not left open.
     */
    override fun after() = server.stop()

    /** Signs [phone] in through the login endpoints, as the login screen does. */
    fun login(phone: String = "13800000001") = runBlocking {
        val api = ApiClient.create(UserApi::class.java)
        val encrypt = EncryptHelper.instance
        // A code must be requested first; lastCode reads back the code the server issued for this
        // phone.
        api.getCode(mapOf("username" to encrypt.encrypt(phone)))
        // Phone and code are encoded the same way the login screen does; data!! fails the test if
        // login is refused.
        ConfigManager.loginInfo = api.login(mapOf("username" to encrypt.encrypt(phone), "password" to encrypt.encrypt(server.lastCode(phone)))).data!!
    }

    /** Runs the main looper until [done] holds, as the answers come back from the server's thread. */
    fun idleUntil(done: () -> Boolean) {
        // Gives up after 5 s, checking every 10 ms and running main-looper tasks in between.
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
