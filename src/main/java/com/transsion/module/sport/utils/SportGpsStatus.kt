package com.transsion.module.sport.utils

import android.location.GnssStatus
import android.os.Handler
import android.os.Looper
import com.transsion.module.sport.maps.lcoation.GpsStatusListener

/**
 * Counts the satellites used in a fix and in view from each GNSS status and reports them. While
 * searching, a status that does not come within [SEARCH_TIMEOUT_MS] reports no satellites.
 */
class SportGpsStatus(private val onSatellites: (fixCount: Int, totalCount: Int) -> Unit) :
    GnssStatus.Callback(), GpsStatusListener {

    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable {
        lastActiveCount = 0
        onSatellites(0, 0)
    }

    /** The satellites used in the last fix. */
    var lastActiveCount = 0
        private set

    fun startSearchTimeOut() {
        handler.removeCallbacks(timeout)
        handler.postDelayed(timeout, SEARCH_TIMEOUT_MS)
    }

    fun stopSearchTimeOut() {
        handler.removeCallbacks(timeout)
    }

    override fun onSatelliteStatusChanged(status: GnssStatus) {
        var fix = 0
        for (i in 0 until status.satelliteCount) {
            if (status.usedInFix(i)) fix++
        }
        lastActiveCount = fix
        startSearchTimeOut()
        onSatellites(fix, status.satelliteCount)
    }

    override fun onStopped() {
        stopSearchTimeOut()
        lastActiveCount = 0
        onSatellites(0, 0)
    }

    override fun onSearchEnabledChanged(gpsEnabled: Boolean, networkEnabled: Boolean) {
        if (gpsEnabled) {
            startSearchTimeOut()
        } else {
            stopSearchTimeOut()
            lastActiveCount = 0
            onSatellites(0, 0)
        }
    }

    companion object {
        const val SEARCH_TIMEOUT_MS = 10_000L
    }
}
