/*
 * Binds a news cover at a fixed 16:9 ratio and a title to each row, and opens the news by calling
 * item.start when the row is clicked.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.loadURI
import com.pellavia.comm.singleClick
import com.pellavia.www.company.wanan.news.databinding.ItemNewsCls4ChildBinding
import unnamed.getIcon
import unnamed.start

/**
 * 一组新闻：封面和标题，点开新闻；[itemWidth] 大于 0 时每项取这个宽度（横向滑动的列表）
 */
class NewsTwoImageListAdapter(private val itemWidth: Int = 0) : BaseBindingAdapter<NewsEntity, ItemNewsCls4ChildBinding>() {

    override fun convert(holder: BindingViewHolder<ItemNewsCls4ChildBinding>, item: NewsEntity) = holder.binding {
        // With 0 the width from the layout is kept; NewsVideoListItemProvider passes dp2px(160f)
        // for its horizontal strip.
        if (itemWidth > 0) root.layoutParams.width = itemWidth
        iconIv.aspectRatio = 16 / 9f
        iconIv.loadURI(getIcon(item.titlePics))
        titleTv.text = item.title
        root.singleClick { item.start() }
    }
}
