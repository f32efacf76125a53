package app.map.baidu

import com.transsion.module.sport.maps.lcoation.LocationProvider
import com.transsion.module.sport.maps.lcoation.LocationUpdateListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Stands in for the Baidu map module's location provider over the Baidu location SDK, which is not
 * on this host: updates don't start and no fix reaches its listeners.
 */
class BaiduLocationProvider : LocationProvider {
    private val listeners = CopyOnWriteArraySet<LocationUpdateListener>()

    override fun getLocationListeners(): CopyOnWriteArraySet<LocationUpdateListener> = listeners

    override fun startLocationUpdates(): Boolean = false

    override fun stopLocationUpdates() {}

    override fun isAvailable(): Boolean = false
}
