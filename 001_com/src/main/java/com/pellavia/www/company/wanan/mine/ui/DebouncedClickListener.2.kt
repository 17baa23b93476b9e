package com.pellavia.www.company.wanan.mine.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.wanan.mine.entity.PushMsgEntity
import unnamed.start

class DebouncedClickListener(
    private val view: View,
    private val interval: Long = 800,
    private val entity: PushMsgEntity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        // Checkable views skip the interval check and open on every click; other views need more
        // than 800 ms since the last recorded click.
        if (currentClickTime - view.getLastClickTime() > interval || view is Checkable) {
            view.setLastClickTime(currentClickTime)
            // Clicks are still recorded when newsEntity is null, but nothing opens.
            entity.newsEntity?.let {
                it.start()
            }
        }
    }
}
