/*
 * Stores firmware update records per device MAC as one JSON map in DataStoreUtil under
 * "firmware_update_records", with an in-memory cache. getFirmwareUpdateRecord merges the stored
 * map into that cache. saveRecord and removeRecord change the cache and then rewrite the whole
 * JSON. A stored date string tracks the first entry of each day, and the companion counts calendar
 * days elapsed since a timestamp.
 */
package com.transsion.module.device.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.bean.FirmwareUpdateBean
import java.util.Calendar

class FirmwareUpdateManager(private val mContext: Context) {

    companion object {
        /**
         * @return 返回两个时间戳 day2 - day1 = dayDifference
         */
        fun getDayDifference(dayIgnore: Long): Int {
            // The method counts calendar days, not 24-hour spans, so two times on adjacent days
            // give 1. It returns 0 when the timestamp lies on a later day of the current year or
            // in a later year.
            val calendar = Calendar.getInstance()
            val calendar1 = Calendar.getInstance().apply {
                timeInMillis = dayIgnore
            }
            val dayCurrent = calendar[Calendar.DAY_OF_YEAR]
            val dayIgnore = calendar1[Calendar.DAY_OF_YEAR]
            // A timestamp from an earlier year passes this check even when its day-of-year is
            // larger.
            if (dayCurrent < dayIgnore && calendar[Calendar.YEAR] == calendar1[Calendar.YEAR]) {
                LogUtil.logError("FirmwareUpdateManager, error time(dayCurrent:$dayCurrent < dayIgnore:$dayIgnore)")
                return 0
            }

            val yearCurrent = calendar[Calendar.YEAR]
            val yearLast = calendar1[Calendar.YEAR]
            if (yearCurrent < yearLast) {
                LogUtil.logError("FirmwareUpdateManager, error year(yearCurrent:$yearCurrent < yearLast:$yearLast)")
                return 0
            }

            var difference = 0
            if (yearCurrent != yearLast) {
                var days = 0
                // Each full year from yearLast up to but not including yearCurrent adds its
                // length. For example, day 360 of 2023 to day 5 of 2025 gives 5 - 360 + 365 + 366
                // = 376.
                for (year in yearLast..<yearCurrent) {
                    val isLeap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
                    days += if (isLeap) 366 else 365
                }
                difference = dayCurrent - dayIgnore + days
                LogUtil.logDebug("FirmwareUpdateManager#difference(), $difference")
            } else {
                difference = dayCurrent - dayIgnore
                LogUtil.logDebug("FirmwareUpdateManager#difference(), " + "判断day2 - day1 : $difference")
            }

            return difference
        }
    }

    /**
     * All methods share this cache. Only getFirmwareUpdateRecord loads stored entries into it, and
     * a loaded entry overwrites a cached entry with the same key.
     */
    private val records = mutableMapOf<String, FirmwareUpdateBean>()

    /**
     * 获取固件升级记录
     */
    suspend fun getFirmwareUpdateRecord(mac: String) : FirmwareUpdateBean?{
        // An empty stored string means no records, so null is returned and the cache is left
        // unchanged.
        val data = DataStoreUtil.output(mContext, "firmware_update_records", "") as String
        if (data.isNotEmpty()) {
            val type = object : TypeToken<Map<String, FirmwareUpdateBean>>() {}.type
            val map: Map<String, FirmwareUpdateBean> = Gson().fromJson(data, type)
            for ((key, value) in map) {
                records[key] = value
            }
            return records[mac]
        }
        return null
    }

    suspend fun isFirstEnter(): Boolean {
        val lastEnterTime = DataStoreUtil.output(mContext, "firmware_update_first_enter_time", "") as String
        // Calendar.MONTH is zero-based. The string is only compared for equality with the stored
        // one, so the offset has no effect.
        val currentTime = Calendar.getInstance().let {
            "${it[Calendar.YEAR]}-${it[Calendar.MONTH]}-${it[Calendar.DAY_OF_MONTH]}"
        }
        // Only the first call on each calendar day returns true, because storing today's string
        // makes later calls that day return false.
        val isFirstEnter = lastEnterTime != currentTime
        if (isFirstEnter) {
            DataStoreUtil.input(mContext, "firmware_update_first_enter_time", currentTime)
        }
        LogUtil.logVerbose("FirmwareUpdateManager, isFirstEnter = $isFirstEnter")
        return isFirstEnter
    }

    /**
     * 移除固件升级记录
     */
    suspend fun removeRecord(mac: String) {
        // An empty cache is loaded first. If nothing is stored or this MAC has no record, there is
        // nothing to remove.
        if (records.isEmpty()) {
            getFirmwareUpdateRecord(mac) ?: return
        }
        if (!records.containsKey(mac)) {
            return
        }
        records.remove(mac)
        // The whole remaining map replaces the stored JSON.
        val newRecords = Gson().toJson(records)
        DataStoreUtil.input(mContext, "firmware_update_records", newRecords)
    }

    /**
     * 保存忽略固件升级记录
     */
    suspend fun saveRecord(firmwareUpdateBean: FirmwareUpdateBean) {
        // Loads the stored records first so that entries of other devices are kept.
        getFirmwareUpdateRecord(firmwareUpdateBean.mac)
        // An existing entry for the same MAC is replaced.
        records[firmwareUpdateBean.mac] = firmwareUpdateBean
        val newRecords = Gson().toJson(records)
        DataStoreUtil.input(mContext, "firmware_update_records", newRecords)
    }
}
