/*
 * Banner adapter in which each page is a grid of four media accounts, with columnId passed on to
 * the inner item adapter.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.www.company.wanan.news.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 栏目翻页的一页：4 列的媒体号
 */
class NewsClsPageBannerAdapter(private val columnId: Int? = null) : BaseBannerAdapter<List<NewsMediaEntity>>() {

    override fun getLayoutId(viewType: Int) = R.layout.item_news_cls_page_child

    override fun bindData(holder: BaseViewHolder<List<NewsMediaEntity>>, data: List<NewsMediaEntity>, position: Int, pageSize: Int) {
        val page = holder.itemView as RecyclerView
        // The page's RecyclerView is set up only on its first bind; later binds of the reused view
        // only swap the data.
        if (page.adapter == null) {
            page.layoutManager = GridLayoutManager(page.context, 4)
            page.adapter = NewsClsPageItemAdapter(columnId)
        }
        (page.adapter as NewsClsPageItemAdapter).setList(data)
    }
}
