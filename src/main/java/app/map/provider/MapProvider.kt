/*
 * Contract for a map backend: it reports an integer type, builds a location provider and a map
 * container, and says whether it can run here.
 */
package app.map.provider

import android.content.Context
import android.util.AttributeSet
import settings.LocationRequestConfig
import app.map.view.MapContainer
import com.transsion.module.sport.maps.lcoation.LocationProvider

interface MapProvider {
    /**
     * Key the registry stores this provider under.
     */
    val type: Int

    fun createMap(context: Context, request: LocationRequestConfig): LocationProvider

    fun createMapContainer(context: Context, attrs: AttributeSet?, defStyleAttr: Int): MapContainer

    fun isAvailable(context: Context): Boolean
}
