/*
 * Starts the main activity from another activity, given whether location permission is held.
 */
package com.transsion.spi.common

import android.app.Activity

interface FlutterToNativeActivitySpi {
    fun startToMainActivity(hasLocationPermission: Boolean, activity: Activity)
}
