/*
 * Keeps the current sport session's state in a process-wide singleton and republishes it through
 * shared flows. On a start or stop callback, the binder's record entity is copied into sportState
 * and the state code is emitted on stateFlow. A mutex makes these updates apply one at a time. The
 * other listener callbacks only log. The init block watches the foreground state and reopens the
 * running record screen during an active session.
 */
package com.transsion.module.sport.global

import android.content.Intent
import android.location.Location
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.LoginDetectUtil
import com.transsion.module.sport.service.LocalServiceBinder
import com.transsion.module.sport.service.SportStateListener
import com.transsion.module.sport.utils.getGlobalApplication
import com.transsion.module.sport.view.SportRunningRecordActivity
import com.transsion.spi.sport.ISportControlSpi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object OutputSportState: SportStateListener {
    /**
     * Last published code. It is reset to -1 right after a code of 1 is emitted.
     */
    var state = 0
    /**
     * False only when the last published code was 1.
     */
    var isActive = false
    var isSuspended = false
    val stateFlow = MutableSharedFlow<Pair<Int, ISportControlSpi.SportData?>>()
    val dataFlow = MutableSharedFlow<Any>()
    val paceFlow = MutableSharedFlow<Int>()
    val sportStart = MutableSharedFlow<Boolean>()
    val sportFinish = MutableSharedFlow<Boolean>()
    var sportState: ISportControlSpi.SportData? = null
    /**
     * One extra buffer slot lets a single emission pass without waiting for collectors.
     */
    val locationFlow = MutableSharedFlow<Intent>(extraBufferCapacity = 1)
    /**
     * Stays -1 until a start or stop callback copies mStartTime from the record entity.
     */
    var startTime = -1L
    private val updateMutex = Mutex()

    init {
        // Reopens the running record screen while a sport is active and not suspended
        CoroutineScope(Dispatchers.IO).launch {
            // collectLatest cancels the previous block when a new foreground value arrives. A
            // launch happens only for true.
            LoginDetectUtil.foregroundState.collectLatest {
                if (!isSuspended && isActive && it) {
                    SportRunningRecordActivity.launch(getGlobalApplication(), -1, null,
                        SportRunningRecordActivity.Companion.Source.OTHER)
                }
            }
        }
    }

    override fun onStepsUpdated(steps: Int) {
        LogUtil.logInfo("onGpsSignalChange")
    }

    override fun onFinished() {
        LogUtil.logInfo("onDataResultUpdate")
    }

    override fun onPausedChanged(paused: Boolean) {
        LogUtil.logInfo("onLocationAvailableChange")
    }

    override fun onDistanceUpdated(distance: Int) {
        LogUtil.logInfo("onPaceUpdate")
    }

    override fun onLocationReceived(location: Location?) {
        LogUtil.logInfo("onLocationUpdate")
    }

    override fun onStarted(binder: LocalServiceBinder, newState: Int) {
        // Takes the code from the binder, not from newState. This local shadows the property, so
        // the writes below qualify it with OutputSportState.
        val state = binder.state
        // Without a record entity, nothing is updated or emitted.
        binder.recordEntity?.also {
            // The update may finish after this callback returns; updates are applied one at a
            // time in callback order.
            CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) { updateMutex.withLock {
                startTime = it.mStartTime
                // An existing SportData is changed in place, so anyone holding an earlier emitted
                // instance sees the new values. Otherwise one is built from the entity.
                sportState?.also { sport_s ->
                    sport_s.distance = it.mTotalDistance
                    sport_s.duration = it.mDurationInSecond
                    sport_s.calories = it.mCalories
                    sport_s.type = it.type
                }?: run {
                    sportState = ISportControlSpi.SportData(
                        duration = it.mDurationInSecond,
                        distance = it.mTotalDistance,
                        calories = it.mCalories,
                        type = it.type
                    )
                }
                OutputSportState.state = state
                // Example: a code of 1 gives false; any other code, 0 included, gives true.
                OutputSportState.isActive = state != 1
                // emit can suspend while the mutex is held, which delays any queued update until
                // subscribers take the pair.
                stateFlow.emit(state to sportState)

                // After a code of 1 is published, state drops to -1, while the emitted pair still
                // carries 1.
                if (!isActive) {
                    isActive = false
                    OutputSportState.state = -1
                }
            } }
        }
    }

    /**
     * Same update as onStarted, except the published code is newState.
     */
    override fun onStopped(binder: LocalServiceBinder, newState: Int) {
        binder.recordEntity?.also {
            CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) { updateMutex.withLock {
                startTime = it.mStartTime
                sportState?.also { sport_s ->
                    sport_s.distance = it.mTotalDistance
                    sport_s.duration = it.mDurationInSecond
                    sport_s.calories = it.mCalories
                    sport_s.type = it.type
                }?: run {
                    sportState = ISportControlSpi.SportData(
                        duration = it.mDurationInSecond,
                        distance = it.mTotalDistance,
                        calories = it.mCalories,
                        type = it.type
                    )
                }
                OutputSportState.state = newState
                OutputSportState.isActive = newState != 1
                stateFlow.emit(newState to sportState)

                if (!isActive) {
                    isActive = false
                    OutputSportState.state = -1
                }
            } }
        }
    }
}
