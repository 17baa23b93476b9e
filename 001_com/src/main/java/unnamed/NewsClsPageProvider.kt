/*
 * Shows a news row's media list as a swipeable banner, where each page holds up to eight media
 * items. onViewHolderCreated configures the banner once per holder, using an adapter built from
 * columnId and the given lifecycle, with no autoplay and no looping. convert then cuts the item's
 * allmedia into pages and passes them to create. The row uses view type 32 and the layout
 * item_news_cls_page.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.ui.adapter.BaseNewsItemProvider
import com.pellavia.www.company.wanan.news.ui.adapter.NewsClsPageBannerAdapter
import com.zhpan.bannerview.BannerViewPager

class NewsClsPageProvider(private val columnId: Int? = null, private val lifecycle: Lifecycle) : BaseNewsItemProvider(), ChildLayoutProvider {

    override val itemViewType: Int
        get() = 32

    override val childId: Int
        get() = R.layout.item_news_cls_page

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // When the layout has no banner_view_pager, this is null and banner setup is skipped.
        val bannerView = viewHolder.getViewOrNull<BannerViewPager<List<NewsMediaEntity>>>(R.id.banner_view_pager)
        bannerView?.apply {
            // Settings made here are applied once per holder and are shared by every row later
            // bound to it. convert only supplies the page data.
            setAdapter(NewsClsPageBannerAdapter(columnId))
                .setLifecycleRegistry(lifecycle)
                .setIndicatorStyle(0)
                .setIndicatorSliderGap(dp2px(2f))
                .setIndicatorGravity(0)
                .setIndicatorSlideMode(2)
                .setIndicatorSliderWidth(dp2px(4f), dp2px(4f))
                .setIndicatorSliderColor(SkinHelper.getColor(R.color.error_view_bg), SkinHelper.getColor(R.color.colorPrimary))
                .setPageStyle(0)
                .setAutoPlay(false)
                .setCanLoop(false)
                .create()
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        val bannerView = helper.getViewOrNull<BannerViewPager<List<NewsMediaEntity>>>(R.id.banner_view_pager)
        if (bannerView != null) {
            // With null or empty media, the banner is emptied, so a rebound row drops the last item's pages.
            if (isNotNull(item.allmedia) && !item.allmedia!!.isEmpty()) {
                val total = item.allmedia!!.size
                // Page count is the total divided by 8, rounded up. For example, 19 items give 3
                // pages and 16 items give exactly 2.
                val pageCnt = if (total % 8 == 0) total / 8 else (total / 8 + 1)
                val pageList: MutableList<List<NewsMediaEntity>> = mutableListOf()
                for (i in 1..pageCnt) {
                    val from: Int; val to: Int
                    if (i != pageCnt) {
                        from = (i - 1) * 8; to = i * 8
                    } else {
                        // Only the last page ends at total, so 19 items split into the ranges 0–8,
                        // 8–16 and 16–19.
                        from = (i - 1) * 8; to = total
                    }
                    pageList.add(item.allmedia!!.subList(from, to))
                }
                bannerView.create(pageList)
            } else bannerView.create(emptyList())
        }
    }

}
