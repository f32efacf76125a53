/*
 * Common contract for location sources. Each implementation owns a concurrent listener set and
 * exposes it, and the default add and remove helpers work directly on that returned set. Fixes
 * flow from the source into that set between start and stop.
 */
package com.transsion.module.sport.maps.lcoation

import java.util.concurrent.CopyOnWriteArraySet

interface LocationProvider {
    fun getLocationListeners(): CopyOnWriteArraySet<LocationUpdateListener>

    /**
     * @note [addLocationListener]方法，需注意，只有在startLocationUpdates时才回调。
     */
    fun addLocationListener(listener: LocationUpdateListener) = ListenerRegistry.addListenerTo(this, listener)

    fun removeLocationListener(listener: LocationUpdateListener) {
        getLocationListeners().remove(listener)
    }
    fun startLocationUpdates():Boolean
    fun stopLocationUpdates()
    fun isAvailable():Boolean




    /**
     * This is the shared add path used by the default method and by the overrides. It prints the
     * set's current contents to stdout before adding, and the set ignores a listener that is
     * already present.
     */
    object ListenerRegistry {
        fun addListenerTo(provider: LocationProvider, listener: LocationUpdateListener) {

            println("gsa addLocationListener ${provider.getLocationListeners()}")
            provider.getLocationListeners().add(listener)
        }
    }
}
