/*
 * Binds each volunteer menu entry into its item layout, showing that entry's icon and title.
 */
package com.pellavia.www.company.wanan.volunteer.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.wanan.volunteer.databinding.ItemVolunteerMenuBinding
import com.pellavia.www.company.wanan.volunteer.entity.VolunteerMenuEntity

class VolunteerMenuAdapter : BaseBindingAdapter<VolunteerMenuEntity, ItemVolunteerMenuBinding>() {
    override fun convert(
        holder: BindingViewHolder<ItemVolunteerMenuBinding>,
        item: VolunteerMenuEntity
    ) = holder.binding.run {
        // The icon comes from SkinHelper rather than straight from resources.
        iconIv.setImageDrawable(SkinHelper.getDrawable(item.icon))
        titleTv.setText(item.title)
    }
}
