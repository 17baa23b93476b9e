package com.pellavia.www.company.wanan.mine.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime
import com.pellavia.www.company.wanan.mine.entity.PushMsgEntity
import unnamed.start

/**
 * Runs [action] on click, ignoring clicks that come
 * within [delayMillis] of the previous one (checkable views are never ignored).
 */
class DebouncedClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val action: () -> Unit
) : View.OnClickListener {
    /** Reloads the fragment's first page. */
    constructor(targetView: View, delayMillis: Long, fragment: MessageListFragment) : this(targetView, delayMillis, {
        fragment.showStateView(3)
        fragment.loadData(true)
    })

    /** Opens the pushed news; clicks are still recorded when newsEntity is null, but nothing opens. */
    constructor(view: View, interval: Long = 800, entity: PushMsgEntity) : this(view, interval, { entity.newsEntity?.start() })

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = targetView.lastClickTime
        // Checkable views skip the delay check; any other click within delayMillis of the last one
        // is dropped.
        if (currentTime - lastClickTime > delayMillis || targetView is Checkable) {
            // The time is stored on the view, so every listener reading lastClickTime for that
            // view shares the same delay.
            targetView.lastClickTime = currentTime
            action()
        }
    }
}
