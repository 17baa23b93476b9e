/*
 * Empty FrameLayout page; newInstance stores index under "index" in the arguments, which this
 * class itself never reads.
 */
package com.pellavia.comm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * 没有内容的占位页
 */
class SimpleFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        fun newInstance(index: Int): Fragment = SimpleFragment().apply { arguments = Bundle().apply { putInt("index", index) } }
    }
}
