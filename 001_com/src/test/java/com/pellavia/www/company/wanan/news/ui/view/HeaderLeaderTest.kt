/*
 * Tests an account's details page, following accounts, and a leader's page against the stub
 * server's fixed data. newsOf waits until a fragment of the given PagedListFragment type is
 * attached, then until its NewsListAdapter fills, and returns the content IDs. headers waits until
 * the account list of a HeaderListActivity fills. The expected IDs all come from the stub's data,
 * so changes there change these lists.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pellavia.www.company.wanan.ServerRule
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.entity.HeaderEntity
import com.pellavia.www.company.wanan.news.ui.adapter.NewsListAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HeaderLeaderTest {
    @get:Rule
    val server = ServerRule()

    /**
     * The function is inline so that F can be reified, which lets the is-check and
     * filterIsInstance test against F at runtime.
     */
    private inline fun <reified F : PagedListFragment<*>> newsOf(activity: FragmentActivity): List<Int?> {
        server.idleUntil { activity.supportFragmentManager.fragments.any { it is F } }
        // single fails the test if none or more than one fragment of F is attached.
        val adapter = activity.supportFragmentManager.fragments.filterIsInstance<F>().single().binding.recyclerView.adapter as NewsListAdapter
        server.idleUntil { adapter.data.isNotEmpty() }
        return adapter.data.map { it.contentid }
    }

    private fun headers(activity: HeaderListActivity): HeaderAdapter {
        val adapter = activity.binding.list.recyclerView.adapter as HeaderAdapter
        server.idleUntil { adapter.data.isNotEmpty() }
        return adapter
    }

    @Test
    fun accountDetailsShowItsNewsAndQrCode() {
        server.login()
        // The account URL is built from the stub's base URL, and the QR code must encode exactly
        // this string.
        val info = HeaderEntity(id = 1, name = "蜀山区委宣传部", url = "${server.server.baseUrl()}header/1")
        val intent = Intent(RuntimeEnvironment.getApplication(), HeaderDetailsActivity::class.java).putExtra("DATA", info)
        val details = Robolectric.buildActivity(HeaderDetailsActivity::class.java, intent).setup().get()
        assertEquals("蜀山区委宣传部", details.toolbarBinding!!.toolbarTitle.text.toString())
        assertEquals(listOf(105, 106, 108), newsOf<HeaderNewsListFragment>(details))

        // The second tab switches the page to the QR code fragment.
        details.binding.tab2.performClick()
        server.idleUntil { details.supportFragmentManager.fragments.any { it is HeaderQrCodeFragment } }
        val qr = details.supportFragmentManager.fragments.filterIsInstance<HeaderQrCodeFragment>().single()
        val bitmap = (qr.binding.qrIv.drawable as BitmapDrawable).bitmap
        // Copies the ARGB pixels row by row with the bitmap width as stride, the layout
        // RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // ZXing's HybridBinarizer turns luminance into black and white before QRCodeReader
        // decodes; decode throws if it finds no code, which fails the test.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(info.url, read.text)
    }

    @Test
    fun followingAnAccountMovesItToTheUsersList() {
        server.login()
        val others = Robolectric.buildActivity(OtherHeaderActivity::class.java).setup().get()
        val adapter = headers(others)
        // The stub lists three accounts the user does not follow.
        assertEquals(listOf(1, 2, 3), adapter.data.map { it.id })
        val rows = others.binding.list.recyclerView
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 2000)
        // Taps the follow button of the second row, account 2.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.follow_tv)!!.performClick()
        // The followed account leaves this list, leaving 1 and 3.
        server.idleUntil { adapter.data.map { it.id } == listOf(1, 3) }

        val mine = headers(Robolectric.buildActivity(MyHeaderActivity::class.java).setup().get())
        // The user's own list now holds only account 2, flagged as followed.
        assertEquals(listOf(2 to true), mine.data.map { it.id to it.isFollow })
    }

    @Test
    fun leaderPageListsTheirNews() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LeaderDetailsActivity::class.java).putExtra("ID", 1)
        val details = Robolectric.buildActivity(LeaderDetailsActivity::class.java, intent).setup().get()
        // The leader's name becomes the title once the leader data loads.
        server.idleUntil { details.toolbarBinding!!.toolbarTitle.text.toString() == "陈明" }
        details.binding.tab2.performClick()
        // The second tab holds the leader's news list.
        assertEquals(listOf(101, 114), newsOf<LeaderNewsListFragment>(details))
    }
}
