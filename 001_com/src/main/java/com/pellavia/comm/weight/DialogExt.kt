package com.pellavia.comm.weight

import com.afollestad.materialdialogs.MaterialDialog
import com.pellavia.comm.R
import com.pellavia.comm.skin.SkinHelper

/** 对话框背景随皮肤 */
fun MaterialDialog.setSkinBackgroundColor() {
    view.setBackgroundColor(SkinHelper.getColor(R.color.dialog_bg_color))
}
