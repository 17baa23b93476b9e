package com.pellavia.www.company.wanan.media.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.wanan.media.R
import com.pellavia.www.company.wanan.media.databinding.ItemPaperCatalogBinding
import com.pellavia.www.company.wanan.media.entity.NewsTitle
import com.pellavia.www.company.wanan.media.entity.PaperCatalogEntity
import com.therouter.TheRouter

/**
 * Binds one catalog section: a heading plus a nested list of its titles, each opening the paper
 * detail screen when tapped.
 */
class CatalogAdapter : BaseBindingAdapter<PaperCatalogEntity, ItemPaperCatalogBinding>() {
    override fun convert(holder: BindingViewHolder<ItemPaperCatalogBinding>, item: PaperCatalogEntity) {
        holder.binding.run {
            title.text = item.news_name
            recyclerView.run{
                // the nested title list does not scroll on its own
                layoutManager=object : LinearLayoutManager(this@CatalogAdapter.context){
                    override fun canScrollVertically(): Boolean = false
                }
                val adapter= CatalogTitleAdapter().apply {
                    setList(item.newstitle)
                    // Both contentid and paper_id must be non-null; `!!` throws a
                    // NullPointerException on tap if either is missing.
                    setOnItemClickListener { adapter, view, position ->
                        (adapter.getItem(position) as NewsTitle).run {
                            // The route receives the title's contentid as "ID" and its paper_id as
                            // "DATA".
                            TheRouter.build("/media/paperDetails")
                                .withInt("ID",contentid!!)
                                .withInt("DATA",paper_id!!)
                                .navigation()
                        }
                    }
                }
                this.adapter=adapter
                // Colour comes from SkinHelper, so the line follows the active skin. The divider
                // is one pixel high, and the last item also gets one. A rebound row keeps the one it has.
                val divider = this@CatalogAdapter.context.dividerBuilder().color(SkinHelper.getColor(R.color.mine_line_color)).size(1,0).showLastDivider().build()
                if (itemDecorationCount == 0) divider.addTo(this)
            }
        }
    }

}
