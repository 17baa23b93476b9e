// Stand-in for DownloadX (zlc.season.downloadx), not served by the registries: downloads a URL into the
// app's cache with OkHttp and reports its progress as a flow of states.
package zlc.season.downloadx

import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class Progress(val downloadSize: Long = 0, val totalSize: Long = 0)

sealed class State(val progress: Progress) {
    class None : State(Progress())
    class Downloading(progress: Progress) : State(progress)
    class Succeed(progress: Progress) : State(progress)
    class Failed(progress: Progress) : State(progress)
}

class DownloadTask(private val scope: CoroutineScope, private val url: String) {
    private val state = MutableStateFlow<State>(State.None())

    fun state(): Flow<State> = state

    fun file(): File = File(Utils.getApp().cacheDir, url.substringAfterLast('/').ifEmpty { "download" })

    fun start() {
        scope.launch(Dispatchers.IO) {
            var done = 0L
            var total = -1L
            state.value = try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val body = response.body!!
                    total = body.contentLength()
                    file().outputStream().use { out ->
                        body.byteStream().use { input ->
                            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                out.write(buffer, 0, n)
                                done += n
                                state.value = State.Downloading(Progress(done, total))
                            }
                        }
                    }
                    State.Succeed(Progress(done, total))
                }
            } catch (e: Exception) {
                State.Failed(Progress(done, total))
            }
        }
    }
}

fun CoroutineScope.download(url: String): DownloadTask = DownloadTask(this, url)
