/*
 * Shows one special by id. A single getSpecialDetails call per page returns both the header data
 * and that page's news. The observer fills the banner, intro and title, adds the classify tabs
 * once, and passes the list into the local items live data that NewsListController reads. The
 * details state is copied into items.state, so the controller handles refresh, load more and
 * errors as for any list. A skeleton covers the list while it loads: the full-page one first, and
 * a list one after each tab change.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.loadURI
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.databinding.ActSpecialBinding
import com.pellavia.www.company.wanan.news.entity.SpecialClassify
import com.pellavia.www.company.wanan.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import unnamed.SkeletonProxy

/**
 * 专题：头图、简介、分类标签与专题的新闻；加载时显示骨架
 */
class SpecialActivity : BaseActivity<ActSpecialBinding>() {
    @JvmField
    var id = 0

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    /**
     * Filled from the details observer, not by the view model, so the controller can treat the
     * special's news as a plain list.
     */
    private val items = StateLiveData<List<NewsEntity>>()
    private val skeleton = SkeletonProxy()
    /**
     * Null requests every classify item; a tab id narrows the list to that item.
     */
    private var subId: Int? = null
    private lateinit var controller: NewsListController<NewsEntity>

    override fun initView() {
        controller = NewsListController(this, binding.list.stateLayout, binding.list.refreshLayout, binding.list.recyclerView,
            NewsListAdapter(lifecycle), items) { page -> mModel.getSpecialDetails(page, id, subId) }
    }

    override fun initData() {
        mModel.getSpecialDetailsLiveData.observeInActivity(this) { special ->
            skeleton.hide()
            setToolBartTitle(special.title.orEmpty())
            binding.bannerIv.loadURI(special.banner.orEmpty())
            binding.introTv.text = special.intro
            // Tabs are added only while the container is empty, so later pages and tab switches
            // keep the tabs and their colors.
            if (binding.classifyLy.childCount == 0) special.classify?.forEach(::addTab)
            items.value = special.list.orEmpty()
        }
        mModel.getSpecialDetailsLiveData.state.observeInActivity(this) { items.state.value = it }
        skeleton.showViewSkeleton(binding.list.root, lifecycle, R.layout.view_special_page_skeleton)
        controller.load(true)
    }

    /** 分类标签：选中时只看该分类，再点一次看全部 */
    private fun addTab(classify: SpecialClassify) {
        binding.classifyLy.addView(TextView(this).apply {
            text = classify.name
            setPadding(32, 16, 32, 16)
            setOnClickListener {
                // Tapping the selected tab again sets null, which shows everything.
                subId = if (subId == classify.id) null else classify.id
                for (i in 0 until binding.classifyLy.childCount) {
                    val tab = binding.classifyLy.getChildAt(i) as TextView
                    // Only the tapped tab is highlighted, and no tab is after a deselect.
                    tab.setTextColor(SkinHelper.getColor(if (tab === this && subId != null) R.color.menu_text_selected else R.color.text_color))
                }
                skeleton.showViewSkeleton(binding.list.root, lifecycle, R.layout.view_special_skeleton)
                // subId is set before this call, so page 1 is requested with the new filter.
                controller.load(true)
            }
        })
    }
}
