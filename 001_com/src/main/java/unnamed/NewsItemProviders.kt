/*
 * Declares the news list's item styles as subclasses of SimpleNewsItemProvider or
 * NewsGroupItemProvider, each fixing a view type number and how its row is laid out.
 * SimpleNewsItemProvider subclasses pass the view type and one of three layouts: small,
 * three-image or big. NewsGroupItemProvider subclasses pass the view type, a column count, a
 * factory for the inner adapter and a function that picks the child list out of the entity.
 * Several classes share a layout and differ only in the number they pass. The two typealiases give
 * existing providers type-numbered names.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.ui.adapter.NewsClsPageItemAdapter
import com.pellavia.www.company.wanan.news.ui.adapter.NewsGroupItemProvider
import com.pellavia.www.company.wanan.news.ui.adapter.NewsTwoImageListAdapter
import com.pellavia.www.company.wanan.news.ui.adapter.SimpleNewsItemProvider

/** 类型 5 的样式：中图带标签 */
typealias NewsType5ItemProvider = MediumImageNewsProvider

/** 类型 9 的样式：直播 */
typealias NewsType9ItemProvider = NewsLiveItemProvider

/** 标题、作者和时间，右边一张图；showType 没有样式的新闻也用它 */
class NewsDefaultItemProvider : SimpleNewsItemProvider(0, R.layout.item_news_small)

/**
 * Shares the small layout with the default provider; only the view type handed to
 * SimpleNewsItemProvider differs.
 */
class NewsType1ItemProvider : SimpleNewsItemProvider(1, R.layout.item_news_small)

class NewsType12ItemProvider : SimpleNewsItemProvider(12, R.layout.item_news_small)

class NewsSmallItemProvider : SimpleNewsItemProvider(15, R.layout.item_news_small)

/**
 * columnId stays on this class as a property, while SimpleNewsItemProvider receives only view type
 * 7 and the small layout.
 */
class NewsPaperListItemProvider(val columnId: Int? = null) : SimpleNewsItemProvider(7, R.layout.item_news_small)

class NewsList2ItemProvider(val columnId: Int? = null) : SimpleNewsItemProvider(37, R.layout.item_news_small)

/** 三张图 */
class NewsType2ItemProvider : SimpleNewsItemProvider(2, R.layout.item_news_three)

/**
 * A second style on the three-image layout, under view type 13.
 */
class NewsType13ItemProvider : SimpleNewsItemProvider(13, R.layout.item_news_three)

/** 一张大图，视频的封面带播放标记 */
class NewsType3ItemProvider : SimpleNewsItemProvider(3, R.layout.item_news_big)

class NewsType8ItemProvider : SimpleNewsItemProvider(8, R.layout.item_news_big)

class NewsType23ItemProvider : SimpleNewsItemProvider(23, R.layout.item_news_big)

class NewsSingleVideoItemProvider : SimpleNewsItemProvider(38, R.layout.item_news_big)

/** 类型 24 是 NewsCls6ItemProvider 的媒体号网格，这个视频样式用 22 */
class NewsType24ItemProvider(val lifecycle: Lifecycle) : SimpleNewsItemProvider(22, R.layout.item_news_big)

/**
 * Like the other Lifecycle-taking providers here, it keeps the lifecycle as a public property and
 * passes only a view type and the big layout upward.
 */
class NewsPlayerItemProvider(val lifecycle: Lifecycle) : SimpleNewsItemProvider(30, R.layout.item_news_big)

class NewsMediaPlayerItemProvider(val lifecycle: Lifecycle) : SimpleNewsItemProvider(31, R.layout.item_news_big)

class NewsAdItemProvider(val lifecycle: Lifecycle) : SimpleNewsItemProvider(18, R.layout.item_news_big)

class NewsPaperClipItemProvider(val lifecycle: Lifecycle) : SimpleNewsItemProvider(29, R.layout.item_news_big)

/** 报纸的版面，4 列 */
class NewsPaperCategoryItemProvider(val lifecycle: Lifecycle, columnId: Int? = null) :
    NewsGroupItemProvider<NewsMediaEntity>(11, 4, { NewsClsPageItemAdapter(columnId) }, { it.allmedia })

/** 一列新闻 */
class NewsCommunityListItemProvider : NewsGroupItemProvider<NewsEntity>(20, 1, { NewsTwoImageListAdapter() }, { it.falshList })

/** 三列视频 */
class NewsThreeVideoItemProvider(val lifecycle: Lifecycle) :
    NewsGroupItemProvider<NewsEntity>(35, 3, { NewsTwoImageListAdapter() }, { it.falshList })
