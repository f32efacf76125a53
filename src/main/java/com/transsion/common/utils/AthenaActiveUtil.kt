/*
 * Sends app-usage analytics events through AthenaReporter. Each event's Bundle of "0"/"1" flags
 * comes from service-loaded SPIs, DataStore values and a system property. activeTimeCheck reads
 * the stored sport-active flag, then checks elapsed active time at 2 s and 10 s through
 * trySendActive. trySendActive sends mh_launch_effective once its thresholds pass and cancels
 * activeJob, so the later check does not send again. markActiveClick sets the same flag in memory
 * and storage, which lowers the time needed for that event. The public senders run on
 * Dispatchers.Default, except sendSportNumberAthena, which reports on the caller's thread.
 */
package com.transsion.common.utils

import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import com.caltenex.ble.lordanix.dfu.AthenaReporter
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.ServiceLoaderUtil
import com.transsion.hubsdk.api.os.TranSystemProperties
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.sport.ISportTodayDistSpi
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import plan.WholePlanStore

object AthenaActiveUtil {
    /**
     * Elapsed-realtime mark that sendAthena compares against; a call within one minute of it is
     * skipped.
     */
    @JvmField
    var lastAthenaSendTime: Long = 0
    /**
     * Last measured active duration in milliseconds; it keeps its old value whenever
     * activeStartTime is not positive.
     */
    @JvmField
    var activeTime = 0L
    /**
     * Elapsed-realtime start of the active period; zero or less means trySendActive does not
     * recompute activeTime.
     */
    @JvmField
    var activeStartTime = 0L
    /**
     * Job started by activeTimeCheck; trySendActive cancels it so the pending 10 s check cannot
     * report a second time.
     */
    @JvmField
    var activeJob: Job? = null
    /**
     * Null until loaded from DataStore or set by markActiveClick; only true relaxes the 10 s
     * threshold.
     */
    @JvmField
    var cachedActiveFlag: Boolean? = null
    @JvmField
    val SPORT_ACTIVE_FLAG_KEY = "sportActiveFlag"

    fun sendAthena() {
        val currentTime = SystemClock.elapsedRealtime()
        // For example, lastAthenaSendTime 100000 and now 150000 gives 50000, which is within a
        // minute, so nothing is sent.
        if (currentTime - lastAthenaSendTime <= DateUtils.MINUTE_IN_MILLIS) {
            LogUtil.logInfo("Athena time <= 60s")
            return
        }

        CoroutineScope(Dispatchers.Default).launch {
            var isConnectDevice = false
            val deviceManagerSpiList = ServiceLoaderUtil.loadServices<IDeviceManagerSpi>(LoginDetectUtil::class.java, IDeviceManagerSpi::class.java, "load(IDeviceManagerSpi::\u2026::class.java.classLoader)")
            // Each service overwrites the result, so the last one decides; an empty list leaves
            // false.
            for (deviceManagerSpiService in deviceManagerSpiList) {
                isConnectDevice = deviceManagerSpiService.hasConnectedDevice() == true
            }

            val sex = DataStoreUtil.output(LoginDetectUtil.mContext, "key_gender", 0)
            val birthday = DataStoreUtil.output(LoginDetectUtil.mContext, "key_birthday", "0")

            var isVibrate = false
            var isVoice = false

            val sportTodayDistSpiList = ServiceLoaderUtil.loadServices<ISportTodayDistSpi>(LoginDetectUtil::class.java, ISportTodayDistSpi::class.java, "load(ISportTodayDistSpi:\u2026::class.java.classLoader)")
            // As with devices, the last service's answers win, and no service means both stay
            // false.
            for (sportTodayDistSpiService in sportTodayDistSpiList) {
                isVibrate = sportTodayDistSpiService.isVibrateOpen(LoginDetectUtil.mContext) == true
                isVoice = sportTodayDistSpiService.isVoiceOpen(LoginDetectUtil.mContext) == true
            }

            val wholePlanStore = ServiceLoader.load(
                WholePlanStore::class.java,
                javaClass.classLoader
            ).firstOrNull()

            // Takes the count from the first WholePlanStore found, or 0 when none is registered.
            val sportDay = wholePlanStore?.count() ?: 0

            val map = Bundle()
            map.putString("tran_phone", if (isTranOsType()) "1" else "0")
            map.putString("device", if (isConnectDevice) "1" else "0")
            map.putString("ID",  if (PalmIDUtil.isLoggedIn()) "1" else "0")
            // Maps a stored 1 to "1" and 2 to "0"; any other value, such as the default 0, becomes
            // "2".
            map.putString("sex", if (sex == 1) "1" else (if (sex == 2) "0" else "2"))
            map.putString("vibrate", if (isVibrate) "1" else "0")
            map.putString("voice", if (isVoice) "1" else "0")
            map.putString("birthday", birthday)
            map.putString("sport_day", sportDay.toString())
            BaseLibLogger.INSTANCE.log("sendAthenaData:mh_launch")
            // Nothing is reported while athenaDeviceType is null.
            AthenaSender.athenaDeviceType?.let { AthenaReporter.report("mh_launch", it.toInt(), map) }
        }
    }

