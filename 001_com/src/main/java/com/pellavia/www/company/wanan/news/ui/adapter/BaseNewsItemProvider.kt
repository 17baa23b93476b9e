package com.pellavia.www.company.wanan.news.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.isVisible
import com.pellavia.comm.loadURI
import com.pellavia.www.company.wanan.news.R
import unnamed.ChildLayoutProvider
import unnamed.start

/** 列表的用途：收藏列表的每项可取消收藏 */
enum class ListType { NORMAL, COLLECTION }

/**
 * 新闻列表的一种样式：子类的 [childId] 布局放在公共的外框中；外框填写各布局共有的视图
 * （title_tv、news_icon_iv、image1_iv…image3_iv、views_tv、number_iv/number_tv、info_tv、play_iv），点击打开新闻
 */
abstract class BaseNewsItemProvider : BaseItemProvider<NewsEntity>(), ChildLayoutProvider {

    /**
     * Inflated into news_child_container of every holder, so this must be a layout resource.
     */
    @get:LayoutRes
    abstract override val childId: Int

    /**
     * The shared frame must hold news_child_container and cancel_collect_tv, since both are looked
     * up with getView rather than the null-tolerant own().
     */
    override val layoutId: Int get() = R.layout.item_news_base

    /**
     * The settings below apply to every row this provider binds. The adapter's owner sets them
     * before the list is shown.
     */
    private var listType = ListType.NORMAL
    private var onCancelCollect: ((position: Int, item: NewsEntity) -> Unit)? = null
    private var transparentItem = false

    fun setListType(type: ListType) {
        listType = type
    }

    fun setMOnCancelCollectListener(listener: ((position: Int, item: NewsEntity) -> Unit)?) {
        onCancelCollect = listener
    }

    fun setTransparentItem(transparent: Boolean) {
        transparentItem = transparent
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // attachToRoot is true, so the child views join the holder's tree and own() can find them.
        LayoutInflater.from(parent.context).inflate(childId, holder.getView<FrameLayout>(R.id.news_child_container), true)
        return holder
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        // Applied on every bind. With the flag false, the frame keeps the background from its
        // layout.
        if (transparentItem) helper.itemView.setBackgroundColor(Color.TRANSPARENT)
        helper.own<TextView>(R.id.title_tv)?.run {
            text = item.title
            isVisible(!item.title.isNullOrEmpty())
        }
        helper.own<TextView>(R.id.views_tv)?.text = item.views?.let { helper.itemView.context.getString(R.string.news_views, it) }
        helper.own<View>(R.id.number_iv)?.isVisible(!item.views.isNullOrEmpty())
        helper.own<TextView>(R.id.number_tv)?.run {
            text = item.views
            isVisible(!item.views.isNullOrEmpty())
        }
        // publishTime is in seconds and TimeUtils takes milliseconds, hence the * 1000. Null parts
        // are dropped and the rest joined by two spaces, e.g. "author  2 hours ago  5 comments".
        // All null gives empty text.
        helper.own<TextView>(R.id.info_tv)?.text = listOfNotNull(
            item.author,
            item.publishTime?.let { TimeUtils.getFriendlyTimeSpanByNow(it * 1000) },
            item.commentCount?.let { helper.itemView.context.getString(R.string.news_comments, it) },
        ).joinToString("  ")
        helper.own<View>(R.id.play_iv)?.isVisible(!item.videoUrl.isNullOrEmpty())
        helper.own<SimpleDraweeView>(R.id.news_icon_iv)?.run {
            // With no pictures an empty URI is loaded and the view is hidden.
            loadURI(item.titlePics?.firstOrNull().orEmpty())
            isVisible(!item.titlePics.isNullOrEmpty())
        }
        // Slot i takes the i-th picture. With fewer than three pictures, the remaining slots get
        // an empty URI.
        listOf(R.id.image1_iv, R.id.image2_iv, R.id.image3_iv).forEachIndexed { i, id ->
            helper.own<SimpleDraweeView>(id)?.loadURI(item.titlePics?.getOrNull(i).orEmpty())
        }
        helper.getView<View>(R.id.cancel_collect_tv).run {
            isVisible(listType == ListType.COLLECTION)
            // The position is read when the click happens, not when the row is bound, so it
            // follows rows that moved since.
            setOnClickListener { onCancelCollect?.invoke(helper.bindingAdapterPosition, item) }
        }
    }

    /** 这一行自己的视图，不取行内列表（RecyclerView、ViewPager2）各项里同 id 的视图 */
    private fun <T : View> BaseViewHolder.own(id: Int): T? = getViewOrNull<T>(id)?.takeIf { view ->
        generateSequence(view.parent) { it.parent }.takeWhile { it !== itemView }.none { it is RecyclerView }
    }

    /**
     * Any click on the row opens the news item.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: NewsEntity, position: Int) = data.start()
}
