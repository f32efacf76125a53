/*
 * Decodes an image file and centres it on a canvas the size of the dial shape, scaling it up only
 * when it is smaller than the shape. The result is passed with a top or bottom position to a_2.a,
 * which edits the incoming params' bin file in place. Failures are logged and rethrown as
 * DialWriter.WriterException with a code.
 */
package app.sdk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.pritezo.melritec.sdk.v2.model.settings.dial.FcShape
import com.pritezo.melritec.sdk.v2.utils.dial.DialDrawer.Position
import com.pritezo.melritec.sdk.v2.utils.dial.DialDrawer.ScaleType
import com.pritezo.melritec.sdk.v2.utils.dial.DialWriter
import com.pritezo.melritec.sdk.v2.utils.dial.a_2
import fc.dial.push.FcDialPushInfo
import melritec.FcDialCustomParams as DialCustomParams
import logging.AppLog
import io.reactivex.rxjava3.functions.Function
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class DialImageWriter(
    @JvmField val path: String,
    @JvmField val shapeSource: FcDialPushInfo,
    @JvmField val position: Int
) : Function<Any, Any> {
    // Masks the image to the dial shape and writes it into the dial bin file
    override fun apply(obj: Any): Any {
        val bitmap: Bitmap?
        val customParams: DialCustomParams = obj as DialCustomParams
        val decodeFile: Bitmap? = BitmapFactory.decodeFile(this.path)
        // A null shape on shapeSource throws here.
        val shape: FcShape = this.shapeSource.shape!!
        var scaleType: ScaleType = ScaleType.AUTO_CROP
        // A missing, unreadable or recycled image leaves bitmap null, so the non-null assertion
        // below throws before the bin file is opened.
        if (decodeFile == null || decodeFile.isRecycled()) {
            bitmap = null
        } else {
            val createBitmap: Bitmap =
                Bitmap.createBitmap(shape.getWidth(), shape.getHeight(), Bitmap.Config.RGB_565)
            val canvas: Canvas = Canvas(createBitmap)
            val matrix: Matrix = Matrix()
            val paint: Paint = Paint(7)
            paint.setColor(-0x1000000)
            val width: Float = shape.getWidth().toFloat()
            val height: Float = shape.getHeight().toFloat()
            if (!decodeFile.isRecycled()) {
                matrix.reset()
                // For a 240x240 shape and a 480x360 image the offset is (120-240, 120-180) =
                // (-120, -60), so the overflow is cropped evenly on both sides.
                matrix.setTranslate(width / 2.0f - decodeFile.getWidth().toFloat() / 2.0f, height / 2.0f - decodeFile.getHeight().toFloat() / 2.0f)
                // Larger images keep their native size under AUTO_CROP; only an image narrower or
                // shorter than the shape gets scaled.
                if (width > decodeFile.getWidth() || height > decodeFile.getHeight()) {
                    scaleType = ScaleType.CENTER_CROP
                }
                if (scaleType === ScaleType.CENTER_CROP) {
                    // The larger ratio makes the image cover the whole shape: a 200x100 image on
                    // 240x240 gives max(1.2, 2.4) = 2.4 and becomes 480x240 around the centre.
                    val max: Float = Math.max(width / decodeFile.getWidth(), height / decodeFile.getHeight())
                    matrix.postScale(max, max, width / 2.0f, height / 2.0f)
                }
            }
            val rectF: RectF = RectF(0.0f, 0.0f, shape.getWidth().toFloat(), shape.getHeight().toFloat())
            // A separate layer lets SRC_IN below mask against the drawn shape alone.
            val saveLayer: Int = canvas.saveLayer(rectF, paint, 31)
            if (shape.isShapeCircle()) {
                // The circle's centre and radius come from the width only.
                val f3: Float = shape.getWidth() / 2.0f
                canvas.drawCircle(f3, f3, f3, paint)
            } else {
                canvas.drawRoundRect(rectF, shape.getCorners().toFloat(), shape.getCorners().toFloat(), paint)
            }
            // With SRC_IN the image is kept only where the shape was drawn.
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
            canvas.drawBitmap(decodeFile, matrix, paint)
            // Restoring merges the masked layer into createBitmap, and clearing the mode lets
            // later draws with paint act normally.
            canvas.restoreToCount(saveLayer)
            paint.setXfermode(null)
            bitmap = createBitmap
        }
        val unwrap: Bitmap = bitmap!!
        // Position 0 selects TOP, and any other value selects BOTTOM.
        val dialPosition: Position = if (this.position == 0) Position.TOP else Position.BOTTOM
        val logger = AppLog.logger
        logger.tag("Fc#DialWriter")
        val binFile: File = customParams.binFile
        logger.logFormat("start modify bin file:%s", binFile.getAbsolutePath())
        try {
            // The file is opened read-write and edited in place, and use closes it even when a_2.a
            // throws.
            RandomAccessFile(binFile, "rw").use { randomAccessFile ->
                a_2.a(randomAccessFile, unwrap, unwrap, dialPosition, true, true)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            val logger2 = AppLog.logger
            logger2.tag("Fc#DialWriter")
            logger2.logErrorMessage(e, "Modify bin failed")
            throw DialWriter.WriterException(1, e)
        } catch (e2: EOFException) {
            val logger3 = AppLog.logger
            logger3.tag("Fc#DialWriter")
            logger3.logErrorMessage(e2, "Modify bin failed")
            throw DialWriter.WriterException(1, e2)
        } catch (e3: IOException) {
            val logger4 = AppLog.logger
            logger4.tag("Fc#DialWriter")
            logger4.logErrorMessage(e3, "Modify bin failed")
            throw DialWriter.WriterException(0, e3)
        } catch (writerException: DialWriter.WriterException) {
            throw writerException
        } catch (e4: Exception) {
            val logger5 = AppLog.logger
            logger5.tag("Fc#DialWriter")
            logger5.logErrorMessage(e4, "Modify bin failed")
            throw DialWriter.WriterException(-1, e4)
        }
        // Returns new params with the same flag and the edited file.
        return DialCustomParams(customParams.spaceBinFlag, binFile)
    }
}
