// Stand-in for BannerViewPager (com.zhpan.bannerview), not served by the registries: the pages' adapter,
// which inflates each page from getLayoutId and hands it to bindData.
package com.zhpan.bannerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    val data: MutableList<T> = mutableListOf()
    internal var pageClick: BannerViewPager.OnPageClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    @LayoutRes
    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    /**
     * Always the page count here, while BannerViewPager's adapter reports a far larger count when
     * looping over several pages.
     */
    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder<T>(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.itemView.setOnClickListener { pageClick?.onPageClick(it, position) }
        bindData(holder, data[position], position, data.size)
    }
}
