package com.pellavia.comm.weight

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.pellavia.comm.R
import com.pellavia.comm.skin.SkinHelper

/**
 * 页面状态视图：0 内容（布局中的子视图），1 出错（点击重试），2 网络不通，3 加载中
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val stateViews = arrayOfNulls<View>(4)

    /** 状态 [state] 的视图；0 为第一个内容视图 */
    fun getView(state: Int): View? {
        if (state == 0) return (0 until childCount).map { getChildAt(it) }.firstOrNull { it !in stateViews }
        return stateViews.getOrNull(state) ?: createView(state).also {
            stateViews[state] = it
            it.visibility = GONE
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun setViewState(state: Int) {
        if (state in 1..3) getView(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val index = stateViews.indexOf(child)
            child.visibility = if (index == state || (index < 0 && state == 0)) VISIBLE else GONE
        }
    }

    private fun createView(state: Int): View = if (state == 3) {
        FrameLayout(context).apply { addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
    } else {
        TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(SkinHelper.getColor(R.color.text_color_gray))
            setText(if (state == 1) R.string.state_error else R.string.state_try_again)
        }
    }
}
