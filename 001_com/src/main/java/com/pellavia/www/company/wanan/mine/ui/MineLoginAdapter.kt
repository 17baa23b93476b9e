/*
 * Shows a list of login options where each Int item is turned into a drawable through the skin
 * getDrawable extension and set on ivIcon.
 */
package com.pellavia.www.company.wanan.mine.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.getDrawable
import com.pellavia.www.company.wanan.mine.databinding.ItemMineLoginBinding

class MineLoginAdapter : BaseBindingAdapter<Int, ItemMineLoginBinding>() {

    /**
     * The Int is the item's only state, so equal items show the same icon.
     */
    override fun convert(holder: BindingViewHolder<ItemMineLoginBinding>, item: Int) {
        holder.binding.ivIcon.setImageDrawable(item.getDrawable())
    }
}
