/*
 * Holds the history and collection screens and the list fragments they page. RecordActivity and
 * CollectionActivity each give TabPagesActivity two fragments created through TheRouter. Both show
 * a clear button that sends the current tab's type to the view model, and call reloadPages when
 * the clear result arrives. PagedListFragment leaves building the controller to subclasses in
 * initView. It loads page 1 on lazyData and again on onRefresh, which is how reloadPages reaches
 * it. A route that yields no fragment is replaced by an empty Fragment.
 */
package com.pellavia.www.company.wanan.news.ui.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.works.CollectWorker
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.databinding.FragNewsListBinding
import com.pellavia.www.company.wanan.news.entity.PosterEntity
import com.pellavia.www.company.wanan.news.ui.adapter.ListType
import com.pellavia.www.company.wanan.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import com.therouter.TheRouter
import unnamed.Refreshable

/** 浏览记录：新闻与专题，可清空当前一页 */
class RecordActivity : TabPagesActivity() {
    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }

    /**
     * Tab 0 lists type 1 and tab 1 lists type 3; the clear button below maps the tab index to the
     * same types.
     */
    override fun pages(): List<Pair<Int, () -> Fragment>> = listOf(1 to R.string.search_news, 3 to R.string.record_topics).map { (type, title) ->
        title to { TheRouter.build("/news/recordListSub").withInt("TYPE", type).createFragment() ?: Fragment() }
    }

    override fun initView() {
        super.initView()
        setToolBartTitle(R.string.record_title)
        binding.clearTv.visibility = android.view.View.VISIBLE
        // Index 0 clears type 1, and any other index clears type 3.
        binding.clearTv.setOnClickListener { mModel.clearRecordNews(if (binding.viewPager.currentItem == 0) 1 else 3) }
        mModel.clearRecordLiveData.observeInActivity(this) { reloadPages() }
    }
}

/** 收藏：新闻与海报，可清空当前一页 */
class CollectionActivity : TabPagesActivity() {
    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }

    override fun pages(): List<Pair<Int, () -> Fragment>> = listOf(
        R.string.search_news to { TheRouter.build("/news/collectionListSub").withInt("TYPE", 1).createFragment() ?: Fragment() },
        R.string.search_posters to { TheRouter.build("/news/collectionPosterListSub").createFragment() ?: Fragment() },
    )

    override fun initView() {
        super.initView()
        setToolBartTitle(R.string.collection_title)
        binding.clearTv.visibility = android.view.View.VISIBLE
        // The tab index plus one sends 1 for the news tab and 2 for the posters tab.
        binding.clearTv.setOnClickListener { mModel.clearNewsCollection(binding.viewPager.currentItem + 1) }
        mModel.clearCollectionLiveData.observeInActivity(this) { reloadPages() }
    }
}

/** 一页列表，显示时加载，可重新加载 */
abstract class PagedListFragment<T> : BaseFragment<FragNewsListBinding>(), Refreshable {
    protected val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    /**
     * Null until a subclass's initView sets it, so lazyData and onRefresh do nothing before then.
     */
    protected var controller: NewsListController<T>? = null

    override fun initData() {
    }

    override fun lazyData() {
        controller?.load(true)
    }

    /**
     * Reloads from page 1 without scrolling, unlike NewsListFragment's refresh.
     */
    override fun onRefresh() {
        controller?.load(true)
    }
}

class RecordListFragment : PagedListFragment<NewsEntity>() {
    /**
     * Sent with every getRecordNews request; defaults to 1.
     */
    @JvmField
    var type = 1

    override fun initView() {
        controller = NewsListController(viewLifecycleOwner, binding.stateLayout, binding.refreshLayout, binding.recyclerView,
            NewsListAdapter(viewLifecycleOwner.lifecycle), mModel.getRecordListLiveData) { page -> mModel.getRecordNews(page, type) }
    }
}

/** 收藏的新闻，每项可取消收藏 */
class CollectionListFragment : PagedListFragment<NewsEntity>() {
    @JvmField
    var type = 1

    override fun initView() {
        // lateinit lets the click callback refer to the adapter it is passed to.
        lateinit var adapter: NewsListAdapter
        adapter = NewsListAdapter(viewLifecycleOwner.lifecycle, listType = ListType.COLLECTION) { position, item ->
            CollectWorker.startCollect(requireContext(), true, item.contentid.toString(), type)
            // The row is removed at once, without waiting for the worker's result.
            adapter.removeAt(position)
        }
        controller = NewsListController(viewLifecycleOwner, binding.stateLayout, binding.refreshLayout, binding.recyclerView,
            adapter, mModel.getCollectionListLiveData) { page -> mModel.getCollectionNews(page, type) }
    }
}

class CollectionPosterListFragment : PagedListFragment<PosterEntity>() {
    override fun initView() {
        controller = NewsListController(viewLifecycleOwner, binding.stateLayout, binding.refreshLayout, binding.recyclerView,
            PosterAdapter(), mModel.getCollectionPosterListLiveData) { page -> mModel.getCollectionPoster(page) }
    }
}
