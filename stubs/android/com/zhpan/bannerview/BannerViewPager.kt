// Stand-in for BannerViewPager (com.zhpan.bannerview), not served by the registries: a ViewPager2 showing
// one page per item of its adapter, telling a click on a page; indicator, page style, auto-play and loop settings are taken and not drawn.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val pager = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var adapter: BaseBannerAdapter<T>? = null

    fun setAdapter(adapter: BaseBannerAdapter<T>) = apply { this.adapter = adapter }
    fun setLifecycleRegistry(lifecycle: Lifecycle) = this
    fun setIndicatorStyle(style: Int) = this
    fun setIndicatorSliderGap(gap: Int) = this
    fun setIndicatorGravity(gravity: Int) = this
    fun setIndicatorSlideMode(mode: Int) = this
    fun setIndicatorSliderWidth(normal: Int, checked: Int) = this
    fun setIndicatorSliderColor(normal: Int, checked: Int) = this
    fun setPageStyle(style: Int) = this
    fun setAutoPlay(autoPlay: Boolean) = this
    fun setCanLoop(canLoop: Boolean) = this

    fun interface OnPageClickListener {
        fun onPageClick(clickedView: View, position: Int)
    }

    fun setOnPageClickListener(listener: OnPageClickListener) = apply { checkNotNull(adapter) { "setAdapter first" }.pageClick = listener }

    /** Shows the adapter's pages, first replacing them with [list] when given. */
    @JvmOverloads
    fun create(list: List<T>? = null) {
        val adapter = checkNotNull(adapter) { "setAdapter before create" }
        if (list != null) adapter.setData(list)
        if (pager.adapter !== adapter) pager.adapter = adapter
    }
}
