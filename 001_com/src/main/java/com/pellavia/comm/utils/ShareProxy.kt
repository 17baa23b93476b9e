package com.pellavia.comm.utils

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.pellavia.comm.R
import com.pellavia.comm.weight.reportList
import com.pellavia.comm.weight.setSkinBackgroundColor

/**
 * 分享对话框：经系统的分享面板分享链接；调用方给出回调时，再有收藏、点赞和举报
 */
class ShareProxy(private val activity: Activity) {

    /**
     * [digg]、[isCollecting] 为点赞、收藏的当前状态；点赞时 [shareCallback] 收到新的点赞状态，
     * [onReport] 收到举报理由
     */
    fun showShareDialog(
        share: ShareEntity,
        digg: Boolean = false,
        isCollecting: Boolean = false,
        shareCallback: ((ShareEntity, Boolean) -> Unit)? = null,
        onCollect: (() -> Unit)? = null,
        onReport: ((String) -> Unit)? = null,
        dismissListener: (() -> Unit)? = null
    ): MaterialDialog {
        val entries = mutableListOf<Pair<Int, () -> Unit>>(R.string.share_to_friends to { shareTo(share) })
        onCollect?.let { entries += (if (isCollecting) R.string.share_cancel_collect else R.string.share_collect) to it }
        shareCallback?.let { entries += (if (digg) R.string.share_digged else R.string.share_digg) to { if (!digg) it(share, true) } }
        onReport?.let { entries += R.string.share_report to { showReport(it) } }
        return MaterialDialog(activity).show {
            setSkinBackgroundColor()
            listItems(items = entries.map { activity.getString(it.first) }) { _, index, _ -> entries[index].second() }
            onDismiss { dismissListener?.invoke() }
        }
    }

    private fun shareTo(share: ShareEntity) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, share.mTitle)
            .putExtra(Intent.EXTRA_TEXT, listOfNotNull(share.mTitle, share.mPlatLink).joinToString(" "))
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_to_friends)))
    }

    /** 举报理由取自配置；选“其他”时填写理由 */
    private fun showReport(onReport: (String) -> Unit) {
        MaterialDialog(activity).show {
            title(R.string.share_report)
            reportList(1, onOtherInput = {
                val input = EditText(activity).apply { setHint(R.string.report_other_hint) }
                MaterialDialog(activity).show {
                    title(R.string.share_report)
                    customView(view = input)
                    positiveButton(android.R.string.ok) { input.text.toString().trim().takeIf { it.isNotEmpty() }?.let(onReport) }
                }
            }) { _, _, text -> onReport(text.toString()) }
        }
    }
}
