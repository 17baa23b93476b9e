/*
 * Shared utility calls on the application context: URL scheme checks, dp conversion, short toasts,
 * posting to the main thread and grabbing a video frame.
 */
package unnamed

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.Utils

object CommonUtils {

    fun isHttp(url: String): Boolean = url.startsWith("http://") || url.startsWith("https://")

    fun dp2px(dp: Float): Int = ConvertUtils.dp2px(dp)

    fun toast(msg: String) = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()

    /**
     * The string resource is resolved through the application context, then shown like any other
     * message.
     */
    fun toast(@StringRes res: Int) = toast(Utils.getApp().getString(res))

    fun isNullorEmpty(s: String?): Boolean = s.isNullOrEmpty()

    /** 在主线程执行 */
    fun runOnUiThread(owner: Any, block: () -> Unit) = Handler(Looper.getMainLooper()).post(block)

    /** 视频的一帧，取不到时为 null */
    fun getVideoThumbnailBitmap(uri: Uri, context: Context, width: Int, height: Int): Bitmap? = try {
        // Takes the sync frame closest to time 0, scaled to width by height; any exception, from
        // setDataSource included, yields null.
        MediaMetadataRetriever().run {
            setDataSource(context, uri)
            // The retriever is released once the frame has been read.
            getScaledFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height).also { release() }
        }
    } catch (e: Exception) {
        null
    }
}
