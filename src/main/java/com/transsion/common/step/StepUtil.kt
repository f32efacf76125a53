package com.transsion.common.step

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.text.TextUtils
import androidx.core.content.PermissionChecker
import androidx.lifecycle.MutableLiveData
import et.AppContextHolder
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.api.IntLogHelper
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import app.provider2.LongMessageBuilder
import timechange.TimeChangeListener
import timechange.TimeChangeRegistry

/**
 * Process-wide holder that picks one step source at init and keeps it in mStepObj. It routes time
 * broadcasts, permission changes and realtime registration to that source. Most entry points
 * return early, or return 0, until hasInit is set.
 */
object StepUtil {
    /**
     * init sets this only after mStepObj is assigned, so callers that check it first can read
     * mStepObj. Nothing here clears it again.
     */
    var hasInit:Boolean = false
        private set
    /**
     * Must not be read before init assigns it. hourChange and ensureInit test isInitialized
     * instead of hasInit.
     */
    lateinit var mStepObj: StepTaskBase
    /**
     * Bitmask of realtime requesters, where each caller passes its own bits. Registration stops
     * only when every bit is cleared. Example: flags 1 and 4 give 5, and stopping 1 leaves 4, so
     * the register stays active.
     */
    private var registerFlag = 0
    val switchState = MutableLiveData(true)
    private val scope = CoroutineScope(Dispatchers.Default)
    private val initMutex = Mutex()
    private val hourMutex = Mutex()
    const val KEY_TODAY_REMIND_SWITCH = "key_step_today_remind_switch"
    const val KEY_POST_NOTIFY_REFUSE_TIMES = "post_notification_refuse_times"
    const val KEY_POST_NOTIFY_REFUSE_TIME = "post_notification_refuse_time"
    /**
     * Each broadcast is handled in a new IO coroutine, so handlers can overlap. hourChange
     * serialises itself with hourMutex, but the time-changed branch takes no lock.
     */
    private val mTimeChangeListener = object : TimeChangeListener {
        override fun onStateChanged(action: String) {
            CoroutineScope(Dispatchers.IO).launch {
                when (action) {
                    Intent.ACTION_DATE_CHANGED -> {
                        LogUtil.logDebug("StepUtil#ACTION_DATE_CHANGED")
                        hourChange()
                    }
                    Intent.ACTION_TIME_CHANGED -> {
                        val pair = StepTool.getTodayDateHour()
                        LogUtil.logDebug("StepUtil#ACTION_TIME_CHANGED, mTodayDate: ${mStepObj.todayDate.get()}, pair: ${pair}")
                        // The pair from getTodayDateHour is compared with the stored todayDate and
                        // stepCounter. A changed date zeroes the distributed steps and pauses
                        // before release. A difference only in the second value just releases.
                        if (pair.first != mStepObj.todayDate.get() || pair.second != mStepObj.stepCounter.get()) {
                            if (pair.first != mStepObj.todayDate.get()) {
                                mStepObj.setPaused(true)
                                StepTool.distributeStepChange(0, 0)
                            }
                            mStepObj.release()
                        }
                    }
                    Intent.ACTION_TIME_TICK -> {
                        LogUtil.logDebug("StepUtil#ACTION_TIME_TICK")
                        hourChange()
                    }
                    "android.intent.action.ACTION_SHUTDOWN" -> {
                        LogUtil.logDebug("StepUtil#ACTION_SHUTDOWN")
                        val obj = mStepObj
                        if (obj is LocalStep) {
                            DataStoreUtil.input(obj.application, "key_shutdown_time", System.currentTimeMillis())
                        }
                    }
                }
            }
        }
    }

    /**
     * 注册步数回调监听
     */
    fun addStepCallBack(stepCallBack: StepChangeListener) {
        // Locking the shared list keeps the contains-then-add check atomic, so a listener is
        // registered at most once.
        synchronized(StepTool.callbackList) {
            if (!StepTool.callbackList.contains(stepCallBack)) {
                StepTool.callbackList.add(stepCallBack)
            }
        }
    }

    fun removeStepCallBack(stepCallBack: StepChangeListener) {
        synchronized(StepTool.callbackList) {
            // Removing a listener that was never added does nothing.
            if (StepTool.callbackList.contains(stepCallBack)) {
                StepTool.callbackList.remove(stepCallBack)
            }
        }
    }

