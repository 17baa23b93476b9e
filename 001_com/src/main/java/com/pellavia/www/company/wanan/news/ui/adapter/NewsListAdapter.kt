/*
 * Shows a list of news entities in which each row's layout comes from an item provider chosen by
 * the row's view type. All providers are registered in the init block through the overridden
 * addItemProvider. That method gives each provider the adapter-wide settings and records its view
 * type. getItemType then turns each entity's showType into a registered view type, or forces one
 * fixed type when onlyShowType is set. The adapter observes the given lifecycle, and the same
 * lifecycle is passed to the providers that take one.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.utils.VideoLifecycleObserver
import unnamed.MediumImageNewsProvider
import unnamed.NewsAdItemProvider
import unnamed.NewsButtonsProvider
import unnamed.NewsClsPageProvider
import unnamed.NewsCommunityListItemProvider
import unnamed.NewsDefaultItemProvider
import unnamed.NewsList2ItemProvider
import unnamed.NewsLiveItemProvider
import unnamed.NewsMediaPlayerItemProvider
import unnamed.NewsPaperCategoryItemProvider
import unnamed.NewsPaperClipItemProvider
import unnamed.NewsPaperListItemProvider
import unnamed.NewsPlayerItemProvider
import unnamed.NewsSingleVideoItemProvider
import unnamed.NewsSmallItemProvider
import unnamed.NewsThreeVideoItemProvider
import unnamed.NewsType12ItemProvider
import unnamed.NewsType13ItemProvider
import unnamed.NewsType1ItemProvider
import unnamed.NewsType23ItemProvider
import unnamed.NewsType24ItemProvider
import unnamed.NewsType2ItemProvider
import unnamed.NewsType3ItemProvider
import unnamed.NewsType5ItemProvider
import unnamed.NewsType8ItemProvider
import unnamed.NewsType9ItemProvider
import unnamed.TopNewsItemProvider
import unnamed.isNotNull

/**
 * 新闻列表类型适配器
 */
class NewsListAdapter(
    lifecycle: Lifecycle,
    private var onlyShowType: Int? = null,
    columnId: Int? = null,
    private val listType: ListType = ListType.NORMAL,
    private val isTransparentItem: Boolean = false,
    private val onCancelCollect: ((position: Int, item: NewsEntity) -> Unit)? = null,
) : BaseProviderMultiAdapter<NewsEntity>(), LoadMoreModule, VideoLifecycleObserver {
    /**
     * Holds the view type of every registered provider. getItemType checks it so that a row never
     * asks for a type that no provider handles.
     */
    private val showTypes = mutableListOf<Int>()

    val subColumnLiveData = StateLiveData<Int>()
    var subTabIndex = -1

    /**
     * This block must stay below the showTypes declaration. Property initializers and init blocks
     * run in source order, and addItemProvider writes to showTypes.
     */
    init {
        showTypes.clear()
        // The adapter implements VideoLifecycleObserver, so it gets the host's lifecycle events
        // directly.
        lifecycle.addObserver(this)
        // Each call below goes through the overridden addItemProvider, so every provider gets the
        // list type, the cancel-collect callback and the transparency flag before the library
        // stores it.
        addItemProvider(NewsDefaultItemProvider())
        addItemProvider(NewsPlayerItemProvider(lifecycle))
        addItemProvider(NewsMediaPlayerItemProvider(lifecycle))
        addItemProvider(NewsType1ItemProvider())
        addItemProvider(NewsType2ItemProvider())
        addItemProvider(NewsType3ItemProvider())
        addItemProvider(MediumImageNewsProvider())
        addItemProvider(NewsType5ItemProvider())
        addItemProvider(NewsBigVideo1ItemProvider())
        addItemProvider(NewsType8ItemProvider())
        addItemProvider(NewsType9ItemProvider())
        addItemProvider(NewsPaperListItemProvider(columnId))
        addItemProvider(NewsPaperCategoryItemProvider(lifecycle, columnId))
        addItemProvider(NewsSubColumnItemProvider())
        addItemProvider(NewsType12ItemProvider())
        addItemProvider(NewsType13ItemProvider())
        addItemProvider(NewsBigVideo2ItemProvider())
        addItemProvider(NewsSmallItemProvider())
        addItemProvider(NewsTwoImageListItemProvider())
        addItemProvider(NewsClsItemProvider(columnId))
        addItemProvider(NewsCls6ItemProvider(columnId))
        addItemProvider(NewsAdItemProvider(lifecycle))
        addItemProvider(NewsTabMenusItemProvider())
        addItemProvider(NewsCommunityListItemProvider())
        addItemProvider(NewsType23ItemProvider())
        addItemProvider(NewsType24ItemProvider(lifecycle))
        addItemProvider(NewsMediaTopItemProvider())
        addItemProvider(NewsVideoListItemProvider())
        addItemProvider(NewsVideoBannerItemProvider())
        addItemProvider(NewsThreeImageListItemProvider())
        addItemProvider(NewsClsPageProvider(columnId, lifecycle))
        addItemProvider(NewsPaperClipItemProvider(lifecycle))
        addItemProvider(NewsCls2ItemProvider(columnId))
        addItemProvider(NewsCls3ItemProvider(columnId))
        addItemProvider(NewsThreeVideoItemProvider(lifecycle))
        addItemProvider(NewsList2ItemProvider(columnId))
        addItemProvider(NewsSingleVideoItemProvider())
        addItemProvider(MultilineNewsItemProvider())
        addItemProvider(NewsCls5ItemProvider(columnId))
        addItemProvider(NewsSubColumnClsItemProvider())
        addItemProvider(NewsButtonsProvider())
        addItemProvider(NewsLiveItemProvider())
        addItemProvider(TopNewsItemProvider())
    }

    /**
     * Only providers that extend BaseNewsItemProvider get the adapter settings. Other providers
     * are registered unchanged.
     */
    override fun addItemProvider(provider: BaseItemProvider<NewsEntity>) {
        if (provider is BaseNewsItemProvider) {
            provider.run {
                setListType(this@NewsListAdapter.listType)
                setMOnCancelCollectListener(onCancelCollect)
                setTransparentItem(this@NewsListAdapter.isTransparentItem)
            }
        }
        // The view type is recorded before the provider is handed to the library. A repeated type
        // would just appear twice in the list, and contains still matches it.
        showTypes += provider.itemViewType
        // The library base class keeps the provider keyed by its itemViewType.
        super.addItemProvider(provider)
    }

    /**
     * When onlyShowType is non-null, every row uses that type whatever its data says. Otherwise
     * the row's own showType is used.
     */
    override fun getItemType(data: List<NewsEntity>, position: Int): Int {
        return if (isNotNull(onlyShowType)) onlyShowType!!
        else {
            // Show types without a registered provider fall back to 0
            val type = data[position].showType ?: 0
            // For example, a showType of 99 with no provider of that type falls back to 0, and so
            // does a null showType. A showType that matches a registered provider is returned as
            // it is.
            if (showTypes.contains(type)) type else 0
        }
    }
}
