// Stands in for the OS widget library's bitmap helper, which is not served: draws a drawable at
// its own size times the scale (at least one pixel a side) into a new bitmap.
package widgetutils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

object BitmapUtil {
    fun drawableToBitmap(scale: Float, drawable: Drawable?): Bitmap {
        val width = maxOf(1, ((drawable?.intrinsicWidth ?: 1) * scale).toInt())
        val height = maxOf(1, ((drawable?.intrinsicHeight ?: 1) * scale).toInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable?.run {
            setBounds(0, 0, width, height)
            draw(Canvas(bitmap))
        }
        return bitmap
    }
}
