/*
 * Opens the comment dialog for a video page, but only for clicks that pass a throttle. A click is
 * dropped if it is not more than minInterval after the last click recorded on targetView, unless
 * targetView is Checkable. The dialog is kept in the fragment's commentDialogFragment field, so a
 * dismissed instance can be shown again.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.os.Bundle
import android.view.View
import android.widget.Checkable

import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime

class CommentClickListener(
    private val targetView: View, private val minInterval: Long, private val fragment: VideoPageFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val curClickTime = System.currentTimeMillis()
        val lastClickTime = targetView.getLastClickTime()
        // Example: with minInterval 500, a second click 400 ms after the first is ignored.
        if ((curClickTime - lastClickTime) > minInterval || targetView is Checkable) {
            targetView.setLastClickTime(curClickTime)
            // A dialog that was dismissed (no longer added) is shown again rather than creating a new one.
            if (fragment.commentDialogFragment?.isAdded == false) {
                fragment.commentDialogFragment?.show(fragment.childFragmentManager, "CommentDialogFragment")
            } else {
                // This branch runs when no dialog is stored or the stored one is still added; a
                // fresh dialog then replaces the field. A missing entity sends 0 for both ID and
                // INDEX.
                val dialogFragment = CommentDialogFragment()
                val args = Bundle()
                args.putInt("ID", fragment.entity?.contentid ?: 0)
                args.putInt("INDEX", fragment.entity?.channelId ?: 0)
                dialogFragment.arguments = args
                dialogFragment.show(fragment.childFragmentManager, "CommentDialogFragment")
                fragment.commentDialogFragment = dialogFragment
            }
        }
    }
}
