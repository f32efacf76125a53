/*
 * Stores and sums hourly phone step rows in HealthDataBase, merges them with the watch's hourly
 * steps, and pushes changes to registered listeners. Each row is keyed by the start time of its
 * hour, built from a yyyy-MM-dd date and an hour by HealthCalculator.getMillisAtHour, and
 * getTodayDateHour gives that pair for the present moment. Database access runs on the caller's
 * thread; only uploadStep moves its work to an IO coroutine.
 */
package com.transsion.common.step

import android.app.Application
import android.text.TextUtils
import android.text.format.DateUtils
import com.transsion.common.api.LoadDataUtil
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.StepEntity
import com.transsion.common.utils.CloudUploadManager
import com.transsion.common.utils.HealthCalculator
import com.transsion.common.utils.LogUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object StepTool {

    /**
     * distributeStepChange holds this list's monitor while it loops, so changes made under the
     * same lock cannot interleave with a dispatch.
     */
    val callbackList = ArrayList<StepChangeListener>()

    // 清理下一小时及之后的数据
    fun clearAfterStep(currentHour: Int, date: String) {
        // For currentHour 14 the range runs from the 15:00 slot to the 23:00 slot of date; the
        // fetched list only decides whether to delete.
        val stepList = HealthDataBase.instance.stepDao().getBetween(
            HealthCalculator.getMillisAtHour(currentHour + 1, date),
            HealthCalculator.getMillisAtHour(23, date),
        )
        if (stepList != null) {
            LogUtil.logDebug("StepUtil#clearAfterStep() clear after step date:$date, currentHour:$currentHour")
            HealthDataBase.instance.stepDao().deleteBetween(
                HealthCalculator.getMillisAtHour(currentHour + 1, date),
                HealthCalculator.getMillisAtHour(23, date),
            )
        }
    }

    fun distributeStepChange(newPhoneStep: Int, multipleStep: Int) {
        LogUtil.logDebug(
            "StepTool#distributeStepChange mCallbackList.size: ${callbackList.size} newPhoneStep: " +
                    "$newPhoneStep newMultipleStep: $multipleStep",
        )
        // Listeners run on the caller's thread while the lock is held, so a slow listener delays
        // other callers.
        synchronized(callbackList) {
            for (i in callbackList.indices) {
                callbackList[i].onStepChanged(newPhoneStep, multipleStep)
            }
        }
    }

    // 获取当天当前小时之前记录的步数
    fun getBeforeMultipleStep(date: String): Int {
        // Apart from this check and the log, the day comes from the clock, not from date.
        if (TextUtils.isEmpty(date)) {
            return 0
        }

        val cal = Calendar.getInstance()
        val currentHour = cal[Calendar.HOUR_OF_DAY]
        // Truncates cal to local midnight, and cal stays there as the base for the hourly keys
        // below.
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val dayStartTimeInMillis = cal.timeInMillis

        // 获取数据库中当天的手机步数
        val stepListByTime = HealthDataBase.instance.stepDao()
            .getBetween(cal.timeInMillis, System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS)
        // 获取数据库中的手表步数
        val watchStepList = HealthDataBase.instance.watchStepListDao().getByTime(dayStartTimeInMillis)
        var sumStep = 0

        // 简单方案：对比一天内每个小时手机和手表记录的步数，取数值更大的那个，手机表只到最近一个完成小时
        if (watchStepList != null) {
            // A later phone row with the same timestamp overwrites the earlier one.
            val timeStepMap = LinkedHashMap<Long, Int>()
            stepListByTime?.let {
                it.map {stepEntity ->
                    timeStepMap[stepEntity.time] = stepEntity.step
                }
            }
            // Only fully past hours count, so at hour 0 the sum is 0.
            for (i in 0 until currentHour) {
                // Hour i starts i hours after midnight, e.g. i = 3 looks up midnight + 10,800,000
                // ms; a missing row counts as 0.
                val phoneStep = timeStepMap[cal.timeInMillis + i * 60L * 60 * 1000] ?: 0
                // An existing but empty watch list falls back to the phone steps for every hour.
                if (watchStepList.stepList.isNotEmpty()) {
                    // Watch entry i is taken as hour i, and hours past the list's end count as 0.
                    val watchStep = if (watchStepList.stepList.size > i) watchStepList.stepList[i].toInt() else 0
                    // Example: phone 420 and watch 510 add 510; on a tie the watch value is added,
                    // which equals the phone value.
                    val bestStep = if (phoneStep > watchStep) {
                        phoneStep
                    } else {
                        watchStep
                    }
                    sumStep += bestStep
                } else {
                    sumStep += phoneStep
                }
            }
        } else if (stepListByTime != null) {
            // With no watch record, all phone rows of the day so far are summed.
            for (stepEntity in stepListByTime) {
                sumStep += stepEntity.step
            }
        }
        LogUtil.logDebug("StepUtil#today getBeforeMultipleStep() before step:$sumStep date:$date")
        return sumStep
    }

    fun getBeforePhoneStep(date: String): Int {
        if (TextUtils.isEmpty(date)) {
            return 0
        }
        var before = 0

        try {
            // Runs from midnight of date to one hour before now.
            val array: List<StepEntity>? = HealthDataBase.instance.stepDao()
                .getBetween(HealthCalculator.getMillisAtHour(0, date), System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS)

            if (array != null) {
                for (entity in array) {
                    before += entity.step
                }
            }
        } catch (e: Exception) {
            // On a database error the sum gathered so far, possibly 0, is returned.
            LogUtil.logDebug("StepUtil#today getBeforePhoneStep() error: ${e.message}")
        }
        LogUtil.logDebug("StepUtil#today getBeforePhoneStep() before step:$before date:$date")
        return before
    }

    /**
     * Sum of the steps stored between the given hours of [date].
     */
    fun getStepsInRange(startHour: Int, endHour: Int, date: String): Int {
        val stepList = HealthDataBase.instance.stepDao().getBetween(
            HealthCalculator.getMillisAtHour(startHour, date),
            HealthCalculator.getMillisAtHour(endHour, date),
        )
        // A null list and an empty list both give 0.
        return stepList?.sumOf { it.step } ?: 0
    }

    fun getStepEntity(currentHour: Int, date: String): StepEntity? {
        val millisAtHour = HealthCalculator.getMillisAtHour(currentHour, date)
        return HealthDataBase.instance.stepDao().getByTime(millisAtHour)
    }

    fun getTodayDateHour(): Pair<String, Int> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Used only in the log; the returned date and hour come from the same timeInMillis, and
        // Locale.US keeps the digits ASCII.
        val dateFormatStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .format(calendar.timeInMillis)
        LogUtil.logDebug("StepTool#getTodayDateHour, calendar.timeInMillis: ${calendar.timeInMillis}, dateFormatStr: $dateFormatStr")
        val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .format(calendar.timeInMillis)
        return Pair(dateStr, calendar[Calendar.HOUR_OF_DAY])
    }

    fun saveStep(hour: Int, step: Int, date: String) {
        LogUtil.logDebug("StepUtil# saveStep date:$date  hour:$hour  step:$step")
        // Negative counts are logged and dropped, but 0 is stored.
        if (step < 0) {
            return
        }
        HealthDataBase.instance.stepDao().insertAndReturnId(StepEntity(date, hour, step))
    }

    fun uploadStep(date: String, application: Application) {
        // Returns at once; the remote save completes before checkAndUpload(true) starts, on a new
        // scope with no parent.
        CoroutineScope(Dispatchers.IO).launch {
            LoadDataUtil.savePhoneStepToRemote(date)
            CloudUploadManager.checkAndUpload(true)
        }
    }
}
