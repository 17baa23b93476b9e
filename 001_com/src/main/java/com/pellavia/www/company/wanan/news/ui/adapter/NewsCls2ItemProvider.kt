/*
 * Supplies a news-list item type whose layout holds a nested RecyclerView showing an entry's media
 * as a fixed two-column grid. The grid, its adapter and its spacing are set up once per view
 * holder in onViewHolderCreated, and each later convert only replaces the list, so convert relies
 * on that setup having run first.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.wanan.news.R
import unnamed.ChildLayoutProvider

class NewsCls2ItemProvider(
    private val columnId: Int? = null
) : BaseNewsItemProvider(), ChildLayoutProvider {

    override val itemViewType: Int
        get() = 33

    override val childId: Int
        get() = R.layout.item_news_cls2

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // If the layout has no recycler_view, no grid is set up and convert does nothing for it
        // either.
        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.let { recyclerView ->
            val context = recyclerView.context
            // Scrolling is turned off on both axes so the grid lays out all its cells and the
            // outer list does the scrolling.
            recyclerView.layoutManager = object : GridLayoutManager(context, 2) {
                override fun canScrollVertically(): Boolean = false
                override fun canScrollHorizontally(): Boolean = false
            }
            // The adapter is made once here and reused across binds, carrying columnId on to each
            // click.
            recyclerView.adapter = NewsCls2ItemAdapter(columnId)
            // Transparent dividers serve only as spacing, including after the last item and along
            // the sides.
            recyclerView.context.dividerBuilder()
                .size(16, 1)
                .color(Color.TRANSPARENT)
                .showLastDivider()
                .showSideDividers()
                .build()
                .addTo(recyclerView)
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        // A null allmedia clears the grid with an empty list; an adapter of another type is left
        // untouched.
        helper.getViewOrNull<RecyclerView>(R.id.recycler_view)?.let { recyclerView ->
            (recyclerView.adapter as? NewsCls2ItemAdapter)?.setList(item.allmedia ?: emptyList())
        }
    }

}
