/*
 * Binds each Gallery item to a big-image view: the image at its imageURL is loaded through Fresco
 * with a pie progress indicator, and taps are passed to the optional onShow callback.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.annotation.SuppressLint
import android.net.Uri
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.singleClick
import com.pellavia.www.company.wanan.news.databinding.ItemAtlasBinding
import com.pellavia.www.company.wanan.news.entity.Gallery
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator
import com.github.piasy.biv.view.FrescoImageViewFactory

/**
 * onShow gets no item or position, so a tap on any item calls the same callback.
 */
class AtlasAdapter(
    private val onShow: (() -> Unit)? = null
) : BaseBindingAdapter<Gallery, ItemAtlasBinding>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BindingViewHolder<ItemAtlasBinding>, item: Gallery) {
        holder.binding.b.also { b ->
            //设置图片展示工厂
            b.setImageViewFactory(FrescoImageViewFactory())
            //显示图片
            b.showImage(Uri.parse(item.imageURL))
            //设置显示进度
            b.setProgressIndicator(ProgressPieIndicator())
            //设置图片初始化样式
            b.setInitScaleType(2)
            //设置点击事件（100毫秒内的重复点击被忽略）
            b.singleClick(100) {
                // If onShow is left null, taps are taken and nothing happens.
                onShow?.invoke()
            }
        }
    }
}
