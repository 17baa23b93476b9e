/*
 * Fills each push-message row with its title, content and date, and gives the row a click listener
 * built from the row view and its entity. LoadMoreModule adds the list library's paging support to
 * the adapter.
 */
package com.pellavia.www.company.wanan.mine.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.wanan.mine.databinding.ItemMsgPushBinding
import com.pellavia.www.company.wanan.mine.entity.PushMsgEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.blankj.utilcode.util.TimeUtils

class PushMsgAdapter : BaseBindingAdapter<PushMsgEntity, ItemMsgPushBinding>(),
    LoadMoreModule {

    override fun convert(holder: BindingViewHolder<ItemMsgPushBinding>, item: PushMsgEntity) {
        holder.binding.run {
            // A null title or content is shown as empty text.
            tvTitle.text = item.title ?: ""
            tvContent.text = item.content ?: ""
            item.create_time?.let {
                // The time is set only for positive values, so for null or zero tvTime keeps
                // whatever text it already had; 86400 seconds becomes 86,400,000 ms before
                // formatting.
                if (it > 0) {
                    // create_time 以秒为单位
                    tvTime.text = TimeUtils.millis2String(it * 1000, "yyyy-MM-dd")
                }
            }
        }
        // A new listener is set on every bind, replacing the one from the row's previous item.
        holder.itemView.setOnClickListener(DebouncedClickListener(holder.itemView, entity = item))
    }

}
