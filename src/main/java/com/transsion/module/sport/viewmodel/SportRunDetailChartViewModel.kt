/*
 * Turns the pace samples of the loaded motion record's GPS trackers into line-chart entries,
 * working off the main thread. getPaceChartData reads motionRecordLiveData and drops outlier
 * samples. It maps each remaining sample to a y value chosen by chartMode, thins the points when
 * there are many, and appends two single-point lists that pin the axis range. Results go out
 * through paceChartData and heartRateText, and isLoading2 is set false when the work ends.
 * chartMode should be set before the call, because the background coroutine reads it.
 */
package com.transsion.module.sport.viewmodel

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.getStringById
import com.transsion.module.sport.R
import com.transsion.module.sport.utils.SportFormatKt
import java.util.Locale
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SportRunDetailChartViewModel(application: Application) : BaseSportMobileViewModel(application) {
    @JvmField
    val heartRateText = MutableLiveData<String>()
    val paceChartData = MutableLiveData<List<List<Entry>>>()
    @JvmField
    val isLoading2 = MutableLiveData<Boolean>()
    /**
     * Largest valid pace seen; it is used only in a log line.
     */
    private var maxPace: Int = 0
    /**
     * Smallest valid pace, meaning the fastest sample. Each call resets it to Int.MAX_VALUE, and
     * if it still holds that value afterwards, no sample passed the filter.
     */
    private var minPace: Int = 0

    // 2: chart by speed per hour, otherwise by pace
    @JvmField
    var chartMode: Int = 0

    fun getPaceChartData() {
        LogUtil.logInfo("")
        // Without a loaded record only the loading flag is posted.
        val entity = motionRecordLiveData.value ?: run {
            isLoading2.postValue(false)
            return
        }
        // The entity is captured before the launch. All later work and the LiveData updates run on
        // a Default worker, which is why postValue is used.
        viewModelScope.launch(Dispatchers.Default) {
            entity.mGpsTrackers.apply {
                minPace = Int.MAX_VALUE
                var speedSum = 0f
                var speedCount = 0
                // Total sample count across all trackers. Each sample takes 0.05 on the x axis, so
                // 20 samples make one unit.
                var allPoints = 0
                forEach {
                    allPoints += it.mPace.size
                }

                // Keep the unit divisible by one of 5..2, otherwise step it up by one
                val recordUnit = (allPoints * 0.05f).roundToInt().let { seconds ->
                    if (seconds <= 5) {
                        return@let seconds
                    }
                    val ret = seconds
                    // Example: 140 samples round to 7, and no step from 5 down to 2 divides 7, so
                    // the unit becomes 8. 200 samples give 10, which is kept because 5 divides it.
                    // An odd value plus one is even, so any result above 5 is divisible by at
                    // least 2.
                    for (step in 5 downTo 2) {
                        if (ret % step == 0) {
                            return@let ret
                        }
                    }
                    ret + 1
                }
                // Rescales the sample count to the rounded unit, so the sweep ends near x =
                // recordUnit.
                allPoints = (recordUnit / 0.05f).toInt()

                val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                // In RTL layouts x counts down from the right end toward 0, so the track reads
                // from right to left.
                var startX = if (isRtl) allPoints else 0
                val step = if (isRtl) -1 else 1
                val avgPace = entity.mAvgPace

                val targetPaceChartData = mutableListOf<List<Entry>>()

                forEach { item ->
                    val paceList = item.mPace
                    if (paceList.isNotEmpty()) {
                        // Each tracker becomes its own list, so separate trackers draw as separate
                        // lines.
                        val paceChartSourceData = mutableListOf<Entry>()
                        // Samples of 0, or above ten times the truncated average pace, are
                        // dropped. If mAvgPace truncates to 0, every positive sample is dropped.
                        paceList.forEach { pace ->
                            if (pace == 0 || pace > avgPace.toInt() * 10) {
                                LogUtil.logInfo("发现异常配速 $pace")
                            } else {
                                if (pace > maxPace) {
                                    maxPace = pace
                                }

                                if (pace < minPace) {
                                    minPace = pace
                                }

                                speedSum += pace
                                val emptyMinute = (24 * 60 * 60).let {
                                    if (chartMode == 2) {
                                        // Speed mode plots 3600 divided by pace; for example, pace
                                        // 300 gives 12.
                                        3600 / (1f * pace)
                                    } else {
                                        // Pace mode inverts the value so faster samples plot
                                        // higher. Pace 300 gives 1200, and any pace of 1500 or
                                        // more clamps to 0.
                                        var count = (60 * 25 - pace).toFloat().toInt()
                                        if (count < 0) {
                                            count = 0
                                        }
                                        count.toFloat()
                                    }
                                }
                                paceChartSourceData.add(Entry(startX * 0.05f, emptyMinute))
                                speedCount++
                            }
                            // x advances even for dropped samples, so later samples keep their
                            // time position.
                            startX += step
                        }
                        if (paceChartSourceData.isNotEmpty()) {
                            // A lone point cannot draw a line, so a copy with the same y is added
                            // one sample step to the right.
                            if (paceChartSourceData.size == 1) {
                                paceChartSourceData.add(
                                    Entry(
                                        paceChartSourceData[0].x + 0.05f,
                                        paceChartSourceData[0].y
                                    )
                                )
                            }
                            targetPaceChartData.add(paceChartSourceData)
                        }
                    }
                }
                LogUtil.logInfo("pace min max $maxPace,$minPace")
                if (targetPaceChartData.isNotEmpty()) {
                    LogUtil.logInfo("count $speedCount")
                    if (speedCount > 200) {
                        val chunkSize = floor(speedCount * 1.0 / 200).toInt()
                        LogUtil.logInfo("filter chart points $chunkSize")
                        // Thinning runs only when chunkSize reaches 2, which takes 400 or more
                        // valid samples. With 450 samples, chunkSize is 2 and each pair keeps its
                        // higher point.
                        if (chunkSize > 1) {
                            val chunkMaxList = mutableListOf<List<Entry>>()
                            targetPaceChartData.forEach { item ->
                                val chunkList = mutableListOf<Entry>()
                                chunkMaxList.add(chunkList)
                                for (index in item.indices) {
                                    // A window starts at every chunkSize-th index of each list and
                                    // is cut at the list end. The index count restarts for each
                                    // tracker.
                                    if (index % chunkSize < 1) {
                                        val heightPoint =
                                            (index..min(index + chunkSize - 1, item.size - 1))
                                                .let {
                                                    var heightEntry: Entry? = null
                                                    // The first position always seeds the window, and a
                                                    // later entry replaces it only if its y is strictly
                                                    // higher, so ties keep the earliest.
                                                    it.forEach { position ->
                                                        if (position == index || item[position].y > (heightEntry?.y ?: 0f)) {
                                                            heightEntry = item[position]
                                                        }
                                                    }
                                                    heightEntry
                                                }
                                        heightPoint?.also { point ->
                                            chunkList.add(point)
                                        }
                                    }
                                }
                            }
                            targetPaceChartData.clear()
                            targetPaceChartData.addAll(chunkMaxList)
                        }

                    }

                    // Axis top: in speed mode it is 20% above the fastest speed; in pace mode it
                    // is the fastest sample's y plus 90, so minPace 300 gives 1290. minPace is a
                    // real sample here, because the list is non-empty only if some sample passed.
                    val timeMaxValue = (60 * 60).let {
                        if (chartMode == 2) {
                            it.toFloat() / minPace * 1.2f
                        } else {
                            (60 * 25 - (minPace - 90)).toFloat()
                        }
                    }
                    val timeMinValue = if (chartMode == 2) 0f else -30f
                    // These two single-entry lists pin the chart bounds at (0, top) and
                    // (recordUnit, bottom). They are added only when some track data exists.
                    targetPaceChartData.add(mutableListOf<Entry>().apply {
                        add(Entry(0f, timeMaxValue))
                    })

                    targetPaceChartData.add(mutableListOf<Entry>().apply {
                        add(
                            Entry(
                                recordUnit.toFloat(),
                                timeMinValue
                            )
                        )
                    })
                }

                paceChartData.postValue(targetPaceChartData)
                // Shows the fastest pace formatted for chartMode, or the none string when every
                // sample was dropped.
                heartRateText.postValue(
                    if (minPace != Int.MAX_VALUE) {
                        SportFormatKt.formatPace(getApplication(), minPace, chartMode, false)
                    } else {
                        getStringById(R.string.sport_heart_rate_none)
                    }
                )
            }
            // Posted once the chart data is posted.
            isLoading2.postValue(false)
        }
    }

}
