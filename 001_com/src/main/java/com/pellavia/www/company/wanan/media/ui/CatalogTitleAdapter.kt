/*
 * Binds each NewsTitle to one catalog row and shows its title text. CatalogAdapter uses this
 * adapter for the nested list inside each catalog entry.
 */
package com.pellavia.www.company.wanan.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.wanan.media.databinding.ItemCatalogTitleBinding
import com.pellavia.www.company.wanan.media.entity.NewsTitle

class CatalogTitleAdapter : BaseBindingAdapter<NewsTitle, ItemCatalogTitleBinding>() {
    /**
     * The patterns are the literal text of two backslashes followed by n or r, not real line
     * breaks, so real ones stay. A null title leaves the row empty.
     */
    override fun convert(holder: BindingViewHolder<ItemCatalogTitleBinding>, item: NewsTitle) {
        // strips escaped line breaks left in the title text
        holder.binding.title.text=item.news_title?.trim()?.replace("\\\\n","")?.replace("\\\\r","")
    }
}
