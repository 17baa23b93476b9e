/*
 * BaseQuickAdapter whose rows are ViewBindings: the layout id 0 is never inflated, because
 * onCreateDefViewHolder builds each holder from the VB type argument, inflated into the parent
 * without attaching.
 */
package com.pellavia.comm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBindingAdapter<T, VB : ViewBinding>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BindingViewHolder<VB>>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
        BindingViewHolder(inflateBinding(LayoutInflater.from(parent.context), parent))
}

class BindingViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root) {
    fun binding(block: VB.() -> Unit) = binding.block()
}
