/*
 * Wraps a map container from the default registered provider inside a FrameLayout, creating it
 * from the same context and XML attributes and filling the layout with its map view.
 */
package com.transsion.module.sport.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.transsion.common.utils.LogUtil
import app.map.provider.MapProviderRegistry
import app.map.view.MapContainer

class MapView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet, 0) {
    /**
     * Initialized during construction before the init block runs, so the map view exists when init
     * adds it; the concrete class name is logged.
     */
    var mapView: MapContainer = (MapProviderRegistry.getProvider(
        MapProviderRegistry.defaultType
    )
        .createMapContainer(context, attributeSet, 0)
        .also { LogUtil.logInfo("MapView is ${it.javaClass.name}") })

    init {
        addView(mapView.getMapView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
