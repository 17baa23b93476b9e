/*
 * Bottom-anchored dialog that shows a news item's comments through CommentsProxy. The proxy is
 * built from the "ID" and "INDEX" arguments with a view model scoped to this dialog, and page 1
 * loads as soon as the view exists.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.pellavia.www.company.wanan.news.databinding.LayoutCommentsBinding
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import unnamed.dp2px

/**
 * 底部的评论框：参数 "ID" 为新闻，"INDEX" 为其栏目
 */
class CommentDialogFragment : DialogFragment() {
    /**
     * Set in onViewCreated; reading it earlier throws, as with any unset lateinit.
     */
    lateinit var comments: CommentsProxy
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutCommentsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        comments = CommentsProxy(viewLifecycleOwner, ViewModelProvider(this)[NewsViewModel::class.java], LayoutCommentsBinding.bind(view),
            args.getInt("ID"), args.getInt("INDEX"))
        comments.load(1)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The window is sized in onStart, once the dialog exists: full width, dp2px(480f)
            // tall, anchored at the bottom.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(480f))
            setGravity(Gravity.BOTTOM)
        }
    }
}
