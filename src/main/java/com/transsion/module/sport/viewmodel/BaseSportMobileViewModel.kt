/*
 * Turns one MotionRecordEntity into display strings for a sport detail screen. Setting
 * motionRecordLiveData drives paceText's map. That map posts date, steps, calories, distance,
 * heart rate, duration and sport-function values into the other fields, and it returns the
 * formatted pace as paceText's own value. The map runs only while paceText has an active observer,
 * so the other text fields stay empty unless something observes paceText.
 */
package com.transsion.module.sport.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.global.Contants
import com.transsion.common.utils.LocaleDateFormat
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.formatWithLocale
import com.transsion.common.utils.getStringById
import com.transsion.module.sport.R
import com.transsion.module.sport.repository.SportWatchRepo
import com.transsion.module.sport.utils.formatDuration
import com.transsion.module.sport.utils.SportFormatKt.formatPace
import com.transsion.module.sport.utils.intToString
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.IHealthDevice
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.ServiceLoader
import kotlin.math.max

abstract class BaseSportMobileViewModel(application: Application) : ActivityScopeShareViewModel(application) {
    @JvmField val motionRecordLiveData = MutableLiveData<MotionRecordEntity>()

    @JvmField val dateText = MutableLiveData<String>()
    @JvmField val maxHeartRateText = MutableLiveData<String>()
    @JvmField val avgHeartRateText = MutableLiveData<String>()
    @JvmField val stepCountText = MutableLiveData<String>()
    @JvmField val distanceText = MutableLiveData<String>()
    /**
     * toFloatOrNull only accepts '.' as the decimal mark, so a ',' mark is turned into '.' first.
     */
    @JvmField val distanceValue = distanceText.map { distance ->
        distance.replace(',', '.').toFloatOrNull() ?: 0f
    }
    @JvmField val caloriesText = MutableLiveData<String>()
    /**
     * Starts true and is set false only inside paceText's map, right after the distance is posted.
     */
    @JvmField val isLoading = MutableLiveData<Boolean>(true)
    @JvmField
    val paceText = motionRecordLiveData.map { motion ->
        if (motion == null) {
            // A null record yields only the placeholder, and none of the other fields are posted.
            return@map getStringById(
                R.string.sport_heart_rate_none
            )
        }

        // Date format
        val datePattern = LocaleDateFormat.getDatePattern(false)
        // Locale.US keeps the digits Western. The pattern is the locale's date pattern, two
        // spaces, then 24-hour time.
        val sdf = SimpleDateFormat(
            "$datePattern  HH:mm:ss", Locale.US
        )
        dateText.postValue(sdf.format(motion.mStartTime))

        // Steps
        stepCountText.postValue(motion.mStepCount.intToString())

        // Calories
        caloriesText.postValue(motion.mCalories.intToString())

        // Distance
        val locale = if (Contants.isSpecialLanguage()) {
            Locale.US
        } else {
            Locale.getDefault()
        }
        distanceText.postValue(formatWithLocale(locale, "%.2f", motion.totalDistanceKM))
        isLoading.postValue(false)

        // Heart Rate Statistics
        val trackerList = ArrayList<List<Int>>()
        // Trackers whose heart-rate list is null or empty are skipped, so they add nothing to the
        // count or the sum.
        for (tracker in motion.mGpsTrackers) {
            val hrList = tracker.mHeartBeat
            if (!hrList.isNullOrEmpty()) {
                trackerList.add(hrList)
            }
        }

        // The pair holds (max, average). For example, lists [100, 120] and [90] give count 3 and
        // sum 310, so the average is 103 after truncation and the max is 120.
        val heartRateStats = if (trackerList.isEmpty()) {
            Pair(0, 0)
        } else {
            var count = 0
            var sum = 0
            var maxHR = 0
            for (trackerHeart in trackerList) {
                for (hr in trackerHeart) {
                    count++
                    sum += hr
                    maxHR = max(hr, maxHR)
                }
            }
            Pair(maxHR, if (count > 0) (sum.toFloat() / count).toInt() else 0)
        }

        // A zero average or max, as with no samples, shows the placeholder string instead of 0.
        avgHeartRateText.postValue(if (heartRateStats.second > 0) heartRateStats.second.toString() else getStringById(R.string.sport_heart_rate_none))
        maxHeartRateText.postValue(if (heartRateStats.first > 0) heartRateStats.first.toString() else getStringById(R.string.sport_heart_rate_none))
        durationText.postValue(motion.mDurationInSecond.formatDuration())

        // check sport functions; providers without a connected device are skipped
        var currentDevice: IHealthDevice? = null
        // Providers come from ServiceLoader using SportWatchRepo's class loader. The first
        // connected device whose function mask has bit 0x01 set is chosen, and devices with that
        // bit clear are passed over.
        for (spi in ServiceLoader.load(IDeviceManagerSpi::class.java, SportWatchRepo::class.java.classLoader)) {
            val device = spi.getConnectedDevice() ?: continue
            if ((device.getDeviceSportFunctions() and 0x01) > 0) {
                currentDevice = device
                break
            }
        }
        hasSportFunctions.postValue(currentDevice != null)

        LogUtil.logInfo("BaseSportMobileViewModel Data")

        // The average pace is truncated to Int and formatted, and the result becomes paceText's
        // value.
        formatPace(getApplication(), motion.mAvgPace.toInt(), motion.type, false)
    }
    /**
     * Declared after paceText but read only inside its lambda, which runs after construction once
     * an observer attaches.
     */
    @JvmField val durationText = MutableLiveData<String>()
    @JvmField val hasSportFunctions = MutableLiveData<Boolean>(false)
}
