/*
 * Setting data refreshes the pager, and subclasses build each page from its position and its item.
 */
package com.pellavia.comm.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 每页一项数据的 ViewPager2 适配器；页面的 id 是数据的 hashCode，fragment 的 tag 为 "f" + id
 */
abstract class BaseFragmentStateAdapter<T> : FragmentStateAdapter {
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragment: Fragment) : super(fragment)

    var data: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    abstract fun createFragment(index: Int, data: T): Fragment

    /**
     * The position-only overload forwards the item at that position to the subclass.
     */
    override fun createFragment(position: Int): Fragment = createFragment(position, data[position])

    override fun getItemCount(): Int = data.size

    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

    /**
     * Must agree with getItemId: an id no longer in data lets FragmentStateAdapter drop that
     * page's fragment and its saved state.
     */
    override fun containsItem(itemId: Long): Boolean = data.any { it.hashCode().toLong() == itemId }
}
