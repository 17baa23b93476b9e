/*
 * Shows the topics of a NewsEntity in a ViewFlipper for item view type 36, with one inflated
 * TextView per topic. convert rebuilds the children on every bind. The attach and detach callbacks
 * start and stop the flipping, so it runs only while the view is attached. A click is debounced
 * through the view's lastClickTime and then calls start on its topic.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.TextView
import android.widget.ViewFlipper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.lastClickTime
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.ui.adapter.BaseNewsItemProvider

class TopNewsItemProvider : BaseNewsItemProvider(), ChildLayoutProvider {
    override val itemViewType: Int
        get() = 36

    override val childId: Int
        get() = R.layout.item_news_top_news2

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.getViewOrNull<ViewFlipper>(R.id.view_flipper)?.startFlipping()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.getViewOrNull<ViewFlipper>(R.id.view_flipper)?.stopFlipping()
    }

    @SuppressLint("InflateParams")
    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)

        helper.getViewOrNull<ViewFlipper>(R.id.view_flipper)?.run {
            // Clears the children left from an earlier bind of this recycled holder; without this,
            // topics would pile up.
            removeAllViews()
            // A null topicList leaves the flipper empty.
            item.topicList?.forEach { data ->
                val textView: TextView = LayoutInflater.from(context)
                        .inflate(R.layout.item_news_top_news2_child, null) as TextView
                textView.text = data.title ?: ""
                textView.setOnClickListener {
                    // Ignore repeated clicks within 800 ms; checkable views always pass
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - textView.lastClickTime <= 800L && textView !is Checkable) {
                        return@setOnClickListener
                    }
                    // The time is stamped only when a click passes, so a rapid series is timed
                    // from the last accepted click.
                    textView.lastClickTime = currentTimeMillis
                    data.start()
                }
                addView(textView)
            }
        }
    }
}