    fun markActiveClick() {
        // The in-memory flag is set before the asynchronous write, so repeated clicks return here
        // without writing again.
        if (cachedActiveFlag == true) return
        cachedActiveFlag = true
        CoroutineScope(Dispatchers.Default).launch {
            DataStoreUtil.input(
                LoginDetectUtil.mContext,
                SPORT_ACTIVE_FLAG_KEY,
                true
            )
        }
    }

    fun sendSportNumberAthena(type: Int, isAutoCheck: Boolean, startTime: Long) {
        val sportTodayDistService = ServiceLoader.load(
            ISportTodayDistSpi::class.java,
            AthenaActiveUtil::class.java.classLoader
        ).firstOrNull()
        val wholePlanStore = ServiceLoader.load(
            WholePlanStore::class.java,
            AthenaActiveUtil::class.java.classLoader
        ).firstOrNull()
        val map = Bundle()
        // Without an ISportTodayDistSpi the "type" value is null.
        map.putString("type", sportTodayDistService?.getAthenaMotionTypeTag(type))
        map.putString("source", if (isAutoCheck) "1" else "0")

        // "1" only when a plan store exists and startTime falls within its plan.
        val afterReminderSport =
            if (wholePlanStore != null && wholePlanStore.isWithinPlan(startTime)) "1" else "0"
        val isSportDay =
            if (wholePlanStore != null && wholePlanStore.isPlanActive(System.currentTimeMillis())
            ) "1" else "0"
        LogUtil.logInfo("$wholePlanStore,startTime = $startTime,afterReminderSport = $afterReminderSport,isSportDay = $isSportDay")
        map.putString("is_after", afterReminderSport)
        map.putString("is_sportday", isSportDay)

        BaseLibLogger.INSTANCE.log("sendAthenaData:mh_sports_number")
        AthenaSender.athenaDeviceType?.let { AthenaReporter.report("mh_sports_number", it.toInt(), map) }
    }

    fun trySendActive() {
        if (activeStartTime > 0) {
            activeTime = SystemClock.elapsedRealtime() - activeStartTime
        }
        LogUtil.logInfo("mActiveTime $activeTime")
        // Example: start 1000, now 6000 gives 5000, which passes this check; below 10000 a send
        // still needs a login or a true flag.
        if (activeTime < 2000) return
        if (activeTime < 10000 && !PalmIDUtil.isLoggedIn() && cachedActiveFlag != true) return
        LogUtil.logInfo("sendActiveAthena")
        // Called from inside activeJob, this cancels the running coroutine, so its next delay
        // throws and the 10 s check never runs.
        activeJob?.cancel()
        sendActiveAthena()
    }

    /** .mh_launch_effective 应用生效统计事件*/
    private fun sendActiveAthena() {
        CoroutineScope(Dispatchers.Default).launch {
            var isConnectDevice = false
            val deviceManagerSpiList = ServiceLoaderUtil.loadServices<IDeviceManagerSpi>(LoginDetectUtil::class.java, IDeviceManagerSpi::class.java, "load(IDeviceManagerSpi::\u2026::class.java.classLoader)")
            for (deviceManagerSpiService in deviceManagerSpiList) {
                isConnectDevice = deviceManagerSpiService.hasConnectedDevice() == true
            }
            val sex = DataStoreUtil.output(LoginDetectUtil.mContext, "key_gender", 0)
            val birthday = DataStoreUtil.output(LoginDetectUtil.mContext, "key_birthday", "0")

            val map = Bundle()
            map.putString("tran_phone", if (isTranOsType()) "1" else "0")
            map.putString("device", if (isConnectDevice) "1" else "0")
            map.putString("ID",  if (PalmIDUtil.isLoggedIn()) "1" else "0")
            map.putString("sex", if (sex == 1) "1" else (if (sex == 2) "0" else "2"))
            map.putString("birthday", birthday)
            BaseLibLogger.INSTANCE.log("sendAthenaData:mh_launch_effective")
            AthenaSender.athenaDeviceType?.let { AthenaReporter.report("mh_launch_effective", it.toInt(), map) }
        }
    }

    /** Checks whether the system OS type names one of the Tran OS variants. */
    private fun isTranOsType(): Boolean {
        val systemType = TranSystemProperties.get("ro.tranos.type").toString()
        LogUtil.logInfo("ToolsUtil, isTranOsType() systemType: $systemType")
        val osTypes = arrayOf("hios", "xos", "itel")
        var isTranOs = false
        for (osType in osTypes) {
            // The match is case-sensitive: "hios13" matches, "HIOS" does not.
            if (systemType.contains(osType, false)) {
                isTranOs = true
            }
        }
        return isTranOs
    }

    fun activeTimeCheck() {
        activeJob = CoroutineScope(Dispatchers.Default).launch {
            // The flag is loaded before the first check, so trySendActive sees the stored value
            // rather than null.
            cachedActiveFlag = DataStoreUtil.output(
                LoginDetectUtil.mContext,
                SPORT_ACTIVE_FLAG_KEY,
                false
            )
            delay(2000)
            trySendActive()
            // Together with the first delay, this makes the second check run about 10 s after the
            // job starts.
            delay(8000)
            trySendActive()
        }
    }
}
