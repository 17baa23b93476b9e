/*
 * Binds volunteer user entries into list items, loading each user's picture and showing their
 * name.
 */
package com.pellavia.www.company.wanan.volunteer.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.loadURI
import com.pellavia.www.company.wanan.volunteer.databinding.ItemVolunteerUserBinding
import com.pellavia.www.company.wanan.volunteer.entity.VolunteerUserItemEntity

class VolunteerUserAdapter : BaseBindingAdapter<VolunteerUserItemEntity, ItemVolunteerUserBinding>() {
    override fun convert(
        holder: BindingViewHolder<ItemVolunteerUserBinding>,
        item: VolunteerUserItemEntity
    ) {
        holder.binding.run {
            // A null picture is passed to loadURI as an empty string, and a null name shows as
            // blank.
            headIv.loadURI(item.pic ?: "")
            nameTv.text = item.usernames ?: ""
        }
    }
}
