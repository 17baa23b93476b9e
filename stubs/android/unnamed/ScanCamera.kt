package unnamed

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import javax.imageio.ImageIO

/**
 * Stand-in for the camera that ScanActivity scans with: there is no camera here, so it reads the
 * picture from [image], a file that the start or a test supplies, and decodes its QR code with zxing.
 */
object ScanCamera {
    var image: File? = null

    /** The QR code's text, or null when there is no picture or no code in it. */
    fun scan(): String? = image?.let { ImageIO.read(it) }?.let { picture ->
        val pixels = picture.getRGB(0, 0, picture.width, picture.height, null, 0, picture.width)
        val source = RGBLuminanceSource(picture.width, picture.height, pixels)
        runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text }.getOrNull()
    }
}
