/*
 * Resolves colours and drawables through a name lookup that swaps in a _night variant when night
 * mode is on. Switching the mode stores it and calls every open activity or top-level fragment
 * that implements SkinThemeCallback.
 */
package com.pellavia.comm.skin

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import unnamed.ConfigManager
import unnamed.SkinThemeCallback

/**
 * 按当前皮肤取颜色和图片：夜间模式时取夜间皮肤（002_night，资源名加 _night）中的同名资源，没有则取应用的
 */
object SkinHelper {

    @ColorInt
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), skinId(id))

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), skinId(id))

    /** 状态栏是否用深色文字 */
    fun isDarkFont(): Boolean = !ConfigManager.night

    /** 开关夜间模式（重启后仍在），并通知打开着的页面换肤 */
    fun setNight(night: Boolean) {
        ConfigManager.night = night
        for (activity in ActivityUtils.getActivityList()) {
            // Only each activity's direct fragments are checked; child fragments are not reached.
            val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            (fragments + activity).filterIsInstance<SkinThemeCallback>().forEach { it.onThemeSkinSwitch() }
        }
    }

    private fun skinId(id: Int): Int {
        if (!ConfigManager.night) return id
        val res = Utils.getApp().resources
        // toolbar_bg_color becomes toolbar_bg_color_night of the same type; getIdentifier returns
        // 0 when no such resource exists, which keeps the original id.
        val night = res.getIdentifier(res.getResourceEntryName(id) + "_night", res.getResourceTypeName(id), Utils.getApp().packageName)
        return if (night != 0) night else id
    }
}

fun Int.getDrawable(): Drawable? = SkinHelper.getDrawable(this)
