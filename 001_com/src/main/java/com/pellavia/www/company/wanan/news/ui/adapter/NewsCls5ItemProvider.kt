package com.pellavia.www.company.wanan.news.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.wanan.news.R
import unnamed.ChildLayoutProvider

class NewsCls5ItemProvider(private val columnId: Int? = null) : BaseNewsItemProvider(), ChildLayoutProvider {

    override val childId: Int
        get() = R.layout.item_news_cls5

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.run {
            // Grid starts at three columns; convert replaces it when the item gives a positive
            // picNum. Scrolling is off in both directions so the nested list lays out in full
            // inside the outer row.
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollHorizontally(): Boolean = false
                override fun canScrollVertically(): Boolean = false
            }
            adapter = NewsCls5ItemAdapter(columnId)
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        helper.getViewOrNull<RecyclerView>(R.id.recycler_view)?.run {
            val picNum = item.picNum
            // A null, zero or negative picNum takes the default three columns.
            layoutManager = object : GridLayoutManager(context, if (picNum != null && picNum > 0) picNum else 3) {
                override fun canScrollHorizontally(): Boolean = false
                override fun canScrollVertically(): Boolean = false
            }
            // The adapter is attached once per holder in onViewHolderCreated, so on rebind it is
            // reused and only its list is swapped.
            // Missing media gives an empty list, which clears any items left from the previous
            // binding.
            (adapter as? NewsCls5ItemAdapter)?.setList(item.allmedia ?: emptyList())
        }
    }

    override val itemViewType: Int
        get() = 40
}
