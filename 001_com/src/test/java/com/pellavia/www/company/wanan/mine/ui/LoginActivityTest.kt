/*
 * Exercises phone-code login, the checks on empty fields, routes that need login, and third-party
 * sign-in from the mine tab, against the stub server. requestCode types a number, taps the code
 * button, waits for the "code sent" toast and asks the stub for the code it issued. login types a
 * code and taps the login button. The route tests take the LoginActivity intent from the
 * application shadow and build it themselves, so the page waiting on login shows up as a later
 * started intent.
 */
package com.pellavia.www.company.wanan.mine.ui

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.lastClickTime
import com.pellavia.www.company.wanan.ServerRule
import com.pellavia.www.company.wanan.mine.R
import com.therouter.TheRouter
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
import org.robolectric.shadows.ShadowToast
import unnamed.ConfigManager

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Asks for a code for [phone] on the login screen and returns the code the server sent once the screen has its answer. */
    private fun LoginActivity.requestCode(phone: String): String {
        binding.loginAccountEdit.setText(phone)
        binding.getCodeTv.performClick()
        // The toast means the app has handled the code response, so the stub has recorded the code
        // by then.
        server.idleUntil { ShadowToast.getTextOfLatestToast() == getString(R.string.code_sent) }
        // The code is read from the stub, not from any screen, so the test never depends on what
        // the app displays.
        return server.server.lastCode(phone)
    }

    private fun LoginActivity.login(code: String) {
        binding.loginCodeEdit.setText(code)
        // Zeroes the button's lastClickTime before every tap, so each call of login starts from
        // the same click time whatever the previous tap left.
        binding.loginTv.lastClickTime = 0
        binding.loginTv.performClick()
    }

    @Test
    fun phoneLoginWithTheIssuedCodeLogsInAndAWrongCodeIsRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val code = login.requestCode("13800000007")

        // Picks a code that must differ from the issued one: 111111 if the issued code happens to
        // be 000000, otherwise 000000.
        login.login(if (code == "000000") "111111" else "000000")
        server.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A refused code leaves the app logged out.
        assertFalse(ConfigManager.isLogin())

        login.login(code)
        // Login ends by finishing the screen, so finishing marks that the response has been
        // handled.
        server.idleUntil { login.isFinishing }
        assertTrue(ConfigManager.isLogin())
        // a new account is asked to fill in its profile first
        val edit = shadowOf(app).nextStartedActivity
        assertEquals(EditUserActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getBooleanExtra("BOOLEAN", false))
    }

    @Test
    fun anEmptyFieldShowsItsHintWithoutARequest() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With the phone field empty, the account hint is shown even though a code was typed.
        login.login("123456")
        assertEquals(login.getString(R.string.login_account_hint), ShadowToast.getTextOfLatestToast())

        login.binding.loginAccountEdit.setText("13800000007")
        login.login("")
        assertEquals(login.getString(R.string.login_code_hint), ShadowToast.getTextOfLatestToast())
        // A null state shows that no login request was started for either empty field.
        assertNull(ViewModelProvider(login).get(LoginViewModel::class.java).loginLiveData.state.value)
    }

    @Test
    fun aNeedLoginRouteOpensLoginFirstThenGoesOn() {
        // The route needs login, so only LoginActivity starts; the null second read shows the
        // feedback page is held back.
        TheRouter.build("/mine/feedback/needLogin").navigation()
        val loginIntent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)

        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        login.login(login.requestCode("13800138001"))
        server.idleUntil { login.isFinishing }
        // After login, the held route goes on to FeedbackActivity.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun closingLoginWithoutLoggingInDropsTheWaitingPage() {
        TheRouter.build("/mine/feedback/needLogin").navigation()
        // Destroying that login screen without logging in discards the held route, so a later
        // plain login starts nothing.
        Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().destroy()

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.login(login.requestCode("13800138001"))
        server.idleUntil { login.isFinishing }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aThirdPartyIconOfTheMineTabSignsInWithThatServicesAccount() {
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        val tab = mine.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // Lays out the row of third-party icons so the first icon has a holder.
        val icons = tab.binding.loginRv.apply { measure(0, 0); layout(0, 0, 1080, 200) }
        icons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The started LoginActivity completes this sign-in by itself, without typing a code.
        server.idleUntil { login.isFinishing }
        assertTrue(ConfigManager.isLogin())
        // The mine tab that started the sign-in now shows the stub account's name.
        assertEquals("测试用户", tab.binding.nameTv.text.toString())
    }
}
