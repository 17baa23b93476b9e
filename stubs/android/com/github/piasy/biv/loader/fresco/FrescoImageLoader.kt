// Stand-in for BigImageViewer's Fresco image loader (com.github.piasy:FrescoImageLoader), not served by the
// registries: copies the image into the cache directory on a background thread and hands the file over.
package com.github.piasy.biv.loader.fresco

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.github.piasy.biv.loader.ImageLoader
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

class FrescoImageLoader private constructor(private val context: Context) : ImageLoader {
    private val main = Handler(Looper.getMainLooper())

    override fun loadImage(requestId: Int, uri: Uri, callback: ImageLoader.Callback) {
        callback.onStart()
        thread {
            val result = runCatching {
                File(context.cacheDir, "biv_" + uri.toString().hashCode()).also { file ->
                    URL(uri.toString()).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                }
            }
            main.post {
                result.onSuccess { callback.onCacheMiss(requestId, it); callback.onSuccess(it) }
                    .onFailure { callback.onFail(it as? Exception ?: Exception(it)) }
                callback.onFinish()
            }
        }
    }

    /**
     * prefetch, cancel and cancelAll do nothing in this stub, while BigImageViewer's Fresco loader
     * prefetches to its disk cache and cancels pending requests.
     */
    override fun prefetch(uri: Uri) {}

    override fun cancel(requestId: Int) {}

    override fun cancelAll() {}

    companion object {
        @JvmStatic
        fun with(context: Context) = FrescoImageLoader(context.applicationContext)
    }
}
