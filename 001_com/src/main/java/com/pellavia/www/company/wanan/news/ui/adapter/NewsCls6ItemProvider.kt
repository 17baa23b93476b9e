/*
 * Provides the list row that shows a news item's media as a five-column grid nested inside the
 * row. The grid and its adapter are created once per view holder, and each bind only replaces that
 * adapter's list.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.wanan.news.R
import unnamed.ChildLayoutProvider

class NewsCls6ItemProvider(private val columnId: Int? = null) : BaseNewsItemProvider(), ChildLayoutProvider {
    override val childId: Int
        get() = R.layout.item_news_cls

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.run {
            // With scrolling turned off in both directions, the grid does not handle scroll
            // gestures itself.
            layoutManager = object : GridLayoutManager(context, 5) {
                override fun canScrollHorizontally(): Boolean = false
                override fun canScrollVertically(): Boolean = false
            }
            adapter = NewsCls6ItemAdapter(columnId)
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        // Missing media becomes an empty list, which clears entries left from the previous
        // binding; if the adapter is not a NewsCls6ItemAdapter, nothing is updated.
        helper.getViewOrNull<RecyclerView>(R.id.recycler_view)?.run {
            (adapter as? NewsCls6ItemAdapter)?.setList(item.allmedia ?: emptyList())
        }
    }

    override val itemViewType: Int
        get() = 24
}
