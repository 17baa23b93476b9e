/*
 * Supplies the layout and view type 17 for a news row that shows its images in a nested two-column
 * grid. When a holder is created, onViewHolderCreated installs the grid, a NewsTwoImageListAdapter
 * and the spacing once. On each bind, convert pushes the entity's falshList into that same
 * adapter. If onViewHolderCreated has not set the adapter, the as? cast in convert gives null and
 * the grid is not updated.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.wanan.news.R
import unnamed.ChildLayoutProvider

/**
 * 新闻两图列表
 */
class NewsTwoImageListItemProvider :  BaseNewsItemProvider(), ChildLayoutProvider {
    /**
     * 组件id
     *
     * @return [Int]
     */
    override val childId: Int
        get() = R.layout.item_news_image_list

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val recyclerView: RecyclerView? = viewHolder.getViewOrNull(R.id.recycler_view)
        recyclerView?.run {
            // Both scroll directions return false, so the inner grid never scrolls and scroll
            // gestures are left to the enclosing list.
            layoutManager = object : androidx.recyclerview.widget.GridLayoutManager(context, 2) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            adapter = NewsTwoImageListAdapter()
            // Transparent dividers of size 12, including the outer side dividers, leave even gaps
            // between and around the two columns.
            context.dividerBuilder()
                    .color(Color.TRANSPARENT)
                    .size(12, 1)
                    .showSideDividers()
                    .build()
                    .addTo(this)
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        val recyclerView: RecyclerView? = helper.getViewOrNull(R.id.recycler_view)
        // A null falshList is passed as an empty list, which clears the previous row's images from
        // a recycled holder.
        recyclerView?.run {
            (adapter as? NewsTwoImageListAdapter)?.setList(item.falshList ?: emptyList())
        }
    }

    /**
     * Get item view type
     *
     * @return [Int]
     */
    override val itemViewType: Int
        get() = 17
}
