// Stand-in for MagicIndicator's CommonNavigator (not served): a row of title views made by the adapter.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A plain row that never scrolls, unlike MagicIndicator's CommonNavigator, which puts titles in a
 * horizontal scroll view when not in adjust mode.
 */
class CommonNavigator(context: Context) : LinearLayout(context), IPagerNavigator {
    /** Titles share the width equally. */
    var isAdjustMode = false

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            value?.navigator = this
            notifyDataSetChanged()
        }

    private var selected = 0

    override fun notifyDataSetChanged() {
        removeAllViews()
        val adapter = adapter ?: return
        for (i in 0 until adapter.count) {
            val title = adapter.getTitleView(context, i)
            addView(title as View, if (isAdjustMode) LayoutParams(0, LayoutParams.MATCH_PARENT, 1f) else LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        onPageSelected(selected.coerceAtMost(adapter.count - 1).coerceAtLeast(0))
    }

    override fun onPageSelected(position: Int) {
        selected = position
        for (i in 0 until childCount) {
            val title = getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, childCount) else title.onDeselected(i, childCount)
        }
    }
}
