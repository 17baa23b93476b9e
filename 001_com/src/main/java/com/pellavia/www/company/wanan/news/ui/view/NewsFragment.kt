/*
 * Shows a module's subscribed columns as tabs over a ViewPager2, one page per column, linked
 * through a MagicIndicator navigator. The column list comes from the server through getColumnList,
 * called in lazyData. If that request fails, or another screen posts COLUMN or SWITCH_CITY_COLUMN,
 * the list stored in ColumnRepository is read on IO and shown instead. show() is the one place
 * that sets both the pager's data and the tab titles, so the two keep the same order and length.
 * COLUMN_NEW toggles the selected state of the subscribe button.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.utils.ViewPager2Helper
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.base.ColumnRepository
import com.pellavia.www.company.wanan.news.databinding.FragNewsBinding
import com.pellavia.www.company.wanan.news.ui.adapter.NewsFragmentStateAdapter
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import com.therouter.TheRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import unnamed.Refreshable
import unnamed.apiState

/**
 * 新闻首页：模块已订阅的栏目为标签，每个栏目一页
 */
open class NewsFragment : BaseFragment<FragNewsBinding>(), Refreshable {
    @JvmField
    var currentIndex = 0

    @JvmField
    var modelId = ""

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private var mAdapter: NewsFragmentStateAdapter? = null
    /**
     * Clicking a title moves the pager to that title's index.
     */
    private val titles = ColumnTitleAdapter { binding.viewPager.currentItem = it }

    override fun initView() {
        mAdapter = NewsFragmentStateAdapter(modelId, this)
        binding.viewPager.adapter = mAdapter
        // The navigator keeps this titles adapter; show() replaces its columns and notifies it.
        binding.magicIndicator.navigator = CommonNavigator(requireContext()).apply { adapter = titles }
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager)
        binding.subscribeIv.setOnClickListener {
            // Opens the subscribe screen for the same module. When it finishes, it posts COLUMN
            // and COLUMN_NEW, which initData observes.
            TheRouter.build("/news/subscribe").withString("modelid", modelId).navigation(requireContext())
        }
    }

    override fun initData() {
        mModel.columnLiveData.observeInFragment(this) { show(it) }
        // 取不到服务器的栏目时显示保存的
        mModel.columnLiveData.state.observeInFragment(this) {
            it.apiState(error = { _, _ ->
                LiveEventBus.get<Boolean>(Constants.COLUMN_ERROR).post(true)
                showStored()
            })
        }
        // The payload is ignored; any post reloads the stored subscribed list.
        LiveEventBus.get<Boolean>(Constants.COLUMN).observe(viewLifecycleOwner) { showStored() }
        LiveEventBus.get(Constants.SWITCH_CITY_COLUMN, ColumnEntity::class.java).observe(viewLifecycleOwner) { showStored() }
        LiveEventBus.get<Boolean>(Constants.COLUMN_NEW).observe(viewLifecycleOwner) { binding.subscribeIv.isSelected = it }
    }

    override fun lazyData() {
        mModel.getColumnList(modelId)
    }

    /** 刷新当前栏目 */
    override fun onRefresh() {
        // Returns quietly when there is no adapter or no column at the current index.
        val column = mAdapter?.data?.getOrNull(binding.viewPager.currentItem) ?: return
        (childFragmentManager.findFragmentByTag("f${column.hashCode().toLong()}") as? Refreshable)?.onRefresh()
    }

    private fun showStored() {
        // Reads on IO and shows on the main thread. The job is tied to the view lifecycle, so it
        // is cancelled if the view goes first.
        viewLifecycleOwner.lifecycleScope.launch { show(withContext(Dispatchers.IO) { ColumnRepository.subscribed(modelId) }) }
    }

    private fun show(columns: List<ColumnEntity>) {
        // The pager and the titles get the same list, so tab i always names page i.
        mAdapter?.data = columns
        titles.columns = columns
        titles.notifyDataSetChanged()
    }

    /** 栏目名标签 */
    private class ColumnTitleAdapter(private val onClick: (Int) -> Unit) : CommonNavigatorAdapter() {
        var columns: List<ColumnEntity> = emptyList()

        override val count: Int get() = columns.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView = CommonPagerTitleView(context).apply {
            val title = TextView(context).apply {
                // Read when the navigator builds the tab, so columns must already hold an item at
                // this index.
                text = columns[index].channelName
                gravity = Gravity.CENTER
                setPadding(24, 0, 24, 0)
            }
            addView(title)
            onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                // The selected tab and the other tabs take their colors from the current skin.
                override fun onSelected(index: Int, totalCount: Int) = title.setTextColor(SkinHelper.getColor(R.color.menu_text_selected))
                override fun onDeselected(index: Int, totalCount: Int) = title.setTextColor(SkinHelper.getColor(R.color.text_color))
            }
            setOnClickListener { onClick(index) }
        }
    }
}
