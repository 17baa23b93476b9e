/*
 * Wires a comment list and a send box to NewsViewModel. load records the page and requests it, and
 * the list observer feeds that page into the adapter. Load-more asks for the next page, and a
 * successful send clears the input and reloads page 1. The owner passed in bounds every observer.
 */
package com.pellavia.www.company.wanan.news.ui.view

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.singleClick
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.databinding.ItemCommentBinding
import com.pellavia.www.company.wanan.news.databinding.LayoutCommentsBinding
import com.pellavia.www.company.wanan.news.entity.CommentEntity
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import com.therouter.TheRouter
import unnamed.ConfigManager
import unnamed.apiState
import unnamed.setPageData
import unnamed.toast

class CommentAdapter : BaseBindingAdapter<CommentEntity, ItemCommentBinding>(), LoadMoreModule {
    override fun convert(holder: BindingViewHolder<ItemCommentBinding>, item: CommentEntity) {
        holder.binding.nicknameTv.text = item.nickname
        holder.binding.contentTv.text = item.content
    }
}

/**
 * 新闻 [id] 的评论列表与发表评论（需登录，发表后重新加载）；[scrollTo] 不为 0 时第一页加载后滚到该评论
 */
class CommentsProxy(
    owner: LifecycleOwner,
    private val model: NewsViewModel,
    private val binding: LayoutCommentsBinding,
    private val id: Int,
    var channelId: Int,
    private val scrollTo: Int = 0
) {
    val adapter = CommentAdapter()
    /**
     * This is the last requested page, which setPageData reads when results arrive, so a late
     * response is placed by the most recent request's page.
     */
    private var page = 1

    init {
        binding.commentRv.layoutManager = LinearLayoutManager(binding.root.context)
        binding.commentRv.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { load(page + 1) }
        model.getCommentListLiveData.observe(owner) { list ->
            adapter.setPageData(page, list) {
                val at = list.indexOfFirst { it.id == scrollTo }
                // at indexes the page just received, and header rows shift the adapter position:
                // the third comment with one header scrolls to 3. A scrollTo of 0 never scrolls.
                if (scrollTo != 0 && at >= 0) binding.commentRv.scrollToPosition(at + adapter.headerLayoutCount)
            }
        }
        model.sendCommentLiveData.observe(owner) {
            binding.commentEt.setText("")
            load(1)
        }
        model.sendCommentLiveData.state.observe(owner) { it.apiState(error = { msg, _ -> toast(msg) }) }
        binding.sendTv.singleClick { send() }
    }

    fun load(page: Int) {
        this.page = page
        model.getComment(page, id)
    }

    private fun send() {
        val content = binding.commentEt.text.toString().trim()
        when {
            // The empty check runs first, so blank input shows the message even when logged out;
            // only non-empty text reaches the login check.
            content.isEmpty() -> R.string.comment_empty.toast()
            !ConfigManager.isLogin() -> TheRouter.build("/mine/login").navigation()
            else -> model.sendComment(id, channelId, 0, content)
        }
    }
}
