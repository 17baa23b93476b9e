/*
 * Binds Uris into preview tiles whose look depends on the shared isImage flag. For videos on
 * Android Q and later, a 56dp thumbnail bitmap from CommonUtils goes straight into the drawee
 * hierarchy and binding ends there. Otherwise, or when no thumbnail comes back, a Fresco
 * controller loads the Uri with a 56dp resize. Rows bound before isImage changes keep their old
 * look until they are bound again.
 */
package com.pellavia.www.company.wanan.mine.ui

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.wanan.mine.databinding.ItemImageBinding
import unnamed.CommonUtils

class ImageOrVideoAdapter : BaseBindingAdapter<Uri, ItemImageBinding>() {

    var isImage = true
    override fun convert(holder: BindingViewHolder<ItemImageBinding>, item: Uri) {
        holder.binding.apply {
            c.visibility = if (isImage.not()) View.VISIBLE else View.GONE
            // Below Q, or if no thumbnail is produced, a video row falls through to the Fresco
            // request below.
            if (!isImage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val thumbBitmap = CommonUtils.getVideoThumbnailBitmap(
                    item, context, CommonUtils.dp2px(56f), CommonUtils.dp2px(56f)
                )
                if (thumbBitmap != null) {
                    // Drops a controller left from an earlier binding so it can't replace the thumbnail.
                    b.controller = null
                    b.hierarchy.setImage(
                        BitmapDrawable(b.resources, thumbBitmap),
                        1.0f,
                    false
                    )
                    return
                }
            }
            // Handing over the previous controller lets Fresco reuse it for a recycled row rather
            // than start fresh.
            b.controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(
                    ImageRequestBuilder
                        .newBuilderWithSource(item)
                        .setResizeOptions(
                            ResizeOptions(CommonUtils.dp2px(56f), CommonUtils.dp2px(56f))
                        )
                        .build()
                ).setOldController(b.controller)
                .build()
        }
    }
}
