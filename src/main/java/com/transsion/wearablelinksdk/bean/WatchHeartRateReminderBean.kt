/*
 * Mutable settings for three heart-rate alerts (daily low, daily high, sport high), each pairing
 * an enable flag with an integer threshold.
 */
package com.transsion.wearablelinksdk.bean

data class WatchHeartRateReminderBean(
    var enableDailyLow: Boolean,
    var thresholdDailyLow: Int,
    var enableDailyHigh: Boolean,
    var thresholdDailyHigh: Int,
    var enableSportHigh: Boolean,
    var thresholdSportHigh: Int,
)
