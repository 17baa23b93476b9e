// Stand-in for MagicIndicator's CommonPagerTitleView (not served): a title made of any content view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonPagerTitleView(context: Context) : FrameLayout(context), IPagerTitleView {
    var onPagerTitleChangeListener: OnPagerTitleChangeListener? = null

    fun setContentView(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, true)

    override fun onSelected(index: Int, totalCount: Int) {
        onPagerTitleChangeListener?.onSelected(index, totalCount)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        onPagerTitleChangeListener?.onDeselected(index, totalCount)
    }

    /**
     * MagicIndicator's listener also gets onEnter and onLeave scroll progress; here titles hear
     * only selection.
     */
    interface OnPagerTitleChangeListener {
        fun onSelected(index: Int, totalCount: Int)
        fun onDeselected(index: Int, totalCount: Int)
    }
}
