package com.transsion.dalnolix.qiwo

import android.app.Application
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.GoalType
import com.transsion.wearablelinksdk.bean.Menstrual3ElementsBean
import com.transsion.wearablelinksdk.bean.SalesStatisticsBean
import com.transsion.wearablelinksdk.bean.SosContactBean
import com.transsion.wearablelinksdk.bean.TemperatureFormat
import com.transsion.wearablelinksdk.bean.TimeFormat
import com.transsion.wearablelinksdk.bean.WatchDialBean
import com.transsion.wearablelinksdk.bean.WatchDialLayoutBean
import com.transsion.wearablelinksdk.bean.WatchSedentaryBean
import com.transsion.wearablelinksdk.bean.WatchSleepListBean
import com.transsion.wearablelinksdk.bean.WatchSportBean
import com.transsion.wearablelinksdk.bean.WatchStepBean
import com.transsion.wearablelinksdk.listener.OnSleepChangeListener
import com.transsion.wearablelinksdk.listener.OnSportDataListener
import com.transsion.wearablelinksdk.listener.OnWatchStepsDataListener
import com.transsion.dalnolix.qiwo.bean.TempWatchStepBean
import com.transsion.dalnolix.qiwo.bean.WorkoutType
import com.transsion.dalnolix.qiwo.http.NetwordUtils
import com.transsion.dalnolix.qiwo.http.SM
import com.transsion.dalnolix.qiwo.util.CodeWrapper
import com.transsion.dalnolix.qiwo.util.DeviceCacheUtils
import com.transsion.dalnolix.qiwo.util.XLogUtil
import annotation.Keep2
import app.ble.connect.BleConnectionHub
import app.ble.connect.RecordRangeCallback
import device.callback.ReportListCallback
import io.reactivex.schedulers.Schedulers
import device.model.Sport
import app.ble.request.DeviceInfoTask2
import app.ble.request.GetGoalsRequest
import app.ble.request.QueryDailyDetailTask
import java.util.Date

class HwLordanixDevice(private val sApplication: Application) : ITransHealthDevice {

    /**
     * Passed to dealStartTime as the start of the next history query. It stays null until a
     * history fetch returns records, and it is never cleared.
     */
    var currentTimeStep: Long? = null

    var mSleepChangeListener: OnSleepChangeListener? = null

    var mSportDataListener: OnSportDataListener? = null

    var mWatchStepsDataListener: OnWatchStepsDataListener? = null

// --- 主动能力：查询 ---

    override fun queryTodayStepsData() {

        val startTime = NetwordUtils().getYesterday().time
        val endTime = Date().time

        BleConnectionHub.enqueue(QueryDailyDetailTask(startTime, endTime, RecordRangeCallback(startTime, endTime,
            object : ReportListCallback {
                override fun onSuccess(sportList: List<Sport>) {
                    try {
                        // One slot per hour, indexes 0 to 23.
                        val stepArray = IntArray(24)
                        sportList.forEachIndexed { _, s1 ->
                            if (NetwordUtils().isToday(Date(s1.time))) {
                                // Buckets by local hour of day (0–23), so several records in the
                                // same hour add up. A record at 14:05 with 300 steps and one at
                                // 14:40 with 200 give stepArray[14] = 500.
                                stepArray[Date(s1.time).hours] += s1.step.toInt()
                            }
                        }

                        val today = Date().time
                        val watchStep =
                            WatchStepBean(
                                today,
                                stepArray
                            )
                        if (mWatchStepsDataListener != null) {
                            mWatchStepsDataListener?.onTodayStepsData(watchStep)
                        }

                        XLogUtil(TAG).s("queryTodayStepsData --- onSuccess${watchStep}")
                    }catch (e:Exception){
                        XLogUtil(TAG).f("queryTodayStepsData --- Exception")
                    }
                }

                override fun onFail(errcode: Int) {
                    XLogUtil(TAG).f("queryTodayStepsData --- onFail")

                }
            }
        )))
    }

