/*
 * Reads workout records for calorie totals and lists the connected devices that support a sport
 * type. getTotalCalories converts watch and extra records to common entities, merges and
 * de-overlaps them through SportRunningRecordRepo, then sums the calories. getTotalCal sums watch
 * records of a single type. getSupportDevices scans every IDeviceManagerSpi that ServiceLoader
 * finds.
 */
package com.transsion.module.sport.repository

import com.transsion.common.db.HealthDataBase
import com.transsion.module.sport.utils.spi.extraToCommonEntity
import com.transsion.module.sport.utils.spi.watchToCommonEntity
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import app.health.dao.StepRecord
import database.HealthDatabaseProvider
import java.util.ServiceLoader

object SportWatchRepo {

    /**
     * 合并手表记录与额外运动记录，去除重叠后累计卡路里
     */
    @JvmStatic
    fun getTotalCalories(startTs: Int, endTs: Long): Int? {
        val watchSports = HealthDatabaseProvider.watchSportDao().getBetween(startTs.toLong(), endTs)
            ?.map { (it as StepRecord).watchToCommonEntity() }
        // Extra records are queried only when the watch query returns a list. A null watch result
        // or a null merge yields 0 rather than null.
        val distinctSorted = watchSports?.let { watchList ->
            val extraSports = HealthDataBase.getInstance().extraSportDao().getInRange(startTs.toLong(), endTs)
                ?.map { it.extraToCommonEntity() }
            val result = SportRunningRecordRepo.mergeSortedLists(watchList, extraSports)
            result ?.let {list->
                SportRunningRecordRepo.mergeOverlapping(appSendTs = 1, list)
            }
        }
        return distinctSorted?.sumOf { it.calories } ?: 0
    }

    /** Calories of the watch workouts of one type that started at or after [since]. */
    @JvmStatic
    fun getTotalCal(sportType: Int, since: Long): Int =
        HealthDatabaseProvider.watchSportDao().getByTypeSince(sportType, since)
            ?.sumOf { (it as StepRecord).watchToCommonEntity().calories } ?: 0

    suspend fun getSupportDevices(supportSportType: Int): String {
        val builder = StringBuilder()
        var isFirst = true
        // Each sportFeature is parsed as hex after removing "0x", and a missing one counts as "0".
        // Names of matching devices are joined with " , ". For example, "0x12" parses to 18, and
        // 18 and 2 = 2 > 0, so supportSportType 2 includes that device.
        ServiceLoader.load(IDeviceManagerSpi::class.java, this.javaClass.classLoader).forEach { spi ->
            spi.getOnlineSupportBrandDeviceList()?.forEach {
                // runCatching contains a null device or an unparsable feature, so only that entry
                // is skipped.
                kotlin.runCatching {
                    val sportFeature = it!!.sportFeature ?: "0"
                    val sportBinary = sportFeature.replace("0x", "").toInt(16)
                    if ((sportBinary and supportSportType) > 0) {
                        if (isFirst) {
                            isFirst = false
                        } else {
                            builder.append(" , ")
                        }
                        builder.append(it.deviceName)
                    }
                }
            }
        }
        return builder.toString()

    }

}
