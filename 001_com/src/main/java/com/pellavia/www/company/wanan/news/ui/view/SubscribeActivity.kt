/*
 * Edits one module's column subscriptions. Subscribed and other columns are loaded from
 * ColumnRepository on IO into two grid adapters. A tap moves a column to the other grid, and
 * dragging reorders the subscribed grid only. Changes stay in the adapters' lists until the
 * activity is finishing. Then onPause saves both lists and posts COLUMN, so NewsFragment reloads
 * its stored columns, and COLUMN_NEW false, which clears its subscribe button's selected state.
 * LocationActivity also uses ColumnAdapter for its city grid.
 */
package com.pellavia.www.company.wanan.news.ui.view

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.isVisible
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.base.ColumnRepository
import com.pellavia.www.company.wanan.news.databinding.ActSubscribeBinding
import com.pellavia.www.company.wanan.news.databinding.ItemColumnBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.Collections

/**
 * 栏目订阅：点已订阅的取消，点其他的订阅，拖动已订阅的排序；离开时保存
 */
class SubscribeActivity : BaseActivity<ActSubscribeBinding>() {
    @JvmField
    var modelId = ""

    private val subscribed = ColumnAdapter()
    private val others = ColumnAdapter()

    override fun initView() {
        setToolBartTitle(R.string.subscribe_title)
        binding.subscribedRv.setup(subscribed)
        binding.othersRv.setup(others)
        subscribed.setOnItemClickListener { _, _, position -> move(subscribed, others, position) }
        others.setOnItemClickListener { _, _, position -> move(others, subscribed, position) }
        // Dragging works in all four directions; swipe directions are 0, so swiping is off.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // Each step swaps the dragged item with the one it passes over, so a long drag
                // moves it step by step. The data list and the view change together.
                Collections.swap(subscribed.data, from.bindingAdapterPosition, to.bindingAdapterPosition)
                subscribed.notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(binding.subscribedRv)
    }

    override fun initData() {
        lifecycleScope.launch {
            val (mine, rest) = withContext(Dispatchers.IO) { ColumnRepository.subscribed(modelId) to ColumnRepository.others(modelId) }
            subscribed.setList(mine)
            others.setList(rest)
        }
    }

    private fun RecyclerView.setup(columnAdapter: ColumnAdapter) {
        layoutManager = GridLayoutManager(context, 4)
        adapter = columnAdapter
    }

    private fun move(from: ColumnAdapter, to: ColumnAdapter, position: Int) {
        // A moved column loses its new badge.
        val column = from.getItem(position).apply { newAdded = 0 }
        from.removeAt(position)
        // The column is added at the end of the target grid.
        to.addData(column)
    }

    override fun onPause() {
        super.onPause()
        // Saving only when finishing skips saves when the screen is just covered. runBlocking
        // makes the save finish before the events are posted, so listeners read the new lists.
        if (isFinishing) {
            runBlocking(Dispatchers.IO) { ColumnRepository.save(modelId, subscribed.data, others.data) }
            LiveEventBus.get<Boolean>(Constants.COLUMN).post(true)
            LiveEventBus.get<Boolean>(Constants.COLUMN_NEW).post(false)
        }
    }

    class ColumnAdapter : BaseBindingAdapter<ColumnEntity, ItemColumnBinding>() {
        override fun convert(holder: BindingViewHolder<ItemColumnBinding>, item: ColumnEntity) {
            holder.binding.nameTv.text = item.channelName
            // The badge shows only when newAdded is 1.
            holder.binding.newIv.isVisible(item.newAdded == 1)
        }
    }
}
