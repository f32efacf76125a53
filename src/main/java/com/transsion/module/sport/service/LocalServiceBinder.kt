/*
 * Runs one workout recording session inside LocationUpdateService. startRecord builds a fresh
 * MotionRecordEntity and then starts GPS tracking, step counting, a pace sampler on a 3-second
 * schedule and a duration timer. Filtered GPS fixes and step-sensor increments both feed
 * updateDistance, which also recomputes calories; recordOneKm then appends per-kilometre splits.
 * calculateType is switched by GPS accuracy callbacks and, together with dataStrategy, decides
 * whether step-derived distance counts. state moves through -1, 3, 2 and 1 via startRecord,
 * pauseRecord, resumeRecord and stopRecord; each transition reports onStopped to listeners, and
 * stopRecord tears everything down through releaseResources.
 */
package com.transsion.module.sport.service

import android.text.format.DateUtils
import annotations.Keep2
import config.SdkConfig
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.map.view.LatLng
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.db.entity.OneKmRecord
import com.transsion.common.step.StepUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.data.GoalSettingEntity
import com.transsion.module.sport.maps.lcoation.StepRecorder
import com.transsion.module.sport.utils.CoordinateConverter
import com.transsion.module.sport.utils.GpsRecorder
import com.transsion.module.sport.utils.MotionTrackerSegments
import com.transsion.module.sport.utils.PaceUpdater
import com.transsion.module.sport.utils.SportTimerCounter
import com.transsion.module.sport.utils.SportWackLockUtil
import android.content.Context
import android.content.IntentFilter
import android.location.Location
import android.os.Binder
import android.os.Message
import android.text.format.DateFormat
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import steplog.StepLogWriter
import track.TrackRecorder

/**
 * The first constructor argument is kept only as a plain Context, used for GpsRecorder, the timer
 * and file paths under filesDir. The second is kept as the service and used for notifications.
 */
