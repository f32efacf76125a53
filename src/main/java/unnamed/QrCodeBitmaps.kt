/*
 * Turns text into a QR code bitmap with ZXing and can stamp a logo in its middle. encodeQrCode
 * encodes the text into a bit matrix and copies it into an ARGB bitmap as black and white pixels.
 * When a logo is given, it passes both bitmaps to overlayCenter, which draws them onto a new
 * bitmap of the same size.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.text.TextUtils

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

import java.util.Hashtable

object QrCodeBitmaps {

    @JvmStatic
    fun encodeQrCode(
        content: String?, size: String?, margin: String?, logoBm: Bitmap?,
    ): Bitmap? {
        // Null or empty content gives null without encoding.
        if (TextUtils.isEmpty(content)) {
            return null
        }
        try {
            val qrCodeHits: Hashtable<EncodeHintType, Any?> = Hashtable()
            if (!TextUtils.isEmpty("UTF-8")) qrCodeHits[EncodeHintType.CHARACTER_SET] = "UTF-8"
            // size is used as the error correction level and margin as the margin hint; an empty
            // value leaves that hint unset, so ZXing's default applies.
            if (!TextUtils.isEmpty(size)) qrCodeHits[EncodeHintType.ERROR_CORRECTION] = size
            if (!TextUtils.isEmpty(margin)) qrCodeHits[EncodeHintType.MARGIN] = margin

            val qrCodeWriter = QRCodeWriter()

            // The requested size is 138 by 138, but width and height are read back from the matrix
            // because ZXing may make it larger to fit the code.
            val encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, 138, 138, qrCodeHits)

            val width = encode.width
            val height = encode.height

            val pixs = IntArray(width * height)
            for (i in 0 until height) {
                for (j in 0 until width) {
                    if (encode.get(j, i)) {
                        pixs[i * width + j] = -16777216 // black
                    } else {
                        pixs[i * width + j] = -1 // white
                    }
                }
            }
            val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bm.setPixels(pixs, 0, width, 0, 0, width, height)
            return if (logoBm != null) overlayCenter(bm, logoBm) else bm
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
    }

    // Draws centerBm in the middle, scaled to at most a fifth of the background's size.
    @JvmStatic
    fun overlayCenter(bgBm: Bitmap, centerBm: Bitmap): Bitmap {
        val bgWidth = bgBm.width
        val bgHeight = bgBm.height

        val centerBmWith = centerBm.width
        val centerBmHeight = centerBm.height
        val newBgBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBgBitmap)
        canvas.drawBitmap(bgBm, 0f, 0f, null)

        // The smaller of the two ratios wins, which keeps the logo's aspect ratio. For example, a
        // 138x138 background and a 100x50 logo give 0.276 by width and 0.552 by height, so the
        // logo is drawn at 27.6x13.8.
        var scaleFactor = bgWidth * 1.0f / 5 / centerBmWith
        if (scaleFactor > bgHeight * 1.0f / 5 / centerBmHeight) {
            scaleFactor = bgHeight * 1.0f / 5 / centerBmHeight
        }

        val matrix = Matrix()
        matrix.postScale(scaleFactor, scaleFactor)
        // The translation is applied after scaling, so it uses the scaled logo size to centre it.
        matrix.postTranslate(
            (bgWidth - centerBmWith * scaleFactor) / 2,
            (bgHeight - centerBmHeight * scaleFactor) / 2
        )

        canvas.drawBitmap(centerBm, matrix, null)
        return newBgBitmap
    }
}
