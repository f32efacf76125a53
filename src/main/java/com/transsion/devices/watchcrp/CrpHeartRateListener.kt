/*
 * Receives heart-rate callbacks from the watch SDK and writes them into the local health database,
 * keyed by day timestamps held on the connection. Daily lists are stored per day: yesterday's
 * under lastConnectTime, and today's under lastSyncTimeout, where zero slots are filled from the
 * stored row. Exercise lists from onMeasureComplete are buffered in connection.dataBuffer, which
 * then triggers a movement heart-rate query. onMovementMeasureResult matches each workout to a
 * buffered list by start time, then stores or updates the sport record and uploads it. Single
 * readings go into the current five-minute slot of today's 288-slot list.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPHeartRateInfo
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo
import com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo
import com.caltenex.ble.conn.listener.CRPHeartRateChangeListener
import com.caltenex.ble.conn.type.CRPHistoryDay
import com.caltenex.ble.conn.type.CRPHistoryDynamicRateType
import com.transsion.common.api.IntLogHelper
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchHeartRateListEntity
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.common.utils.LogUtil
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * CRP手表心率监听器
 * 处理心率测量回调并保存到数据库
 * @param connection 所属的手表连接
 */
internal class CrpHeartRateListener(
    val connection: CrpWatchConnection
) : CRPHeartRateChangeListener {
    /**
     * 24小时心率测量结果回调
     * 处理历史心率数据并保存到数据库
     * @param crpHeartRateInfo 心率信息
     */
    override fun on24HourMeasureResult(crpHeartRateInfo: CRPHeartRateInfo?) {
        LogUtil.logDebug(
            connection.address + ", " + "Heart Rate " + "on24HourMeasureResult: ${connection.lastConnectTime} ${crpHeartRateInfo?.historyDay} ${crpHeartRateInfo?.startTime} ${crpHeartRateInfo?.heartRateList}"
        )
        // A null result ends the sync wait by cancelling dataSyncJob without writing anything.
        if (crpHeartRateInfo == null){
            connection.dataSyncJob?.cancel()
            return
        }
        // Counts the non-zero readings. A missing list or one holding only zeros gives 0 and takes
        // the else branch below.
        val realRateSize = crpHeartRateInfo?.heartRateList?.filter {
            it != 0
        }?.size?:0
        if (realRateSize>0){
            LogUtil.logDebug("${connection.logTag} on24HourMeasureResult() historyDay ${crpHeartRateInfo.historyDay}")
            when (crpHeartRateInfo.historyDay) {
                CRPHistoryDay.YESTERDAY -> {
                    // Yesterday's row is keyed by connection.lastConnectTime and flagged true,
                    // with the same trailing 5 used for today's rows and single readings.
                    val yesterdayData = WatchHeartRateListEntity(
                        connection.lastConnectTime,
                        crpHeartRateInfo.heartRateList,
                        connection.address,
                        true,
                        5
                    )

                    HealthDataBase.getInstance().watchHeartRateListDao().insertAndReturnId(
                        yesterdayData
                    )
                   // The stored entity is handed to on24HourMeasureResult2 in the connection
                   // scope, after the insert has run on this thread.
                   connection.scope.launch {
                       on24HourMeasureResult2(connection, yesterdayData)
                    }
                }

                CRPHistoryDay.TODAY -> {
                    // Today's row is keyed by connection.lastSyncTimeout, the same key used by the
                    // empty-list branch and by onOnceMeasureComplete.
                    val current = HealthDataBase.getInstance().watchHeartRateListDao().getById(connection.lastSyncTimeout)
                    // The cast relies on the SDK list being mutable, because slots are overwritten
                    // in place.
                    val currentList = crpHeartRateInfo.heartRateList as MutableList<Int>
                    current?.heartRateList?.let {
                        // Each zero slot in the incoming list takes the stored value at the same
                        // index, so readings saved by single measurements survive a sync. For
                        // example, incoming [0, 72] and stored [65, 0] give [65, 72].
                        currentList.forEachIndexed { index, i ->
                            if (i == 0){
                                currentList[index] = it[index]
                            }
                        }
                    }
                    // The merged list is written back under the same key and flagged false.
                    HealthDataBase.getInstance().watchHeartRateListDao().insert(
                        WatchHeartRateListEntity(
                            connection.lastSyncTimeout,
                            currentList,
                            connection.address,
                            false,
                            5
                        )
                    )
                }

                else -> {
                    LogUtil.logDebug("on24HourMeasureResult() other days do not need to be processed")
                }
            }
        }else{
            // If today's list holds only zeros, today's stored row is removed unless it already holds non-zero readings.
            if (crpHeartRateInfo.historyDay == CRPHistoryDay.TODAY) {
                val stored = HealthDataBase.getInstance().watchHeartRateListDao().getById(connection.lastSyncTimeout)
                if (stored?.heartRateList?.any { it != 0 } != true) {
                    HealthDataBase.getInstance().watchHeartRateListDao()
                        .deleteById(connection.lastSyncTimeout)
                }
            }
        }
        // Reached for every non-null result, so the sync job is cancelled only after the database
        // work on this thread is done.
        connection.dataSyncJob?.cancel()
    }

    /**
     * 历史心率回调
     * 仅记录日志
     * @param historyHeartRateList 历史心率列表
     */
    override fun onHistoryHeartRate(historyHeartRateList: MutableList<CRPHistoryHeartRateInfo>?) {
        LogUtil.logDebug("${connection.logTag} onHistoryHeartRate()")
    }

    /**
     * 测量完成回调
     * 缓存心率数据并查询运动心率
     * @param historyDynamicType 历史动态类型
     * @param rateInfo 心率信息
     */
    override fun onMeasureComplete(
        historyDynamicType: CRPHistoryDynamicRateType?,
        rateInfo: CRPHeartRateInfo?,
    ) {
        LogUtil.logDebug("onMeasureComplete:"+historyDynamicType+"  "+rateInfo?.startTime+"  "+rateInfo?.heartRateList+"    "+rateInfo?.timeInterval)
            rateInfo?.let {
                // dataBuffer is shared with onMovementMeasureResult and both lock on it. One
                // movement query is issued for each buffered list, while the lock is held.
                synchronized(connection.dataBuffer) {
                    connection.dataBuffer.add(it)
                    LogUtil.logInfo("onMeasureComplete add rateInfo,size= " + connection.dataBuffer.size)
                    connection.bleConnection?.queryMovementHeartRate()
                }
            }

        // dialJob is cancelled even when rateInfo is null.
        connection.dialJob?.cancel()
    }

    /**
     * 测量中回调
     * 记录测量中的心率值
     * @param heartRate 当前心率值
     */
    override fun onMeasuring(heartRate: Int) {
        IntLogHelper.logInt("onMeasuring:",heartRate, LogUtil)
    }

    /**
     * 运动心率测量结果回调
     * 处理运动期间心率、卡路里、距离、步数等数据
     * @param rateInfoList 运动心率信息列表
     */
    override fun onMovementMeasureResult(rateInfoList: MutableList<CRPMovementHeartRateInfo>?) {
        LogUtil.logDebug("onMovementMeasureResult:"+"deviceName:"+connection.device.deviceName+","+ rateInfoList)
        // The queue is cleared for each result and then refilled with the start time of each newly
        // inserted workout.
        connection.commandQueue.clear()
        rateInfoList?.forEach { rateInfo ->
            rateInfo.apply {
                LogUtil.logDebug("rateInfoList " + "${rateInfo.startTime} ${rateInfo.endTime} ${rateInfo.validTime} ${rateInfo.type} ${rateInfo.steps} ${rateInfo.distance} ${rateInfo.calories}")
            }

            var list: List<Int> = ArrayList<Int>()
            synchronized(connection.dataBuffer) {
                LogUtil.logInfo("onMovementMeasureResult "+connection.dataBuffer.size)
                // A buffered list matches when its start is within 60,000 ms of the workout start,
                // or falls between the workout's start and end. For a 10:00–10:30 workout, a list
                // starting at 10:00:45 matches by the first rule and one at 10:15 matches by the
                // second. Only the first match is taken, and it is removed so it cannot attach to
                // a later workout.
                connection.dataBuffer.find {
                    abs(rateInfo.startTime-it.startTime) <= 60*1000
                            ||(rateInfo.startTime <=it.startTime && it.startTime <=rateInfo.endTime)
                }?.also {
                    LogUtil.logInfo("onMovementMeasureResult set heartList")
                    list=it.heartRateList
                }?.also {
                    connection.dataBuffer.remove(it)
                }
            }
            // Workouts are deduplicated by start time. An existing record is updated rather than
            // inserted again.
            val data = HealthDataBase.getInstance().watchSportDao().findByTime(rateInfo.startTime)
            if (data == null) {
                val type = connection.typeConverter(rateInfo.type)
                // A new workout is stored only if its start and valid times are positive and the
                // type converter does not return -1. Otherwise it is skipped without a record.
                if (rateInfo.startTime > 0 && rateInfo.validTime > 0 && type != -1) {
                    connection.commandQueue.add(rateInfo.startTime)
                    val sport = WatchSportListEntity(
                        rateInfo.startTime,
                        rateInfo.endTime,
                        rateInfo.validTime,
                        type,
                        rateInfo.steps,
                        rateInfo.distance,
                        rateInfo.calories,
                        heartRateList = list,
                        connection.address,
                        connection.device.deviceName
                    )
                    HealthDataBase.getInstance().watchSportDao().insertAndReturnId(sport)

                    // The upload runs on the IO dispatcher after the insert.
                    connection.scope.launch(Dispatchers.IO) {
                        connection.uploadSportData(sport)
                    }

                }

            } else {
                val heartRateList = data.heartRateList
                // An existing record gets its heart-rate list replaced only by a non-empty match.
                // It is uploaded again only if its previous list was empty, so a record first
                // stored without heart rate is re-sent once it gains one.
                if (!(list.isNullOrEmpty())) {
                    data.heartRateList = list
                    HealthDataBase.getInstance().watchSportDao().update(data)
                    if (heartRateList.isNullOrEmpty() ) {
                        connection.scope.launch(Dispatchers.IO) {
                            connection.uploadSportData(data)
                        }
                    }

                }
            }
        }
        connection.dialJob?.cancel()
    }

    /**
     * 单次测量完成回调
     * 处理单次心率测量结果，自动补齐数据到288个点
     * @param heartRate 心率值
     */
    override fun onOnceMeasureComplete(heartRate: Int) {
            IntLogHelper.logInt("onOnceMeasureComplete:",heartRate, LogUtil)
        // Non-positive readings are logged and dropped.
        if(heartRate<=0){
            LogUtil.logWarn("onOnceMeasureComplete, invalid heart rate data")
            return
        }
        val dao = HealthDataBase.getInstance().watchHeartRateListDao()
        var watchHeartList = dao.getById(connection.lastSyncTimeout)
        // With no row for today, a zero list of 288 slots is created, 24 hours times 12
        // five-minute slots.
        if (watchHeartList == null) {
            watchHeartList = WatchHeartRateListEntity(
                connection.lastSyncTimeout,
                IntArray(24 * 12).toList(),
                connection.address,
                false,
                5
            )
        }
        val listSize = watchHeartList.heartRateList.size

        if (listSize <= 0) {
            watchHeartList.heartRateList = IntArray(24 * 12).toList()
        } else if (listSize < 24 * 12) {
            // Stretch a shorter list to 288 five-minute slots by repeating each value. For
            // example, 24 hourly values fill 12 slots each, so value k fills slots 12k to 12k+11,
            // and 144 values fill 2 slots each.
            val fillList = IntArray(24 * 12)
            for (i in fillList.indices) {
                // Integer division keeps the index between 0 and listSize - 1, because i is always
                // below 288.
                val index = i * listSize / (24 * 12)
                fillList[i] = watchHeartList.heartRateList[index]
            }
            watchHeartList.heartRateList = fillList.toList()
        } else if (listSize > 24 * 12) {
            // A longer list is cut down to its first 288 slots.
            watchHeartList.heartRateList = watchHeartList.heartRateList.subList(0, 24 * 12)
        }
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // The slot comes from the local time. For 14:37 it is (14*60+37)/5 = 877/5 = 175. The
        // highest value is 1439/5 = 287, so after the size fixes above the bounds check passes.
        val current = (hour * 60 + minute) / 5
        if (current < watchHeartList.heartRateList.size) {
            (watchHeartList.heartRateList as MutableList<Int>)[current] = heartRate
            // The list is saved under lastSyncTimeout. The reading is then emitted on the device
            // manager's heartRateMeasureResultFlow, but only if a manager exists.
            HealthDataBase.getInstance().watchHeartRateListDao().insert(watchHeartList)
            LogUtil.logDebug("onOnceMeasureComplete:"+watchHeartList.heartRateList)
            val flow=connection.getDeviceManager()?.heartRateMeasureResultFlow
            if (flow!=null) {
                connection.scope.launch {
                    flow.emit( heartRate)
                }
            }
        }
    }

}
