/*
 * Back-button listener that ignores clicks arriving within throttleMillis of the target's last
 * accepted click, unless the target is Checkable, and forwards accepted clicks to
 * PlayerActivity.onBackPressed.
 */
package com.pellavia.comm.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime

class ThrottledBackClickListener(
    private val target: View,
    private val throttleMillis: Long,
    private val activity: PlayerActivity,
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - target.lastClickTime > throttleMillis || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            activity.onBackPressed()
        }
    }
}
