/*
 * Draws a route progressively. A linear ValueAnimator runs from 0 to 100 over the given duration,
 * and each frame turns that value into a target length along the path. It then walks the
 * precomputed legs to the segment containing that length and interpolates the exact end point. The
 * collected points go, on a copy of the style, to map.addMarker. Dotted styles redraw from the
 * start each frame and replace the previous overlay. Solid styles resume from the saved
 * SectionEntity and add one overlay per frame. animator is exposed but never started here.
 */
package com.transsion.module.sport.maps.util

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.transsion.common.utils.LogUtil
import app.map.view.MapLatLng as LogMessageBuilder
import app.map.view.MapController
import app.map.google.PolylineBuilder as PolylineStyle
import app.map.view.TrackOverlay

class MapPolylineAnimator(
    private val map: MapController,
    path: ArrayList<LogMessageBuilder>,
    private val style: PolylineStyle,
    duration: Long,
    private val onProgressListener: ((Double, LogMessageBuilder) -> Unit)?
) : ValueAnimator.AnimatorUpdateListener {

    private val path: List<LogMessageBuilder> = path

    val animator = ValueAnimator.ofFloat(0f, 100f).apply {
        this.duration = duration
        interpolator = LinearInterpolator()
        addUpdateListener(this@MapPolylineAnimator)
    }

    /**
     * legs[i-1] is the length from path[i-1] to path[i], and totalLength is their sum in meters.
     * path needs at least one point, because first() and last() run every frame.
     */
    private val legs = MapGeoUtil.legDistances(path, null)
    private val totalLength = legs.sum()

    private var polyline: TrackOverlay? = null
    private var lastProgress = 0f
    private val isDot = style.isDotted
    private val initialSection = MapGeoUtil.SectionEntity()

    init {
        LogUtil.logInfo("isDot $isDot,duration = $duration")
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentTime = animator.animatedValue as Float
        // At value 25 on a 2,000 m route, the target is 500 m.
        val target = currentTime * totalLength / 100
        val polyline = style.copy()
        // 点状轨迹每帧从起点重新绘制，线状轨迹从上次的位置继续
        val startEntity = if (isDot) MapGeoUtil.SectionEntity() else initialSection
        // Starting from the length already covered means the loop only sums legs beyond the saved
        // index.
        var size = startEntity.leg
        polyline.addPoint(startEntity.points ?: path.first())
        var nextPoint: LogMessageBuilder
        var i = startEntity.index + 1
        // 沿路径累加分段长度，直到找到当前进度所在的分段
        while (true) {
            // When the target is at or beyond totalLength, the route's final point is appended and
            // reported.
            if (i >= path.size) {
                polyline.addPoint(path.last())
                nextPoint = path.last()
                break
            }
            val basicLine = startEntity.leg
            val prev = path[i - 1]
            val next = path[i]
            val leg = legs[i - 1]
            size += leg
            if (target < size) {
                // With legs of 300 and 400 and a target of 500, the first leg is consumed (base
                // 300). The second leg reaches 700 > 500, so the proportion is (500 − 300) / 400 =
                // 0.5.
                val proportion = (target - basicLine) / leg
                val insertPoint = GeoUtils.interpolate(prev, next, proportion)
                polyline.addPoint(insertPoint)
                // Saving the interpolated point lets the next solid frame start its polyline
                // exactly where this one stopped.
                startEntity.points = insertPoint
                nextPoint = insertPoint
                break
            }
            polyline.addPoint(next)
            startEntity.index = i
            startEntity.points = next
            startEntity.leg += leg
            i++
        }
        // Dotted mode always reports 0. Otherwise the value is the distance advanced since the
        // previous frame: going from 25 to 30 on 2,000 m gives 100 m.
        val currentLegDistance = if (isDot) 0.0 else (currentTime - lastProgress) * totalLength / 100
        onProgressListener?.invoke(currentLegDistance, nextPoint)
        lastProgress = currentTime
        if (isDot) {
            // The new overlay is added before the old one is removed.
            val newOne = map.addMarker(polyline)
            this.polyline?.remove()
            this.polyline = newOne
        } else {
            map.addMarker(polyline)
        }
    }

}
