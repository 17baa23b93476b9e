/*
 * Checks that choosing a text size on FontSizeActivity stores it in ConfigManager, closes the
 * screen, is marked when the screen is built again, and sets the text zoom of a news article's
 * WebView. rows drains the main looper so the size list is filled, then measures and lays it out
 * so its holders exist. isMarked reads the mark image of one row and samples its centre pixel.
 * NATIVE graphics mode makes bitmaps hold real pixels, which the alpha check depends on.
 */
package com.pellavia.www.company.wanan.mine.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pellavia.comm.FontSize
import com.pellavia.www.company.wanan.ServerRule
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.news.ui.view.NewsDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.ConfigManager

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FontSizeActivityTest {
    @get:Rule
    val server = ServerRule()

    private fun rows(activity: FontSizeActivity): RecyclerView {
        shadowOf(Looper.getMainLooper()).idle()
        // measure(0, 0) passes unspecified specs, and a height of 2000 leaves room for every size
        // row checked below.
        return activity.binding.b.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
    }

    /** The centre pixel: the filled mark is opaque there, the plain ring transparent. */
    private fun RecyclerView.isMarked(position: Int) =
        (findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(R.id.b)!!.drawable as BitmapDrawable)
            .bitmap.run { Color.alpha(getPixel(width / 2, height / 2)) > 0 }

    @Test
    fun chosenSizeIsStoredMarkedWhenTheScreenOpensAgainAndZoomsTheArticleText() {
        val first = Robolectric.buildActivity(FontSizeActivity::class.java).setup().get()
        val list = rows(first)
        assertEquals(FontSize.getAll().size, list.adapter!!.itemCount)
        // With no stored choice yet, the row of FontSize.NORMAL carries the mark.
        assertTrue(list.isMarked(FontSize.getAll().indexOf(FontSize.NORMAL)))

        // Position 3 is the fourth entry of FontSize.getAll().
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        assertEquals(FontSize.getAll()[3].size, ConfigManager.fontSize)
        // Choosing a size finishes the screen at once, with no confirm step.
        assertTrue(first.isFinishing)
        val again = rows(Robolectric.buildActivity(FontSizeActivity::class.java).setup().get())
        // After reopening, only index 3 is marked, so the stored size has taken the mark over from
        // the default.
        assertEquals(listOf(false, false, false, true), (0..3).map { again.isMarked(it) })

        val intent = Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity::class.java).putExtra("ID", 105)
        val article = Robolectric.buildActivity(NewsDetailsActivity::class.java, intent).setup().get()
        // The article reads the stored size when it sets up its WebView, and the fourth size gives
        // a textZoom of 130.
        assertEquals(130, article.mWebProxy.mAgentWeb.webCreator.webView.settings.textZoom)
    }
}
