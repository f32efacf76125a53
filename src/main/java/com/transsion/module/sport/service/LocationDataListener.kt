/*
 * Callbacks for location tracking: accuracy changes, filtered fixes with their distance and check
 * outcome, raw fixes, provider messages, satellite status changes and GPS loss.
 */
package com.transsion.module.sport.service

import android.location.Location

interface LocationDataListener {
    fun onAccuracyChanged(
        it: Int
    )

    fun onLocationFiltered(
        it: Location,
        distance: Float,
        checkResult: Boolean,
        isIndexUpdate: Boolean
    )

    fun onLocationChanged(it: Location)

    fun onProviderMessage(it: String)

    fun onStatusChanged(satelliteCount: Int, isLastGpsLost: Boolean, isNowGpsLost: Boolean)

    fun onGpsLost()
}
