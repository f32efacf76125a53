/*
 * Wraps any LocationProvider and forwards start, stop, availability and listener calls to it,
 * adding GPS state features on top through the system LocationManager. It shares the delegate's
 * listener set instead of keeping its own, so destroy empties the delegate's listeners too. A
 * providers-changed broadcast receiver is registered when the first GPS status listener arrives.
 * It is unregistered when removeGpsCallback removes the last one, or on destroy. Each broadcast
 * pushes the current GPS and any-provider states to every status listener.
 */
package com.transsion.module.sport.maps.lcoation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.utils.SportGpsStatus
import java.util.concurrent.CopyOnWriteArraySet

class SportLocationProvider(
    private val delegate: LocationProvider,
    mContext: Context
) : LocationProvider2 {

    private val context = mContext;

    /**
     * This is the same set instance as the delegate's, read once at construction.
     */
    private val listeners = delegate.getLocationListeners();

    override fun getLocationListeners(): CopyOnWriteArraySet<LocationUpdateListener> = listeners;

    private val gpsStatusListeners = CopyOnWriteArraySet<GpsStatusListener>()


    private val locationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager;
    }
    private val handler = Handler(Looper.getMainLooper());
    override fun addGpsStatusListener(listener: GpsStatusListener) {
        // The receiver is registered only when the set goes from empty to non-empty. runCatching
        // swallows any registration error, and the listener is still added.
        if (gpsStatusListeners.isEmpty()) {
            runCatching {
                ContextCompat.registerReceiver(
                    context,
                    gpsReceiver,
                    IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        }
        gpsStatusListeners.add(listener)
    }

    override fun stopLocationUpdates() {
        delegate.stopLocationUpdates()
    }

    override fun isAvailable(): Boolean {
        return delegate.isAvailable()
    }

    override fun attachListener(listener: LocationUpdateListener) {
        delegate.addLocationListener(listener)
    }

    override fun destroy() {
        listeners.clear()
        gpsStatusListeners.clear()
        // runCatching absorbs the IllegalArgumentException that unregisterReceiver throws when the
        // receiver was never registered or was already removed.
        runCatching {
            context.unregisterReceiver(gpsReceiver)
        }
    }

    override fun isGpsEnabled(): Boolean {

        // Returns true as soon as any listed provider reports enabled; for example, GPS off but
        // network on still gives true. isGpsProviderEnabled checks GPS alone.
        locationManager.allProviders.forEach {
            if (locationManager.isProviderEnabled(it)) {
                LogUtil.logInfo("isGpsEnabled $it");
                return true;
            }
        }
        return false;
    }

    override fun isGpsProviderEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    override fun addLocationListener(listener: LocationUpdateListener) {
        delegate.addLocationListener(listener);
    }

    override fun startLocationUpdates(): Boolean {
        return delegate.startLocationUpdates();
    }

    override fun registerGpsCallback(callback: SportGpsStatus, handler: Handler?) {
        try {
            // Falls back to the main-looper handler when none is given. The callback becomes a
            // status listener and starts its search timeout only after the system registration
            // succeeds, and a SecurityException skips both steps.
            locationManager.registerGnssStatusCallback(
                callback,
                handler ?: this@SportLocationProvider.handler
            )
            addGpsStatusListener(callback)
            callback.startSearchTimeOut();
        } catch (ex: SecurityException) {
            LogUtil.logInfo("permisson denied ${ex.message}");
        }
    }

    override fun removeGpsCallback(callback: SportGpsStatus) {
        gpsStatusListeners.remove(callback)
        // The receiver is unregistered only when the last listener leaves. Listeners added through
        // addGpsStatusListener count too, so the receiver stays while any of them remain.
        if (gpsStatusListeners.isEmpty()) {
            runCatching { context.unregisterReceiver(gpsReceiver) }
        }
        callback.stopSearchTimeOut()
        locationManager.unregisterGnssStatusCallback(callback)
    }

    private val gpsReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            LogUtil.logInfo("mGpsStatusReceiver")
            // Both states are queried again for every listener rather than once per broadcast.
            gpsStatusListeners.forEach {
                it.onGpsStatusChanged(
                    this@SportLocationProvider.isGpsProviderEnabled(),
                    this@SportLocationProvider.isGpsEnabled()
                )
            }
        }
    }
}
