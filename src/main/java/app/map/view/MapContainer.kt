/*
 * Declares a map host that exposes its MapView and root view and delivers a MapController
 * asynchronously. It also takes state restore and lifecycle forwarding calls.
 */
package app.map.view

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.MapView

interface MapContainer {
    fun getMapView(): MapView
    fun getMapAsync(callback: (MapController) -> Unit)
    fun getRootView(): View?

    fun restoreState(savedInstanceState: Bundle?)

    fun onResume()
    fun onPause()
    fun onDestroy()
    fun onStart()
    fun onStop()
}
