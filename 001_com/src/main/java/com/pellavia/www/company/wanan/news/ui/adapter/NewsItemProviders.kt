/*
 * Item providers for a multi-type news list: each one fixes an item view type and a layout, and
 * the base class fills the views the layouts share. NewsGroupItemProvider adds an inner
 * RecyclerView whose layout manager and adapter are built once per view holder. That adapter is
 * then refilled on each bind from a field of the row's NewsEntity. The video banner provider
 * instead binds a banner pager and, on a page tap, hands the row's videos to VideoListFragment
 * before routing to the video list screen.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.ui.view.VideoListFragment
import com.therouter.TheRouter
import com.zhpan.bannerview.BannerViewPager
import unnamed.dp2px

/** 只有类型和布局的样式：布局里共有的视图由 [BaseNewsItemProvider] 填写 */
open class SimpleNewsItemProvider(override val itemViewType: Int, @LayoutRes override val childId: Int) : BaseNewsItemProvider()

/**
 * 标题下的一组：[columns] 列不滚动的网格，0 为横向滑动的列表；[list] 取出这一行的数据，交给 [newAdapter] 建的适配器
 */
open class NewsGroupItemProvider<T>(
    itemViewType: Int,
    private val columns: Int,
    private val newAdapter: () -> BaseQuickAdapter<T, *>,
    private val list: (NewsEntity) -> List<T>?,
) : SimpleNewsItemProvider(itemViewType, R.layout.item_news_image_list) {

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<RecyclerView>(R.id.recycler_view).run {
            // A positive column count gives a grid that never scrolls vertically by itself, so the
            // outer list does the scrolling; 0 gives a horizontal strip. For example,
            // NewsClsItemProvider passes 0 and NewsMediaTopItemProvider passes 4.
            layoutManager = if (columns > 0) object : GridLayoutManager(context, columns) {
                override fun canScrollVertically() = false
            } else LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = newAdapter()
        }
    }

    /**
     * The cast holds because onViewHolderCreated set the adapter from newAdapter, which returns
     * BaseQuickAdapter<T, *>; a null from list is passed to setList as it is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        (helper.getView<RecyclerView>(R.id.recycler_view).adapter as BaseQuickAdapter<T, *>).setList(list(item))
    }
}

/** 子导航按媒体号显示，点开的是它指向的新闻 */
internal fun NewsEntity.subNavMedia() = subNav?.map { NewsMediaEntity(it.icon, it.title, it.contentid) }

/**
 * Types 6 and 14 share the big layout and differ only in view type.
 */
class NewsBigVideo1ItemProvider : SimpleNewsItemProvider(6, R.layout.item_news_big)

class NewsBigVideo2ItemProvider : SimpleNewsItemProvider(14, R.layout.item_news_big)

class NewsThreeImageListItemProvider : SimpleNewsItemProvider(28, R.layout.item_news_three)

/** 标题不限行数 */
class MultilineNewsItemProvider : SimpleNewsItemProvider(39, R.layout.item_news_small) {
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Setting the limit to Int.MAX_VALUE removes any line cap on the title.
        viewHolder.getView<TextView>(R.id.title_tv).maxLines = Int.MAX_VALUE
    }
}

/** 横向滑动的媒体号 */
class NewsClsItemProvider(columnId: Int? = null) :
    NewsGroupItemProvider<NewsMediaEntity>(16, 0, { NewsCls4ItemAdapter(columnId) }, { it.allmedia })

/** 4 列的媒体号 */
class NewsMediaTopItemProvider : NewsGroupItemProvider<NewsMediaEntity>(25, 4, { NewsCls5ItemAdapter() }, { it.allmedia })

/** 横向滑动的子栏目 */
class NewsSubColumnItemProvider : NewsGroupItemProvider<NewsMediaEntity>(4, 0, { NewsCls4ItemAdapter() }, { it.subNavMedia() })

/** 5 列的子栏目 */
class NewsSubColumnClsItemProvider : NewsGroupItemProvider<NewsMediaEntity>(41, 5, { NewsCls6ItemAdapter() }, { it.subNavMedia() })

/** 4 列的菜单 */
class NewsTabMenusItemProvider : NewsGroupItemProvider<NewsMediaEntity>(19, 4, { NewsCls5ItemAdapter() }, { it.subNavMedia() })

/** 横向滑动的视频 */
class NewsVideoListItemProvider :
    NewsGroupItemProvider<NewsEntity>(26, 0, { NewsTwoImageListAdapter(dp2px(160f)) }, { it.falshList })

/** 竖视频，一页一个 */
class NewsVideoBannerItemProvider : SimpleNewsItemProvider(27, R.layout.item_news_banner) {
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<BannerViewPager<NewsEntity>>(R.id.banner_view_pager).run {
            layoutParams.height = dp2px(240f)
            // The adapter and banner are set up once per holder; convert then calls create with
            // each row's list.
            setAdapter(NewsVerticalVideoListItemAdapter()).create()
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        helper.getView<BannerViewPager<NewsEntity>>(R.id.banner_view_pager).run {
            // 点开的视频在竖视频列表里播放，列表即这一行的视频
            setOnPageClickListener { _, position ->
                VideoListFragment.cache = item.falshList.orEmpty()
                // cache is filled before navigation, and INDEX carries the tapped page position,
                // which indexes that same list.
                TheRouter.build("/news/video/listAct").withBoolean("BOOLEAN", true).withInt("INDEX", position).navigation()
            }
            // orEmpty gives an empty banner when the row has no video list.
            create(item.falshList.orEmpty())
        }
    }
}
