// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by the registries:
// the indicator view, its navigator and the common navigator with title views, as the app calls them.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Shows its navigator and hands it the pager's page events. */
class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var navigator: IPagerNavigator? = null
        set(value) {
            if (field === value) return
            (field as? View)?.let { removeView(it) }
            field = value
            (value as? View)?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}

interface IPagerNavigator {
    fun onPageSelected(position: Int)
    fun notifyDataSetChanged()
}
