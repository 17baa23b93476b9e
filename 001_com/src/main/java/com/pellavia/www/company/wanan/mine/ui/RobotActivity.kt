/*
 * A chat screen for the robot. Each non-blank question is added at once as a right-aligned row,
 * the field is cleared, and MineViewModel.sendRobot sends the question. Each answer value is added
 * as a left-aligned row, and the list scrolls to it.
 */
package com.pellavia.www.company.wanan.mine.ui

import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.singleClick
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.mine.databinding.ActRobotBinding
import com.pellavia.www.company.wanan.mine.databinding.ItemRobotBinding

/**
 * 智能机器人：问题靠右，回答靠左
 */
class RobotActivity : BaseActivity<ActRobotBinding>() {

    private val mModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    /** 一行：是否为提问、文字 */
    private val mAdapter = object : BaseBindingAdapter<Pair<Boolean, String>, ItemRobotBinding>() {
        override fun convert(holder: BindingViewHolder<ItemRobotBinding>, item: Pair<Boolean, String>) {
            holder.binding.textTv.gravity = if (item.first) Gravity.END else Gravity.START
            holder.binding.textTv.text = item.second
        }
    }

    override fun initView() {
        setToolBartTitle(R.string.robot)
        binding.robotRv.layoutManager = LinearLayoutManager(this)
        binding.robotRv.adapter = mAdapter
        binding.sendTv.singleClick {
            val question = binding.questionEdt.text.toString()
            if (question.isBlank()) return@singleClick
            // Added before the request, so the question shows even if no answer comes back.
            mAdapter.addData(true to question)
            binding.questionEdt.setText("")
            mModel.sendRobot(question)
        }
    }

    override fun initData() {
        mModel.robotLiveData.observe(this) {
            // A null answer adds an empty row. Answers are added in arrival order, not matched to
            // their question.
            mAdapter.addData(false to it.answer.orEmpty())
            binding.robotRv.scrollToPosition(mAdapter.itemCount - 1)
        }
        // Failures only show a toast; no answer row is added for them.
        mModel.robotLiveData.observeState(this)
    }
}
