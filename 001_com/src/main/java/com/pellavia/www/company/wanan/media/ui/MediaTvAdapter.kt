/*
 * Binds each MediaTvEntity to a row, showing live_name and picking both the background and the
 * text color from isSelect through SkinHelper. The activity's select method changes isSelect and
 * then refreshes the adapter, which redraws the rows.
 */
package com.pellavia.www.company.wanan.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.wanan.media.R
import com.pellavia.www.company.wanan.media.databinding.ItemMediaTvBinding
import com.pellavia.www.company.wanan.media.entity.MediaTvEntity

class MediaTvAdapter : BaseBindingAdapter<MediaTvEntity, ItemMediaTvBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMediaTvBinding>, item: MediaTvEntity) {
        holder.binding {
            name.text = item.live_name
            // Both branches set a value, so a reused row never keeps the look of a previously
            // selected item.
            container.background = SkinHelper.getDrawable(
                if (item.isSelect)
                    R.drawable.tv_rectangle_background_select
                else
                    R.drawable.tv_rectangle_background_normal
            )

            name.setTextColor(
                SkinHelper.getColor(
                    if (item.isSelect)
                        R.color.tv_text_color_select
                    else
                        R.color.media_item_text_color2
                )
            )
        }

    }

}
