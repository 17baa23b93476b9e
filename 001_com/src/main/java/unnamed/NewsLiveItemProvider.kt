/*
 * Fills the live news row of a multi-type list, registered under view type 9 with the
 * item_news_live layout. The base provider binds its shared views first, then the icon, title,
 * view count and tags are set here.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.loadURI
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.ui.adapter.BaseNewsItemProvider

class NewsLiveItemProvider : BaseNewsItemProvider() {
    override val itemViewType: Int
        get() = 9
    override val childId: Int
        get() = R.layout.item_news_live

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        // getViewOrNull skips any view the layout lacks instead of failing.
        helper.getViewOrNull<SimpleDraweeView>(R.id.news_icon_iv)?.apply {
            loadURI(getIcon(item.titlePics))
        }
        helper.getViewOrNull<TextView>(R.id.title_tv)?.text = item.title ?: ""
        // The icon and the count text hide together when views is null or empty, so "" hides both
        // while "1.2k" shows both.
        helper.getViewOrNull<ImageView>(R.id.number_iv)?.visibility =
            if (TextUtils.isEmpty(item.views)) View.GONE else View.VISIBLE
        helper.getViewOrNull<TextView>(R.id.number_tv)?.apply {
            visibility =
                if (TextUtils.isEmpty(item.views)) View.GONE else View.VISIBLE
            text = item.views ?: "0"
        }
        // Tags are added to the row at a text size of 12f.
        helper.getViewOrNull<LinearLayout>(R.id.tag_ly)
            ?.apply { this.addTags(item.tips, textSize = 12f) }
    }
}
