/*
 * Keeps one non-cancelable loading dialog per page, created on first show and reused with new
 * text.
 */
package com.pellavia.comm.base

import android.app.Dialog
import android.widget.TextView
import com.pellavia.comm.R

/**
 * 页面的加载框
 */
class LoadingProxy {
    private var dialog: Dialog? = null

    /** 显示 [messageId] 的文字，没有时显示 [message] */
    fun showLoading(activity: BaseActivity<*>, messageId: Int?, message: String?) {
        val dialog = dialog ?: Dialog(activity).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            dialog = this
        }
        // messageId wins over message; with both null, the text is cleared.
        dialog.findViewById<TextView>(R.id.loading_tv)?.text = messageId?.let { activity.getString(it) } ?: message
        dialog.show()
    }

    fun dismissLoading() {
        // Does nothing if the dialog was never created.
        dialog?.dismiss()
    }
}
