/*
 * Wraps PolylineOptions in a chainable builder. Every line gets round caps at both ends on
 * creation, each setter changes the same options and returns this, and addPoint appends vertices
 * in order.
 */
package app.map.google

import app.map.view.MapLatLng
import app.map.view.PolylineSpec
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap

class PolylineBuilder(val polylineOptions: PolylineOptions) :
    PolylineSpec() {

    override fun copy() =
        polylineOptions.run {
            // Carries over only color, width and pattern, so points are dropped, isDotted stays
            // unset and the new builder's init adds the round caps again.
            PolylineOptions().color(color).width(width).pattern(pattern).run(::PolylineBuilder)
        }

    fun addPoint(latLng: MapLatLng) {
        polylineOptions.add(latLng.toLatLng())
    }

    /**
     * Set the paint color of Polyline.
     *
     * 设置折线颜色
     */
    fun setColor(color: Int): PolylineBuilder {
        polylineOptions.color(color)
        return this
    }

    fun setDotted(): PolylineBuilder {
        isDotted = true
        // Alternates a dot with a 20-pixel gap.
        polylineOptions.pattern(arrayListOf<PatternItem>(Dot(), Gap(20f)))
        return this
    }

    /**
     * Set the width of the polyline line width, in pixels.
     *
     * 设置折线路宽度
     */
    fun setWidth(width: Float): PolylineBuilder {
        polylineOptions.width(width)
        return this
    }

    init {
        polylineOptions.startCap(RoundCap())
        polylineOptions.endCap(RoundCap())
    }
}
