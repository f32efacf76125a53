/*
 * Adapts the map SDK's location-source contract to the app's own LocationSource delegate.
 */
package app.map.google

import com.google.android.gms.maps.LocationSource.OnLocationChangedListener as LocationListenerStub
import com.google.android.gms.maps.LocationSource as MapLocationSource
import app.map.view.LocationSource as LocationSourceDelegate

class LocationSourceBridge(val locationSource: LocationSourceDelegate) :
    MapLocationSource {

    override fun activate(locationListener: LocationListenerStub) {
        // Each activate call wraps the map's listener in a new CancelClickListener and hands it to
        // the delegate, while deactivate is forwarded unchanged.
        val mapClickListener = CancelClickListener(locationListener)
        locationSource.setMapListener(mapClickListener)
    }

    override fun deactivate() {
        locationSource.deactivate()
    }
}
