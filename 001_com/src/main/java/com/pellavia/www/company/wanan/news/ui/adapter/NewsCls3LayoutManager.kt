/*
 * Lays items out in a fixed five-column grid that refuses both scroll directions, so a nested list
 * shows every item and leaves scrolling to its parent.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NewsCls3LayoutManager(context: Context) : GridLayoutManager(context, 5) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
