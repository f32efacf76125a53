package app.map.baidu

import android.content.Context
import android.util.AttributeSet
import app.map.provider.MapProvider
import app.map.provider.MapProviderRegistry
import app.map.view.MapContainer
import com.google.android.gms.maps.MapView
import com.transsion.module.sport.maps.lcoation.LocationProvider
import settings.LocationRequestConfig

/**
 * Stands in for the app's Baidu map module (map type 1, `MapProviderRegistry.TYPE_BAIDU`), which is
 * not in the first commit and wraps the Baidu map and location SDKs (not served). Neither SDK is on
 * this host: its map view is never ready and its location client gives no fixes.
 */
class BaiduMapProvider : MapProvider {
    override val type: Int
        get() = MapProviderRegistry.TYPE_BAIDU

    override fun createMap(context: Context, request: LocationRequestConfig): LocationProvider =
        BaiduLocationProvider()

    override fun createMapContainer(context: Context, attrs: AttributeSet?, defStyleAttr: Int): MapContainer =
        BaiduMapContainer(MapView(context.applicationContext))

    override fun isAvailable(context: Context) = false
}
