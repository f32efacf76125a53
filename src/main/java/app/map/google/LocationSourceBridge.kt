package app.map.google

import app.map.LocationListenerStub
import app.map.MapLocationSource
import app.map.view.LocationSourceDelegate

class LocationSourceBridge(val locationSource: LocationSourceDelegate) :
    MapLocationSource {

    /**
     * The listener is wrapped before it reaches the delegate. deactivate only forwards.
     */
    override fun activate(locationListener: LocationListenerStub) {
        val mapClickListener = CancelClickListener(locationListener)
        locationSource.setMapListener(mapClickListener)
    }

    override fun deactivate() {
        locationSource.deactivate()
    }
}
