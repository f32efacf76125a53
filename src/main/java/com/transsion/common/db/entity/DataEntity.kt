/*
 * Room entity storing one row per month, with flags for which health data kinds exist that month
 * and a bitmask with one bit per phone sport kind. The companion builds an all-false row and reads
 * the bitmask through flagOp.
 */
package com.transsion.common.db.entity

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import annotations.ImageResultHost
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.global.Contants
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 设备下的可获取健康数据的List。
 * 只对应了单个月份可获取的结果，每次查询时，查询一个月即可，如果为空，则都为false
 * 采用"月份"，直接做为了主键。
 */
@Entity
data class DataEntity(
    /**
     * 格式： yyyy-MM
     */
    @field:PrimaryKey
    var month: String,
    /**
     * 体重
     */
    var hasWeight: Boolean,
    /**
     * 手机计步
     */
    var hasPhoneStep: Boolean,

    /**
     * 手机运动
     */
    @ImageResultHost
    var hasPhoneSport: Boolean,
    /**
     * 是否有 phoneSport的数据，key 则是标志位
     */
    var hasPhoneSportFlag: Int,

    /**
     * 手表计步
     */
    var hasWatchStep: Boolean,

    /**
     * 手表心率
     */
    var hasWatchHeartRate: Boolean,

    /**
     * 手表睡眠
     */
    var hasWatchSleep: Boolean,
    /**
     * 手表运动
     */
    var hasWatchSport: Boolean,
    /**
     * 手表附加运动
     */
    var hasExtraSport: Boolean,
    /**
     * 手表血氧
     */
    var hasWatchBloodOxygen: Boolean,
    /**
     * 手表体温
     */
    var hasWatchTemperature: Boolean,
    /**
     * 手机血氧
     */
    var hasPhoneBloodOxygen: Boolean,
    /**
     * 手机心率
     */
    var hasPhoneHeartRate: Boolean,
    /**
     * 手表压力数据
     */
    var hasWatchPressure: Boolean,
    /**
     * 手表hrv数据
     */
    var hasWatchHRV: Boolean,

    @field:ColumnInfo
    var openId: String = PalmIDUtil.token
) {

    companion object {

        /**
         * Same yyyy-MM pattern as the month key; Locale.US keeps the digits ASCII whatever the
         * device locale.
         */
        val mMonthFormat = SimpleDateFormat("yyyy-MM", Locale.US)

        fun getDefault(month: String): DataEntity {
            // Every Boolean is false and the flag is 0, so both hasPhoneSport extensions report
            // false; openId keeps its default.
            return DataEntity(month, false, false, false, 0, false, false, false, false, false, false, false, false, false, false, false)
        }

        fun DataEntity.hasPhoneSport(): Boolean {
            // True only when every kind in Contants.chartTypes has its bit set; an empty list
            // gives true.
            for (kind in Contants.chartTypes) {
                if ((hasPhoneSportFlag and flagOp(kind)) == 0) {
                    return false
                }
            }
            return true
        }
        fun DataEntity.hasPhoneSport(kind: Int): Boolean {
            // With flag 8 and kind 3, 8 and 8 is nonzero, so the result is true.
            return (hasPhoneSportFlag and flagOp(kind)) != 0
        }

        /**
         * 给kind返回标志位
         */
        fun flagOp(kind: Int): Int {
            // Kind 3 gives 8 (binary 1000), so each kind maps to its own bit.
            return 1 shl kind
        }
    }
}
