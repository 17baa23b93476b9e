/*
 * Lists the news of one column inside the home pager. It uses NewsListController with modelId, so
 * top changes are posted. Page 1 is requested in lazyData, and onRefresh scrolls to the top and
 * auto refreshes.
 */
package com.pellavia.www.company.wanan.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.www.company.wanan.news.databinding.FragNewsListBinding
import com.pellavia.www.company.wanan.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import unnamed.Refreshable

/**
 * 一个栏目的新闻列表
 */
class NewsListFragment : BaseFragment<FragNewsListBinding>(), Refreshable {
    @JvmField
    var showHeader = false

    @JvmField
    var column: ColumnEntity? = null

    @JvmField
    var modelId = ""

    /** 栏目 id：首页的新闻列表页只带 catid */
    private val columnId get() = column?.channelId ?: column?.catid?.toIntOrNull()

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private var controller: NewsListController<NewsEntity>? = null

    override fun initView() {
        controller = NewsListController(
            viewLifecycleOwner, binding.stateLayout, binding.refreshLayout, binding.recyclerView,
            NewsListAdapter(viewLifecycleOwner.lifecycle, columnId = columnId), mModel.getNewsListLiveData, modelId
        ) { page -> mModel.getNewsList(page, column?.type ?: 0, columnId ?: 0, modelId) }
    }

    override fun initData() {
    }

    override fun lazyData() {
        controller?.load(true)
    }

    override fun onRefresh() {
        controller?.refresh()
    }
}
