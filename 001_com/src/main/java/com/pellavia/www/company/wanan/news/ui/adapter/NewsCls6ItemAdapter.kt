/*
 * Shows each media entry of a news item as an icon with an optional title, and opens that entry's
 * detail screen on click with the column id given at construction. Repeated clicks are filtered
 * using the lastClickTime value on the item view.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.loadWrapURI
import com.pellavia.www.company.wanan.news.databinding.ItemNewsClsChildBinding
import unnamed.NewsDetailStarter

class NewsCls6ItemAdapter(private val columnId: Int? = null) : BaseBindingAdapter<NewsMediaEntity, ItemNewsClsChildBinding>() {

    override fun convert(holder: BindingViewHolder<ItemNewsClsChildBinding>, item: NewsMediaEntity) {
        holder.binding.apply {
            iconIv.loadWrapURI(item.icon ?: "")
            titleTv.text = item.title ?: ""
            // Both null and empty titles hide the text view, so no blank title row is left.
            titleTv.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val itemView = holder.itemView
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Ignore repeated clicks within 800 ms; checkable views always pass.
                val now = System.currentTimeMillis()
                if (now - itemView.lastClickTime > 800 || itemView is Checkable) {
                    // The stamp moves only when a click is accepted: clicks at 0, 500 and 900 ms
                    // open the detail at 0 and 900, since 900 − 0 > 800.
                    itemView.lastClickTime = now
                    NewsDetailStarter.start(item, columnId)
                }
            }
        })
    }
}
