package app.view.transition

import android.content.Context
import android.content.res.Resources

/**
 * Scales the density so that a screen narrower than 600 dp is laid out on a 360 dp design width,
 * as ScreenAdapterProvider does; wider screens keep their own width.
 */
object DensityHelper {
    @JvmStatic
    fun setCustomDensity(context: Context) {
        adjust(context.resources)
    }

    @JvmStatic
    fun adjust(resources: Resources) {
        val system = Resources.getSystem().displayMetrics
        val screenWidthDp = system.widthPixels / system.density
        val uiWidth = if (screenWidthDp >= 600f) screenWidthDp else 360f
        val density = system.widthPixels / uiWidth
        val metrics = resources.displayMetrics
        metrics.density = density
        metrics.scaledDensity = density * (system.scaledDensity / system.density)
        metrics.densityDpi = (density * 160).toInt()
    }
}
