package com.transsion.dalnolix.qiwo

import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean
import com.transsion.wearablelinksdk.bean.WatchHeartRateBean
import com.transsion.wearablelinksdk.bean.WatchSleepListBean
import com.transsion.wearablelinksdk.bean.WatchSportBean
import com.transsion.wearablelinksdk.listener.OnBloodOxygenChangeListener
import com.transsion.wearablelinksdk.listener.OnHeartRateChangeListener
import com.transsion.wearablelinksdk.listener.OnSleepChangeListener
import com.transsion.wearablelinksdk.listener.OnSportDataListener
import com.transsion.dalnolix.qiwo.bean.TempHeartRateBean
import com.transsion.dalnolix.qiwo.bean.WorkoutType
import com.transsion.dalnolix.qiwo.http.NetwordUtils
import com.transsion.dalnolix.qiwo.util.CodeWrapper
import com.transsion.dalnolix.qiwo.util.XLogUtil
import java.util.Date
import sz.b_2
import t0.a_2

// Query methods that fetch heart rate, blood oxygen, sleep and sports history from the
// device SDK and push the results to the registered listeners.
class HwLordanixDevice : ITransHealthDevice {

    var aBloodOxygenChangeListener: OnBloodOxygenChangeListener? = null
    var heartRateChangeListener: OnHeartRateChangeListener? = null
    var mSleepChangeListener: OnSleepChangeListener? = null
    var mSportDataListener: OnSportDataListener? = null

    /**
     * Stays null until a blood oxygen query returns at least one sample. It is held only in
     * memory.
     */
    var currentTimeSpo2: Long? = null


    //获取今日心率数据
    @a_2
    override fun queryHeartRateData(date: Date) {
        // The query starts at yesterday so it also covers samples near midnight, but the isToday
        // filter below keeps only today's.
        val handleFreg = CodeWrapper.speedLimit(true, DeviceSDKProxy.getHeartratesToday(NetwordUtils().getYesterday().time, Date().time))
        handleFreg.subscribeOn(b_2.b)
            .subscribe({ its ->
                val todayHeartNumList = arrayListOf<Int>()

                // One slot per 10 minutes of the day: 24 * 60 / 10 = 144. A slot left at 0 means
                // no reading.
                for (i in 0..143) {
                    todayHeartNumList.add(0)
                }
                its.forEach {
                    if (NetwordUtils().isToday(Date(it.time.toLong()))) {
                        // Minute of day divided by 10. For example, 13:47 gives (13 * 60 + 47) /
                        // 10 = 82. The largest value, at 23:59, is 143.
                        val pos = (Date(it.time.toLong()).hours * 60 + Date(it.time.toLong()).minutes) / 10
                        // If several samples fall in the same slot, the last one in the result
                        // wins.
                        todayHeartNumList[pos] = it.bpm
                    }
                }
                heartRateChangeListener?.let {
                    // The 10 passed here must match the slot width used to compute pos.
                    it.onTodayHeartRateData(WatchHeartRateBean(Date(), 10, todayHeartNumList))
                    XLogUtil(TAG).s("onTodayHeartRateData --- onSuccess ${"--$todayHeartNumList"}")
                }
                XLogUtil(TAG).s("queryHeartRateData --- onSuccess ${"---原数据${its}"}")
            }, {
                XLogUtil(TAG).f("queryHeartRateData --- onFail")
            })

    }



    @a_2
    override fun queryHistoryBloodOxygen() {
        val handleFreg = CodeWrapper.speedLimit(true, DeviceSDKProxy.getSpo2ForLS(dealStartTime(currentTimeSpo2), Date().time))
        handleFreg.subscribeOn(b_2.b)
            .subscribe({ deviceOximetryList ->
                val list = arrayListOf<WatchBloodOxygenBean>()
                deviceOximetryList.forEach {
                    list.add(WatchBloodOxygenBean(it.time.toLong(), it.spo2.toInt()))
                }
                // The listener is called even when the list is empty.
                aBloodOxygenChangeListener?.onHistoryOxygenData(list)
                // The start time moves only when data arrived, so an empty result leaves the next
                // query's window unchanged. It moves to the time the query finished, not to the
                // newest sample's time.
                if(list.isNotEmpty()){
                    currentTimeSpo2 = Date().time
                    XLogUtil(TAG).s("queryHistoryBloodOxygen ---  有数据刷新血氧记录时间")
                }
                XLogUtil(TAG).s("queryHistoryBloodOxygen ${ "--- onSuccess$list"}")
            }, {
                XLogUtil(TAG).f("queryHistoryBloodOxygen --- onFail")
            })
    }

