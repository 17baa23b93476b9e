/*
 * Submits a news tip. Title and detail are required, and the contact fields are sent as typed.
 * pick records the media kind before it launches the multi-picker. The picker result then gives
 * both the kind and the Uris to the adapter, and the adapter's list and flag are submitted
 * together.
 */
package com.pellavia.www.company.wanan.mine.ui

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.singleClick
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.mine.databinding.ActPublishNewsBinding
import unnamed.toast

/**
 * 新闻报料：标题、内容、联系人，附图片或视频（系统选择器选取）
 */
class PublishNewsActivity : BaseActivity<ActPublishNewsBinding>() {

    private val mModel by lazy { ViewModelProvider(this).get(PublishNewsViewModel::class.java) }

    private val mAdapter = ImageOrVideoAdapter()

    /**
     * Set by pick before each launch and read when the result arrives, so the adapter learns which
     * kind was picked.
     */
    private var pickImage = true

    private val picker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) {
            mAdapter.isImage = pickImage
            mAdapter.setList(uris)
        }
    }

    override fun initView() {
        setToolBartTitle(R.string.publish_news)
        binding.imageRv.layoutManager = GridLayoutManager(this, 4)
        binding.imageRv.adapter = mAdapter
        binding.addImageTv.singleClick { pick(true) }
        binding.addVideoTv.singleClick { pick(false) }
        binding.submitTv.singleClick {
            val title = binding.titleEdt.text.toString()
            val detail = binding.detailEdt.text.toString()
            if (title.isBlank() || detail.isBlank()) R.string.publish_hint.toast()
            else mModel.publishNews(
                title, detail, mAdapter.data, mAdapter.isImage,
                binding.nameEdt.text.toString(), binding.phoneEdt.text.toString(), binding.addressEdt.text.toString()
            )
        }
    }

    private fun pick(image: Boolean) {
        pickImage = image
        picker.launch(if (image) "image/*" else "video/*")
    }

    override fun initData() {
        mModel.publishNewsLiveData.observeState(this) {
            R.string.submit_success.toast()
            finish()
        }
    }
}
