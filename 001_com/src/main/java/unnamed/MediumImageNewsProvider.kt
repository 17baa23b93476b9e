/*
 * Binds a news entity into a row with a medium icon, two tag strips and a small tag image, after
 * the parent provider has done its own binding through super.convert. Each view is looked up as
 * nullable, so a layout without one of these views simply skips that step.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.entity.TagEntity
import com.pellavia.comm.isVisible
import com.pellavia.comm.loadURI
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.ui.adapter.BaseNewsItemProvider

/**
 * News item with a medium-sized image, tags and an optional tag image.
 */
class MediumImageNewsProvider : BaseNewsItemProvider() {
    /**
     * View type 5 marks the rows this provider binds.
     */
    override val itemViewType: Int get() = 5
    override val childId: Int get() = R.layout.item_news_medium_img
    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        helper.getViewOrNull<SimpleDraweeView>(R.id.news_icon_iv)?.let {
            loadURI(it, item.titlePics.getIcon(), iconWidth, iconHeight)
        }

        // addTags gives a Boolean for each strip. A missing layout leaves the value null, which
        // counts as no tags in the check below, so the shared container shows only if at least one
        // strip reports true.
        val hasTag = helper.getViewOrNull<LinearLayout>(R.id.tag_ly)?.addTags(item.tips, textSize = 12f)
        val hasTag2 = helper.getViewOrNull<LinearLayout>(R.id.tag2_ly)?.addTags(item.tagTitle, textSize = 12f)
        helper.getViewOrNull<LinearLayout>(R.id.tags_ly)?.visibility =
            if (hasTag == true || hasTag2 == true) View.VISIBLE else View.GONE

        // The tag image is shown only when titleImage is neither null nor empty, and is loaded at
        // 24 by 12 dp converted to pixels. Otherwise it is hidden.
        helper.getViewOrNull<SimpleDraweeView>(R.id.tag_iv)?.let {
            val tag = item.imgTip?.titleImage
            if (!tag.isNullOrEmpty()) {
                isVisible(it, true)
                loadURI(it, item.imgTip?.titleImage ?: "", CommonUtils.dp2px(24f), CommonUtils.dp2px(12f))
            } else {
                isVisible(it, false)
            }
        }
    }

    private val iconWidth = CommonUtils.dp2px(200f)
    private val iconHeight = CommonUtils.dp2px(80f)
}
