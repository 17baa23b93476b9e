/*
 * Small view helpers shared by the pages: a click throttle that keeps its last accepted time in
 * the view's tag, a GONE-based show/hide switch, Fresco loading with a decode size or with the
 * aspect ratio of the loaded image, and wrap-up calls for refresh layouts and load-more adapters.
 * The @JvmName functions give Java callers plain static names for the same operations.
 */
package com.pellavia.comm

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.widget.Checkable
import androidx.annotation.StringRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** 视图上次被点击的时间，防止重复点击 */
var View.lastClickTime: Long
    get() = getTag(R.id.last_click_time) as? Long ?: 0L
    set(value) = setTag(R.id.last_click_time, value)

/**
 * The JVM name avoids a clash with the property's own getter, which already compiles to
 * getLastClickTime.
 */
@JvmName("readLastClickTime")
fun View.getLastClickTime(): Long = lastClickTime

@JvmName("writeLastClickTime")
fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

/** 间隔 [interval] 毫秒内的重复点击被忽略，Checkable 视图除外 */
fun View.singleClick(interval: Long = 800, block: (View) -> Unit) = setOnClickListener {
    // Only accepted clicks store their time: with the 800 ms default, clicks at 1000, 1500 and
    // 1900 run, skip (500 ms) and run (900 ms since 1000).
    val now = System.currentTimeMillis()
    if (now - lastClickTime > interval || this is Checkable) {
        lastClickTime = now
        block(it)
    }
}

fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisible")
fun isVisible(view: View, visible: Boolean) = view.isVisible(visible)

fun SimpleDraweeView.loadURI(url: String) = setImageURI(url)

/** 按 [width]×[height] 解码 */
fun SimpleDraweeView.loadURI(url: String, width: Int, height: Int) {
    // Passing the old controller lets Fresco reuse it, and ResizeOptions decodes the image down
    // toward width×height.
    controller = Fresco.newDraweeControllerBuilder().setOldController(controller)
        .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setResizeOptions(ResizeOptions(width, height)).build())
        .build()
}

@JvmName("loadViewURI")
fun loadURI(view: SimpleDraweeView, url: String, width: Int, height: Int) = view.loadURI(url, width, height)

/** 视图按图片的宽高比显示 */
fun SimpleDraweeView.loadWrapURI(url: String) {
    controller = Fresco.newDraweeControllerBuilder().setOldController(controller).setUri(url)
        .setControllerListener(object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, info: ImageInfo?, animatable: Animatable?) {
                // A 1200×800 image gives aspectRatio 1.5, and a zero height is skipped rather than
                // divided by.
                if (info != null && info.height > 0) aspectRatio = info.width.toFloat() / info.height
            }
        }).build()
}

/** 结束刷新和加载更多 */
fun SmartRefreshLayout.complete() {
    finishRefresh()
    finishLoadMore()
}

/** 第 [page] 页没有数据：没有更多了；第一页为空时不显示底部提示 */
fun BaseQuickAdapter<*, *>.finishMore(page: Int) = loadMoreModule.loadMoreEnd(page == 1)

fun getString(context: Context, @StringRes id: Int): String = context.getString(id)

fun setWindowBrightness(activity: Activity, brightness: Float) {
    // Reassigning the attributes is what applies the change; screenBrightness runs from 0 to 1,
    // and a negative value returns to the system setting.
    activity.window.attributes = activity.window.attributes.apply { screenBrightness = brightness }
}
