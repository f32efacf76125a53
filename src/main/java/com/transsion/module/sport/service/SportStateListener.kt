/*
 * Callbacks for sport-session progress: start, pause toggling, finish, steps, location, distance
 * and stop, some of them carrying the LocalServiceBinder and its state.
 */
package com.transsion.module.sport.service

import android.location.Location

interface SportStateListener {
    fun onStarted(binder: LocalServiceBinder, state: Int)
    fun onPausedChanged(pause: Boolean)
    fun onFinished()
    fun onStepsUpdated(steps: Int)
    fun onLocationReceived(location: Location?)
    fun onDistanceUpdated(distance: Int)
    fun onStopped(binder: LocalServiceBinder, state: Int)
}