    suspend fun init(application: Application) {
        // Concurrent callers wait here, so only the first one creates the step object and
        // registers the time listener. Later calls skip creation but still run the permission
        // check below.
        initMutex.lock()
        try {
            if (!hasInit) {
                val isSupport = KolunDataChanelUtil.isSupportKolun()
                LogUtil.logDebug("StepUtil#isSupport:$isSupport")
                // KolunStep is chosen when the kolun channel is supported, otherwise LocalStep.
                // Once hasInit is true this choice is never made again.
                mStepObj = if (isSupport) {
                    LogUtil.logDebug("StepUtil#use kolunStep")
                    KolunStep(application)
                } else {
                    LogUtil.logDebug("StepUtil#use healthStep")
                    LocalStep(application)
                }
                hasInit = true
                mStepObj.setPaused(false)
                mStepObj.stop()
                TimeChangeRegistry.register(mTimeChangeListener)
            }
        } finally {
            initMutex.unlock()
        }
        // Runs outside the lock, so every init call pushes the current activity-recognition state
        // into syncSteps.
        val hasPermission = checkActivityPermission(application)
        onPermissionChanged(hasPermission)
    }

    /**
     * 注册和注销realtime步数信息
     */
    fun startRealtimeStep(flag: Int) {
        // Runs asynchronously. If not yet initialized, it first initializes with the global
        // application, so the flag is applied only after the step object exists.
        scope.launch {
            if (!hasInit) {
                LogUtil.logInfo("mHasInit false,startRealtimeStep return false")
                init(AppContextHolder.sApplication)
            }
            // Only KolunStep has realtime registration. With LocalStep the flag is not recorded at
            // all.
            if (mStepObj is KolunStep) {
                val kolunStep = mStepObj as KolunStep
                synchronized(StepUtil) {
                    StepUtil.registerFlag = StepUtil.registerFlag or flag
                }
                kolunStep.startRegister()
                IntLogHelper.logDebug("startRealtimeStep mRegisterFlag:", registerFlag, LogUtil)
            }
        }
    }

    fun stopRealtimeStep(flag: Int) {
        // Unlike startRealtimeStep, this does not initialize. Before init it returns and leaves
        // registerFlag unchanged.
        if (!hasInit) {
            LogUtil.logInfo("mHasInit false,stopRealtimeStep return false")
            return
        }
        if (mStepObj is KolunStep) {
            val kolunStep = mStepObj as KolunStep
            synchronized(StepUtil) {
                // Clears only the caller's bits. Example: 5 and inv(1) gives 4, so stopRegister
                // runs only once the mask reaches 0.
                registerFlag = registerFlag and flag.inv()
                IntLogHelper.logDebug("stopRealtimeStep mRegisterFlag:", registerFlag, LogUtil)
                if (registerFlag == 0) {
                    kolunStep.stopRegister()
                }
            }
        }
    }

    fun reloadBeforeStep() {
        BoolLogHelper.logDebug("StepUtil# reloadBeforeStep, mHasInit:", hasInit, LogUtil)
        if (hasInit) {
            mStepObj.start()
        }
    }

    suspend fun onPermissionChanged(hasPermission: Boolean) {
        BoolLogHelper.logDebug("StepUtil# permissionChange:", hasPermission, LogUtil)

        // Before init the permission change is only logged.
        if (!hasInit) {
            return
        }
        mStepObj.syncSteps(hasPermission)
    }

