/*
 * Binds each MediaListEntity to a row whose background and text colour follow its isSelect flag,
 * both read through SkinHelper so they match the active skin. The row only changes when it is
 * rebound, so whoever flips isSelect must refresh it.
 */
package com.pellavia.www.company.wanan.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.wanan.media.R
import com.pellavia.www.company.wanan.media.databinding.ItemMediaTvBinding
import com.pellavia.www.company.wanan.media.entity.MediaListEntity

class MediaFMAdapter : BaseBindingAdapter<MediaListEntity, ItemMediaTvBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMediaTvBinding>, item: MediaListEntity) {
        holder.binding.run{
            this.name.text=item.name
            // Both branches set a value because rows are reused, so a recycled row never keeps a
            // selected look.
            this.container.background=SkinHelper.getDrawable(if (item.isSelect) R.drawable.tv_rectangle_background_select else R.drawable.tv_rectangle_background_normal)
            this.name.setTextColor(SkinHelper.getColor(if (item.isSelect) R.color.tv_text_color_select else R.color.media_item_text_color2))
        }
    }
}