    override fun queryHistoryStepsData() {

        // The end of the range is now, so today's records can come back and are dropped in the
        // loop below.
        val startTime = dealStartTime(currentTimeStep)
        val endTime = Date().time

        BleConnectionHub.enqueue(QueryDailyDetailTask(startTime, endTime, RecordRangeCallback(startTime, endTime,
            object : ReportListCallback {

                override fun onSuccess(sportList: List<Sport>) {
                    try {

                        // --- 第一步：按照天归类，并完成相加 ---
                        // 准备一个临时存放容器
                        val tempList = mutableListOf<TempWatchStepBean>()

                        // Today's records are skipped here because queryTodayStepsData reports
                        // them.
                        sportList.forEach { sportItem ->
                            // 剔除当天的数据
                            if (NetwordUtils().isToday(Date(sportItem.time))) {
                                return@forEach
                            }

                            if (tempList.isEmpty()) {
                                val stepArray = IntArray(24)
                                stepArray[Date(sportItem.time).hours] += sportItem.step.toInt()
                                tempList.add(TempWatchStepBean(sportItem.time, stepArray))
                            } else {
                                // 定义一个变量用于判断是否已经相加过，如果相加过的话，就不需要再次添加数据
                                var isAdd = false
                                // Each day gets one entry, because a new one is only added when no
                                // existing entry matches. The scan is linear over the days seen so
                                // far.
                                tempList.forEachIndexed { index, temp ->

                                    if (NetwordUtils().isSameDay(
                                            Date(temp.date),
                                            Date(sportItem.time)
                                        )
                                    ) {

                                        val stepArray = tempList[index].stepsArray
                                        stepArray[Date(sportItem.time).hours] += sportItem.step.toInt()

                                        tempList[index].stepsArray = stepArray
                                        // 表示已经相加
                                        isAdd = true
                                    }
                                }

                                // 遍历结束后仍没有数据相加过，那么只能进行添加当天的数据
                                if (!isAdd) {

                                    val stepArray = IntArray(24)
                                    stepArray[Date(sportItem.time).hours] += sportItem.step.toInt()

                                    // The bean's date is the timestamp of the first record seen
                                    // for that day, not midnight of that day.
                                    tempList.add(TempWatchStepBean(sportItem.time, stepArray))
                                }
                            }
                        }

                        // --- 第二步：填充内容 ---
                        val watchStepList = mutableListOf<WatchStepBean>()
                        tempList.forEach { temp ->

                            val watchStepBean =
                                WatchStepBean(
                                    temp.date,
                                    temp.stepsArray
                                )
                            watchStepList.add(watchStepBean)
                        }

                        // The listener runs before currentTimeStep is advanced. If it throws, the
                        // catch below skips the advance, and the next query starts from the old
                        // value.
                        if (mWatchStepsDataListener != null) {
                            mWatchStepsDataListener?.onHistoryStepsData(watchStepList)
                        }

                        // 说明有数据数组，从手表拉取手表，刷新一下手表时间
                        if (!sportList.isEmpty()) {
                            // 设置当前的数据
                            currentTimeStep = Date().time
                            // Runs whenever the device returned any record, even if every record
                            // was today's and none reached the listener.
                            XLogUtil(TAG).i("queryHistoryStepsData  --- 有数据刷新步数时间")
                        }

                        XLogUtil(TAG).s("queryHistoryStepsData --- onSuccess  ---  固件数据  ---  ${sportList.toString()}")
                        XLogUtil(TAG).s("queryHistoryStepsData --- onSuccess${watchStepList}")

                    }catch (e:Exception){
                        XLogUtil(TAG).f("queryHistoryStepsData --- Exception${e}")
                    }
                }

                override fun onFail(errcode: Int) {
                    XLogUtil(TAG).f("queryHistoryStepsData --- onFail${errcode}")

                }
            }
        )))
    }

