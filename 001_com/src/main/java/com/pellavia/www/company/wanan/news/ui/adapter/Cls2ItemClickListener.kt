/*
 * Opens the news detail for one media entry when its item view is clicked, ignoring clicks that
 * follow the previous accepted one too quickly.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import unnamed.NewsDetailStarter

class Cls2ItemClickListener(
    private val itemView: View,
    private val clickInterval: Long = 800,
    private val entity: NewsMediaEntity,
    private val adapter: NewsCls2ItemAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val last = itemView.getLastClickTime()
        // Passes once more than clickInterval ms have gone by since the time stored on the view,
        // e.g. last 1000 and now 1900 gives 900 > 800, while 1500 gives 500 and is ignored;
        // Checkable views always pass.
        if (currentTime - last > clickInterval || itemView is Checkable) {
            itemView.setLastClickTime(currentTime)
            NewsDetailStarter.start(entity, adapter.columnId)
        }
    }

}
