package com.pellavia.www.company.wanan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.pellavia.comm.utils.ApiClient
import com.pellavia.stub.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start (`mvn -q test -Pstart`, not a test): starts the server stand-in, launches the manifest's
 * launcher activity the way Android would, follows the activities it opens, then prints the last screen's
 * view tree and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        // A fixed location, so screens that need a city have one.
        LocationClient.location = BDLocation(city = "合肥市", district = "蜀山区")
        val server = StubServer.start(0)
        ApiClient.baseUrl = server.baseUrl()
        val app = RuntimeEnvironment.getApplication()
        // The loop starts from the launcher intent and ends when no screen of the app is started.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            val name = intent.component!!.className
            // An activity not compiled into this build ends the walk; the last screen reached is
            // shown.
            val cls = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                println("$name is not in the build")
                break
            }
            println("start $name")
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
            // the clock runs on while the answers come back from the server's thread
            repeat(30) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            }
            // the app's own screens are followed; system ones (such as a permission request) are not
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.packageName == app.packageName }
        }
        // If no activity was started, nothing is printed or saved.
        val root = activity?.window?.decorView ?: return
        printTree(root, "")
        // The size comes from the qualifiers: 360dp at xhdpi (2×) is 720 px wide.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
        server.stop()
    }

    private fun printTree(view: View, indent: String) {
        // Invisible and gone subtrees are left out.
        if (view.visibility != View.VISIBLE) return
        // Resource ids carry a package in the top byte; NO_ID (-1) passes this test but has no
        // name, hence runCatching.
        val id = if (view.id ushr 24 != 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        // Two spaces per level of depth.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}