    //获取历史心率数据(7天)
    @a_2
    override fun queryHistoryHeartRateData() {

        val handleFreg = CodeWrapper.speedLimit(true, DeviceSDKProxy.getHeartratesForLS(NetwordUtils().getBefore7Day().time, Date().time))

        handleFreg.subscribeOn(b_2.b)
            .subscribe({ its ->

                val tempHeartRateList = arrayListOf<TempHeartRateBean>()
                its.forEach {
                    // Today's samples are skipped here because queryHeartRateData reports them.
                    if (!NetwordUtils().isToday(Date(it.time.toLong()))) {
                        if (tempHeartRateList.isEmpty()) {
                            val heartRateList = arrayListOf<Int>()

                            for (i in 0..143) {
                                heartRateList.add(0)
                            }
                            tempHeartRateList.add(
                                TempHeartRateBean(
                                    Date(it.time.toLong()),
                                    10,
                                    heartRateList
                                )
                            )
                            heartRateList[(Date(it.time.toLong()).hours * 60 + Date(it.time.toLong()).minutes) / 10] = it.bpm
                            tempHeartRateList[0].heartRateList = heartRateList
                        } else {
                            var isAdd = false
                            // Iterate over a copy, since a new day may be appended inside the loop
                            tempHeartRateList.toList().forEachIndexed { index, obj ->
                                if (NetwordUtils().isSameDay(obj.date, Date(it.time.toLong()))) {
                                    var heartRateList = arrayListOf<Int>()
                                    // This cast reuses the day's existing list, so the slot is
                                    // written in place. Every list stored in tempHeartRateList is
                                    // created with arrayListOf in this method, so the cast holds.
                                    heartRateList = obj.heartRateList as ArrayList<Int>
                                    val pos = (Date(it.time.toLong()).hours * 60 + Date(it.time.toLong()).minutes) / 10
                                    heartRateList[pos] = it.bpm
                                    obj.heartRateList = heartRateList
                                    tempHeartRateList[index] = obj
                                    isAdd = true
                                }
                                // A new day is appended only after the last entry has been checked
                                // without a match. Days stay in the order they first appear in the
                                // result.
                                if (index == tempHeartRateList.size - 1 && !isAdd) {
                                    val heartRateList = arrayListOf<Int>()
                                    for (i in 0..143) {
                                        heartRateList.add(0)
                                    }
                                    tempHeartRateList.add(
                                        TempHeartRateBean(
                                            Date(it.time.toLong()),
                                            10,
                                            heartRateList
                                        )
                                    )
                                    heartRateList[(Date(it.time.toLong()).hours * 60 + Date(it.time.toLong()).minutes) / 10] = it.bpm
                                    tempHeartRateList[tempHeartRateList.size - 1].heartRateList = heartRateList
                                }
                            }
                        }
                    }
                }
                // Each day's date is the time of the first sample seen for that day, not midnight.
                val list = arrayListOf<WatchHeartRateBean>()
                tempHeartRateList.forEach {
                    list.add(WatchHeartRateBean(it.date,it.timeInterval,it.heartRateList))
                }
                heartRateChangeListener?.let {
                    it.onHistoryHeartRateData(list)
                    XLogUtil(TAG).s("queryHistoryHeartRateData  --- onHistoryHeartRateData --- $list")
                }

            }, {
                XLogUtil(TAG).f("queryHistoryHeartRateData --- onFail")
            })
    }

    //获取睡眠数据
    @a_2
    override fun queryHistorySleepData() {
        val handleFreg = CodeWrapper.speedLimit(true, DeviceSDKProxy.getSleepsForLS(NetwordUtils().getBefore7Day().time, Date().time))
        handleFreg.subscribeOn(b_2.b)
            .subscribe({ its ->
                XLogUtil(TAG).i("queryHistorySleepData --- onSuccess ---  get it.data --- ${its}")
                val list = arrayListOf<WatchSleepListBean>()
                its.forEach {
                    list.add(WatchSleepListBean(it.date,it.sleepList))
                }
                mSleepChangeListener?.onHistorySleepChange(list)
                XLogUtil(TAG).i("queryHistorySleepData --- onSuccess ---  firmware_sleep_data --- $its")
                XLogUtil(TAG).s("queryHistorySleepData --- onSuccess ---  onHistorySleepChange ${"---$list"}")

            }, {
                XLogUtil(TAG).f("queryHistorySleepData --- onFail")
            })

    }

    @a_2
    override fun queryHistorySports() {

       val handleFreg = CodeWrapper.speedLimit(true, DeviceSDKProxy.getWorkoutsForLS(NetwordUtils().getBefore7Day().time, Date().time))

        handleFreg.subscribeOn(b_2.b)
            .subscribe({ its ->
                val deviceSportList = arrayListOf<WatchSportBean>()
                // On a null result no listener is called, but the success line is still logged.
                if(its!=null){
                    its.forEach {
                        XLogUtil(TAG).i("queryHistorySports --- deviceWorkout${it}")
                        val heartRateInt = arrayListOf<Number>()
                        it.workoutPoints.forEach { DevicePoint->
                            if(DevicePoint.bpm.toInt()in 1 until 255){
                                heartRateInt.add(DevicePoint.bpm)
                            }
                        }
                        deviceSportList.add(
                            WatchSportBean(
                                mStartTime    = it.workout.startTime.toLong(),                 // 开始时间
                                mEndTime      = it.workout.endTime.toLong(),                  // 结束时间
                                mDuration     = it.workout.duration.toInt(),               // 运动持续时长
                                mSportType    = WorkoutType.valueOfcy(it.workout.type.toInt()).toInt(),         // 运动类型
                                mSteps        = it.workout.step.toInt(),
                                mDistance     = it.workout.distance.toInt(),                // 距离
                                mCalories     = it.workout.calories.toInt() / 1000,              // 卡路里，原始数据传过来是卡(cal)，1千卡(kcal)=1000卡(cal)
                                mBpmList      = heartRateInt,                  // 心率列表
                                mBpmInterval  = 5,
                            )
                        )
                    }
                    mSportDataListener?.let {
                        it.onSportData(deviceSportList)
                        XLogUtil(TAG).i("queryHistorySports --- deviceSportList${"$deviceSportList"}")
                    }
                }
                XLogUtil(TAG).s("queryHistorySports ${ "--- onSuccess"}")
            }, {
                XLogUtil(TAG).f("queryHistorySports --- onFail")
            })

    }
}
