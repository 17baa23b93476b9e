// Stand-in for MagicIndicator's navigator adapter and title view contract (not served).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import net.lucode.hackware.magicindicator.IPagerNavigator

abstract class CommonNavigatorAdapter {
    internal var navigator: IPagerNavigator? = null

    abstract val count: Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    fun notifyDataSetChanged() {
        navigator?.notifyDataSetChanged()
    }
}

/**
 * Unlike MagicIndicator's, this lacks onEnter and onLeave scroll callbacks.
 */
interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
}