    @Keep2
    override fun queryTodaySleepData() {

        val startTime = NetwordUtils().getYesterdayNight().time
        val endTime = NetwordUtils().getTodayNight().time

        CodeWrapper.speedLimit(true, DeviceSDKProxy.getSleepsToday(startTime, endTime))
            .subscribeOn(Schedulers.io())
            .subscribe({ sleepList ->
                XLogUtil(TAG).s("queryTodaySleepData ---  onSleepChange --- 原始 --- $sleepList")

                // An empty result never reaches the listener. Segments from all returned entries
                // are joined in list order.
                if (mSleepChangeListener != null && sleepList.size > 0) {

                    val combinedListMutable = mutableListOf<SleepItem>()
                    // 睡眠列表整合成一天数据
                    sleepList.forEach {
                        combinedListMutable.addAll(it.sleepList)
                    }
                    // 将 MutableList 转换为不可变的 List
                    val combinedListImmutable = combinedListMutable.toList()

                    // The date is taken from the last entry in the list.
                    val sleepBean = WatchSleepListBean(
                        sleepList[sleepList.size - 1].date,
                        combinedListImmutable
                    )

                    mSleepChangeListener!!.onSleepChange(sleepBean)

                    XLogUtil(TAG).s("queryTodaySleepData ---  onSleepChange --- combinedListImmutable.size() --- ${combinedListImmutable.size}")

                    XLogUtil(TAG).s("queryTodaySleepData ---  onSleepChange --- combinedListImmutable --- $combinedListImmutable")

                    XLogUtil(TAG).s("queryTodaySleepData ---  onSleepChange --- sleepBean --- $sleepBean")
                } else {
                    XLogUtil(TAG).s("queryTodaySleepData ---  onSleepChange --- 今天没有睡眠数据")
                }

            }, { throwable ->
                XLogUtil(TAG).f("queryTodaySleepData --- onFail")
            })
    }

    @Keep2
    fun queryNowSports() {
        val startTime = NetwordUtils().getYesterday().time
        val endTime = Date().time
        // 运动列表，两天的运动数据
        CodeWrapper.speedLimit(true, DeviceSDKProxy.getWorkoutsNow(startTime, endTime))
            .subscribeOn(Schedulers.io())
            .subscribe({ workoutList ->

                // 运动列表整理
                val deviceSportList = mutableListOf<WatchSportBean>()
                // A null list skips the listener entirely, while an empty list still calls it with
                // an empty list.
                if (workoutList != null) {
                    workoutList.forEach {
                        XLogUtil(TAG).i("queryNowSports --- deviceWorkout${it}")

                        val bloodData = mutableListOf<Number>()

                        // 心率值过滤范围
                        it.workoutPoints.forEach { point ->
                            if (point.bpm in 1 until 255) {
                                bloodData.add(point.bpm)
                            }
                        }

                        val deviceSport =
                            WatchSportBean(
                                it.workout.startTime, it.workout.endTime,
                                it.workout.duration.toInt(),
                                WorkoutType.valueOfcy(it.workout.type),
                                it.workout.step.toInt(),
                                it.workout.distance.toInt(),
                                it.workout.calories.toInt() / 1000,
                                bloodData, 5
                            )
                        deviceSportList.add(deviceSport)
                    }

                    // Results are dropped when no listener is set.
                    if (mSportDataListener != null) {
                        mSportDataListener?.onSportData(deviceSportList)
                        XLogUtil(TAG).i("queryNowSports --- deviceSportList${deviceSportList}")
                    }
                }

                XLogUtil(TAG).s("queryNowSports --- onSuccess")
            }, {
                XLogUtil(TAG).f("queryNowSports --- onFail")
            })
    }

    @Keep2
    override fun queryWatchGoal(type: GoalType) {

        BleConnectionHub.enqueue(GetGoalsRequest(object : IResponseCallBack{
            override fun onGetGoals(data: Goals?) {
                super.onGetGoals(data)
                XLogUtil(TAG).s("queryWatchGoal --- onGetGoals --- $type")
            }
        }))
    }

    override fun querySedentaryInfo(): WatchSedentaryBean {

        try {
            // The try only covers queuing the request. SedentaryInfoTask delivers its result
            // later, so this returns whatever is cached at call time, not the new reply.
            BleConnectionHub.enqueue(DeviceInfoTask2(SedentaryInfoTask(this)))
        } catch (e: Exception) {
            // 请求失败时仍返回缓存数据
        }

        val sedentary = DeviceCacheUtils.getOnJSONObject<WatchSedentaryBean>(
            DeviceCacheUtils.CK_SEDENTARY_URI
        ) {
            parseSedentary(it)
        }

        return sedentary
    }

    override fun querySosContact(): SosContactBean {
        return SosContactBean("", "")
    }

    override fun queryMaxMessagesCount(): Int {
        // 支持的最新消息个数
        return 3
    }

