/*
 * Checks that ScanActivity reads a QR code image handed over through ScanCamera and opens
 * SimpleWebActivity with the decoded link as its URL extra. The test draws the code itself with
 * ZXing's QRCodeWriter into a temporary PNG file.
 */
package com.pellavia.comm.ui

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ScanCamera
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ScanActivityTest {
    @Test
    fun aScannedLinkOpensItsWebPage() {
        val link = "https://example.org/notice?id=7"
        val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 200, 200)
        val picture = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        // Set modules become black (0) and all others white, which gives a 200 by 200 image the
        // decoder can read.
        for (x in 0 until 200) for (y in 0 until 200) picture.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        // The image is set before the activity is built, and the started activity is read right
        // after setup().
        ScanCamera.image = File.createTempFile("scan", ".png").also { ImageIO.write(picture, "png", it) }

        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.pellavia.comm.ui.SimpleWebActivity", opened.component!!.className)
        assertEquals(link, opened.getStringExtra("URL"))
    }
}
