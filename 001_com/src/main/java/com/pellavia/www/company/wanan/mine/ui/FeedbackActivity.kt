/*
 * Collects feedback text and an optional phone. It checks only that the text is not blank, sends
 * both through FeedbackViewModel, and on success shows a toast and closes.
 */
package com.pellavia.www.company.wanan.mine.ui

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.singleClick
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.mine.databinding.ActFeedbackBinding
import unnamed.toast

/**
 * 意见反馈：内容必填，联系电话可空
 */
class FeedbackActivity : BaseActivity<ActFeedbackBinding>() {

    private val mModel by lazy { ViewModelProvider(this).get(FeedbackViewModel::class.java) }

    override fun initView() {
        setToolBartTitle(R.string.feedback)
        binding.submitTv.singleClick {
            val content = binding.contentEdt.text.toString()
            // Whitespace-only text counts as empty. The phone is sent as typed, even when it is
            // empty.
            if (content.isBlank()) R.string.feedback_hint.toast()
            else mModel.addFeedBack(binding.phoneEdt.text.toString(), content)
        }
    }

    override fun initData() {
        mModel.feedbackLiveData.observeState(this) {
            R.string.submit_success.toast()
            finish()
        }
    }
}
