/*
 * Shows an atlas in a ViewPager2. The view model fetches it by contentId and its gallery fills the
 * pager. Each page change or new list rewrites a caption of position, count and description. The
 * toolbar share icon appears only when the atlas carries share data.
 */
package com.pellavia.www.company.wanan.news.ui.view

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.isVisible
import com.pellavia.comm.utils.ShareProxy
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.databinding.ActAtlasBinding
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import unnamed.apiState
import unnamed.toast

/**
 * 图集：左右翻看大图，下方是第几张与说明；点图片显示或隐藏说明
 */
class AtlasActivity : BaseActivity<ActAtlasBinding>() {
    @JvmField
    var contentId = 0

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    /**
     * Reads binding only at tap time; shows the caption unless it is VISIBLE, and hides it
     * otherwise.
     */
    private val mAdapter = AtlasAdapter { binding.descTv.isVisible(binding.descTv.visibility != android.view.View.VISIBLE) }

    override fun initView() {
        binding.pager.adapter = mAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showDesc(position)
        })
    }

    override fun initData() {
        mModel.getAtlasLiveData.observeInActivity(this) { atlas ->
            mAdapter.setList(atlas.gallery.orEmpty())
            showDesc(binding.pager.currentItem)
            atlas.shareEntity?.let { share -> toolbarBinding?.toolbarMenuIv?.run {
                isVisible(true)
                setOnClickListener { ShareProxy(this@AtlasActivity).showShareDialog(share) }
            } }
        }
        mModel.getAtlasLiveData.state.observeInActivity(this) { it.apiState(error = { msg, _ -> toast(msg) }) }
        mModel.getAtlas(contentId)
    }

    private fun showDesc(position: Int) {
        val item = mAdapter.data.getOrNull(position) ?: return
        // For example, the second of five pictures gives 2, 5 and its desc; an empty gallery
        // returns early and keeps the old text.
        binding.descTv.text = getString(R.string.atlas_desc, position + 1, mAdapter.data.size, item.desc.orEmpty())
    }
}
