/*
 * Handles clicks on three-column-style media items by opening the entry's detail with the
 * adapter's columnId, throttled per item view.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import unnamed.NewsDetailStarter

class Cls3ItemClickListener(
    private val itemView: View,
    private val clickInterval: Long = 800,
    private val entity: NewsMediaEntity,
    private val adapter: NewsCls3ItemAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val last = itemView.getLastClickTime()
        // The time is read from and written back to the view itself, so a recycled view keeps its
        // throttle across rebinds; Checkable views bypass it.
        if (currentTime - last > clickInterval || itemView is Checkable) {
            itemView.setLastClickTime(currentTime)
            NewsDetailStarter.start(entity, adapter.columnId)
        }
    }

}
