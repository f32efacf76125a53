package com.transsion.module.sport.utils

import android.content.Context
import com.transsion.common.utils.format2

/** The number formats of the workout screen. */
object SportFormatKt {

    @JvmStatic
    fun meterToKm(meters: Int): Float = metersToKm(meters)

    @JvmStatic
    fun formatNumber(value: Int): String = format2("%d", value)

    @JvmStatic
    fun intToString(value: Int): String = value.intToString()

    /** Cycling (type 2) shows a speed in km/h; the other sports a pace per km. */
    @JvmStatic
    fun formatPace(context: Context, pace: Int, motionType: Int, checkRange: Boolean): String =
        context.formatPaceText(pace, if (motionType == 2) 2 else 1, checkRange)

    @JvmStatic
    fun formatDuration(seconds: Int): String = seconds.formatDuration()
}
