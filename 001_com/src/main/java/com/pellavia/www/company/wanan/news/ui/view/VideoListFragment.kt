/*
 * Shows one column's videos in a vertical pager, one video per page, each page a fragment built by
 * the router. load() asks the news view model for the next batch: the column's next page or, in
 * cache mode, the videos after the last one shown. The two observers pass every batch to add(),
 * which appends it and, on the first batch, jumps to initIndex. Cache mode mirrors the whole list
 * into the shared companion cache, so a later instance can show it again without a request.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.base.BaseFragmentStateAdapter
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.databinding.ActVideoListBinding
import com.pellavia.www.company.wanan.news.databinding.FragVideoListBinding
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import com.therouter.TheRouter

/**
 * 竖滑的视频列表，一页一个视频，从第 initIndex 个开始。栏目的视频分页取自服务器；
 * isCache 时列表存在 [cache]，再打开时接着显示，其后的视频按最后一个取
 */
class VideoListFragment : BaseFragment<FragVideoListBinding>() {
    @JvmField
    var isCache = false

    @JvmField
    var column: ColumnEntity? = null

    @JvmField
    var initIndex = 0

    @JvmField
    var modelId = ""

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    /**
     * Next column page to request; load() sends the current value and then increments it, so the
     * requests go 1, 2, 3 and so on.
     */
    private var page = 1
    /**
     * Cleared by add() when a batch comes back empty, after which load() does nothing.
     */
    private var hasMore = true
    private val pages by lazy {
        object : BaseFragmentStateAdapter<NewsEntity>(this) {
            /**
             * Each page gets isCache and its own item; when the router returns no fragment, a
             * blank Fragment is used instead.
             */
            override fun createFragment(index: Int, data: NewsEntity): Fragment =
                TheRouter.build("/news/video/page").withBoolean("BOOLEAN", isCache).withSerializable("DATA", data).createFragment() ?: Fragment()
        }
    }

    override fun initView() {
        binding.viewPager.adapter = pages
        // 翻到最后一页时取下一页
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Reaching the last page asks for more, e.g. with 10 videos loaded, selecting
                // position 9 calls load().
                if (position == pages.itemCount - 1) load()
            }
        })
    }

    override fun initData() {
        // Both sources end in add(): column news lists for normal paging, and video pages, with a
        // null list read as empty, for cache mode.
        mModel.getNewsListLiveData.observeInFragment(this) { add(it) }
        mModel.getVideoPageLiveData.observeInFragment(this) { add(it.list.orEmpty()) }
    }

    override fun lazyData() {
        // A reopened cache-mode list replays the shared cache through add(); the pager is still
        // empty, so it counts as the first batch and jumps to initIndex.
        if (isCache && cache.isNotEmpty()) add(cache) else load()
    }

    // 竖视频在前台时首页菜单栏用黑底，离开时恢复默认
    override fun onResume() {
        super.onResume()
        LiveEventBus.get<Int?>(Constants.TAB_BG_CHANGE).post(Color.BLACK)
    }

    override fun onPause() {
        super.onPause()
        LiveEventBus.get<Int?>(Constants.TAB_BG_CHANGE).post(null)
    }

    private fun load() {
        val last = pages.data.lastOrNull()
        when {
            // Once an empty batch has been seen, no further request is made.
            !hasMore -> return
            // In cache mode with at least one video shown, the next batch is keyed by the last
            // video's contentid (0 if null); otherwise the column is paged by type and channelId,
            // both 0 when there is no column.
            isCache && last != null -> mModel.getVideoPage(last.contentid ?: 0)
            else -> mModel.getNewsList(page++, column?.type ?: 0, column?.channelId ?: 0, modelId)
        }
    }

    private fun add(list: List<NewsEntity>) {
        val first = pages.data.isEmpty()
        // An empty batch marks the end of the list, including an empty first batch.
        hasMore = list.isNotEmpty()
        // The first batch replaces the data; later ones build a new list with the batch appended.
        pages.data = if (first) list else pages.data + list
        // The cache always holds everything shown so far, so reopening resumes from the same list.
        if (isCache) cache = pages.data
        // Only the first batch moves to initIndex, without animation; later batches leave the
        // current page alone.
        if (first) binding.viewPager.setCurrentItem(initIndex, false)
    }

    /**
     * cache lives in the companion, so every instance in the process shares it and it outlives
     * each fragment.
     */
    companion object {
        /** isCache 的列表共用的视频 */
        var cache: List<NewsEntity> = emptyList()
    }
}

/**
 * 竖视频列表的页面
 */
class VideoListActivity : BaseActivity<ActVideoListBinding>() {
    @JvmField
    var isCache = false

    @JvmField
    var initIndex = 0

    override fun initView() {
        // Passes this activity's isCache and initIndex on to the list fragment as the BOOLEAN and
        // INDEX extras.
        val list = TheRouter.build("/news/video/list").withBoolean("BOOLEAN", isCache).withInt("INDEX", initIndex).createFragment<Fragment>()
        // Falls back to a blank Fragment when the router builds none.
        supportFragmentManager.beginTransaction().replace(R.id.container, list ?: Fragment()).commit()
    }

    override fun initData() {
    }
}
