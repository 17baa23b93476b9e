/*
 * Binds each MediaEntity to a row that shows its image and its name.
 */
package com.pellavia.www.company.wanan.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.www.company.wanan.media.databinding.ItemMediaBinding

class MediaAdapter : BaseBindingAdapter<MediaEntity,ItemMediaBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMediaBinding>, item: MediaEntity) {
        holder.binding.run {
            // pic goes straight to the image view, with no check here for null or blank values.
            image.setImageURI(item.pic)
            name.text=item.name
        }
    }
}
