/*
 * Contract for checking whether location providers are on, registering GNSS status callbacks on an
 * optional handler, adding provider-change listeners and releasing them all.
 */
package com.transsion.module.sport.maps.lcoation

import android.os.Handler
import com.transsion.module.sport.utils.SportGpsStatus

interface GpsStatusController {
    fun isGpsEnabled(): Boolean
    fun isGpsProviderEnabled(): Boolean
    fun registerGpsCallback(callback: SportGpsStatus, handler: Handler?)
    fun removeGpsCallback(callback: SportGpsStatus)
    fun addGpsStatusListener(listener: GpsStatusListener);
    fun destroy()
}
