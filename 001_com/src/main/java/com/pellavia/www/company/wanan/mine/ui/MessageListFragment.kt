/*
 * Shows one of four paged message lists, chosen by type, with data from MessageViewModel. loadData
 * asks the view model for the current page. The list LiveData observer passes each result to the
 * adapter built in initView and then advances page, while the separate state LiveData chooses
 * between completing the refresh, a state view, a load-more failure or finishing more. Refresh,
 * the retry view and the first lazy load all call loadData(true), which resets page to 1;
 * load-more calls it without the flag and so requests the page after the last one delivered. type
 * must be set before initView and must not change afterwards, because the adapter, the observed
 * LiveData and the request all branch on it.
 */
package com.pellavia.www.company.wanan.mine.ui

import android.util.TypedValue
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.complete
import com.pellavia.comm.finishMore
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.wanan.mine.databinding.FragMessageListBinding
import com.pellavia.www.company.wanan.mine.entity.CommentMsgEntity
import com.pellavia.www.company.wanan.mine.entity.PushMsgEntity
import com.pellavia.www.company.wanan.mine.entity.ReplyMsgEntity
import com.pellavia.www.company.wanan.mine.entity.SystemMsgEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.apiState
import unnamed.dismissLoading
import unnamed.setPageData

class MessageListFragment : BaseFragment<FragMessageListBinding>(), OnRefreshListener {

    private val mModel by lazy { ViewModelProvider(this).get(MessageViewModel::class.java) }

    /**
     * Built once in initView for the current type; the observers in initData cast it back to that
     * same adapter class.
     */
    private var mCurrentAdapter: BaseBindingAdapter<*,*>? = null

    //页面id  2：评论， 3：回复， 4：系统
    @JvmField
    var type = 1

    //当前页码
    private var page = 1

    override fun initData() {
        // Types other than 2, 3 and 4, including the default 1, fall through to the push message
        // list.
        val liveData = when (type) {
            2 -> mModel.getCommentMessageListLiveData
            3 -> mModel.getReplyMessageListLiveData
            4 -> mModel.getSystemMessageListLiveData
            else -> mModel.getPushMessageListLiveData
        }

        liveData.observeInFragment(this, Observer {
            when (type) {
                2 -> {
                    (mCurrentAdapter as CommentMsgAdapter)
                        .setPageData(page, it as List<CommentMsgEntity>, { showStateView(0) })
                }
                3 -> {
                    (mCurrentAdapter as ReplyMsgAdapter).setPageData(
                        page,
                        it as List<ReplyMsgEntity>,
                        { showStateView(0) })
                }
                4 -> {
                    (mCurrentAdapter as SystemMsgAdapter).setPageData(
                        page,
                        it as List<SystemMsgEntity>,
                        { showStateView(0) })
                }
                else -> {
                    (mCurrentAdapter as PushMsgAdapter)
                        .setPageData(page, it as List<PushMsgEntity>, { showStateView(0) })
                }
            }
            // Advanced only after a page is delivered, so once page 1 arrives the next load-more
            // requests page 2; loadData(true) resets it.
            page++
        })

        liveData.state.observeInFragment(this, Observer {
            it.apiState(onSuccess = {
                binding.d.complete()
                dismissLoading()
            }, error = { _, _ ->
                if (page == 1) {
                    // page is still 1 only when no page has arrived since the last reset, so the
                    // error replaces the whole list with state view 1 instead of failing the
                    // load-more.
                    showStateView(1)
                } else {
                    mCurrentAdapter?.loadMoreModule?.loadMoreFail()
                }
            }, whenNoData = {
                mCurrentAdapter?.finishMore(it)
            }, tryAgain = {
                showStateView(2)
            })
        })
        // Shown before any data arrives; the first request is made in lazyData, not here.
        showStateView(3)
    }

    override fun initView() {
        binding.c.layoutManager = LinearLayoutManager(requireContext())
        mCurrentAdapter = when (type) {
            2 -> CommentMsgAdapter()
            3 -> ReplyMsgAdapter()
            4 -> SystemMsgAdapter()
            else -> PushMsgAdapter()
        }
        mCurrentAdapter!!.loadMoreModule.let {
            // Requests the next page when two items remain before the end of the list.
            it.preLoadNumber = 2
            it.setOnLoadMoreListener {
                loadData()
            }
        }

        binding.c.adapter = mCurrentAdapter
        // The view at index 1 of binding.b gets the retry listener, which shows state view 3 and
        // reloads page 1, ignoring repeat taps within 800 ms.
        binding.b.getView(1)?.let { view ->
            view.setOnClickListener(DebouncedClickListener(view, 800L, this))
        }
        binding.d.setOnRefreshListener(this)

        requireContext().dividerBuilder()
            .color(SkinHelper.getColor(com.pellavia.comm.R.color.mine_line_color))
            .size(1, TypedValue.COMPLEX_UNIT_PX)
            .build().addTo(binding.c)
    }

    override fun lazyData() {
        super.lazyData()
        loadData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    /**
     * Only sends the request; results come back through the LiveData observed in initData.
     */
    fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage)
            page = 1
        when (type) {
            2 -> mModel.getCommentMessageList(page)
            3 -> mModel.getReplyMessageList(page)
            4 -> mModel.getSystemMessageList(page)
            else -> mModel.getPushMessageList(page)
        }
    }

    fun showStateView(state: Int) {
        binding.b.setViewState(state)
    }
}
