package com.pellavia.www.company.wanan.news.ui.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.loadURI
import com.pellavia.www.company.wanan.news.databinding.ActSearchListBinding
import com.pellavia.www.company.wanan.news.databinding.FragNewsListBinding
import com.pellavia.www.company.wanan.news.databinding.ItemPosterBinding
import com.pellavia.www.company.wanan.news.entity.PosterEntity
import com.pellavia.www.company.wanan.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import com.chad.library.adapter.base.module.LoadMoreModule
import com.therouter.TheRouter

/**
 * 搜索结果：新闻与海报两页
 */
class SearchListActivity : BaseActivity<ActSearchListBinding>() {
    @JvmField
    var searchText = ""

    override fun initView() {
        setToolBartTitle(searchText)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment = (if (position == 0) {
                TheRouter.build("/news/searchListSub").withInt("TYPE", 0).withString("DATA", searchText)
            } else {
                TheRouter.build("/news/searchPosterListSub").withString("DATA", searchText)
            }).createFragment() ?: Fragment()
        }
        listOf(binding.newsTab, binding.posterTab).forEachIndexed { i, tab -> tab.setOnClickListener { binding.viewPager.currentItem = i } }
    }

    override fun initData() {
    }
}

/** 按关键词搜到的新闻 */
class SearchListFragment : BaseFragment<FragNewsListBinding>() {
    @JvmField
    var type = 0

    @JvmField
    var searchText = ""

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private var controller: NewsListController<NewsEntity>? = null

    override fun initView() {
        controller = NewsListController(viewLifecycleOwner, binding.stateLayout, binding.refreshLayout, binding.recyclerView,
            NewsListAdapter(viewLifecycleOwner.lifecycle), mModel.getSearchListLiveData) { page -> mModel.getSearchNews(page, searchText, type) }
    }

    override fun initData() {
    }

    override fun lazyData() {
        controller?.load(true)
    }
}

/** 按关键词搜到的海报 */
class SearchPosterListFragment : BaseFragment<FragNewsListBinding>() {
    @JvmField
    var searchText = ""

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private var controller: NewsListController<PosterEntity>? = null

    override fun initView() {
        controller = NewsListController(viewLifecycleOwner, binding.stateLayout, binding.refreshLayout, binding.recyclerView,
            PosterAdapter(), mModel.getSearchPosterListLiveData) { page -> mModel.getSearchPoster(page, searchText) }
    }

    override fun initData() {
    }

    override fun lazyData() {
        controller?.load(true)
    }
}

class PosterAdapter : BaseBindingAdapter<PosterEntity, ItemPosterBinding>(), LoadMoreModule {
    override fun convert(holder: BindingViewHolder<ItemPosterBinding>, item: PosterEntity) {
        holder.binding.posterIv.loadURI(item.image.orEmpty())
        holder.binding.titleTv.text = item.title
    }
}
