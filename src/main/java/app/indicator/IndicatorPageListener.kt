/*
 * Page-change listener that also accepts indicator options and data-change notifications.
 */
package app.indicator

import androidx.viewpager.widget.ViewPager
import indicator.ActivityResultListener

interface IndicatorPageListener : ViewPager.OnPageChangeListener {
    fun setIndicatorOptions(indicatorOptions: ActivityResultListener)
    fun notifyDataChanged()
}
