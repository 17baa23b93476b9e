/*
 * Drives one paged list. load(firstPage) either resets the page counter or keeps it, then calls
 * request(page). Results come back through liveData and go to setPageData with the current page,
 * after which the counter is raised. Events on liveData.state end the refresh, finish load more
 * when there is no data, or show the error state. Pull to refresh and a click on the error view
 * both reload page 1, and the adapter's load more module asks for the next page. When a modelId is
 * given, a scroll listener posts NEWS_LIST_TOP_CHANGE each time the list leaves or returns to the
 * top.
 */
package com.pellavia.www.company.wanan.news.ui.view

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.complete
import com.pellavia.comm.entity.NewsTopEntity
import com.pellavia.comm.finishMore
import com.pellavia.comm.weight.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.apiState
import unnamed.setPageData

/**
 * 列表页的公共部分：下拉刷新、加载更多（适配器实现 LoadMoreModule）、状态视图；[request] 请求第几页。
 * 给出 [modelId] 时，列表离开或回到顶部时发出 newsListTopChange
 */
class NewsListController<T>(
    owner: LifecycleOwner,
    private val stateLayout: StateLayout,
    private val refreshLayout: SmartRefreshLayout,
    private val recyclerView: RecyclerView,
    val adapter: BaseQuickAdapter<T, *>,
    liveData: StateLiveData<List<T>>,
    modelId: String? = null,
    private val request: (page: Int) -> Unit,
) {
    /**
     * The next page to request. It is 1 after a first-page load and rises by one on each emitted
     * result, so once page 1 arrives, load more asks for 2.
     */
    private var page = 1

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Further pages come only from the adapter's load more module; the refresh layout only
        // handles pull to refresh.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { load(true) }
        adapter.loadMoreModule.setOnLoadMoreListener { load(false) }
        // Clicking the view for state 1, which is set after a first-page error below, switches to
        // state 3 and reloads page 1.
        stateLayout.getView(1)?.setOnClickListener {
            stateLayout.setViewState(3)
            load(true)
        }
        liveData.observe(owner) {
            // The page is read before the increment, so setPageData gets the page that was
            // requested.
            adapter.setPageData(page, it) { stateLayout.setViewState(0) }
            page++
        }
        liveData.state.observe(owner) {
            it.apiState(onSuccess = { refreshLayout.complete() }, whenNoData = { page -> adapter.finishMore(page) }, error = { _, _ ->
                refreshLayout.complete()
                if (page == 1) stateLayout.setViewState(1) else adapter.loadMoreModule.loadMoreFail()
            })
        }
        if (modelId != null) recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var awayFromTop = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true while the list can still scroll up, meaning it
                // is away from the top. Only changes are posted, so scrolling further down posts
                // nothing.
                val away = recyclerView.canScrollVertically(-1)
                if (away != awayFromTop) {
                    awayFromTop = away
                    LiveEventBus.get(Constants.NEWS_LIST_TOP_CHANGE, NewsTopEntity::class.java).post(NewsTopEntity(modelId, away))
                }
            }
        })
    }

    /** 请求第一页或下一页 */
    fun load(firstPage: Boolean) {
        if (firstPage) {
            page = 1
            // State 3 is set only when the list is empty, so a refresh over existing items keeps
            // them visible.
            if (adapter.data.isEmpty()) stateLayout.setViewState(3)
        }
        request(page)
    }

    /** 回到顶部并刷新 */
    fun refresh() {
        recyclerView.scrollToPosition(0)
        // autoRefresh fires the refresh listener set in init, which calls load(true).
        refreshLayout.autoRefresh()
    }
}
