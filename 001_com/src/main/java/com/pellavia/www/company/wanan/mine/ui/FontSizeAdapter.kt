/*
 * Binds every FontSize entry from FontSize.getAll() to a row with its title and a skinned icon,
 * picking a different icon for the entry that matches the stored setting.
 */
package com.pellavia.www.company.wanan.mine.ui

import com.pellavia.comm.FontSize
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.mine.databinding.ItemFontSizeBinding
import unnamed.ConfigManager

class FontSizeAdapter : BaseBindingAdapter<FontSize, ItemFontSizeBinding>(data = FontSize.getAll()) {

    override fun convert(holder: BindingViewHolder<ItemFontSizeBinding>, item: FontSize) {
        holder.binding.apply {
            d.text = item.title
            b.setImageDrawable(
                SkinHelper.getDrawable(
                    if (item == FontSize.valueOf(ConfigManager.fontSize)) R.drawable.ic_yuan_1
                    else R.drawable.ic_yuan
                )
            )
        }
    }
}