    suspend fun hourChange() {
        LogUtil.logDebug("StepUtil#hourChange  isLocked:${hourMutex.isLocked}")
        // tryLock makes overlapping calls from date changes and minute ticks return at once
        // instead of queueing behind the running pass.
        if (!hourMutex.tryLock()) {
            LogUtil.logDebug("StepUtil# hourChange, lock is already held by another coroutine")
            return
        }
        try {
            if (!::mStepObj.isInitialized) {
                LogUtil.logDebug("StepUtil# hourChange, mStepObj is not initialized")
                return
            }

            val pair = StepTool.getTodayDateHour()
            var uploadTime = ""
            var needReportStep = false
            LogUtil.logDebug("StepUtil# hourChange(), mTodayDate:${mStepObj.todayDate.get()}, mCurrentHour: ${mStepObj.stepCounter.get()}, pair:${pair}")
            // On a date rollover the old date is kept for upload, distributed steps are zeroed,
            // then refreshSteps(true) runs and the source is paused. On the same date with a
            // different second value, only refreshSteps(false) runs.
            if (mStepObj.todayDate.get() != pair.first) {
                uploadTime = mStepObj.todayDate.get()
                needReportStep = true
                StepTool.distributeStepChange(0, 0)
                mStepObj.refreshSteps(true)
                mStepObj.setPaused(true)
            } else {
                if (mStepObj.stepCounter.get() != pair.second) {
                    mStepObj.refreshSteps(false)
                    needReportStep = true
                }
            }
            if (needReportStep) {
                if (mStepObj is KolunStep) {
                    val localStep = mStepObj as KolunStep
                    // The daily total notification is sent only by KolunStep, only when its
                    // stepCounter equals 21, and only if the stored switch is on.
                    if (localStep.stepCounter.get() == 21) {
                        val isOpened = isTodayStepNotifyOpen(localStep.application)
                        if (isOpened) {
                            LogUtil.logInfo("StepUtil#hourChanged, sendTodayTotalNotify()")
                            HealthNotifyManager.sendTodayTotalNotify(
                                localStep.application,
                                localStep.getSteps().second
                            )
                        }
                    }
                }
                // uploadTime is filled only in the date-rollover branch, so only the previous
                // day's date is uploaded.
                if (!TextUtils.isEmpty(uploadTime)) {
                    StepTool.uploadStep(uploadTime, mStepObj.application)
                }
            }

            // check the connected device data sync timeout
            ServiceLoader.load(IDeviceManagerSpi::class.java, this.javaClass.classLoader).forEach {
                it.getConnectedDevice()?.checkSyncDataTimeout()
            }
        } finally {
            LogUtil.logDebug("StepUtil# hourChange#finally, isLocked: ${hourMutex.isLocked}")
            // tryLock succeeded to reach this block, so the lock is held here and is released on
            // every exit path, including the early return.
            if (hourMutex.isLocked) {
                hourMutex.unlock()
            }
        }
    }


    fun getTodaySteps(): Int {
        // Returns 0 before init, otherwise the second value of getSteps.
        if (!hasInit) {
            return 0
        }
        return mStepObj.getSteps().second
    }

    suspend fun ensureInit(application: Application) {
        // Tests isInitialized rather than hasInit. init rechecks hasInit under its mutex, so
        // concurrent callers still create only one step object.
        if (!StepUtil::mStepObj.isInitialized) {
            LogUtil.logDebug("StepUtil# hourChange, mStepObj is not initialized")
            init(application)
        }
    }

    fun checkActivityPermission(context: Context): Boolean {
        // Below Android Q activity recognition needs no runtime grant, so the check counts as
        // passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PermissionChecker.checkPermission(
                    context, Manifest.permission.ACTIVITY_RECOGNITION,
                    Process.myPid(), Process.myUid(), context.packageName
                ) != PermissionChecker.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun isReachTimeOfPostNotification(context: Context): Boolean {
        var refuseTime: Long = 0
        var refuseTimes: Long = 0
        // Blocks the calling thread while DataStore is read. Both values default to 0 when never
        // stored.
        runBlocking {
            refuseTimes = DataStoreUtil.output(context, KEY_POST_NOTIFY_REFUSE_TIMES, 0L)
            refuseTime = DataStoreUtil.output(context, KEY_POST_NOTIFY_REFUSE_TIME, 0L)
        }
        var currentTime = System.currentTimeMillis()
        // The window is 7 days for up to 3 refusals and 30 days after more. 7 days is 604,800,000
        // ms, and multiplying by 1000L makes the result a Long.
        var dayDistance = (if (refuseTimes > 3) 30 else 7) * 24 * 60 * 60 * 1000L
        // True when no refusal time was ever stored, or when the window has passed. Example: 4
        // refusals, the last 10 days ago, gives 10 < 30 days, so false.
        val reachTime = currentTime - refuseTime > dayDistance || refuseTime == 0L
        LogUtil.logDebug(LongMessageBuilder.buildLongMessage(
            "HealthFragment#isReachTimeOfPostNotification refuseTimes=", refuseTimes, ", lastTime=").append(refuseTime).append(", reachTime=")
            .append(reachTime).toString())
        return reachTime
    }

    private suspend fun isTodayStepNotifyOpen(application: Application): Boolean {
        // A switch that was never stored counts as on.
        val isOpened =
            DataStoreUtil.output(application, StepUtil.KEY_TODAY_REMIND_SWITCH, true)
        LogUtil.logInfo("isTodayStepNotifyOpen $isOpened")
        return isOpened
    }
}
