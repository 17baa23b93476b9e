/*
 * Shows a toast with the message on one line and the numeric error code, after its label, on the
 * next.
 */
package com.pellavia.www.company.wanan.volunteer.ui

import unnamed.CommonUtils

internal object ShowErrorToast : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        CommonUtils.toast("${msg}\n错误码：${code}")
    }
}
