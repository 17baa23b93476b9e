/*
 * Holds a two-tab template and the search result pages. TabPagesActivity calls pages() once in
 * initView, gives its fragment factories to a FragmentStateAdapter and puts the title strings on
 * tab1 and tab2, so pages() must return at least two entries. reloadPages asks each Refreshable
 * fragment in the activity's fragment manager to refresh. SearchListActivity passes its searchText
 * to both result fragments, which page through the view model's search calls. PosterAdapter binds
 * an image and a title and supports load more.
 */
package com.pellavia.www.company.wanan.news.ui.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.loadURI
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.databinding.ActTabPagesBinding
import com.pellavia.www.company.wanan.news.databinding.ItemPosterBinding
import com.pellavia.www.company.wanan.news.entity.PosterEntity
import com.pellavia.www.company.wanan.news.ui.adapter.NewsListAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.therouter.TheRouter
import unnamed.Refreshable

/**
 * 两页的页面：标题栏下两个标签，可选的“清空”
 */
abstract class TabPagesActivity : BaseActivity<ActTabPagesBinding>() {
    /** 两页的标签文字与页面 */
    abstract fun pages(): List<Pair<Int, () -> Fragment>>

    override fun initView() {
        val pages = pages()
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size

            // A new fragment is built from the factory each time the adapter asks for one.
            override fun createFragment(position: Int): Fragment = pages[position].second()
        }
        // Only two tab views exist, so entries past the second would be paged but get no tab.
        listOf(binding.tab1, binding.tab2).forEachIndexed { i, tab ->
            tab.setText(pages[i].first)
            tab.setOnClickListener { binding.viewPager.currentItem = i }
        }
    }

    override fun initData() {
    }

    /** 当前页重新加载 */
    protected fun reloadPages() = supportFragmentManager.fragments.forEach { (it as? Refreshable)?.onRefresh() }
}

/** 搜索结果：新闻与海报两页 */
class SearchListActivity : TabPagesActivity() {
    @JvmField
    var searchText = ""

    override fun pages(): List<Pair<Int, () -> Fragment>> = listOf(
        R.string.search_news to { TheRouter.build("/news/searchListSub").withInt("TYPE", 0).withString("DATA", searchText).createFragment() ?: Fragment() },
        R.string.search_posters to { TheRouter.build("/news/searchPosterListSub").withString("DATA", searchText).createFragment() ?: Fragment() },
    )

    override fun initView() {
        super.initView()
        // The search text is used as the toolbar title.
        setToolBartTitle(searchText)
    }
}

/** 按关键词搜到的新闻 */
class SearchListFragment : PagedListFragment<NewsEntity>() {
    @JvmField
    var type = 0

    @JvmField
    var searchText = ""

    override fun initView() {
        controller = NewsListController(viewLifecycleOwner, binding.stateLayout, binding.refreshLayout, binding.recyclerView,
            NewsListAdapter(viewLifecycleOwner.lifecycle), mModel.getSearchListLiveData) { page -> mModel.getSearchNews(page, searchText, type) }
    }
}

/** 按关键词搜到的海报 */
class SearchPosterListFragment : PagedListFragment<PosterEntity>() {
    @JvmField
    var searchText = ""

    override fun initView() {
        controller = NewsListController(viewLifecycleOwner, binding.stateLayout, binding.refreshLayout, binding.recyclerView,
            PosterAdapter(), mModel.getSearchPosterListLiveData) { page -> mModel.getSearchPoster(page, searchText) }
    }
}

class PosterAdapter : BaseBindingAdapter<PosterEntity, ItemPosterBinding>(), LoadMoreModule {
    override fun convert(holder: BindingViewHolder<ItemPosterBinding>, item: PosterEntity) {
        // A missing image URL is passed as an empty string.
        holder.binding.posterIv.loadURI(item.image.orEmpty())
        holder.binding.titleTv.text = item.title
    }
}
