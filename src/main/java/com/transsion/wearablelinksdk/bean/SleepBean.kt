/*
 * Describes one sleep segment by its start, end, total time, sleep state type, and night-or-nap
 * category.
 */
package com.transsion.wearablelinksdk.bean

/**
 *  description：睡眠
 */
data class SleepBean @JvmOverloads constructor(
    /**开始时间*/
    var startTime: Long,
    /**结束时间*/
    val endTime: Long,
    /**
     * 总时长
     */
    val totalTime: Int,
    /**
     * 清醒时长：分钟
     * 浅睡时长：分钟
     * 深睡时长：分钟
     * 快速眼动时长：分钟
     */
    val type: Int,
    /**
     * 睡眠分组： 0：夜晚睡眠，1：日间小睡
     */
    val sleepCategory: Int = SLEEP_CATEGORY_NIGHT,
){
    companion object {
        const val SLEEP_CATEGORY_NIGHT = 0
        const val SLEEP_CATEGORY_DAY = 1

        /**
         * Values for type: awake, light, deep and REM.
         */
        const val SLEEP_STATE_SOBER = 0
        const val SLEEP_STATE_LIGHT = 1
        const val SLEEP_STATE_RESTFUL = 2
        const val SLEEP_STATE_REM = 3
    }
}
