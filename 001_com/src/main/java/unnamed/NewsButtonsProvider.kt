/*
 * Binds a news item's sub-navigation entries to up to three fixed slots, each a layout with an
 * icon and a title. All slots and icons are hidden first, then each entry shows its slot, sets the
 * title and loads the icon only when one is given. Clicking a slot opens that entry through
 * NewsDetailStarter, throttled by a per-view last-click time.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.entity.NewsCategoryEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.loadWrapURI
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.ui.adapter.BaseNewsItemProvider

/**
 * 最多三个子导航入口，每个带图标和标题
 */
class NewsButtonsProvider : BaseNewsItemProvider(), ChildLayoutProvider {

    /**
     * View type 10 identifies the items this provider renders.
     */
    override val itemViewType: Int
        get() = 10

    override val childId: Int
        get() = R.layout.item_news_btns_1

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        val ly = listOf(
            helper.getViewOrNull<LinearLayout>(R.id.ly1),
            helper.getViewOrNull(R.id.ly2),
            helper.getViewOrNull(R.id.ly3)
        )
        val icon = listOf(
            helper.getViewOrNull<SimpleDraweeView>(R.id.icon1_iv),
            helper.getViewOrNull(R.id.icon2_iv),
            helper.getViewOrNull(R.id.icon3_iv)
        )
        val title = listOf(
            helper.getViewOrNull<TextView>(R.id.title1_tv),
            helper.getViewOrNull(R.id.title2_tv),
            helper.getViewOrNull(R.id.title3_tv)
        )
        // Resets recycled views, since a holder reused from an item with more entries would
        // otherwise keep stale slots and icons visible.
        ly.forEach { it ?: return@forEach; it.visibility = View.GONE }
        icon.forEach { it ?: return@forEach; it.visibility = View.GONE }

        item.subNav?.forEachIndexed { index, entity: NewsCategoryEntity ->
            when (index >= ly.size) {
                // Entries beyond the third are skipped; for example, five entries fill only slots
                // 0 to 2.
                true -> return@forEachIndexed
                else -> {
                    if (!TextUtils.isEmpty(entity.icon)) {
                        icon[index]?.loadWrapURI(entity.icon ?: "")
                        icon[index]?.visibility = View.VISIBLE
                    }
                    ly[index]?.visibility = View.VISIBLE

                    title[index]?.text = entity.title ?: ""
                    ly[index]?.let { layout ->
                        layout.setOnClickListener {
                            // 800ms 内的重复点击忽略
                            val currentTimeMillis = System.currentTimeMillis()
                            // Checkable views bypass the 800 ms throttle; otherwise a tap at 1000
                            // ms after one at 500 ms is ignored.
                            if (currentTimeMillis - layout.lastClickTime > 800L || layout is Checkable) {
                                layout.lastClickTime = currentTimeMillis
                                NewsDetailStarter.start(entity)
                            }
                        }
                    }
                }
            }
        }
    }
}