@Keep2
class LocalServiceBinder(
    context: LocationUpdateService,
    private val locationService: LocationUpdateService
) : Binder(), LocationDataListener {

    private val context: Context = context
    /**
     * Starts as STEP_SENSOR until a GPS callback reports a usable signal; onAccuracyChanged,
     * onStatusChanged and onGpsLost switch it.
     */
    private var calculateType: CalculateType = CalculateType.STEP_SENSOR
    /**
     * Set per sport in startRecord; GPS_ONLY stops the step callback from adding distance.
     */
    private var dataStrategy: DataStrategy = DataStrategy.GPS_SENSOR_FUSED
    /**
     * Each registered listener receives every state change, location fix, pace sample and timer
     * tick.
     */
    val listeners = mutableSetOf<SportStateListener>()
    var recordEntity: MotionRecordEntity = MotionRecordEntity()
    var isFresh: Boolean = true

    // -1 idle, 1 stopped, 2 paused, 3 recording
    var state: Int = -1
    /**
     * parts hold raw Locations and pace samples, and segments hold converted LatLng points. A new
     * part is opened on start, on each resume and after a GPS loss.
     */
    var motionTracker: MotionTrackerSegments? = null

    enum class CalculateType {
        STEP_SENSOR,
        GPS
    }

    enum class DataStrategy {
        GPS_ONLY,                 // 只用GPS
        GPS_SENSOR_FUSED              // 融合GPS和传感器
    }

    /**
     * Any positive signal selects GPS; zero or negative falls back to the step sensor.
     */
    override fun onAccuracyChanged(signal: Int) {
        LogUtil.logInfo("onGpsSignalChange")
        calculateType =
            if (signal > 0) CalculateType.GPS
            else CalculateType.STEP_SENSOR
        for (listener in listeners) {
            listener.onStepsUpdated(signal)
        }
    }

    override fun onLocationChanged(location: Location) {
        LogUtil.logInfo("onOriginLocationChange")

    }

    override fun onLocationFiltered(
        location: Location,
        distanceIncrement: Float,
        accurate: Boolean,
        gpsloss: Boolean
    ) {
        // In step-sensor mode inaccurate fixes are dropped, but once in GPS mode even inaccurate
        // fixes are counted.
        if (calculateType != CalculateType.GPS && !accurate) {
            LogUtil.logInfo("$calculateType ${SdkConfig.DEBUG_MODE}")
            return
        }
        val log =
            "$calculateType,location=${location.latitude},${location.longitude},distanceAdd=$distanceIncrement,lastDist=$lastDistance,count=${gpsRecorder?.totalSatellites}"
        LogUtil.logInfo(log)
        // After a GPS loss the current part is closed and a new one opened, so the track is not
        // joined across the gap.
        if (gpsloss) {
            motionTracker?.finishLastPart()
            motionTracker?.addPart()
        }
        // Appends to parts and segments happen under the tracker's monitor, shared with any other
        // code that locks the same object.
        motionTracker?.let { motionTracker ->
            synchronized(motionTracker) {
                // Mock-provider fixes are restamped with the current wall-clock time before being
                // stored.
                if (location.isFromMockProvider) {
                    location.time = System.currentTimeMillis()
                }
                motionTracker.parts.lastOrNull()?.mLocations?.add(location)
                motionTracker.segments.lastOrNull()?.let {
                    // segments receive a converted copy of the point, while parts keep the raw
                    // Location.
                    val bdLocation = CoordinateConverter.convertLocation(location, false)
                    it.add(LatLng(bdLocation.latitude, bdLocation.longitude))
                }
            }
        }
        // Distance only grows by the filter's increment, so a zero increment still refreshes
        // calories and splits.
        updateDistance(lastDistance + distanceIncrement)
        recordOneKm()
        for (listener in listeners) {
            listener.onLocationReceived(location)
            listener.onFinished()
        }
    }

    override fun onStatusChanged(
        satelliteCount: Int,
        accurate: Boolean,
        distinct: Boolean
    ) {
        // Needs both an accurate fix and at least one satellite to use GPS; either missing selects
        // the step sensor.
        calculateType = if (accurate && satelliteCount > 0)
            CalculateType.GPS
        else
            CalculateType.STEP_SENSOR
        val log = "$accurate,$distinct$calculateType"
        LogUtil.logInfo(log)
        // Only while recording (state 3) are location updates restarted and the listener re-added.
        // resumeRecord does the same, so both can run during one session.
        if (accurate && state == 3) {
            gpsRecorder?.let { gpsRecorder ->
                val locationProvider = gpsRecorder.locationProvider
                locationProvider.startLocationUpdates()
                locationProvider.addLocationListener(gpsRecorder.locationListener)
            }
        }
        for (listener in listeners) {
            listener.onPausedChanged(accurate)
        }
    }

    override fun onGpsLost() {
        LogUtil.logInfo("$calculateType")
        calculateType = CalculateType.STEP_SENSOR
    }

    /**
     * startGpsRecording passes the filtered-track file path here, which stores it on the record.
     */
    override fun onProviderMessage(name: String) {
        recordEntity.mTrackerFilePath = name
    }

    private var lastOneKmRecord: OneKmRecord? = null
    private var lastKmDurationSec = 0

    /**
     * Adds a split for each full kilometre passed since the last one. Example: lastDistance 2996.4
     * gives d=2996, rounded n=3000. With a last split index of 2, baseDist=2000 and
     * remaining=1000, so times=1. With 600 s elapsed since that split, delta=600*(1000/1000)=600
     * and the new split gets index 3.
     */
    fun recordOneKm() {
        val d = lastDistance.toInt()
        // Rounding examples: 994 has rest 4 and becomes 990; 995 has rest 5 and becomes 1000.
        val rest = d % 10
        // total distance rounded to the nearest 10 m
        val n = (d + if (rest >= 5) 10 - rest else -rest).toFloat()
        // Nothing is recorded until the rounded total reaches 1000 m.
        if (n < 1000f) return
        // Splits are only kept for record types 0 and 1.
        if (recordEntity.type == 0 || recordEntity.type == 1) {
            // The last GPS location is attached only if GPS has not timed out; otherwise the
            // split's coordinates are null.
            val loc = gpsRecorder?.let {
                if (!it.gpsTimedOut) {
                    it.lastLocation
                } else {
                    null
                }
            }
            // baseDist is the distance already covered by recorded splits, with index counted in
            // whole kilometres.
            val baseDist = lastOneKmRecord?.index?.times(1000f) ?: 0f
            var remaining = n - baseDist
            val durDiff = recordEntity.mDurationInSecond - lastKmDurationSec
            val times = (remaining / 1000).toInt()
            for (i in 0 until times) {
                if (recordEntity.oneKmRecords == null) {
                    recordEntity.oneKmRecords = mutableListOf()
                }
                val delta = (durDiff * (1000f / remaining)).toInt()
                remaining -= 1000
                (recordEntity.oneKmRecords as? MutableList<OneKmRecord>)?.let {
                    val rec = OneKmRecord(
                        delta,
                        (lastOneKmRecord?.index ?: 0) + 1,
                        loc?.latitude,
                        loc?.longitude
                    )
                    it.add(rec)
                    lastOneKmRecord = rec
                    // Becomes the baseline duration for the next split's durDiff.
                    lastKmDurationSec = recordEntity.mDurationInSecond
                }
            }
        }
    }

    /**
     * Stops every subsystem without clearing the fields; resetState drops the references at the
     * next startRecord. stopRecord calls it after notifying listeners.
     */
    fun releaseResources() {
        motionTracker?.finishLastPart()
        timerCounter?.onDestroy()
        gpsRecorder?.let { gpsRecorder ->
            val distanceTracker = gpsRecorder.distanceTracker
            // The listener is detached before reset so the reset cannot call back into this
            // binder.
            distanceTracker.listener = null
            distanceTracker.reset()
            val gpsStatus = gpsRecorder.gpsStatus
            val locationProvider = gpsRecorder.locationProvider
            locationProvider.removeGpsCallback(gpsStatus)
            locationProvider.destroy()
            locationProvider.removeLocationListener(gpsRecorder.locationListener)
            locationProvider.stopLocationUpdates()
            val handler = gpsRecorder.handler
            // The pending GPS timeout message and stop runnable are removed so neither fires after
            // teardown.
            handler.removeMessages(gpsRecorder.timeoutWhat)
            handler.removeCallbacks(gpsRecorder.stopGpsRunnable)
            gpsRecorder.trackRecorder?.close()
            gpsRecorder.segmentRecorder?.close()
            // unregisterReceiver throws if the receiver is not registered, so the failure is
            // swallowed.
            runCatching {
                gpsRecorder.context.unregisterReceiver(gpsRecorder.broadcastReceiver)
            }
            gpsRecorder.coroutineScope?.cancel()
        }
        stepRecorder?.let { stepRecorder ->
            stepRecorder.stepWriter?.let { stepWriter ->
                stepWriter.writer?.flush()
                stepWriter.writer?.close()
                stepWriter.writer = null
            }
            LogUtil.logInfo("step record stop")
            StepUtil.removeStepCallBack(stepRecorder.stepListener)
            StepUtil.stopRealtimeStep(2)
        }
        paceCalculator?.stop()
        LogUtil.logInfo("clearNotification")
        // Cancels notification id 8195 on the service's notification manager.
        locationService.notificationManager.cancel(8195)
    }

    /**
     * Truncates the start time to a whole second, for example 1234567 ms becomes 1234000. The
     * first part is opened so fixes have somewhere to go.
     */
    fun initRecord(weightKg: Float, sportType: Int) {
        recordEntity = MotionRecordEntity(sportType)
        recordEntity.mStartTime = System.currentTimeMillis() - System.currentTimeMillis() % 1000
        val record = MotionTrackerSegments(recordEntity)
        motionTracker = record
        record.addPart()
        // caloriesPerKm receives the weight. For example, 60 kg over 5 km with sport 0 gives
        // 60*5*0.8214 = 246 calories in updateDistance.
        caloriesPerKm = weightKg
        stepFactor = when (sportType) {
            0 -> 0.8214f
            2 -> 0.6142f
            else -> 1.036f
        }
        LogUtil.logInfo("$stepFactor")
    }

    /**
     * A no-op when already paused. It stops location updates and step callbacks, but the track
     * files are only flushed, not closed, so resume can continue them.
     */
    @Synchronized
    fun pauseRecord() {
        if (state == 2) {
            LogUtil.logError("$state}")
            return
        }
        state = 2
        gpsRecorder?.let { gpsRecorder ->
            gpsRecorder.distanceTracker.reset()
            gpsRecorder.trackRecorder?.flush()
            gpsRecorder.segmentRecorder?.flush()
            val locationProvider = gpsRecorder.locationProvider
            locationProvider.removeLocationListener(gpsRecorder.locationListener)
            locationProvider.stopLocationUpdates()
        }
        stepRecorder?.let { stepRecorder ->
            LogUtil.logInfo("step record pause")
            StepUtil.removeStepCallBack(stepRecorder.stepListener)
        }
        paceCalculator?.stop()
        // The timer is stopped with onDestroy, and resumeRecord restarts this same instance with
        // startCounter.
        timerCounter?.onDestroy()
        motionTracker?.finishLastPart()
        locationService.updateNotification()
        for (listener in listeners) {
            // The same onStopped callback reports every state; here it carries 2.
            listener.onStopped(this, state)
        }
    }

    /**
     * Only drops references and releases nothing, so subsystems must already have been torn down
     * by releaseResources.
     */
    fun resetState() {
        state = -1
        lastOneKmRecord = null
        lastKmDurationSec = 0
        recordEntity = MotionRecordEntity()
        // With 0 only lastDistance changes; the new entity's distance and calorie fields are left
        // as constructed.
        updateDistance(0f)
        // state data reset
        timerCounter = null
        gpsRecorder = null
        stepRecorder = null
        paceCalculator = null
        motionTracker?.let {
            it.parts.clear()
            it.segments.clear()
        }
        motionTracker = null
        isFresh = true
    }

    /**
     * A no-op while recording. Otherwise it restarts whatever subsystems are still referenced.
     */
    @Synchronized
    fun resumeRecord() {
        if (state == 3) {
            return
        }
        state = 3
        timerCounter?.startCounter()
        stepRecorder?.let { stepRecorder ->
            LogUtil.logInfo("step record resume")
            // Rebases the step count so that steps taken during the pause are not credited.
            stepRecorder.lastStep = StepRecorder.getCurrentStep()
            StepUtil.addStepCallBack(stepRecorder.stepListener)
            StepUtil.startRealtimeStep(2)
        }
        paceCalculator?.let { paceCalculator ->
            LogUtil.logInfo("pace start")
            // A new single-thread executor runs updateTask immediately and then every 3000 ms,
            // replacing paceCalculator.scheduler.
            val executor = Executors.newSingleThreadScheduledExecutor()
            paceCalculator.scheduler = executor
            executor?.scheduleAtFixedRate(paceCalculator.updateTask, 0L, 3000L, TimeUnit.MILLISECONDS)
        }
        gpsRecorder?.let { gpsRecorder ->
            val locationProvider = gpsRecorder.locationProvider
            locationProvider.startLocationUpdates()
            locationProvider.addLocationListener(gpsRecorder.locationListener)
        }
        // A new part keeps the paused stretch from being joined to the previous one.
        motionTracker?.addPart()
        locationService.updateNotification()
        for (listener in listeners) {
            listener.onStopped(this, state)
        }
    }

    private var lastDistance = 0f
    /**
     * Calories are recomputed only for positive distances, as weight × km × stepFactor truncated
     * to an Int.
     */
    fun updateDistance(distance: Float) {
        lastDistance = distance
        if (distance > 0) {
            recordEntity.mTotalDistance = distance.toInt()
            recordEntity.mCalories =
                (caloriesPerKm * recordEntity.totalDistanceKM * stepFactor).toInt()
        }
    }

    /**
     * startRecord passes the sport type as calorieTarget. A value of 2 sets
     * distanceTracker.maxSpeed to 30 instead of 10.
     */
    fun startGpsRecording(calorieTarget: Int) {
        val gpsRecorder = GpsRecorder(this, context)
        this.gpsRecorder = gpsRecorder
        val debugMode = SdkConfig.DEBUG_MODE != 0
        val appContext = gpsRecorder.context
        val distanceTracker = gpsRecorder.distanceTracker
        // A nonzero DEBUG_MODE shows a toast, and mode 2 also turns the distance tracker off.
        if (debugMode) {
            ToastUtil.showToast(appContext, "warnning using debug mode")
            // change config
            if (SdkConfig.DEBUG_MODE == 2) {
                distanceTracker.enabled = false
            }
        }
        distanceTracker.maxSpeed = if (calorieTarget == 2) 30f else 10f
        gpsRecorder.coroutineScope = CoroutineScope(Dispatchers.IO)
        val filter = IntentFilter(gpsRecorder.gpsPackageName)
        // The receiver is registered non-exported, so only broadcasts from this app with the
        // gpsPackageName action reach it.
        ContextCompat.registerReceiver(
            appContext,
            gpsRecorder.broadcastReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // gps
        val gpsStatus = gpsRecorder.gpsStatus
        val locationProvider = gpsRecorder.locationProvider
        locationProvider.registerGpsCallback(gpsStatus, null)
        // gps timeout handle
        val handler = gpsRecorder.handler
        val gpsWhat = gpsRecorder.timeoutWhat
        // The one-minute GPS timeout is queued only if none is pending, so repeated starts do not
        // stack timeouts.
        if (!handler.hasMessages(gpsWhat)) {
            handler.sendMessageDelayed(Message.obtain(handler, gpsWhat), DateUtils.MINUTE_IN_MILLIS)
        }
        LogUtil.logInfo("gps record")
        // start
        distanceTracker.reset()
        distanceTracker.listener = gpsRecorder.distanceCallback
        val format = DateFormat.format(
            "yyyy_MM_dd_HH_mm_ss",
            System.currentTimeMillis()
        )
        val folderOrigin = "${appContext.filesDir?.absolutePath}"
        // Both files share one timestamp under filesDir: fused_ holds origin points and system_
        // holds filtered ones. Only the system_ path is stored on the record.
        gpsRecorder.trackRecorder = TrackRecorder("$folderOrigin/fused_${format}" + ".txt", "origin")
        val folderFilter = "${appContext.filesDir?.absolutePath}"
        val name = "$folderFilter/system_${format}" + ".txt"
        gpsRecorder.segmentRecorder = TrackRecorder(name, "filter")
        onProviderMessage(name)
        // Updates start last, after the recorders, the receiver and the timeout exist to handle
        // them.
        locationProvider.startLocationUpdates()
        locationProvider.addLocationListener(gpsRecorder.locationListener)
    }

    private var gpsRecorder: GpsRecorder? = null
    private var stepRecorder: StepRecorder? = null
    private var timerCounter: SportTimerCounter? = null
    private var caloriesPerKm: Float = 0f
    private var stepFactor: Float = 1.036f
    private var paceCalculator: PaceUpdater? = null
    var goalSetting: GoalSettingEntity? = null

    /**
     * Ignored while recording or paused, and starts fresh from idle or stopped. initRecord must
     * precede startGpsRecording, because onProviderMessage writes the track path into the new
     * recordEntity. state is set to 3 before the timer is built, because the timer's predicate
     * checks state == 3.
     */
    @Synchronized
    fun startRecord(sportType: Int, weightKg: Float, goal: GoalSettingEntity?) {
        LogUtil.logInfo("run startRecord")
        if (state == 3 || state == 2) {
            return
        }
        resetState()
        dataStrategy = when (sportType) {
            2 -> DataStrategy.GPS_ONLY
            else -> DataStrategy.GPS_SENSOR_FUSED
        }
        state = 3
        goalSetting = goal
        // init db record
        initRecord(weightKg, sportType)
        // start gps
        startGpsRecording(sportType)
        // Each computed pace is appended to the current part unless the session is stopped, and is
        // sent to listeners through onDistanceUpdated.
        val paceCalculator = PaceUpdater { calculatedPace ->
            if (state != 1) {
                LogUtil.logInfo("add pace")
                motionTracker?.parts?.lastOrNull()?.mPace?.add(calculatedPace)
            }
            for (listener in listeners) {
                listener.onDistanceUpdated(calculatedPace)
            }
        }
        this.paceCalculator = paceCalculator
        LogUtil.logInfo("pace start")
        val executor = Executors.newSingleThreadScheduledExecutor()
        paceCalculator.scheduler = executor
        executor?.scheduleAtFixedRate(paceCalculator.updateTask, 0L, 3000L, TimeUnit.MILLISECONDS)
        startStepRecording()
        // After resetState this is null, so the call does nothing on that path.
        timerCounter?.onDestroy()
        val timerCounter = SportTimerCounter(
            context,
            { state == 3 },
            { duration ->
                LogUtil.logInfo("startCounter update $duration")
                // The tick's duration accumulates into mDurationInSecond, which recordOneKm and
                // the pace queue read.
                recordEntity.mDurationInSecond += duration
                locationService.updateNotification()
                this.paceCalculator?.let { paceCalculator ->
                    val distance = lastDistance
                    val durationInSecond = recordEntity.mDurationInSecond
                    val paceQueue = paceCalculator.paceSamples
                    // drop samples older than 5 seconds
                    var lastExpired = -1
                    paceQueue.forEachIndexed { index, sample ->
                        if (durationInSecond - sample.first > 5) {
                            lastExpired = index
                        }
                    }
                    LogUtil.logInfo("clean $lastExpired")
                    if (lastExpired >= 0) {
                        for (index in 0..lastExpired) {
                            paceQueue.remove()
                        }
                    }
                    // No sample is queued before any distance is covered.
                    if (distance > 0f) {
                        paceQueue.add(Pair(durationInSecond, distance))
                    }
                }
                for (listener in listeners) {
                    listener.onStarted(this, duration)
                }
            },
            CoroutineScope(Dispatchers.Main)
        )
        this.timerCounter = timerCounter
        timerCounter.startCounter()
        // A wake lock is taken for the session and released in stopRecord.
        SportWackLockUtil.start()
        for (listener in listeners) {
            listener.onStopped(this, state)
        }
    }

    fun startStepRecording() {
        // Steps always accumulate, but step distance is added only in fused strategy while GPS is
        // not in use, so GPS and step distance are not both counted.
        val stepRecorder = StepRecorder { steps, d ->
            LogUtil.logInfo("$calculateType $dataStrategy")
            recordEntity.mStepCount += steps
            // Sensor
            if (calculateType == CalculateType.STEP_SENSOR && dataStrategy == DataStrategy.GPS_SENSOR_FUSED) {
                LogUtil.logInfo("distancechange mCalculateType is step,,distanceAdd=$d,lastDist=$lastDistance")
                updateDistance(lastDistance + d)
                recordOneKm()
                for (listener in listeners) {
                    listener.onFinished()
                }
            }
        }
        this.stepRecorder = stepRecorder
        // The current sensor total is the baseline from which later increments are measured.
        val lastStep = StepRecorder.getCurrentStep()
        stepRecorder.lastStep = lastStep
        LogUtil.logInfo("$lastStep")
        val format = DateFormat.format("yyyy_MM_dd_HH_mm_ss", System.currentTimeMillis())
        // Step events are logged to a timestamped file in filesDir, which releaseResources flushes
        // and closes.
        stepRecorder.stepWriter = StepLogWriter("${context.filesDir?.absolutePath}/step_${format}.txt")
        StepUtil.addStepCallBack(stepRecorder.stepListener)
        StepUtil.startRealtimeStep(2)
    }

    /**
     * A no-op when already stopped. Listeners are told before releaseResources runs, so the
     * recorders are still referenced and live at that moment.
     */
    @Synchronized
    fun stopRecord() {
        LogUtil.logInfo("run stopRecord")
        if (state == 1) {
            return
        }
        state = 1
        recordEntity.mEndTime = System.currentTimeMillis()
        // 保存定位超时标记
        lastStartRecord = Pair(recordEntity.mStartTime, gpsRecorder?.gpsTimedOut ?: false)

        for (listener in listeners) {
            listener.onStopped(this, state)
        }
        releaseResources()
        // Wake-lock release failures are swallowed so stopping always completes.
        runCatching {
            SportWackLockUtil.stopWackLock()
            SportWackLockUtil.wakeLock = null
        }
    }

    /**
     * Holds a process-wide ViewModelStore and the last session's start marker, both shared by all
     * binder instances.
     */
    companion object : ViewModelStoreOwner {
        // 最近一次开始的时间、是否失锁
        var lastStartRecord: Pair<Long, Boolean>? = null

        override val viewModelStore: ViewModelStore = ViewModelStore()
        val viewModelStoreOwner: ViewModelStoreOwner get() = this
    }

}
