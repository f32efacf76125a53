/*
 * Drives the live sport-recording screen by binding to LocationUpdateService, taking its
 * LocalServiceBinder and registering a SportStateListener. The listener's callbacks turn service
 * events into LiveData text, UI state and voice or vibration prompts. startRecord should run only
 * once the binder is connected: it configures the goal tracker first and then calls startRecord on
 * serviceBinder, and that call is skipped while serviceBinder is null. When the service reports a
 * finish, handleRecordFinish either drops a too-short record, or rounds its distance, stores it in
 * HealthDataBase and uploads a body chosen by sport type. pauseState, motionRecord and
 * serviceBinder are shared between the listener callbacks, the UI getters and the finish path.
 */
package com.transsion.module.sport.viewmodel

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.bean.PerKiloRecord
import com.transsion.common.bean.Track
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.global.Contants
import com.transsion.common.utils.AthenaActiveUtil
import com.transsion.common.utils.CloudUploadManager
import com.transsion.common.utils.CloudUploadRequest
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.getStringById
import com.transsion.common.utils.hasPermission
import com.transsion.module.sport.R
import com.transsion.module.sport.data.GoalSettingEntity
import com.transsion.module.sport.data.remote.CyclingRemoteEntity
import com.transsion.module.sport.data.remote.MotionRecordUploadEntity
import com.transsion.module.sport.data.remote.WalkRemoteEntity
import com.transsion.module.sport.global.OutputSportState
import com.transsion.module.sport.global.SportUtil2
import com.transsion.module.sport.repository.AbstractSportVoice
import com.transsion.module.sport.repository.CyclingVoiceReporter
import com.transsion.module.sport.repository.GoalVoiceReminder
import com.transsion.module.sport.repository.RunVoiceReporter
import com.transsion.module.sport.service.LocalServiceBinder
import com.transsion.module.sport.service.LocationUpdateService
import com.transsion.module.sport.service.SportStateListener
import com.transsion.module.sport.utils.SportFormatKt
import com.transsion.module.sport.utils.SportResUtil
import com.transsion.module.sport.utils.TextSpeechManager
import com.transsion.module.sport.view.SportRunningRecordActivity
import goal.GoalUnitUtil
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AndroidViewModel gives access to the Application, which this class uses for starting services,
 * reading strings, checking permissions and using DataStore.
 */
class SportRunningRecordActivityViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Picks the top-level panel. recordUIVisible is false only for ANIMATOR, and showMap is true
     * only for MAP.
     */
    enum class UiType {
        ANIMATOR, MAIN, MAP
    }

    enum class Action {
        NONE,
        RECORD,
        STOP,
        LOCATE
    }

    /**
     * Passed to bindService in bindLocationService. On connect it copies the service's state, goal
     * and record into this view model before adding listener, so the first callbacks already find
     * serviceBinder and motionRecord set.
     */
    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Only an in-process LocalServiceBinder is usable. Any other binder is logged and
            // ignored, and serviceBinder stays null.
            if (service !is LocalServiceBinder) {
                LogUtil.logError("code error,need check! ")
                return
            }
            serviceBinder = service
            updateUiState(service.state)
            // The starting panel is chosen only once. pauseState is still -1 after updateUiState
            // only if the service also reported -1, which shows the animator; any other state goes
            // straight to MAIN.
            if (uiType.value == null) {
                uiType.postValue(if (pauseState == -1) UiType.ANIMATOR else UiType.MAIN)
            }
            service.goalSetting?.let {
                goalSetting.postValue(it)
            }
            val entity = service.recordEntity
            motionRecord = entity
            // A type already set through setMotionType is kept. Only the unset value -1 takes the
            // type of the service's record.
            if (motionType == -1) {
                setMotionType(entity.type)
            }
            // Publishes the record's distance, calories, duration and first pace sample, so a
            // rebound screen shows current values before the next service update.
            refreshRecordUi()
            service.listeners.add(listener)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            LogUtil.logDebug("SportRunningRecordActivityViewModel onServiceDisconnected")
            // Only the reference is dropped. listener stays in the binder's list until onCleared
            // removes it.
            serviceBinder = null
        }
    }

    /**
     * Every LiveData write in these callbacks uses postValue, which accepts calls from background
     * threads and delivers the value on the main thread.
     */
    val listener = object : SportStateListener {

        // The Int is the new service state. State 1 saves or drops the record and stops the
        // service; state 4 runs the same too-short check that a stop click runs.
        override fun onStopped(serviceBinder: LocalServiceBinder, service: Int) {
            LogUtil.logDebug("onStateChange $service")
            updateUiState(service)
            this@SportRunningRecordActivityViewModel.serviceBinder?.let { s ->
                val entity = s.recordEntity
                motionRecord = entity
                if (service == 1) {
                    // Uses a new IO scope rather than viewModelScope, so saving and uploading are
                    // not cancelled if this view model is cleared in the meantime.
                    CoroutineScope(Dispatchers.IO).launch {
                        handleRecordFinish(entity)
                    }
                    // Binding in bindLocationService also started the service, so an explicit
                    // stopService is needed to end it.
                    getApplication<Application>().stopService(
                        Intent(
                            getApplication<Application>(),
                            LocationUpdateService::class.java
                        )
                    )
                    LogUtil.logDebug("handleRecordFinish stopService")
                } else if (service == 4) {
                    prepareStopRecord()
                }
            } ?: return
        }

        override fun onStepsUpdated(runTimeSeconds: Int) {
            // The value is published unchanged to runningTimeSecondsLiveData. runningTimeText
            // follows runningTimeSeconds instead, which onStarted fills.
            runningTimeSecondsLiveData.postValue(runTimeSeconds)
        }

        override fun onPausedChanged(gps: Boolean) {
            // The flag is true only when the service reports GPS available and fine-location
            // permission is granted. gpsSignalLevel is derived from this value.
            gpsAvailable.postValue(gps && getApplication<Application>().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))
            // The first report only seeds isLocationAvailable. Later reports send to
            // gpsDialogEvent only when the flag flips, so one dialog event is produced per change
            // rather than per update.
            isLocationAvailable?.let {
                if (gps != it) {
                    isLocationAvailable = gps
                    viewModelScope.launch {
                        // The send suspends on the rendezvous channel until the screen receives
                        // it. Because it runs in viewModelScope, it is cancelled when the view
                        // model is cleared.
                        gpsDialogEvent.send(gps)
                    }
                }
            } ?: run {
                isLocationAvailable = gps
            }
        }

        // Recomputes the distance and calorie texts from motionRecord. refreshRecordUi also calls
        // this directly, outside any service callback.
        override fun onFinished() {

            motionRecord?.let {
                // Rounds metres to the nearest 10, half up. For example, 1234 has unit 4 and
                // becomes 1230, while 1235 has unit 5 and becomes 1240. This matches the value
                // handleRecordFinish stores.
                val distance = it.mTotalDistance
                val unit = distance % 10
                val ceil = distance + (if (unit >= 5) 10 - unit else -unit)

                // String.format without a locale uses the default one, so the decimal separator
                // may be a comma.
                distanceText.postValue(
                    String.format(
                        "%.2f", SportFormatKt.meterToKm(ceil)
                    )
                )

                val calories = it.mCalories
                calorieText.postValue(SportFormatKt.formatNumber(calories))

                motionRecord?.mCalories = calories
            } ?: return
        }

        override fun onDistanceUpdated(currentPace: Int) {
            // Formats the pace for the current motionType.
            pace(currentPace)
        }

        override fun onLocationReceived(location: Location?) {
            // Null fixes are dropped, so observers of location only ever receive a real position.
            location?.let {
                this@SportRunningRecordActivityViewModel.location.postValue(it)
            }
        }

        override fun onStarted(serviceBinder: LocalServiceBinder, service: Int) {
            // A service value of 0 is logged and ignored. Otherwise the method publishes the
            // duration and then drives goal prompts through goalTracker, which startRecord
            // creates. Before that, nothing is announced.
            if (service == 0) {
                LogUtil.logDebug("time error cost 0")
                return
            }
            this@SportRunningRecordActivityViewModel.serviceBinder?.let { s ->
                runningTimeSeconds.postValue(s.recordEntity.mDurationInSecond)
                // tracker.currentRecord is set before the early return below, so the tracker holds
                // the latest record even when both voice and vibration are off.
                goalTracker?.let { tracker ->
                    motionRecord?.let { m ->
                        tracker.currentRecord = m
                        if (!tracker.voiceEnabled && !tracker.vibrationEnabled) return
                        val base = tracker.goalValue
                        val endGoal = tracker.goal
                        val hasGoal = tracker.hasGoal
                        // Goal type 1 is handled as a duration goal: goalValue is treated as
                        // seconds and compared with mDurationInSecond.
                        if (hasGoal && endGoal != null && endGoal.type == 1) {
                            val remainSeconds = base - m.mDurationInSecond
                            if (tracker.isIntervalReached()) {
                                tracker.announceGoalReached(m)
                            }
                            val current = tracker.currentRecord
                            // speak once per 10 minutes passed
                            val stepReached = if (current != null &&
                                tracker.lastSpokenIndex - (if (tracker.hasOffset) base / 600 else 0) <
                                (current.mDurationInSecond - (if (tracker.hasOffset) base else 0)) / 600
                            ) {
                                // Example without an offset: at 1250 s, 1250/600 = 2, which
                                // exceeds a lastSpokenIndex of 1. The index becomes 2, and an
                                // interval is announced unless base is exactly 1200. With
                                // hasOffset, both sides are first shifted by base.
                                tracker.lastSpokenIndex = current.mDurationInSecond / 600
                                base != tracker.lastSpokenIndex * 600
                            } else {
                                false
                            }
                            if (stepReached) {
                                tracker.announceInterval(m)
                            }
                            // Nothing is said while remainSeconds lies in [base - durationStep,
                            // base]. Example: base 1800 and step 300 keep it quiet for a remainder
                            // of 1500..1800. Lower values, including negative ones after the goal,
                            // go to onDurationChanged.
                            if (!(base - tracker.durationStep <= remainSeconds && remainSeconds <= base)) {
                                tracker.onDurationChanged(remainSeconds, m)
                            }
                        } else if (tracker.voiceEnabled || tracker.vibrationEnabled) {
                            // This branch covers distance goals, calorie goals and no goal at all,
                            // and it runs when at least one of the two outputs is on.
                            tracker.currentRecord = m
                            if (hasGoal) {
                                // hasGoal is taken here to imply a non-null goal; the !! throws if
                                // it is null.
                                val goal = endGoal!!
                                when (goal.type) {
                                    0 -> {
                                        // The goal value is in km, so 5.0 becomes 5000 m to
                                        // compare with mTotalDistance. toInt truncates, so 21.0975
                                        // gives 21097.
                                        val goalDistance = (goal.value * 1000).toInt()
                                        if (tracker.isIntervalReached()) {
                                            tracker.announceGoalReached(m)
                                        }
                                        if (tracker.isDistanceStepReached()) {
                                            tracker.announceInterval(m)
                                        }
                                        // Example: with a 5000 m goal and a distanceStep of 1000,
                                        // a remainder of 4000..5000 only logs. A remainder of 3990
                                        // or less, including negative values past the goal,
                                        // reaches onDistanceChanged.
                                        val remainDistance = goalDistance - m.mTotalDistance
                                        // Only logs during the first distanceStep metres;
                                        // after that, the remaining distance is spoken.
                                        if (goalDistance - tracker.distanceStep <= remainDistance && remainDistance <= goalDistance) {
                                            LogUtil.logDebug("remainEqualToGoal")
                                        } else {
                                            tracker.onDistanceChanged(remainDistance, m)
                                        }
                                    }

                                    2 -> {
                                        // A calorie goal is truncated to a whole-number target
                                        // before the remaining calories are computed.
                                        val goalCalories = goal.value.toInt()
                                        val remainCalories = goalCalories - m.mCalories
                                        LogUtil.logDebug("handleCalGoalSpeech  remain $remainCalories,goal $goalCalories")
                                        if (tracker.isIntervalReached()) {
                                            tracker.announceGoalReached(m)
                                        }
                                        val current = tracker.currentRecord
                                        // speak once per 100 calories burned
                                        val stepReached = if (current != null &&
                                            tracker.lastSpokenIndex - (if (tracker.hasOffset) base / 100 else 0) <
                                            (current.mCalories - (if (tracker.hasOffset) base else 0)) / 100
                                        ) {
                                            // Example without an offset: at 230 calories with
                                            // lastSpokenIndex 1, 230/100 = 2. The index becomes 2,
                                            // and an interval is spoken unless 200 equals base.
                                            tracker.lastSpokenIndex = current.mCalories / 100
                                            current.mCalories - current.mCalories % 100 != base
                                        } else {
                                            false
                                        }
                                        if (stepReached) {
                                            tracker.announceInterval(m)
                                        }
                                        // Nothing is said while the calories burned are still
                                        // under calorieStep.
                                        if (!(goalCalories - tracker.calorieStep <= remainCalories && remainCalories <= goalCalories)) {
                                            // Once the goal is passed, remainCalories goes
                                            // negative, and it is still handed to
                                            // onCaloriesChanged.
                                            tracker.onCaloriesChanged(remainCalories, m)
                                        }
                                    }
                                }
                            } else {
                                // With no goal set, the tracker's own rules decide what to say for
                                // the current record.
                                tracker.announceNonGoal(m)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts only on a change. pauseState is updated synchronously before the asynchronous post, so
     * readers such as groupPauseBtnShow's update already see the new state when the value arrives.
     */
    private fun updateUiState(state: Int) {
        if (pauseState != state) {
            pauseState = state
            uiStateLiveData.postValue(state)
        }
    }

    /**
     * Holds the service state as last posted by updateUiState. Its value is -1 after
     * resetRecordState and 0 after a record finishes.
     */
    val uiStateLiveData = MutableLiveData<Int>()

    /**
     * While this is true, groupPauseBtnShow hides both the pause group and the single pause
     * button.
     */
    @JvmField
    val isLockedLiveData = MutableLiveData<Boolean>()

    @JvmField
    val uiType: MutableLiveData<UiType> = MutableLiveData()

    /**
     * Null until the first onPausedChanged. After that it holds the last reported GPS flag, which
     * is used to detect changes.
     */
    var isLocationAvailable: Boolean? = null

    val location = MutableLiveData<Location>()

    /**
     * Set by computeWeight, which falls back to 60 when no weight is stored. It sizes calorieStep
     * and is passed to the service's startRecord.
     */
    var weight = 0f

    /**
     * The service's record entity as last fetched. The text LiveData, isTooShort and the finish
     * path read it.
     */
    var motionRecord: MotionRecordEntity? = null

    @JvmField
    var serviceBinder: LocalServiceBinder? = null

    /**
     * Its name is sent with the analytics event raised before an upload.
     */
    var launchSource = SportRunningRecordActivity.Companion.Source.OTHER

    @JvmField
    val gpsAvailable = MutableLiveData(false)

    // the map's signal meter: 2 with a GPS fix, 0 without
    @JvmField
    val gpsSignalLevel = gpsAvailable.map { if (it) 2 else 0 } as MediatorLiveData<Int>

    @JvmField
    val showMap = uiType.map { it == UiType.MAP } as MediatorLiveData<Boolean>

    /**
     * A rendezvous channel, created lazily on first use. Each send from onPausedChanged waits
     * until the screen receives the value.
     */
    val gpsDialogEvent: Channel<Boolean> by lazy {
        Channel()
    }

    /**
     * Set from the service on connect. Its type picks the slot layout in getUnitTitle and
     * getValueLiveData, and it also feeds goalTipsText and isFixedGoal.
     */
    @JvmField
    val goalSetting = MutableLiveData<GoalSettingEntity>()

    /**
     * -1 means no state has been received yet. serviceConnection uses this to choose the animator
     * panel.
     */
    var pauseState = -1

    /**
     * True only after bindService succeeded. It stops bindLocationService from binding twice.
     */
    var isBound: Boolean = false

    @JvmField
    val motionTypeTitle = MutableLiveData<String>()

    /**
     * -1 until setMotionType is called. It chooses the pace format, the goal tracker class and the
     * sport name in the finish analytics.
     */
    @JvmField
    var motionType = -1

    /**
     * Created in startRecord and null before that, so onStarted makes no prompts until a record
     * has been started from this view model.
     */
    private var goalTracker: AbstractSportVoice? = null

    /**
     * Assigned in init from the shared TextSpeechManager instance. It is handed to every goal
     * tracker.
     */
    var textSpeechManager: TextSpeechManager

    val context: Application get() = getApplication()

    /**
     * Uses startService as well as bindService, so the service stays started until stopService,
     * which onStopped calls for state 1. If bindService fails, isBound stays false and a later
     * call tries again.
     */
    fun bindLocationService() {
        if (isBound) return
        val intent = Intent(getApplication<Application>(), LocationUpdateService::class.java)
        intent.putExtra("LocationUpdateService", "")
        LogUtil.logDebug("bindService")
        isBound = getApplication<Application>().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        getApplication<Application>().startService(intent)
    }

    /**
     * Uses the same nearest-10 rounding as onFinished. Type 2 needs 800 m and every other type 200
     * m: a type-2 record of 795 m rounds to 800 and is kept, while 794 rounds to 790 and is too
     * short. No record counts as not too short.
     */
    fun isTooShort(): Boolean {
        motionRecord?.let {
            val distance = it.mTotalDistance
            val unit = distance % 10
            val ceil = distance + (if (unit >= 5) 10 - unit else -unit)
            if (ceil < if (it.type == 2) 800 else 200) {
                return true
            }
        }
        return false
    }

    var bundleLock: Boolean? = null

    private fun pace(p: Int) {
        paceText.postValue(
            SportFormatKt.formatPace(
                getApplication<Application>(),
                p, motionType, true
            )
        )
    }

    /**
     * Maps a display slot to its unit label, putting the goal's own quantity in slot 0: km for
     * type 0, calories for type 2, and duration for any other type, including no goal. Slot 1 is
     * always pace, whose string returns early instead of going through getStringById. Slot values
     * above 2 take the last branch.
     */
    fun getUnitTitle(positionUi: Int): String {
        return when (goalSetting.value?.type ?: 0) {
            0 -> {
                when (positionUi) {
                    0 -> R.string.sport_unit_km
                    1 -> return SportResUtil.getPaceUnit(getApplication<Application>(), motionType)
                    2 -> R.string.sport_duration
                    else -> R.string.sport_calories_unit
                }
            }

            2 -> {
                when (positionUi) {
                    0 -> R.string.sport_calories_unit
                    1 -> return SportResUtil.getPaceUnit(getApplication<Application>(), motionType)
                    2 -> R.string.sport_unit_km
                    else -> R.string.sport_duration
                }
            }

            else -> {
                when (positionUi) {
                    0 -> R.string.sport_duration
                    1 -> return SportResUtil.getPaceUnit(getApplication<Application>(), motionType)
                    2 -> R.string.sport_unit_km
                    else -> R.string.sport_calories_unit
                }
            }
        }.let {
            getStringById(it)
        }
    }

    /**
     * Uses the same slot layout as getUnitTitle, so the title and value for a slot belong
     * together. Any change to one mapping must be mirrored in the other.
     */
    fun getValueLiveData(positionUi: Int): MutableLiveData<*> {
        return when (goalSetting.value?.type ?: 0) {
            0 -> {
                when (positionUi) {
                    0 -> distanceText
                    1 -> paceText
                    2 -> runningTimeText
                    else -> calorieText
                }
            }

            2 -> {
                when (positionUi) {
                    0 -> calorieText
                    1 -> paceText
                    2 -> distanceText
                    else -> runningTimeText
                }
            }

            else -> {
                when (positionUi) {
                    0 -> runningTimeText
                    1 -> paceText
                    2 -> distanceText
                    else -> calorieText
                }
            }
        }
    }

    fun isFixedGoal(): Boolean {
        // True only for goal type 1, which onStarted handles as a duration goal.
        return goalSetting.value?.type == 1
    }

    fun prepareStopRecord() {
        // The too-short check applies only when pauseState is above 1. In that case the screen is
        // asked to confirm through showDistanceDialogEvent, and nothing is stopped yet.
        val isTooS = pauseState > 1 && isTooShort()
        if (isTooS) {
            viewModelScope.launch {
                showDistanceDialogEvent.send(true)
            }
        } else {
            LogUtil.logDebug("click stop record")
            val s = serviceBinder
            // Without a binder this only starts binding, so the stop takes effect only on a later
            // call after the service connects.
            if (s == null) bindLocationService()
            else s.stopRecord()
        }
    }

    /** With no bound service there is nothing to stop: the screen's record is dropped. */
    fun resetRecordState() {
        motionRecord = null
        // -1 returns pauseState to its initial value. The posted state is then ignored by
        // groupPauseBtnShow.
        updateUiState(-1)
    }

    fun refreshRecordUi() {
        listener.onFinished()
        // Shows duration 0 when there is no record. Pace comes from the first sample of the first
        // GPS track, or 0 if there is none.
        runningTimeSeconds.postValue(motionRecord?.mDurationInSecond ?: 0)
        paceText.postValue(
            SportFormatKt.formatPace(
                getApplication<Application>(),
                motionRecord?.mGpsTrackers?.firstOrNull()?.mPace?.firstOrNull() ?: 0, motionType,
                true
            )
        )
    }

    /**
     * Written only by onStepsUpdated.
     */
    val runningTimeSecondsLiveData = MutableLiveData<Int>()

    @JvmField
    val groupPauseBtnShow = MediatorLiveData<Boolean>().apply {
        fun update() {
            val showNewViewGroup =
                pauseState != 2 && pauseState != 1 && pauseState != 4
            LogUtil.logDebug(" ui change $showNewViewGroup,${isLockedLiveData.value}")
            if (isLockedLiveData.value == true) {
                value = false
                pauseBtnShow.value = false
            } else {
                value = showNewViewGroup
                pauseBtnShow.value = !showNewViewGroup
            }
        }
        addSource(uiStateLiveData) {
            LogUtil.logDebug("ui change mStateLiveData $it")
            // Only states 1 to 4 re-run update, so posting 0 or -1 leaves the buttons as they
            // were.
            if (it == 2 || it == 1 || it == 3 || it == 4) {
                update()
            }
        }
        addSource(isLockedLiveData) {
            LogUtil.logDebug("ui change mIsLock $it")
            update()
        }
        LogUtil.logDebug("ui change observer")
        // The initial true is posted, so it is delivered later on the main thread rather than set
        // during construction.
        postValue(true)
    }

    val pauseBtnShow = MutableLiveData<Boolean>()

    /**
     * Starts at 0 and feeds runningTimeText. onStarted and refreshRecordUi set it from the
     * record's duration.
     */
    @JvmField
    val runningTimeSeconds = MutableLiveData<Int>(0)

    @JvmField
    val recordUIVisible: MediatorLiveData<Boolean> = uiType.map {
        it != UiType.ANIMATOR
    } as MediatorLiveData<Boolean>

    /**
     * Starts as 0 formatted the same way as onFinished's output.
     */
    val distanceText = MutableLiveData<String>(
        String.format(
            "%.2f", 0f
        )
    )
    val paceText = MutableLiveData<String>()
    val calorieText = MutableLiveData<String>(
        SportFormatKt.formatNumber(0)
    )

    val runningTimeText: MediatorLiveData<String> = runningTimeSeconds.map {
        SportFormatKt.formatDuration(it)
    } as MediatorLiveData<String>

    @JvmField
    val goalTipsText: MediatorLiveData<String> = goalSetting.map { entity ->
        var text = ""
        if (entity != null) {
            val value = entity.value
            // These two exact values keep 4 and 3 decimals, so they are shown in full instead of
            // rounded.
            val valueText = if (value == 21.0975f) {
                String.format(
                    Locale.getDefault(), "%.4f", value
                )
            } else if (value == 42.195f) {
                String.format(
                    Locale.getDefault(), "%.3f", value
                )
            } else {
                // (value + 0.5).toInt() rounds half up for positive values. For example, 9.996
                // gives 10.0 with a gap of 0.004 and prints as 10, while 9.98 has a gap of 0.02
                // and prints as 9.98.
                val rounded = (value + 0.5).toInt().toFloat()
                if (if (value > rounded) value - rounded < 0.01 else rounded - value < 0.01) {
                    SportFormatKt.formatNumber(rounded.toInt())
                } else {
                    String.format("%.2f", value)
                }
            }
            text = String.format(
                "%s%s%s", getApplication<Application>().getString(
                    R.string.sport_goal
                ), valueText, GoalUnitUtil.getUnit(application, entity.type)
            )
        }
        text
    } as MediatorLiveData<String>

    /**
     * A rendezvous channel with SUSPEND: prepareStopRecord's send waits in viewModelScope until
     * the screen receives it, and is cancelled along with the view model.
     */
    val showDistanceDialogEvent: Channel<Boolean> by lazy {
        Channel(capacity = Channel.RENDEZVOUS, onBufferOverflow = BufferOverflow.SUSPEND)
    }

    fun setMotionType(motionType: Int) {
        // Also posts the localised title for the type. This runs on connect or whenever the screen
        // sets the type.
        this.motionType = motionType
        motionTypeTitle.postValue(
            getApplication<Application>().getString(
                SportResUtil.typeToTitle(
                    this.motionType
                )
            )
        )
    }

    fun startRecord() {
        // The order matters: sportStart is emitted first, then the weight and tracker are prepared
        // on IO, and only then is the binder told to start. This way goalTracker exists before
        // onStarted begins prompting. Without a connected binder, the start is skipped.
        viewModelScope.launch(Dispatchers.Main) {
            OutputSportState.sportStart.emit(true)
            withContext(Dispatchers.IO) {
                weight = computeWeight()
                configureGoalTracker()
                goalTracker?.apply {
                    // Both notification settings default to true when they have never been saved.
                    val voice = DataStoreUtil.output(getApplication<Application>(), "key_voice_notify", true)
                    val vibrate = DataStoreUtil.output(getApplication<Application>(), "key_vibration_notify", true)
                    val ww = weight
                    voiceEnabled = voice
                    vibrationEnabled = vibrate
                    // The calories expected over one distanceStep. For example, a 1000 m step,
                    // weight 60 and a factor of 1.2 give (1 * 60 * 1.2).toInt() = 72. onStarted
                    // uses this as the silent window for calorie goals.
                    val caloriesBaseSpeed = (distanceStep / 1000f * ww * calorieFactor).toInt()
                    calorieStep = caloriesBaseSpeed
                    LogUtil.logDebug("updateConfig $voice $vibrate $caloriesBaseSpeed")
                }
            }
            serviceBinder?.startRecord(motionType, weight, goalSetting.value)
        }
    }

    private suspend fun computeWeight(): Float {
        val w = HealthDataBase.getInstance().weightDao()
            .getLatest()?.weight ?: 0f
        // A missing row or a weight of 0 is replaced by 60, so calorieStep is not computed from a
        // zero weight.
        return if (w == 0f) 60f else w
    }

    private fun configureGoalTracker() {
        // Type 0 gets GoalVoiceReminder, type 2 gets CyclingVoiceReporter, and every other type,
        // including -1, gets RunVoiceReporter. Each receives the current goal, which may be null.
        goalTracker = when (motionType) {
            0 -> GoalVoiceReminder(
                goalSetting.value,
                getApplication<Application>(),
                textSpeechManager
            )

            2 -> CyclingVoiceReporter(
                goalSetting.value,
                getApplication<Application>(),
                textSpeechManager
            )

            else -> RunVoiceReporter(goalSetting.value, getApplication<Application>(), textSpeechManager)
        }
    }

    /**
     * Runs on the IO scope launched from onStopped. A too-short record only raises an analytics
     * event and is not stored. Otherwise an end summary may be spoken, the distance is rounded to
     * 10 m, and the record is saved and uploaded. Both branches post state 0, and sportFinish is
     * emitted at the end.
     */
    private suspend fun CoroutineScope.handleRecordFinish(motionRecord: MotionRecordEntity) {
        DataStoreUtil.input(getApplication<Application>(), "key_motion_interrupt", 1)
        DataStoreUtil.input(getApplication<Application>(), "key_motion_interrupt", pauseState)
        // isTooShort reads the view model's motionRecord, which onStopped set to this same entity
        // just before launching.
        if (isTooShort()) {
            TextSpeechManager.release()
            SportUtil2.sendAthenaData(
                "rp_click_end_no_cl",
                "type",
                when (motionType) {
                    0 -> {
                        "walking"
                    }

                    1 -> {
                        "jogging"
                    }

                    2 -> {
                        "riding"
                    }

                    else -> {
                        "others"
                    }
                },
                null,
                null
            )
            updateUiState(0)
        } else {
            goalTracker?.let { voice ->
                this@SportRunningRecordActivityViewModel.motionRecord?.let {
                    if (voice.voiceEnabled) {
                        TextSpeechManager.releaseAsync()
                        // The end-tip string is formatted with km, whole minutes, remaining
                        // seconds and calories, in that order. For example, 1865 s gives 31 and 5.
                        val textRes = voice.getEndTipId()
                        voice.voiceSpi.speak(
                            String.format(
                                voice.voiceSpi.getString(textRes),
                                SportFormatKt.meterToKm(it.mTotalDistance),
                                it.mDurationInSecond / 60, it.mDurationInSecond % 60, it.mCalories
                            ), false
                        )
                    } else {
                        TextSpeechManager.release()
                    }
                }
            }
            val distance = motionRecord.mTotalDistance
            val unit = distance % 10
            //士小于5向下，大于5向上取整
            val ceil = distance + (if (unit >= 5) 10 - unit else -unit)
            // The rounded distance is written back into the entity before the insert, so both the
            // stored and the uploaded figures are rounded.
            motionRecord.mTotalDistance = ceil
            HealthDataBase.getInstance().motionRecordDao().insert(motionRecord)
            updateUiState(0)
            // The upload is not awaited. It runs as a child of the IO scope, and sportFinish is
            // emitted without waiting for it.
            async(Dispatchers.IO) {
                uploadRecord(motionRecord)
            }
        }
        OutputSportState.sportFinish.emit(true)
    }

    /**
     * Sends analytics first, then builds one of three bodies by record type: 2 uses the cycling
     * path, 0 the walking path, and anything else the running path. Each body carries km distance,
     * calories, date, begin and end times, per-track coordinates, heart data, pace and a sign from
     * UserRepository, and the method finishes by uploading.
     */
    private suspend fun uploadRecord(motionRecord: MotionRecordEntity) {

        SportUtil2.sendAthenaData(
            "health_sport_successfully_source",
            "source",
            launchSource.name,
            null,
            null
        )

        val type = motionType

        // The analytics bundle is built from the view model's motionRecord and motionType. The
        // request body below uses the passed entity and its own type.
        this.motionRecord?.let { r ->
            val bundle = Bundle()
            bundle.putString(
                "type", SportUtil2.getSportName(type)
            )
            bundle.putString(
                "distance", SportFormatKt.meterToKm(r.mTotalDistance).toString()
            )
            bundle.putString("calorie", r.mCalories.toString())
            bundle.putString("dur", r.mDurationInSecond.toString())
            BaseLibLogger.INSTANCE.log("sendAthenaData:rp_click_end_cl")
            // This is sent only when the device type is set.
            AthenaSender.athenaDeviceType?.let {
                com.caltenex.ble.lordanix.dfu.a_2.c(
                    "rp_click_end_cl",
                    it.toInt(),
                    bundle
                )
            }
        }

        LogUtil.logDebug("updaloadRunningData:$motionRecord")
        CloudUploadManager.setUploadState(false)

        AthenaActiveUtil.sendSportNumberAthena(motionRecord.type, false, motionRecord.mStartTime)
        val req: CloudUploadRequest
        when (motionRecord.type) {
            2 -> {
                req = CloudUploadRequest("sports/upload/user/cycling/data")
                val entity = CyclingRemoteEntity()
                entity.distance = motionRecord.totalDistanceKM.toString()
                entity.calories = motionRecord.mCalories.toString()
                entity.cyclingDate = Contants.getDateFormat().format(motionRecord.mStartTime)
                entity.cyclingBegin = Contants.getDateTimeFormat().format(motionRecord.mStartTime)
                // The end time is start plus duration in milliseconds. For example, 1865 s adds
                // 1,865,000 to mStartTime.
                entity.cyclingEnd = Contants.getDateTimeFormat().format(motionRecord.mStartTime + motionRecord.mDurationInSecond * 1000)
                entity.cyclingRecordData =
                    motionRecord.mGpsTrackers.map { tr ->
                        CyclingRemoteEntity.RecordData().apply {
                            val locationList = mutableListOf<Map<String, String>>()
                            tr.mLocations.forEach {
                                locationList.add(
                                    mapOf(
                                        Pair("lat", it.latitude.toString()),
                                        Pair("lon", it.longitude.toString())
                                    )
                                )
                            }
                            track = ArrayList(locationList)
                            // The heart gap and values are set only when beats exist; otherwise
                            // the RecordData defaults stay.
                            if (tr.mHeartBeat.isNotEmpty()) {
                                gap = tr.mHeartGap
                                heart = ArrayList(tr.mHeartBeat)
                            }
                            // Track time uses a fixed pattern with Locale.US, so it does not
                            // depend on the device locale.
                            time =
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss", Locale.US
                                ).format(tr.mStartTime)
                            pace = ArrayList(tr.mPace)
                        }
                    }
                entity.sign = UserRepository.buildSign()
                req.prepareBody(entity)
            }

            0 -> {
                req = CloudUploadRequest("sports/upload/user/fast/walking/data")
                val entity = WalkRemoteEntity()
                entity.distance = motionRecord.totalDistanceKM.toString()
                entity.calories = motionRecord.mCalories.toString()
                entity.indexDate = Contants.getDateFormat().format(motionRecord.mStartTime)
                entity.beginTime = Contants.getDateTimeFormat().format(motionRecord.mStartTime)
                entity.stepCount = motionRecord.mStepCount.toString()
                entity.endTime = Contants.getDateTimeFormat().format(motionRecord.mStartTime + motionRecord.mDurationInSecond * 1000)
                motionRecord.oneKmRecords?.let { records ->
                    runCatching {
                        entity.perKiloRecords = records.map {
                            PerKiloRecord(
                                it.mTimeCost, if (it.lating != null) Track(
                                    it.lating ?: 0.0,
                                    it.longtine ?: 0.0
                                ) else null
                            )
                        }
                    }.onFailure {
                        LogUtil.logError("upload error $it,${motionRecord.oneKmRecords}")
                    }
                }
                entity.fastWalkingRecordData =
                    motionRecord.mGpsTrackers.map { tr ->
                        WalkRemoteEntity.RecordData().apply {
                            val locationList = mutableListOf<Map<String, String>>()
                            // In the walking body, a failure while building the coordinates leaves
                            // the track empty instead of aborting the upload.
                            runCatching {
                                tr.mLocations.map {
                                    mapOf(
                                        Pair("lat", it.latitude.toString()),
                                        Pair("lon", it.longitude.toString())
                                    )
                                }
                            }.getOrNull()?.let {
                                locationList.addAll(it)
                            }
                            track = ArrayList(locationList)
                            if (tr.mHeartBeat.isNotEmpty()) {
                                gap = tr.mHeartGap
                                heart = ArrayList(tr.mHeartBeat)
                            }
                            time =
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss", Locale.US
                                ).format(tr.mStartTime)
                            pace = ArrayList(tr.mPace)
                        }
                    }
                entity.sign = UserRepository.buildSign()
                req.prepareBody(entity)
            }

            else -> {
                req = CloudUploadRequest("sports/upload/user/running/data")
                val entity = MotionRecordUploadEntity()
                entity.distance = motionRecord.totalDistanceKM.toString()
                entity.calories = motionRecord.mCalories.toString()
                entity.runDate = Contants.getDateFormat().format(motionRecord.mStartTime)
                entity.runBegin = Contants.getDateTimeFormat().format(motionRecord.mStartTime)
                entity.runEnd = Contants.getDateTimeFormat().format(motionRecord.mStartTime + motionRecord.mDurationInSecond * 1000)
                motionRecord.oneKmRecords?.let { records ->
                    runCatching {
                        entity.perKiloRecords = records.map { r ->
                            PerKiloRecord(
                                r.mTimeCost,
                                if (r.lating != null) Track(
                                    r.lating ?: 0.0,
                                    r.longtine ?: 0.0
                                ) else null
                            )
                        }
                    }.onFailure {
                        LogUtil.logError("upload error $it,${motionRecord.oneKmRecords}")
                    }
                }
                entity.runningRecordData =
                    motionRecord.mGpsTrackers.map { tr ->
                        MotionRecordUploadEntity.RecordData().apply {
                            val locationList = mutableListOf<Map<String, String>>()
                            tr.mLocations.forEach {
                                locationList.add(
                                    mapOf(
                                        Pair("lat", it.latitude.toString()),
                                        Pair("lon", it.longitude.toString())
                                    )
                                )
                            }
                            track = ArrayList(locationList)
                            if (tr.mHeartBeat.isNotEmpty()) {
                                gap = tr.mHeartGap
                                heart = ArrayList(tr.mHeartBeat)
                            }
                            time =
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss", Locale.US
                                ).format(tr.mStartTime)
                            pace = ArrayList(tr.mPace)
                        }
                    }
                entity.sign = UserRepository.buildSign()
                req.prepareBody(entity)
            }
        }

        // The same call is used for all three body types once prepareBody has filled the request.
        req.upload()
    }

    override fun onCleared() {
        super.onCleared()
        // Only the listener is removed here. The service is not unbound or stopped, so a started
        // record keeps running in the service.
        serviceBinder?.listeners?.remove(listener)
    }

    init {
        // Reuses the shared TextSpeechManager. If none exists, one is created with the application
        // context and stored as the shared instance, so later view models use the same object.
        textSpeechManager = TextSpeechManager.instance ?: run {
            val ctx = application.applicationContext
            TextSpeechManager(ctx).also {
                TextSpeechManager.instance = it
            }
        }
    }
}
