package com.pellavia.www.company.wanan.media.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.databinding.ActWebBinding
import com.pellavia.www.company.wanan.media.R
import com.pellavia.www.company.wanan.news.databinding.FragNewsListBinding
import com.therouter.TheRouter

/**
 * 数字报：标题栏下是报纸首页
 */
class PaperActivity : BaseActivity<ActWebBinding>() {
    @JvmField
    var channelId = 0

    override fun initView() {
        setToolBartTitle(R.string.paper_title)
        val fragment = TheRouter.build("/media/paperMain").withInt("ID", channelId).createFragment<Fragment>() ?: return
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun initData() {}
}

/**
 * 报纸最新一期的版面，每版下是它的文章目录；也作为类型 10 的新闻栏目（[channelId] 为 -1：任一报纸的最新一期）
 */
class PaperMainFragment : BaseFragment<FragNewsListBinding>() {
    @JvmField
    var isColumn = false

    @JvmField
    var parentId = 0

    @JvmField
    var channelId = 0

    private val mModel by lazy { ViewModelProvider(this)[MediaViewModel::class.java] }
    private val mAdapter = CatalogAdapter()

    override fun initView() {
        binding.refreshLayout.setEnableRefresh(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        binding.stateLayout.bindRequest(viewLifecycleOwner, mModel.catalogLiveData, { mModel.getPaperCatalog(channelId) }) { mAdapter.setList(it) }
    }

    override fun lazyData() {
        mModel.getPaperCatalog(channelId)
    }
}
