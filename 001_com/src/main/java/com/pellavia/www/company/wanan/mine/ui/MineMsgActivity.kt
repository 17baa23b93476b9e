/*
 * Hosts four message pages in a ViewPager2. Each page is a fragment that TheRouter builds from
 * /mine/messageList with TYPE 1 to 4. A tab click sets the current page, and each page change
 * recolors the tabs, so tabs and pages stay in step.
 */
package com.pellavia.www.company.wanan.mine.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.mine.databinding.ActMineMsgBinding
import com.therouter.TheRouter

/**
 * 我的消息：推送、评论、回复、系统四页，每页一个 MessageListFragment（类型 1～4）
 */
class MineMsgActivity : BaseActivity<ActMineMsgBinding>() {

    override fun initView() {
        setToolBartTitle(R.string.mine_msg)
        val tabs = listOf(binding.tab1, binding.tab2, binding.tab3, binding.tab4)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            override fun createFragment(position: Int): Fragment =
                TheRouter.build("/mine/messageList").withInt("TYPE", position + 1).createFragment() ?: Fragment()
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = tabs.forEachIndexed { i, tab ->
                tab.setTextColor(SkinHelper.getColor(if (i == position) R.color.mine_accent else R.color.text_color))
            }
        })
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { binding.viewPager.currentItem = i } }
    }

    override fun initData() {
    }
}
