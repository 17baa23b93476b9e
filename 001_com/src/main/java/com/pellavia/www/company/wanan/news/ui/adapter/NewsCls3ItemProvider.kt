/*
 * Builds a news row whose body is a nested grid of media items. Each view holder is set up once
 * with a five-column layout that does not scroll, a NewsCls3ItemAdapter carrying the column id,
 * and transparent spacing dividers. Each bind then swaps in the entity's media list.
 * onViewHolderCreated must run before convert, because convert only fills an adapter of exactly
 * that type.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.wanan.news.R
import unnamed.ChildLayoutProvider

class NewsCls3ItemProvider(private val columnId: Int? = null) : BaseNewsItemProvider(), ChildLayoutProvider {

    override val childId: Int get() = R.layout.item_news_cls3

    override val itemViewType: Int get() = 34


    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The nested list is wired once per view holder, so recycled rows reuse the same adapter
        // and divider instead of stacking another divider on every bind.
        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.let {
            val context = it.context
            it.layoutManager = NewsCls3LayoutManager(context)
            it.adapter = NewsCls3ItemAdapter(columnId)
            // The transparent dividers only add spacing, including at the outer sides and after
            // the last item.
            it.context
                .dividerBuilder()
                .color(Color.TRANSPARENT)
                .size(8, 1)
                .showSideDividers()
                .showLastDivider()
                .build()
                .addTo(it)

        }

    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        helper.getViewOrNull<RecyclerView>(R.id.recycler_view)
            ?.let {
                (it.adapter as? NewsCls3ItemAdapter)?.setList(item.allmedia ?: listOf())
            }
    }
}
