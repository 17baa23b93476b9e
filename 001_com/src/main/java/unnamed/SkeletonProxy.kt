/*
 * Swaps a view for an inflated placeholder layout while content loads, and swaps it back on hide()
 * or when the given lifecycle is destroyed. The proxy holds one placeholder and one target at a
 * time, so each showViewSkeleton first restores the previous pair.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * 加载时用骨架布局代替视图，hide() 时换回
 */
class SkeletonProxy {
    private var skeleton: View? = null
    private var target: View? = null

    fun showViewSkeleton(view: View, lifecycle: Lifecycle, @LayoutRes layout: Int) {
        hide()
        val parent = view.parent as? ViewGroup ?: return
        val placeholder = LayoutInflater.from(view.context).inflate(layout, parent, false)
        // Inserting right after the view and reusing its layout params puts the placeholder where
        // the hidden view sat.
        parent.addView(placeholder, parent.indexOfChild(view) + 1, view.layoutParams)
        view.visibility = View.GONE
        skeleton = placeholder
        target = view
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) hide() })
    }

    fun hide() {
        skeleton?.let { (it.parent as? ViewGroup)?.removeView(it) }
        target?.visibility = View.VISIBLE
        skeleton = null
        target = null
    }
}
