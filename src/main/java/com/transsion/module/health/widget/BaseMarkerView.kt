/*
 * Provides a chart marker base that keeps a map from x positions to data items and places the
 * marker relative to its own measured size.
 */
package com.transsion.module.health.widget

import android.content.Context
import com.github.mikephil.charting.components.MarkerView
import da.e_2

abstract class BaseMarkerView<O>(context: Context, layoutResource: Int) :
    MarkerView(context, layoutResource) {
    /**
     * Starts empty, so every lookup misses until setMarkerMap or a direct assignment supplies
     * data.
     */
    var mMarkerMap: Map<Float, O> = emptyMap()

    override fun a(posX: Float, posY: Float) {
        super.a(posX, posY)
    }

    override fun getOffset(): e_2 {
        // A new offset is built on each call from the current width and height; a view 200 wide
        // gets -100.
        val offset = e_2()
        //Center the marker horizontally and place it above the point.
        offset.b = -(width / 2.0f)
        offset.c = -height.toFloat()
        return offset
    }

    fun setMarkerMap(markerMap: Map<Float, O>) {
        mMarkerMap = markerMap
    }
}
