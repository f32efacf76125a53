/*
 * Sends this phone's health data to the KolunLiving service: today's hourly steps, the
 * three-circle calories and durations, the goals and the user's profile. It also reads back the
 * service's feature flags. Every public method first calls isSupportKolun. That check requires OS
 * version 8.6 or later, then looks for support in the in-memory flag, then in the DataStore entry
 * "kolun_saved_state", and finally asks KolunLiving. A positive answer is cached in both the flag
 * and DataStore, so later calls skip the remote query.
 */
package com.transsion.common.utils

import android.app.Application
import et.AppContextHolder
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.ThreeCircleEntity
import com.transsion.common.global.Contants
import com.transsion.hubsdk.api.os.TranSystemProperties
import com.transsion.kolun.living.HealthPersonInfo
import com.transsion.kolun.living.KolunLiving
import java.util.Calendar
import kotlinx.coroutines.runBlocking

/**
 * @Description: kolun 手机侧相关操作
 */
object KolunDataChanelUtil {
    /**
     * Only a true value short-circuits isSupportKolun; while it is false, each call reads
     * DataStore and may query KolunLiving again.
     */
    var isNativeKolun: Boolean = false
    private var kolunFeatures: Int = 0

    val mApplication: Application
        get() = AppContextHolder.sApplication

    /**
     * 是否支持kolun
     */
    fun isSupportKolun(): Boolean {
        val versionName = TranSystemProperties.get("ro.tranos.version", "")
        // Keeps only digits, '.' and '|' characters, so for example "os8.6.1" becomes "8.6.1".
        val regex = "[^0-9|.]".toRegex()
        val version = versionName.replace(regex, "")
        LogUtil.logInfo("ToolsUtil, isUpper86() version: $version")
        val isUpper86 = if (version.isNotEmpty() && version.contains(".")) {
            val versionArray = version.split(".")
            if (versionArray.size < 2) {
                false
            } else {
                // Compares major and minor numbers only: "8.5" gives false, "8.6" and "9.0" give
                // true.
                versionArray[0].toInt() > 8 || (versionArray[0].toInt() == 8 && versionArray[1].toInt() >= 6)
            }
        } else {
            false
        }
        if (!isUpper86) {
            LogUtil.logDebug("KolunDataChanelUtil, OS is not upper 8.6!!!")
            return false
        }

        if (isNativeKolun) {
            LogUtil.logDebug("KolunDataChanelUtil, support kolun from cache!!!")
            return true
        }

        // runBlocking blocks the calling thread until the DataStore read finishes, even when the
        // caller is a suspend function.
        runBlocking {
            isNativeKolun = DataStoreUtil.output(mApplication, "kolun_saved_state", false)
            LogUtil.logDebug("$TAG, isNativeKolun from native: $isNativeKolun")
        }
        if (isNativeKolun) {
            LogUtil.logInfo("$TAG, support kolun from native")
            return true
        }

        isNativeKolun = KolunLiving.getInstance(mApplication).isSupportKolun
        // Only a true result is persisted, so a negative answer is asked again on the next call.
        runBlocking {
            if (isNativeKolun) {
                DataStoreUtil.input(mApplication, "kolun_saved_state", true)
            }
        }
        LogUtil.logDebug("$TAG, support kolun from remote, isSupportKolun: $isNativeKolun")
        return isNativeKolun
    }

    private const val TAG = "KolunDataChanelUtil"

    /**
     * 给kolun同步步数数据
     */
    fun pushDeviceSteps(from: String) {
        if (!isSupportKolun()) {
            LogUtil.logWarn("$TAG, pushDeviceSteps() no support kolun")
            return
        }

        LogUtil.logDebug("$TAG, pushDeviceSteps(), from: $from")
        // 1. 获取当前时间的小时
        val calendar = Calendar.getInstance()
        // The hour is read before the calendar is reset to midnight, because the reset overwrites
        // it.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        // 2. 获取设备当天的步数数据
        //2.1 设置查询的毫秒时间戳
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        //2.2 查询数据
        val stepListEntity =
            HealthDataBase.getInstance().watchStepListDao().queryByDate(calendar.timeInMillis)
        val stepsList: IntArray =
            if (stepListEntity == null || stepListEntity.stepList.size != 24) {
                IntArray(24)
            } else {
                // 当前小时及之后的步数清零
                for (i in hour..23) {
                    (stepListEntity.stepList as MutableList<Int>)[i] = 0
                }

                LogUtil.logInfo("$TAG, pushDeviceSteps() device's data is not empty, stepsList: ${stepListEntity.stepList}")
                stepListEntity.stepList.toIntArray()
            }

        // 3. 将设备当天的步数数据pid传给kolun
        LogUtil.logDebug("$TAG, pushDeviceSteps() stepsList: ${stepsList.contentToString()}")
        KolunLiving.getInstance(mApplication).pushDeviceSteps(mApplication.packageName, stepsList)
    }

