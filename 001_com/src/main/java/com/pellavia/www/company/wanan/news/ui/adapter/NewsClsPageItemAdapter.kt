/*
 * Binds each media entity to a row that shows its icon and title. Tapping the row opens the news
 * detail for that entity and passes along the column id given to the adapter when it was built.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import android.widget.Checkable
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.loadURI
import com.pellavia.www.company.wanan.news.databinding.ItemNewsClsListChildBinding
import unnamed.NewsDetailStarter

class NewsClsPageItemAdapter(private val columnId: Int? = null) :
    BaseBindingAdapter<NewsMediaEntity, ItemNewsClsListChildBinding>() {
    override fun convert(
        holder: BindingViewHolder<ItemNewsClsListChildBinding>,
        item: NewsMediaEntity
    ) {
        holder.binding.run {
            iconIv.loadURI(item.icon ?: "")
            tvName.text = item.title ?: ""
            holder.itemView.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Ignore repeated clicks within 800 ms
                if (currentTime - it.lastClickTime > 800 || it is Checkable) {
                    // The last-click time is stored on the clicked view itself, so the 800 ms
                    // window applies to each row view separately. Checkable views skip the window
                    // and open the detail on every tap.
                    it.lastClickTime = currentTime
                    NewsDetailStarter.start(item, columnId)
                }
            }
        }
    }
}
