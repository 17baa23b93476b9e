/*
 * Checks the night skin switched on from the setting page. The selected home tab, the setting
 * title bar, SkinHelper colour lookups and the refresh header frame all take their night values.
 * The choice holds for a newly launched home, and switching again restores the day values. Each
 * helper reads one visible result and builds a fresh SettingActivity or AnimHeader where needed,
 * so it shows the skin in force at creation.
 */
package com.pellavia.www.company.wanan.comm.view

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.weight.refresh.AnimHeader
import com.pellavia.www.company.wanan.R
import com.pellavia.www.company.wanan.ServerRule
import com.pellavia.www.company.wanan.mine.ui.SettingActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NightSkinTest {
    @get:Rule
    val server = ServerRule()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** background and text colour of the selected home tab */
    private fun tabColors(main: MainActivity): List<Int> {
        // Tab 0 is read as the selected tab.
        val tab = (main.binding.magicIndicator.navigator as CommonNavigator).getChildAt(0)
        return listOf((tab.background as ColorDrawable).color, tab.findViewById<TextView>(R.id.title_tv)!!.currentTextColor)
    }

    /** the resource of the refresh header's frame when the pull is reset */
    private fun headerFrame(main: MainActivity): Int {
        val header = AnimHeader(main)
        // Reporting the None state puts the header on its reset frame, and createdFromResId tells
        // which resource drew that frame.
        header.onStateChanged(SmartRefreshLayout(main), RefreshState.None, RefreshState.None)
        return shadowOf(header.view.findViewById<ImageView>(R.id.refresh_icon_iv)!!.drawable).createdFromResId
    }

    /** background and title colour of the setting page's title bar */
    private fun barColors(): List<Int> {
        // A fresh activity is built on each call, so the bar is styled with the skin in force at
        // that moment.
        val bar = Robolectric.buildActivity(SettingActivity::class.java).setup().get().toolbarBinding!!
        return listOf((bar.root.background as ColorDrawable).color, bar.toolbarTitle.currentTextColor)
    }

    /** turns the setting page's night switch */
    private fun switchNight() = Robolectric.buildActivity(SettingActivity::class.java).setup().get().binding.nightSwitch.performClick()

    @Test
    fun nightModeTakesTheNightSkinRedrawsTheTabsAndIsKeptUntilTurnedOff() {
        val main = launch()
        val day = tabColors(main)
        // By day, the tab uses the menu colours without the night suffix.
        assertEquals(listOf(main.getColor(R.color.menu_bg_color), main.getColor(R.color.menu_text_selected)), day)
        assertEquals(listOf(main.getColor(R.color.toolbar_bg_color), main.getColor(R.color.text_color)), barColors())

        // The switch toggles, so the second call below turns night mode off again.
        switchNight()
        val night = listOf(main.getColor(R.color.menu_bg_color_night), main.getColor(R.color.menu_text_selected_night))
        // The home already on screen is redrawn in night colours without being relaunched.
        assertEquals(night, tabColors(main))
        // While night is on, SkinHelper resolves the day colour id to its night value.
        assertEquals(main.getColor(R.color.text_color_night), SkinHelper.getColor(R.color.text_color))
        assertEquals(listOf(main.getColor(R.color.toolbar_bg_color_night), main.getColor(R.color.text_color_night)), barColors())
        // a colour the night skin has no value for stays the app's
        assertEquals(main.getColor(R.color.white), SkinHelper.getColor(R.color.white))
        assertEquals(R.drawable.ic_progress1_night, headerFrame(main))
        // isDarkFont is false while night is on and becomes true again once it is turned off.
        assertFalse(SkinHelper.isDarkFont())
        // A newly launched home also starts in night colours, so the choice outlives the activity.
        assertEquals(night, tabColors(launch()))

        switchNight()
        // Turning night off redraws the same home back to its day colours.
        assertEquals(day, tabColors(main))
        assertEquals(main.getColor(R.color.text_color), SkinHelper.getColor(R.color.text_color))
        assertEquals(R.drawable.ic_progress1, headerFrame(main))
        assertTrue(SkinHelper.isDarkFont())
    }
}
