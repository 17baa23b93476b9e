/*
 * Binds each NewsEntity page of a banner view to the vertical-video child layout. bindData creates
 * a binding over the recycled item view on every call. It then sets the title, the cover image
 * with a custom scale type, the tag labels in white, and an optional small tag image. getLayoutId
 * returns the same layout for every view type.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.isVisible
import com.pellavia.comm.loadURI
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.databinding.ItemNewsVerticalVideoListChildBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.pellavia.comm.skin.SkinHelper
import unnamed.CommonUtils
import unnamed.ImageScaleType
import unnamed.addTags
import unnamed.getIcon

/**
 * 新闻竖视频列表适配器
 */
class NewsVerticalVideoListItemAdapter : BaseBannerAdapter<NewsEntity>() {
    /**
     * 绑定数据到Item
     *
     * @param holder [BaseViewHolder]
     * @param data [NewsEntity]
     * @param position [Int]
     * @param pageSize [Int]
     */
    override fun bindData(holder: BaseViewHolder<NewsEntity>, data: NewsEntity, position: Int, pageSize: Int) {
        val binding = ItemNewsVerticalVideoListChildBinding.bind(holder.itemView)
        binding.titleTv.text = data.title ?: ""
        val hierarchy = binding.newsIconIv.hierarchy
        // The hierarchy is read, changed and assigned back, so the new scale type is in place
        // before the cover image loads.
        hierarchy.actualImageScaleType = ImageScaleType()
        binding.newsIconIv.hierarchy = hierarchy
        binding.newsIconIv.loadURI(getIcon(data.titlePics))
        binding.tagLy.addTags(data.tips, SkinHelper.getColor(R.color.white))
        // The tag image is shown and loaded at 24×12 dp only when titleImage is non-empty.
        // Otherwise it is hidden, so a recycled page does not keep the previous entity's tag.
        if (!data.imgTip?.titleImage.isNullOrEmpty()) {
            binding.tagIv.isVisible(true)
            binding.tagIv.loadURI(data.imgTip?.titleImage ?: "", CommonUtils.dp2px(24f), CommonUtils.dp2px(12f))
        } else {
            binding.tagIv.isVisible(false)
        }

    }

    /**
     * 获取布局Id
     *
     * @param viewType [Int]
     * @return [Int]
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_news_vertical_video_list_child
    }
}
