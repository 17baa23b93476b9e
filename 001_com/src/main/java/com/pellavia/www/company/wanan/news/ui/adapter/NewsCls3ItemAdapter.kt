/*
 * Binds media entries to child views showing an icon and an optional title, each wired to a
 * throttled click listener that opens the entry's detail with this adapter's columnId.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import android.text.TextUtils
import android.view.View
import com.pellavia.comm.loadWrapURI
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.www.company.wanan.news.databinding.ItemNewsCls3ChildBinding

class NewsCls3ItemAdapter(
    internal val columnId: Int? = null
) : BaseBindingAdapter<NewsMediaEntity, ItemNewsCls3ChildBinding>() {

    override fun convert(
        holder: BindingViewHolder<ItemNewsCls3ChildBinding>,
        item: NewsMediaEntity
    ) {
        holder.binding.run {
            // A null icon is loaded as an empty string.
            b.loadWrapURI(item.icon ?: "")
            c.text = item.title ?: ""
            // Visibility is set both ways on every bind because recycled views keep the previous
            // entry's state; a null or empty title hides the view.
            c.visibility = if (TextUtils.isEmpty(item.title)) View.GONE else View.VISIBLE
        }

        // Each bind replaces the listener with one for this item.
        holder.itemView.setOnClickListener(
            Cls3ItemClickListener(
                itemView = holder.itemView,
                entity = item,
                adapter = this
            )
        )
    }

}
