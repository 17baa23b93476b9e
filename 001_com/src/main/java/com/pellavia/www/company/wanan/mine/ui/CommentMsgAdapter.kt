/*
 * Binds comment and reply messages into the push-message item layout. UserMsgAdapter does all the
 * binding; each subclass only maps its entity to a title, content and time through texts().
 * LoadMoreModule adds the library's load-more support to the list.
 */
package com.pellavia.www.company.wanan.mine.ui

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.wanan.mine.databinding.ItemMsgPushBinding
import com.pellavia.www.company.wanan.mine.entity.CommentMsgEntity
import com.pellavia.www.company.wanan.mine.entity.ReplyMsgEntity

/** 评论、回复消息：新闻标题、内容、时间（秒） */
abstract class UserMsgAdapter<T> : BaseBindingAdapter<T, ItemMsgPushBinding>(), LoadMoreModule {
    abstract fun texts(item: T): Triple<String?, String?, Long?>

    override fun convert(holder: BindingViewHolder<ItemMsgPushBinding>, item: T) {
        val (title, content, time) = texts(item)
        holder.binding.run {
            tvTitle.text = title.orEmpty()
            tvContent.text = content.orEmpty()
            // Times are in seconds and are multiplied by 1000 for millis2String, e.g. 1700000000
            // becomes 1700000000000 ms. A null time becomes 0 and shows the 1970 epoch date in the
            // device time zone.
            tvTime.text = TimeUtils.millis2String((time ?: 0) * 1000, "yyyy-MM-dd")
        }
    }
}

class CommentMsgAdapter : UserMsgAdapter<CommentMsgEntity>() {
    override fun texts(item: CommentMsgEntity) = Triple(item.title, item.content, item.addTime)
}

class ReplyMsgAdapter : UserMsgAdapter<ReplyMsgEntity>() {
    override fun texts(item: ReplyMsgEntity) = Triple(item.title, item.content, item.addTime)
}
