/*
 * GpsRecorder turns raw fixes from a location provider into recorded tracks and callbacks on a
 * LocationDataListener. Each valid fix is stored as lastLocation, written to trackRecorder, passed
 * to the listener and fed into distanceTracker, while filtered results reaching distanceCallback
 * go to segmentRecorder and the listener under a mutex. Two timers run on the main-looper handler:
 * a one-minute message while no satellites are fixed sets gpsTimedOut, and a five-second runnable
 * re-armed by every fix finishes and resets distanceTracker and reports GPS loss. Recording only
 * happens once the caller sets coroutineScope and the recorders.
 */
package com.transsion.module.sport.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.format.DateUtils
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.maps.lcoation.GpsStatusListener
import com.transsion.module.sport.maps.lcoation.LocationProviderFactory
import com.transsion.module.sport.maps.lcoation.LocationUpdateListener
import com.transsion.module.sport.service.LocationDataListener
import config.SdkConfig
import app.location.tracking.LocationFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import marker.Keep
import settings.LocationRequestConfig
import track.TrackRecorder

@Keep
class GpsRecorder(private val localServiceBinder: LocationDataListener, val context: Context) {

    /**
     * 活动中，当未定位到gps信号时的状态码
     */
    private var fixedSatellites = -2

    /**
     * Stays -1 until the first satellite status callback overwrites it.
     */
    var totalSatellites = -1

    /**
     * Message code for the one-minute no-fix timeout; TimeoutHandler reacts to no other code.
     */
    val timeoutWhat = 0x2000

    var lastLocation: Location? = null
    /**
     * This class only ever sets this to true, from the timeout message.
     */
    var gpsTimedOut = false

    var trackRecorder: TrackRecorder? = null
    var segmentRecorder: TrackRecorder? = null

    /**
     * While null, every launch below is skipped, so neither recorder receives points and filtered
     * callbacks are dropped.
     */
    var coroutineScope: CoroutineScope? = null

    inner class TimeoutHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            LogUtil.logInfo("handleMessage ${msg.what}")
            when (msg.what) {
                timeoutWhat -> {
                    gpsTimedOut = true
                }
            }
        }
    }

    /**
     * Bound to the main looper, so the timeout message and stopGpsRunnable both run on the main
     * thread.
     */
    val handler = TimeoutHandler(Looper.getMainLooper())

    val stopGpsRunnable = Runnable {
        distanceTracker.finish()
        distanceTracker.reset()
        localServiceBinder.onGpsLost()
    }

    /**
     * gps信号相关
     */
    val gpsStatus: SportGpsStatus by lazy {
        // The hasMessages check stops repeated zero-fix callbacks from re-arming the timer, so the
        // minute counts from the first zero. Example: fixCount 0 queues the timeout, and a later
        // callback with fixCount 3 removes it before it fires.
        SportGpsStatus { fixCount: Int, totalCount: Int ->
            fixedSatellites = fixCount
            totalSatellites = totalCount
            if (fixCount > 0) {
                handler.removeMessages(timeoutWhat)
            } else if (!handler.hasMessages(timeoutWhat)) {
                handler.sendMessageDelayed(Message.obtain(handler, timeoutWhat), DateUtils.MINUTE_IN_MILLIS)
            }
            localServiceBinder.onAccuracyChanged(fixCount)
        }
    }

    val systemLocationProvider by lazy {
        LocationProviderFactory.createProvider(context, 4, LocationRequestConfig(0f, true))
    }

    /**
     * Mode 2 uses provider type 3; any other mode reads the lazy system provider, which creates it
     * at this point.
     */
    val locationProvider = if (SdkConfig.mode == 2) {
        LocationProviderFactory.createProvider(context, 3)
    } else {
        systemLocationProvider
    }

    /**
     * 距离计算回调
     */
    val distanceCallback = object : LocationFilter.Listener {
        override fun onLocation(location: Location, dist: Float, newPart: Boolean) {
            coroutineScope?.launch {
                // Locking around the whole block keeps concurrently launched coroutines from
                // interleaving segment starts, records and filtered callbacks.
                mutex.lock()
                segmentRecorder?.also {
                    // Opening the segment first makes this point the first one of the new part.
                    if (newPart) {
                        it.startSegment()
                    }
                    it.record(location, gpsStatus.lastActiveCount)
                }
                localServiceBinder.onLocationFiltered(location, dist, SdkConfig.mode != 0, newPart)
                mutex.unlock()
            }
        }
    }

    /**
     * 定位points相关
     */
    val locationListener = object : LocationUpdateListener {
        override fun onLocation(location: Location?) {
            if (location != null) {
                // Mock-provider fixes are rejected only in mode 0; other modes accept them.
                if (!validLocation(location)) {
                    LogUtil.logInfo("location is invalid")
                    return
                }

                LogUtil.logInfo("onLocationUpdated ,$location")
                // Record the last valid location.
                lastLocation = location
                // Restart the 5 s timeout after which GPS is treated as lost.
                handler.also {
                    // Removing before posting leaves one pending runnable. Example: fixes at 0 s
                    // and 3 s make it fire at 8 s if no further fix arrives.
                    it.removeCallbacks(stopGpsRunnable)
                    it.postDelayed(stopGpsRunnable, 5000)
                }
                coroutineScope?.launch {
                    // Raw track recording runs in its own coroutine without the mutex, so it may
                    // finish after the listener call below.
                    trackRecorder?.record(location, gpsStatus.lastActiveCount)
                }
                localServiceBinder.onLocationChanged(location)
                if (SdkConfig.mode != 0) {
                    LogUtil.logInfo("onLocationUpdated SPORT_DEBUG_MODE=true")
                }

                distanceTracker.addLocation(location)
            }
        }

        private fun validLocation(location: Location): Boolean {
            return !(SdkConfig.mode == 0 && location.isFromMockProvider)
        }
    }

    val gpsPackageName: String = "com.transsion.healthlife.gps"
    /**
     * Only logs each broadcast it receives.
     */
    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LogUtil.logInfo("onReceive $gpsPackageName")
        }
    }

    val distanceTracker: LocationFilter = LocationFilter()

    private val mutex = Mutex()

    init {
        // Reports the initial state once, with fixedSatellites still at its -2 no-signal value.
        localServiceBinder.onStatusChanged(fixedSatellites, locationProvider.isGpsProviderEnabled(), locationProvider.isGpsEnabled())
        locationProvider.addGpsStatusListener(object : GpsStatusListener {
            override fun onSearchEnabledChanged(gpsEnabled: Boolean, networkEnabled: Boolean) {
                localServiceBinder.onStatusChanged(fixedSatellites, gpsEnabled, networkEnabled)
                if (gpsEnabled) {
                    gpsStatus.startSearchTimeOut()
                } else {
                    // Turning GPS off also stops the satellite search timeout before the points
                    // are cleared.
                    gpsStatus.stopSearchTimeOut()
                    // For any reason, we should clear the points while gps provider stops.
                    distanceTracker.finish()
                    distanceTracker.reset()
                }
            }
        })
    }
}
