package com.pellavia.comm.skin

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * 按当前皮肤取颜色和图片
 */
object SkinHelper {

    @ColorInt
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), id)

    /** 状态栏是否用深色文字 */
    fun isDarkFont(): Boolean = true
}

fun Int.getDrawable(): Drawable? = SkinHelper.getDrawable(this)
