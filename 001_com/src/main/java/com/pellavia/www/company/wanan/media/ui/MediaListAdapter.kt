/*
 * Binds each MediaListEntity to an item row, loading its logo through loadURI and showing its
 * name.
 */
package com.pellavia.www.company.wanan.media.ui

import com.pellavia.comm.loadURI
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.wanan.media.databinding.ItemMediaListBinding
import com.pellavia.www.company.wanan.media.entity.MediaListEntity

class MediaListAdapter : BaseBindingAdapter<MediaListEntity, ItemMediaListBinding>() {

    override fun convert(holder: BindingViewHolder<ItemMediaListBinding>, item: MediaListEntity) {
        holder.binding.run {
            // A null logo is passed on as an empty string instead of null.
            b.loadURI(item.logo.orEmpty())
            c.text = item.name
        }
    }

}
