/*
 * Builds single-list screens from one template. BaseNewsListActivity wires a NewsListController to
 * the layout, a NewsListAdapter, the live data a subclass returns from liveData(), and a page
 * callback that calls request(page). It then asks for page 1 in initData. Each subclass only picks
 * the view model's live data and request, and sets the toolbar title after calling super.initView.
 */
package com.pellavia.www.company.wanan.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.databinding.ActNewsListBinding
import com.pellavia.www.company.wanan.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel

/**
 * 标题栏下一个新闻列表的页面
 */
abstract class BaseNewsListActivity : BaseActivity<ActNewsListBinding>() {
    protected val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private lateinit var controller: NewsListController<NewsEntity>

    /**
     * Must be the live data that request(page) fills, because the controller shows whatever this
     * emits as the page it last asked for.
     */
    abstract fun liveData(): StateLiveData<List<NewsEntity>>

    abstract fun request(page: Int)

    override fun initView() {
        // liveData() is called once here. No modelId is passed, so these lists post no top-change
        // events.
        controller = NewsListController(this, binding.list.stateLayout, binding.list.refreshLayout, binding.list.recyclerView,
            NewsListAdapter(lifecycle), liveData()) { request(it) }
    }

    override fun initData() {
        controller.load(true)
    }
}

/** 一个栏目的新闻 */
class NewsListActivity : BaseNewsListActivity() {
    @JvmField
    var channelId = 0

    @JvmField
    var type = 0

    @JvmField
    var title = ""

    @JvmField
    var modelId = ""

    override fun liveData() = mModel.getNewsListLiveData

    override fun request(page: Int) = mModel.getNewsList(page, type, channelId, modelId)

    override fun initView() {
        // super.initView must run first because it creates the controller.
        super.initView()
        setToolBartTitle(title)
    }
}

/** 24 小时新闻 */
class Hours24Activity : BaseNewsListActivity() {
    override fun liveData() = mModel.getHours24ListLiveData

    override fun request(page: Int) = mModel.getHours24List(page)

    override fun initView() {
        super.initView()
        setToolBartTitle(R.string.hours24)
    }
}

/** 栏目的专题 */
class SpecialListActivity : BaseNewsListActivity() {
    @JvmField
    var columnId = 0

    override fun liveData() = mModel.getSpecialListLiveData

    override fun request(page: Int) = mModel.getSpecialList(page, columnId)

    override fun initView() {
        super.initView()
        setToolBartTitle(R.string.special_list)
    }
}
