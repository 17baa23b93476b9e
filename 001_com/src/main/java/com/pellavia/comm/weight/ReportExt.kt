/*
 * Fills a MaterialDialog with report reasons from ConfigManager's config and appends a localized
 * "other" entry. When the user picks one, the dialog is dismissed and the pick goes to either the
 * free-input callback or the normal selection callback.
 */
package com.pellavia.comm.weight

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.pellavia.comm.R
import com.pellavia.comm.getString
import unnamed.ConfigManager

fun MaterialDialog.reportList(
    reportType: Int = 3,
    onOtherInput: ((MaterialDialog) -> Unit)? = null,
    selection: ((MaterialDialog, Int, CharSequence) -> Unit)? = null
): MaterialDialog {
    // Type 2 picks the comment reasons; type 1 and every other value, including the default 3, use
    // the news reasons.
    val items = (when (reportType) {
        1 -> ConfigManager.config.report?.news
        2 -> ConfigManager.config.report?.comments
        else -> ConfigManager.config.report?.news
    })?.toMutableList()?.apply {
        add(getString(context, R.string.other))
    }
    setSkinBackgroundColor()
    return listItems(
        items = items,
        selection = { dialog, index: Int, text ->
            this@reportList.dismiss()
            // the appended "other" entry is always the last one
            if (index == items!!.size - 1) {
                onOtherInput?.invoke(this@reportList)
            } else {
                selection?.invoke(dialog, index, text)
            }
        }
    )
}