    override fun queryTemperatureFormat(): TemperatureFormat {

        val temperatureFormat =
            SM.spLoadBoolean(sApplication, "TemperatureFormat")

        return if (temperatureFormat){
            TemperatureFormat.TEMPERATURE_FAHRENHEIT
        }else{
            TemperatureFormat.TEMPERATURE_CELSIUS
        }
    }

    override fun queryTimeFormat(): TimeFormat {

        val timeFormat =
            SM.spLoadBoolean(sApplication, "TimeFormat")

        return if (timeFormat){
            TimeFormat.TIME_FORMAT_24
        }else{
            TimeFormat.TIME_FORMAT_12
        }
    }

    override fun queryMenstrual3Elements(): Menstrual3ElementsBean {
        return Menstrual3ElementsBean(0, 0, 0)
    }

    override fun queryMenstrualDataForMonth(month: String): List<Int> {
        return emptyList()
    }

    override fun queryWatchDialLayout(): WatchDialLayoutBean {

        val codeModel = SM.spLoadStringno(sApplication, "DEVICE_TYPE")

        // An empty device type gets the same 466 x 466 layout as the else branch. Only
        // KW256_CY_N8P uses 480 x 480, and all three keep the 235, 235 values.
        return when(codeModel) {
            "KW258A_CY_N8",""  -> {
                WatchDialLayoutBean(
                    WatchDialLayoutBean.WatchDialTimePosition.WATCH_FACE_TIME_TOP, 0, 0,
                    0xFFFFFF, "", 466, 466, 235, 235
                )
            }
            "KW256_CY_N8P" -> {
                WatchDialLayoutBean(
                    WatchDialLayoutBean.WatchDialTimePosition.WATCH_FACE_TIME_TOP, 0, 0,
                    0xFFFFFF, "", 480, 480, 235, 235
                )
            }
            else -> {
                WatchDialLayoutBean(
                    WatchDialLayoutBean.WatchDialTimePosition.WATCH_FACE_TIME_TOP, 0, 0,
                    0xFFFFFF, "", 466, 466, 235, 235
                )
            }
        }
    }

    override fun querySaleStatisticInfo(): SalesStatisticsBean? {
        return SalesStatisticsBean("", "", "", 2)
    }

    override fun queryWatchContactsNumber(): Int {
        // 手表联系人个数
        return 150
    }

    override fun queryQuickReplyMessages(): MutableList<String?> {

        // blockingGet blocks the calling thread until the device answers, and it rethrows any
        // error from the Single.
        val quickReplyList = DeviceSDKProxy.getQuickReplies().blockingGet()

        val deviceQuickReplyList = mutableListOf<String?>()
        quickReplyList.forEach {
            deviceQuickReplyList.add(it.text)
        }

        return deviceQuickReplyList
    }

    override fun querySelectedDialInfo(): WatchDialBean {

        // Blocks like queryQuickReplyMessages. Built-in faces JW_WF00001 to JW_WF00010 map to
        // indexes 0 to 9. Any unknown id falls back to built-in index 0.
        val dialId = DeviceSDKProxy.getSilfiCurrentWatchface().blockingGet()

        return when (dialId) {
            "JW_WF00001" -> WatchDialBean("dial_type_in_watch", 0, true)

            "JW_WF00002" -> WatchDialBean("dial_type_in_watch", 1, true)

            "JW_WF00003" -> WatchDialBean("dial_type_in_watch", 2, true)

            "JW_WF00004" -> WatchDialBean("dial_type_in_watch", 3, true)

            "JW_WF00005" -> WatchDialBean("dial_type_in_watch", 4, true)

            "JW_WF00006" -> WatchDialBean("dial_type_in_watch", 5, true)

            "JW_WF00007" -> WatchDialBean("dial_type_in_watch", 6, true)

            "JW_WF00008" -> WatchDialBean("dial_type_in_watch", 7, true)

            "JW_WF00009" -> WatchDialBean("dial_type_in_watch", 8, true)

            "JW_WF00010" -> WatchDialBean("dial_type_in_watch", 9, true)

            "JW_WF10000" -> WatchDialBean("dial_type_custom", 100, true)

            "JW_WF20000" -> WatchDialBean("dial_type_bin", 200, true)

            else -> WatchDialBean("dial_type_in_watch", 0, true)
        }
    }

}
