/*
 * When an animation ends, swaps the polyline's start marker view for a static bitmap marker at the
 * polyline's first point. The callback returned by replaceViewWithMarker is kept in
 * startOffsetCallback. Nothing happens once the polyline's lifecycle scope is inactive.
 */
package com.transsion.module.sport.maps.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.graphics.drawable.toBitmap
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.isActive

class LottieEndListener(private val polyline: MapAnimatedPolyline) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!polyline.lifecycleScope.isActive) return
        polyline.startMarkerView?.let { startMarker ->
            try {
                // A drawable with zero intrinsic height gives nothing to draw, so the swap is
                // skipped.
                if (startMarker.drawable.intrinsicHeight == 0) return
                startMarker.progress = 0f
                val latLng = polyline.points.first()
                polyline.startOffsetCallback = polyline.replaceViewWithMarker(
                    startMarker,
                    latLng,
                    startMarker.drawable.toBitmap(
                        startMarker.width,
                        startMarker.height
                    )
                )
            } catch (e: Throwable) {
                // Failures are logged rather than thrown from the animator callback, including
                // first() on an empty points list.
                LogUtil.logInfo("onAnimationEnd error $e")
            }
        }
    }
}
