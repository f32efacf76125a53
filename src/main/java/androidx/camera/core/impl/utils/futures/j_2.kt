/*
 * Runnable doing one of four unrelated jobs chosen by type, casting target to the class that job
 * needs, so a mismatched pair throws ClassCastException: cancel a scheduled future, update an
 * encoder, register an activity lifecycle tracker, or, for any other type, scale the map on a
 * share fragment.
 */
package androidx.camera.core.impl.utils.futures

import android.app.Application
import android.view.ViewGroup
import androidx.camera.video.internal.encoder.EncoderImpl
import app.map.provider.MapProviderRegistry
import com.caltenex.dfu.DfuUtils
import com.transsion.common.global.ActivityLifecycleTracker
import com.transsion.common.utils.isTablet
import com.transsion.module.sport.view.SportTrackerShareFragment
import java.util.concurrent.ScheduledFuture

class j_2(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                target as ScheduledFuture<*>
                // Passing true allows the task to be interrupted if it is already running.
                target.cancel(true)
            }
            1 -> {
                target as EncoderImpl
                target.B = true
                // B is set on every run; stop and m follow only when A is also true.
                if (target.A) {
                    target.e.stop()
                    target.m()
                }
            }
            2 -> {
                target as Application
                target.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
            }
            else -> {
                target as SportTrackerShareFragment
                if (target.viewDestroyed) return

                val videoThreshold = DfuUtils.dpToPx(38f)
                // Example: 38dp as 114 px, a 120 px button and a 30 px margin give max 120 plus 30
                // = 150; localBottom adds 5dp (15 px) for 165.
                val videoBottom = maxOf(videoThreshold, target.mBinding.btnShare.height) + ((target.mBinding.btnShare.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                val localBottom = videoBottom + DfuUtils.dpToPx(5f)

                if (target.requireContext().isTablet()) {
                    // A 1165 px share area and a 2000 px map give (1165 - 165) / 2000 = 0.5,
                    // fitting the map above the button.
                    val scale = (target.mBinding.shareContent.height - localBottom).toFloat() / target.mBinding.mapContainer.height
                    target.mBinding.mapContainer.scaleX = scale
                    target.mBinding.mapContainer.scaleY = scale
                    target.mBinding.mapContainer.pivotY = 0f
                    target.mBinding.mapContainer.pivotX = DfuUtils.dpToPx(180f).toFloat()
                    target.onCardScaled()
                    if (MapProviderRegistry.mapType == 0) {
                        target.mBinding.mapView.pivotY = 0f
                        target.mBinding.mapView.pivotX = DfuUtils.dpToPx(180f).toFloat()
                        target.mBinding.mapView.scaleX = scale
                        target.mBinding.mapView.scaleY = scale
                    } else {
                        target.mBinding.mapView.layoutParams.height = (target.mBinding.mapView.measuredHeight * scale).toInt()
                        target.mBinding.mapView.layoutParams.width = (target.mBinding.mapContainer.measuredWidth * scale).toInt()
                        target.mBinding.mapView.requestLayout()
                    }
                }
            }
        }
    }
}
