/*
 * Binds each media entry of a two-column grid to a child view by loading its icon and attaching a
 * throttled click listener that opens its detail.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import com.pellavia.comm.loadURI
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.www.company.wanan.news.databinding.ItemNewsCls2ChildBinding

class NewsCls2ItemAdapter(
    internal val columnId: Int? = null
) : BaseBindingAdapter<NewsMediaEntity, ItemNewsCls2ChildBinding>() {

    override fun convert(
        holder: BindingViewHolder<ItemNewsCls2ChildBinding>,
        item: NewsMediaEntity
    ) {
        // A null icon is passed on as an empty string.
        holder.binding.b.loadURI(item.icon ?: "")
        // A new listener is set on every bind so a recycled view opens the entry now bound, using
        // the default 800 ms interval.
        holder.itemView.setOnClickListener(
            Cls2ItemClickListener(
                itemView = holder.itemView,
                entity = item,
                adapter = this
            )
        )
    }

}
