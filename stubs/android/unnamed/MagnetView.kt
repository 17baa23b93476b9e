// Stand-in for the floating-window library (FloatingX), not served by the registries: a view from a
// layout floated at the bottom of an activity, shown and hidden with a fade, and a holder of its views.
package unnamed

import android.app.Activity
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class MagnetView private constructor(private val layout: Int, private val animation: FadeAnimation?, private val enableTouch: Boolean, private val log: TaggedLogger?) {

    class Builder {
        private var layout = 0
        private var animation: FadeAnimation? = null
        private var enableTouch = true
        private var log: TaggedLogger? = null

        fun setLayout(layout: Int) = apply { this.layout = layout }
        fun setAnimationImpl(animation: FadeAnimation) = apply { this.animation = animation }
        fun setEnableTouch(enable: Boolean) = apply { enableTouch = enable }
        fun setEnableLog(enable: Boolean, tag: String) = apply { log = if (enable) TaggedLogger.builder(tag) else null }
        fun build(): Any = MagnetView(layout, animation, enableTouch, log)
    }

    fun toControl(activity: Activity) = Control(activity)

    inner class Control(private val activity: Activity) {
        private var holder: Holder? = null

        fun isShow(): Boolean = holder?.magnetView?.parent != null

        fun show() {
            val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
            val view = holder?.magnetView ?: LayoutInflater.from(activity).inflate(layout, content, false).also {
                it.isClickable = enableTouch
                holder = Holder(it)
            }
            if (view.parent == null) {
                (view.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                content.addView(view)
                animation?.fadeIn(view)
                log?.d("show")
            }
        }

        fun hide() {
            val view = holder?.magnetView ?: return
            val remove: () -> Unit = { (view.parent as? ViewGroup)?.removeView(view) }
            animation?.fadeOut(view, remove) ?: remove()
            log?.d("hide")
        }

        fun updateView(block: (Holder) -> Unit) {
            holder?.let(block)
        }
    }

    class Holder(val magnetView: View) {
        val sparseArray = SparseArray<View>()

        fun text(id: Int, text: String) {
            val view = sparseArray.get(id) ?: magnetView.findViewById<View>(id)?.also { sparseArray.put(id, it) }
            (view as? TextView)?.text = text
        }
    }

    companion object {
        fun builder() = Builder()
    }
}

/** 淡入淡出 */
class FadeAnimation {
    fun fadeIn(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(300).start()
    }

    fun fadeOut(view: View, end: () -> Unit) {
        view.animate().alpha(0f).setDuration(300).withEndAction(end).start()
    }
}
