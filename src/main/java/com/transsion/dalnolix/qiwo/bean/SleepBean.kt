/*
 * Describes one sleep segment by start and end time, total duration and a state type coded as 0
 * awake, 1 light or 2 deep sleep.
 */
package com.transsion.dalnolix.qiwo.bean

data class SleepBean(var startTime: Long,
                     val endTime: Long,
                     val totalTime: Int,
                     val type: Int) {
     companion object {
           const val SLEEP_STATE_SOBER: Int = 0 //清醒
           const val SLEEP_STATE_LIGHT: Int = 1 //浅睡
           const val SLEEP_STATE_RESTFUL: Int = 2 //深睡
     }
}
