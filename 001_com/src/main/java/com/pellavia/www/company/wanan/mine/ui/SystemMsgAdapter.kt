/*
 * Binds system message entities into list rows, showing a title and a date, and adds load-more
 * paging through LoadMoreModule.
 */
package com.pellavia.www.company.wanan.mine.ui

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.wanan.mine.databinding.ItemMsgSystemBinding
import com.pellavia.www.company.wanan.mine.entity.SystemMsgEntity

class SystemMsgAdapter : BaseBindingAdapter<SystemMsgEntity, ItemMsgSystemBinding>(),
    LoadMoreModule {

    override fun convert(holder: BindingViewHolder<ItemMsgSystemBinding>, item: SystemMsgEntity) {
        holder.binding.apply {
            tvTitle.text = item.title ?: ""
            // A null, zero or negative addTime skips the date and leaves tvTime as it was.
            if ((item.addTime ?: 0L) > 0L) {
                // addTime is in seconds
                val timestamp = item.addTime!! * 1000
                // Multiplying by 1000 turns 1700000000 seconds into 1700000000000 milliseconds,
                // which is then formatted as year-month-day.
                tvTime.text = TimeUtils.millis2String(timestamp, "yyyy-MM-dd")
            }
        }
    }
}
