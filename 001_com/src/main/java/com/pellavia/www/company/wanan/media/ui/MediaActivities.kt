package com.pellavia.www.company.wanan.media.ui

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.singleClick
import com.pellavia.comm.utils.VideoLifecycleObserver
import com.pellavia.comm.weight.StateLayout
import com.pellavia.www.company.wanan.media.R
import com.pellavia.www.company.wanan.media.databinding.ActMediaTvBinding
import com.pellavia.www.company.wanan.news.databinding.ActNewsListBinding
import com.therouter.TheRouter
import unnamed.apiState
import unnamed.toast

/**
 * 请求的结果交给 [show]，过程显示在状态视图上：出错时提示，点击出错视图再请求一次
 */
internal fun <T> StateLayout.bindRequest(owner: LifecycleOwner, liveData: StateLiveData<T>, request: () -> Unit, show: (T) -> Unit) {
    getView(1)?.singleClick { request() }
    liveData.observe(owner) {
        show(it)
        setViewState(0)
    }
    liveData.state.observe(owner) {
        it.apiState(loading = { setViewState(3) }, error = { msg, _ ->
            toast(msg)
            setViewState(1)
        })
    }
}

/**
 * 广播：频道列表，选中的频道播放并标记
 */
class MediaFmActivity : BaseActivity<ActMediaTvBinding>(), VideoLifecycleObserver {
    @JvmField
    var channelId = 0

    @JvmField
    var type = 2

    private val mModel by lazy { ViewModelProvider(this)[MediaViewModel::class.java] }
    private val mAdapter = MediaFMAdapter()

    override fun initView() {
        binding.c.layoutManager = LinearLayoutManager(this)
        binding.c.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> select(position) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun select(position: Int) {
        val item = mAdapter.getItem(position)
        binding.g.setUp(item.url, false, item.name)
        binding.g.startPlayLogic()
        setToolBartTitle(item.name.orEmpty(), R.color.night_white)
        mAdapter.data.forEach { it.isSelect = it === item }
        mAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        binding.b.bindRequest(this, mModel.listLiveData, { mModel.getMediaList(type, channelId) }) {
            mAdapter.setList(it)
            if (it.isNotEmpty()) select(0)
        }
        mModel.getMediaList(type, channelId)
    }
}

/**
 * 媒体号列表：点击打开它的网页
 */
class MediaListActivity : BaseActivity<ActNewsListBinding>() {
    @JvmField
    var channelId = 0

    @JvmField
    var type = 4

    private val mModel by lazy { ViewModelProvider(this)[MediaViewModel::class.java] }
    private val mAdapter = MediaListAdapter()

    override fun initView() {
        setToolBartTitle(R.string.media_list)
        binding.list.refreshLayout.setEnableRefresh(false)
        binding.list.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.list.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            TheRouter.build("/comm/simpleWeb").withString("URL", mAdapter.getItem(position).url.orEmpty()).navigation()
        }
    }

    override fun initData() {
        binding.list.stateLayout.bindRequest(this, mModel.listLiveData, { mModel.getMediaList(type, channelId) }) { mAdapter.setList(it) }
        mModel.getMediaList(type, channelId)
    }
}
