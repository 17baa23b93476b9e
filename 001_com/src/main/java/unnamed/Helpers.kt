/*
 * Top-level helpers: shortcuts to CommonUtils, null checks, delayed main-thread posts, paging into
 * a BaseQuickAdapter, dispatch of ApiState, rendering tags and picking a cover image. The @JvmName
 * variants let a free function and an extension with the same Kotlin name sit side by side.
 */
package unnamed

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.drawable.ScalingUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.ApiState
import com.pellavia.comm.entity.TagEntity

fun toast(msg: String) = CommonUtils.toast(msg)

fun Int.toast() = CommonUtils.toast(this)

fun dp2px(dp: Float): Int = CommonUtils.dp2px(dp)

fun isNotNull(x: Any?): Boolean = x != null

@JvmName("isNotNullReceiver")
fun Any?.isNotNull(): Boolean = this != null

fun Any?.isNull(): Boolean = this == null

fun String?.isNullorEmpty(): Boolean = isNullOrEmpty()

/**
 * Always posts to the main looper, running block after delayMillis even when called on the main
 * thread.
 */
fun runOnUiThreadDelayed(delayMillis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}

/**
 * 把第 [page] 页放进列表：第一页替换全部并回调 [onFirstPage]，之后的页追加；空页表示没有更多
 */
fun <T> BaseQuickAdapter<T, *>.setPageData(page: Int, list: List<T>, onFirstPage: () -> Unit = {}) {
    // Page 1 replaces the list, e.g. 10 items then an empty page 2 gives setList(10), onFirstPage,
    // then loadMoreEnd(false).
    if (page == 1) {
        setList(list)
        onFirstPage()
    } else {
        addData(list)
    }
    if (this is LoadMoreModule) {
        // loadMoreEnd gets true only when the very first page is empty; otherwise a non-empty page
        // completes the load.
        if (list.isEmpty()) loadMoreModule.loadMoreEnd(page == 1) else loadMoreModule.loadMoreComplete()
    }
}

/**
 * 请求状态分发；网络不通时没有 [tryAgain] 就当作错误
 */
fun ApiState.apiState(
    loading: () -> Unit = {},
    onSuccess: () -> Unit = {},
    whenNoData: (Int) -> Unit = {},
    error: (String, Int) -> Unit = { _, _ -> },
    tryAgain: (() -> Unit)? = null
) {
    when (this) {
        ApiState.Loading -> loading()
        ApiState.Success -> onSuccess()
        is ApiState.NoData -> whenNoData(page)
        is ApiState.Error -> error(msg, code)
        // Without a tryAgain callback, TryAgain is reported through error with NET_ERROR and code
        // -1.
        ApiState.TryAgain -> tryAgain?.invoke() ?: error(ApiState.NET_ERROR, -1)
    }
}

/**
 * 在一行中显示标签，返回是否有标签
 */
fun LinearLayout.addTags(tags: List<TagEntity>?, textColor: Int = Color.RED, textSize: Float = 10f): Boolean {
    // Old tags are cleared first, so null or empty tags leave the row empty.
    removeAllViews()
    tags?.forEach { tag ->
        addView(TextView(context).apply {
            text = tag.name
            // A tag with no color or an unparsable one falls back to textColor.
            setTextColor(tag.color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            setPadding(0, 0, dp2px(6f), 0)
        })
    }
    // True only when at least one tag view was added.
    return childCount > 0
}

/** 新闻的封面图：第一张 */
fun getIcon(titlePics: List<String>?): String = titlePics?.firstOrNull().orEmpty()

@JvmName("getIconReceiver")
fun List<String>?.getIcon(): String = getIcon(this)

/** 图片铺满视图，多出的部分裁掉 */
fun ImageScaleType(): ScalingUtils.ScaleType = ScalingUtils.ScaleType.CENTER_CROP

/** 部分操作（收藏等）需要登录的页面 */
interface LoginCheckable
