/*
 * Binds media entries into fixed-width cells that show an icon and an optional title, and opens
 * the entry's detail screen with the adapter's column id on click. Each bind sizes the cell, sets
 * a fresh throttled listener and pads only the first and last cells. The listener reads columnId
 * back through its adapter reference. Its last-click time is stored on the view itself, so the
 * throttle survives listener replacement on rebind.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.loadWrapURI
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.wanan.news.databinding.ItemNewsCls4ChildBinding
import unnamed.CommonUtils
import unnamed.NewsDetailStarter
import com.blankj.utilcode.util.ScreenUtils

class NewsCls4ItemAdapter(private val columnId: Int? = null) :
    BaseBindingAdapter<NewsMediaEntity, ItemNewsCls4ChildBinding>() {
    /**
     * Computed once, on first use. For example, a 1080 px app width gives 270 px minus one dp per
     * cell, so four cells fit across with room to spare.
     */
    private val itemWidth by lazy { ScreenUtils.getAppScreenWidth() / 4 - CommonUtils.dp2px(1F) }

    override fun convert(
        holder: BindingViewHolder<ItemNewsCls4ChildBinding>,
        item: NewsMediaEntity
    ) {
        holder.binding.run {
            iconIv.loadWrapURI(item.icon ?: "")
            titleTv.text = item.title ?: ""
            // A null or empty title collapses the text view instead of leaving a blank line under
            // the icon.
            titleTv.visibility = if (TextUtils.isEmpty(item.title)) View.GONE else View.VISIBLE
        }
        holder.itemView.run {
            layoutParams.width = itemWidth
            setOnClickListener(ThrottledClickListener(this, 800, item, this@NewsCls4ItemAdapter))
            // The else branch resets padding that a recycled holder may carry from an edge
            // position. With a single item, position 0 matches first, so only the left padding
            // applies.
            when (holder.bindingAdapterPosition) {
                0 -> setPadding(CommonUtils.dp2px(6F), 0, 0, 0)
                itemCount - 1 -> setPadding(0, 0, CommonUtils.dp2px(6F), 0)
                else -> setPadding(0, 0, 0, 0)
            }
        }
    }

    // Ignores repeated clicks within the interval, except on checkable views
    internal class ThrottledClickListener(
        private val view: View,
        private val interval: Long,
        private val entity: NewsMediaEntity,
        private val adapter: NewsCls4ItemAdapter,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // A click is dropped when it comes at most 800 ms after the last accepted one, unless
            // the view is Checkable. Only accepted clicks update the time, so taps at 0, 500 and
            // 1000 ms open the detail screen at 0 and 1000 ms.
            if (currentTime - view.getLastClickTime() > interval || view is Checkable) {
                view.setLastClickTime(currentTime)
                NewsDetailStarter.start(entity, adapter.columnId)
            }
        }

    }
}
