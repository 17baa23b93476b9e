package com.pellavia.comm.weight

import com.afollestad.materialdialogs.MaterialDialog
import com.pellavia.comm.R

/**
 * 更新提示：强制更新时没有“以后再说”，也不能取消
 */
fun MaterialDialog.showUpdateApp(content: String, isForce: Boolean, onConfirm: (MaterialDialog) -> Unit): MaterialDialog {
    title(R.string.update_title)
    message(text = content)
    positiveButton(R.string.update_now) { onConfirm(it) }
    if (!isForce) negativeButton(R.string.update_later)
    cancelable(!isForce)
    cancelOnTouchOutside(!isForce)
    setSkinBackgroundColor()
    return this
}
