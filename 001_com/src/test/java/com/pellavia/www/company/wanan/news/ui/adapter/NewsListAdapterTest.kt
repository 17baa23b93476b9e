/*
 * Checks that NewsListAdapter chooses each row's layout from the item's showType. A plain activity
 * hosts a RecyclerView with a linear layout manager. Five entities of types 99, 8, 33, 1 and 32
 * are set, and the list is laid out tall enough that every row is bound so rows can be inspected
 * by position. At the end, row 4 is rebound through setData to check that a paging row drops the
 * pages of its old item.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.BannerViewPager
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.www.company.wanan.mine.ui.FontSizeActivity
import com.pellavia.www.company.wanan.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsListAdapterTest {

    @Test
    fun eachRowTakesTheProviderOfItsShowTypeAndUnknownTypesTheDefaultOne() {
        // FontSizeActivity serves only as a running host whose lifecycle the adapter is given.
        val activity = Robolectric.buildActivity(FontSizeActivity::class.java).setup().get()
        val adapter = NewsListAdapter(activity.lifecycle)
        val list = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
            activity.setContentView(it)
        }
        adapter.setList(listOf(
            NewsEntity(contentid = 1, showType = 99, title = "未知样式", titlePics = listOf("https://img.example/1.jpg")),
            NewsEntity(contentid = 2, showType = 8, title = "大图视频", titlePics = listOf("https://img.example/2.jpg"), videoUrl = "https://video.example/2.mp4"),
            NewsEntity(contentid = 3, showType = 33, title = "媒体号", allmedia = mutableListOf(NewsMediaEntity(title = "甲"), NewsMediaEntity(title = "乙"))),
            NewsEntity(contentid = 4, showType = 1, title = "普通新闻"),
            NewsEntity(contentid = 5, showType = 32, title = "翻页", allmedia = MutableList(9) { NewsMediaEntity(title = "媒体$it") }),
        ))
        // Exact specs of 1080 by 6000 bind all five rows at once, so
        // findViewHolderForAdapterPosition finds each of them.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!
        fun View.title() = findViewById<TextView>(R.id.title_tv).text.toString()

        // every row takes the provider of its show type; 99 has none and falls back to the default (0)
        assertEquals(listOf(0, 8, 33, 1), (0..3).map { row(it).itemViewType })
        assertEquals("未知样式", row(0).itemView.title())
        // The default layout shows the news icon, here for the unknown type 99.
        assertTrue(row(0).itemView.findViewById<View>(R.id.news_icon_iv).isShown)

        // type 8 has its own layout: the big picture with a play mark, which the default row lacks
        assertEquals("大图视频", row(1).itemView.title())
        assertTrue(row(1).itemView.findViewById<View>(R.id.play_iv).isShown)
        // The view is missing from the default layout altogether, so the lookup is null rather
        // than hidden.
        assertNull(row(0).itemView.findViewById<View>(R.id.play_iv))

        // type 33 fills its grid with the row's media
        assertEquals(2, row(2).itemView.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        // type 32 pages its media by eight; the row rebound to an item without media shows no pages
        val pages = row(4).itemView.findViewById<BannerViewPager<*>>(R.id.banner_view_pager).getChildAt(0) as ViewPager2
        // Nine media at eight per page gives ceil(9 / 8) = 2 pages.
        assertEquals(2, pages.adapter!!.itemCount)
        // Clearing the animator rebinds row 4 in its existing holder, so the ViewPager2 captured
        // above is the one that changes.
        list.itemAnimator = null
        // setData replaces the item at position 4 with an entity that has no allmedia and notifies
        // the list.
        adapter.setData(4, NewsEntity(contentid = 6, showType = 32, title = "无媒体"))
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        // The same pager now reports 0 pages.
        assertEquals(0, pages.adapter!!.itemCount)
    }
}