    /**
     * 同步三个圈的数据给kolun侧
     */
    fun pushSportData(threeCircleEntity: ThreeCircleEntity, from: String?) {
        if (!isSupportKolun()) {
            LogUtil.logWarn("$TAG, pushSportData2Kolun() no support kolun")
            return
        }

        // Adds up calories for each positive entry in steps, using today's weight for every entry.
        val stepCalories = fun(): Int {
            var calories = 0
            threeCircleEntity.steps.forEach { steps ->
                if (steps > 0) {
                    val calendar = Calendar.getInstance()
                    val weightEntity = UserInfoUtil.getWeightEntityForDay(calendar)
                    calories += HealthCalculator.calcCalories(weightEntity.weight, steps)
                }
            }
            return calories
        }
        // Step-derived calories are removed from the total before pushing. For example, a total of
        // 300 with 120 from steps pushes 180.
        val calories = threeCircleEntity.threeCircleCalories - stepCalories()
        val durations = threeCircleEntity.threeCircleDurations
        LogUtil.logWarn("$TAG, $from#pushSportData2Kolun() calories: $calories, durations: $durations")
        // If step calories exceed the total, or the durations are negative, nothing is pushed.
        if (calories < 0 || durations < 0) {
            LogUtil.logWarn("$TAG, pushSportData2Kolun() calories or durations is not valid")
            return
        }
        KolunLiving.getInstance(mApplication).pushSportData(mApplication.packageName, calories, durations)
    }

    /**
     * 同步三个圈的目标给kolun侧
     */
    fun setThreeCircleGoal(
        stepGoal: Int,
        caloriesGoal: Int,
        durationGoal: Int
    ) {
        if (!isSupportKolun()) {
            LogUtil.logWarn("$TAG, setThreeCircleGoal() no support kolun")
            return
        }
        LogUtil.logWarn("$TAG, setThreeCircleGoal() stepGoal: $stepGoal, caloriesGoal: $caloriesGoal, durationGoal: $durationGoal")
        KolunLiving.getInstance(mApplication).setThreeCircleGoal(mApplication.packageName, stepGoal, caloriesGoal, durationGoal)
    }

    /**
     * 获取kolun的features
     */
    suspend fun getKolunFeatures(): Int {
        if (!isSupportKolun()) {
            LogUtil.logWarn("${TAG}, getKolunFeatures() no support kolun")
            return 0
        }
        // A value of 0 from KolunLiving is treated as no answer. In that case the last nonzero
        // value stored under "KOLUN_FEATURES" is returned, or 0 if none was ever stored.
        kolunFeatures = KolunLiving.getInstance(mApplication).getKolunFeatures(mApplication.packageName)

        LogUtil.logDebug("$TAG, getKolunFeatures() features from kolun: $kolunFeatures")
        if (kolunFeatures != 0) {
            DataStoreUtil.input(mApplication, "KOLUN_FEATURES", kolunFeatures)
        } else {
            kolunFeatures = DataStoreUtil.output(mApplication, "KOLUN_FEATURES", 0)
            LogUtil.logDebug("$TAG, getKolunFeatures() features from cache: $kolunFeatures")
        }
        return kolunFeatures
    }

    suspend fun setPersonInfo2Kolun() {
        if (!isSupportKolun()) {
            LogUtil.logWarn("$TAG, setPersonInfo2Kolun() no support kolun")
            return
        }
        try {
            val sex = DataStoreUtil.output(mApplication, "key_gender", 0)
            val calendar = Calendar.getInstance()
            val weight = UserInfoUtil.getWeightEntityForDay(calendar).weight
            // A weight of 0 means no weight was recorded, so 60 is sent in its place.
            val weightRealValue = if (weight == 0F) 60F else weight
            val birthday = DataStoreUtil.output(mApplication, "key_birthday", "")
            // An empty birthday gives age 18. If parsing returns null, birthdayCalendar keeps the
            // current time and the age is computed from today.
            val age = if (birthday.isNullOrEmpty()) 18 else {
                val birthdayCalendar = Calendar.getInstance()
                val date = Contants.getDateFormat().parse(birthday)
                if (date != null) {
                    birthdayCalendar.time = date
                }
                HealthCalculator.getAge(birthdayCalendar)
            }
            // Height defaults to 170 and gender to 0 when they are not stored.
            val height = DataStoreUtil.output(mApplication, "key_height", 170)
            LogUtil.logDebug("$TAG, setPersonInfo2Kolun() gender: $sex, age: $age, height: $height, weight: $weightRealValue")
            val personInfo = HealthPersonInfo(sex, age, height, weightRealValue)
            KolunLiving.getInstance(mApplication).setPersonInfo(mApplication.packageName, personInfo)
        } catch (e: Exception) {
            LogUtil.logError("$TAG, ${e.message}")
        }
    }
}
