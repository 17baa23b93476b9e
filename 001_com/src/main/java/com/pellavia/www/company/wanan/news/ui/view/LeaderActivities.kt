/*
 * Leader screens built on the header ones. LeaderActivity is a PagedListActivity over
 * leaderListLiveData. LeaderDetailsActivity shows resume and news tabs, titled by the leader's
 * name once getLeaderInfo returns. LeaderInfoActivity puts the same leader card above a resume
 * list fragment. Both item adapters reuse the header item layout, hiding the parts a leader row
 * does not use.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.loadURI
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.databinding.ActLeaderInfoBinding
import com.pellavia.www.company.wanan.news.databinding.ItemHeaderBinding
import com.pellavia.www.company.wanan.news.entity.LeaderEntity
import com.pellavia.www.company.wanan.news.entity.LeaderResumeEntity
import com.therouter.TheRouter

/** 领导一项：照片、姓名与职务 */
class LeaderAdapter : BaseBindingAdapter<LeaderEntity, ItemHeaderBinding>(), LoadMoreModule {
    override fun convert(holder: BindingViewHolder<ItemHeaderBinding>, item: LeaderEntity) = holder.binding.bindLeader(item)
}

/**
 * Shared by LeaderAdapter and LeaderInfoActivity's card: the job goes in the intro line and the
 * follow button is hidden.
 */
private fun ItemHeaderBinding.bindLeader(item: LeaderEntity) {
    headIv.loadURI(item.pic.orEmpty())
    nameTv.text = item.name
    introTv.text = item.job
    followTv.visibility = View.GONE
}

/** 简历一条：时间与经历 */
class LeaderResumeAdapter : BaseBindingAdapter<LeaderResumeEntity, ItemHeaderBinding>(), LoadMoreModule {
    /**
     * Maps a resume line onto the header layout: no picture or button, the time in the name slot
     * and the experience text in the intro slot.
     */
    override fun convert(holder: BindingViewHolder<ItemHeaderBinding>, item: LeaderResumeEntity) = holder.binding.run {
        headIv.visibility = View.GONE
        followTv.visibility = View.GONE
        nameTv.text = item.time
        introTv.text = item.content
    }
}

/** 领导专栏：领导列表，点开看详情 */
class LeaderActivity : PagedListActivity<LeaderEntity>(R.string.leader_title) {
    private val mModel by lazy { ViewModelProvider(this)[HeaderViewModel::class.java] }
    override val adapter = LeaderAdapter()

    override fun liveData() = mModel.leaderListLiveData

    override fun request(page: Int) = mModel.getLeaderList(page)

    override fun open(item: LeaderEntity) {
        TheRouter.build("/news/leaderDetails").withInt("ID", item.id ?: 0).navigation(this)
    }
}

/** 领导详情：简历与新闻两页，标题为姓名 */
class LeaderDetailsActivity : TabPagesActivity() {
    @JvmField
    var leaderId = 0

    /**
     * Both tabs get the same leader id under "ID"; a route that yields no fragment falls back to
     * an empty Fragment.
     */
    override fun pages(): List<Pair<Int, () -> Fragment>> = listOf(
        R.string.leader_resume to { TheRouter.build("/news/leaderResumeList").withInt("ID", leaderId).createFragment() ?: Fragment() },
        R.string.search_news to { TheRouter.build("/news/leaderNewsList").withInt("ID", leaderId).createFragment() ?: Fragment() },
    )

    override fun initData() {
        val model = ViewModelProvider(this)[HeaderViewModel::class.java]
        // The title is set only when the info arrives; the observer is registered before the
        // request.
        model.leaderLiveData.observeInActivity(this) { setToolBartTitle(it.name.orEmpty()) }
        model.getLeaderInfo(leaderId)
    }
}

/** 领导信息：照片、姓名、职务，下面是简历 */
class LeaderInfoActivity : BaseActivity<ActLeaderInfoBinding>() {
    @JvmField
    var leaderId = 0

    override fun initView() {
        setToolBartTitle(R.string.leader_info)
        // The resume list is placed in fragment_container in initView; the card above it is filled
        // later, when initData's request returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, TheRouter.build("/news/leaderResumeList").withInt("ID", leaderId).createFragment() ?: Fragment())
            .commit()
    }

    override fun initData() {
        val model = ViewModelProvider(this)[HeaderViewModel::class.java]
        model.leaderLiveData.observeInActivity(this) { binding.card.bindLeader(it) }
        model.getLeaderInfo(leaderId)
    }
}

/** 领导的简历（参数 ID 为领导） */
class LeaderResumeListFragment : PagedListFragment<LeaderResumeEntity>() {
    override fun initView() {
        val model = ViewModelProvider(this)[HeaderViewModel::class.java]
        // Unlike the @JvmField ids on the other screens, this id is read from the arguments;
        // having no arguments or no "ID" key both give 0.
        val leaderId = arguments?.getInt("ID") ?: 0
        controller = NewsListController(viewLifecycleOwner, binding.stateLayout, binding.refreshLayout, binding.recyclerView,
            LeaderResumeAdapter(), model.resumeListLiveData) { page -> model.getLeaderResume(page, leaderId) }
    }
}

/** 领导的新闻 */
class LeaderNewsListFragment : OwnerNewsListFragment() {
    @JvmField
    var leaderId = 0

    override fun request(model: HeaderViewModel, page: Int) = model.getLeaderNews(page, leaderId)
}
