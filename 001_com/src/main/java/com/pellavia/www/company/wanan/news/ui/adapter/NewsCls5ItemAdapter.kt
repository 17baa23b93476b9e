/*
 * Binds media entries into cells that show an icon and an optional title, with no fixed width or
 * edge padding. A click opens the entry's detail screen, passing the adapter's column id. Clicks
 * are throttled by a last-click time kept on the root view, so the throttle carries across
 * rebinds.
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
import unnamed.NewsDetailStarter

class NewsCls5ItemAdapter(private val columnId: Int? = null) :
    BaseBindingAdapter<NewsMediaEntity, ItemNewsCls4ChildBinding>() {
    override fun convert(
        holder: BindingViewHolder<ItemNewsCls4ChildBinding>,
        item: NewsMediaEntity
    ) {
        holder.binding.run {
            iconIv.loadWrapURI(item.icon ?: "")
            titleTv.text = item.title ?: ""
            // A null or empty title hides the text view, leaving only the icon visible.
            titleTv.visibility = if (TextUtils.isEmpty(item.title)) View.GONE else View.VISIBLE
            // A new listener is created on each bind, so a recycled cell opens its current item
            // and not the one it first showed.
            root.setOnClickListener(ThrottledClickListener(root, 800, item, this@NewsCls5ItemAdapter))
        }

    }

    // Ignores repeated clicks within the interval, except on checkable views
    internal class ThrottledClickListener(
        private val view: View,
        private val interval: Long,
        private val entity: NewsMediaEntity,
        private val adapter: NewsCls5ItemAdapter,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // A Checkable view skips the throttle. Otherwise, with the 800 ms interval, a tap
            // exactly 800 ms after the last accepted one is still dropped because the test is
            // strict.
            if (currentTime - view.getLastClickTime() > interval || view is Checkable) {
                view.setLastClickTime(currentTime)
                NewsDetailStarter.start(entity, adapter.columnId)
            }
        }

    }
}
