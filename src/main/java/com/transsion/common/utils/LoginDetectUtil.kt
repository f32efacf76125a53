/*
 * Decides whether to prompt a user who is not logged in to sign in, using persisted values: the
 * count of distinct days the app was opened, when the prompt was last shown, and how many times it
 * was rejected. markAppUsed keeps the day count current. It runs at the start of each
 * checkLoginDialog collection, and on every process resume and stop while no login is recorded.
 * init must be called once to register the process lifecycle observer and to start listening to
 * PalmIDUtil.eventFlow, which sets the persisted has-login flag. The observer also publishes
 * foreground changes and drives AthenaActiveUtil timing.
 */
package com.transsion.common.utils

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import et.AppContextHolder
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.PalmIDUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

object LoginDetectUtil {

    const val TAG = "LoginDetectUtil"
    private const val KEY_OPEN_HEALTH_TIME = "open_health_time"
    private const val KEY_OPEN_HEALTH_DAY_COUNT = "open_health_day_count"
    /**
     * Read by checkLoginDialog, where a stored 0 means the prompt has never been shown.
     */
    const val KEY_DIALOG_SHOW_TIME = "dialog_show_time"
    private const val KEY_HAS_LOGIN = "login_detect_has_login"
    private const val KEY_REJECT_COUNT = "key_reject_count"

    inline val mContext: Application get() = AppContextHolder.sApplication

    // Counts the distinct days on which the app was opened.
    private suspend fun markAppUsed() {
        // Counting is skipped while the stored "first_use" flag is true, and a missing value reads
        // as true, so no days are counted until that flag is stored as false.
        val firstStartup = DataStoreUtil.output(mContext, "first_use", true)
        if (firstStartup) return

        val lastTimeMs = DataStoreUtil.output(
            mContext,
            KEY_OPEN_HEALTH_TIME,
            0L
        )

        // Repeated opens on one day add only one to the count.
        if (DateUtil.isSameDay(lastTimeMs, System.currentTimeMillis())) {
            LogUtil.logInfo("$TAG markAppUsed is same day")
            return
        }

        val lastDayCount = DataStoreUtil.output(
            mContext,
            KEY_OPEN_HEALTH_DAY_COUNT,
            0
        )

        // The timestamp and the count are two separate writes, with the timestamp first.
        DataStoreUtil.input(
            mContext,
            KEY_OPEN_HEALTH_TIME,
            System.currentTimeMillis()
        )

        DataStoreUtil.input(
            mContext,
            KEY_OPEN_HEALTH_DAY_COUNT,
            lastDayCount + 1
        )

        // Logs the previous day's time and count, not the values just stored.
        LogUtil.logInfo(
            "$TAG markAppUsed last day is ${
                
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .format(Date(lastTimeMs))
            }, count = $lastDayCount"
        )
    }

    // Emits whether the login prompt should be shown.
    fun checkLoginDialog(): Flow<Boolean> {
        // The flow is cold, so each collection re-runs every check, and every path emits exactly
        // one value before returning.
        return flow {
            // Runs first so that today's open counts toward the day threshold below.
            markAppUsed()

            if (PalmIDUtil.isLoggedIn()) {
                emit(false)
                return@flow
            }
            // The persisted flag suppresses the prompt for anyone who has logged in before, even
            // if PalmIDUtil now reports them as logged out.
            if (DataStoreUtil.output(
                    mContext,
                    KEY_HAS_LOGIN,
                    false
                )
            ) {
                emit(false)
                return@flow
            }

            val lastDayCount = DataStoreUtil.output(
                mContext,
                KEY_OPEN_HEALTH_DAY_COUNT,
                0
            )
            // At least 7 counted days are needed; with 6 the prompt stays hidden.
            if (lastDayCount < 7) {
                emit(false)
                return@flow
            }

            val dialogTime = DataStoreUtil.output(
                mContext,
                KEY_DIALOG_SHOW_TIME,
                0L
            )
            // The first prompt is shown as soon as the day threshold is met, with no wait.
            if (dialogTime == 0L) {
                emit(true)
                return@flow
            }

            val rejectCount = DataStoreUtil.output(
                mContext,
                KEY_REJECT_COUNT,
                0
            )
            // For example, 4 rejections and a last prompt 8 days ago give true, while 5 rejections
            // hide the prompt for good, whatever the time since it was shown.
            if (rejectCount < 5) {
                val dayPass = DateUtil.daysBetween(
                    dialogTime,
                    System.currentTimeMillis()
                )
                LogUtil.logInfo("$TAG,checkLoginDialog day pass $dayPass")
                if (dayPass >= 7) {
                    LogUtil.logInfo("$TAG checkLoginDialog day>=7")
                    emit(true)
                } else {
                    emit(false)
                }
            } else {
                LogUtil.logInfo("$TAG checkLoginDialog reject count>=5")
                emit(false)
            }
        }
    }

    /**
     * Each call adds one to the stored rejection count that checkLoginDialog compares against 5.
     */
    suspend fun updateRejectCount() {
        val last = DataStoreUtil.output(
            mContext,
            KEY_REJECT_COUNT,
            0
        )
        LogUtil.logInfo("$TAG updateRejectCount last=$last")
        DataStoreUtil.input(
            mContext,
            KEY_REJECT_COUNT,
            last + 1
        )
    }

    private val isForeground = AtomicBoolean()

    /**
     * No replay and one extra buffer slot, so tryEmit from the lifecycle callbacks never suspends;
     * a new subscriber gets only later changes, not the current state.
     */
    val foregroundState = MutableSharedFlow<Boolean>(0, 1)

    fun init() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                isForeground.set(true)
                foregroundState.tryEmit(true)
                AthenaActiveUtil.activeStartTime = SystemClock.elapsedRealtime()
                if (AthenaActiveUtil.activeStartTime > 0) {
                    AthenaActiveUtil.activeTime = SystemClock.elapsedRealtime() - AthenaActiveUtil.activeStartTime
                }
                AthenaActiveUtil.sendAthena()
                AthenaActiveUtil.activeTimeCheck()
                LogUtil.logInfo(TAG + ",切到前台")
                AthenaActiveUtil.sendAthena()
                // The day is counted on an IO coroutine, and only if neither the current session
                // nor the stored flag shows a login.
                if (!PalmIDUtil.isLoggedIn()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val hasLogin = DataStoreUtil.output(mContext, KEY_HAS_LOGIN, false)
                        if (!hasLogin) {
                            markAppUsed()
                        }
                    }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                isForeground.set(false)
                foregroundState.tryEmit(false)
                LogUtil.logInfo(TAG + ",切到后台")
                // Stores the time the app went to the background.
                AthenaActiveUtil.lastAthenaSendTime = SystemClock.elapsedRealtime()
                // A still-running active job is cancelled, and trySendActive is then called at
                // once.
                AthenaActiveUtil.activeJob?.let {
                    if (it.isActive) {
                        it.cancel()
                        AthenaActiveUtil.trySendActive()
                    }
                }
                if (!PalmIDUtil.isLoggedIn()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val hasLogin = DataStoreUtil.output(mContext, KEY_HAS_LOGIN, false)
                        if (!hasLogin) {
                            markAppUsed()
                        }
                    }
                }
            }
        })

        // collectLatest cancels unfinished handling of an earlier event when a new one arrives.
        // Only true events set the flag and start the upload check, so nothing here ever clears
        // the flag.
        CoroutineScope(Dispatchers.IO).launch {
            PalmIDUtil.eventFlow.collectLatest {
                LogUtil.logInfo("$TAG,login")
                if (it) {
                    DataStoreUtil.input(mContext, KEY_HAS_LOGIN, true)
                    CloudUploadManager.checkAndUpload(false)
                }
            }
        }
    }
}
